/*
 * Thread-pool helpers in which every pool builds its threads with the Activity factory, named
 * "lite-<pool>-thread-<n>", non-daemon and at normal priority. executeNamed runs a task on one
 * shared cached pool and renames the worker thread only for the task's duration.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class InputStream {
    private static final String threadNamePrefix = "lite";
    /**
     * Zero core threads, no upper bound, a 60-second idle timeout and a SynchronousQueue: each
     * task goes straight to an idle thread or a new one, so nothing queues and the thread count
     * grows with concurrency.
     */
    private static ExecutorService cachedPool = new ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new Activity(threadNamePrefix)
    );

    // create pool based on bound and available core count
    public static ExecutorService newBoundedPool(int max) {
        int coreBound = Runtime.getRuntime().availableProcessors();
        // For example, max 4 on 8 cores gives 4 threads and max 16 gives 8; a result of zero or
        // less makes newFixedThreadPool throw IllegalArgumentException.
        int threadCount = Math.min(max, coreBound);
        return newFixedPool(threadCount);
    }

    // fixed thread pool sized by cpu cores
    public static ExecutorService newCpuPool() {
        int count = Runtime.getRuntime().availableProcessors();
        return newFixedPool(count);
    }

    // single thread named pool
    public static ExecutorService newSingleThreadPool() {
        // Every call builds a new factory, so each pool gets the next pool number.
        Activity factory = new InputStream.Activity(threadNamePrefix);
        ExecutorService pool = Executors.newSingleThreadExecutor(factory);
        return pool;
    }

    public static ExecutorService newFixedPool(int count) {
        Activity threadFactory = new InputStream.Activity(threadNamePrefix);
        ExecutorService pool = Executors.newFixedThreadPool(count, threadFactory);
        return pool;
    }

    public static void executeNamed(final String threadName, final Runnable runnable) {
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                // Cached-pool threads are reused, so the old name is restored afterwards; catching
                // Throwable ensures the restore runs and that failures are only logged, not passed
                // to the pool.
                String originalName = Thread.currentThread().getName();
                if (!TextUtils.isEmpty(threadName)) {
                    Thread.currentThread().setName(threadName);
                }
                try {
                    runnable.run();
                } catch (Throwable t) {
                    AppLogger.warn(t);
                }
                Thread.currentThread().setName(originalName);
            }
        };
        InputStream.cachedPool.execute(task);
    }

    /**
     * Thread factory with naming and group management
     */
    private static class Activity implements ThreadFactory {
        private static final AtomicInteger poolCounter = new AtomicInteger(1);
        private final AtomicInteger threadCounter = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        Activity(String poolName) {
            // Under a SecurityManager its thread group is used; otherwise the creating thread's
            // group.
            SecurityManager sm = System.getSecurityManager();
            if (sm != null) {
                this.group = sm.getThreadGroup();
            } else {
                this.group = Thread.currentThread().getThreadGroup();
            }

            // The pool counter is static and shared by all factories, while the thread counter is
            // per factory, so numbering restarts at 1 for each pool.
            int poolId = poolCounter.getAndIncrement();
            String prefix = poolName + "-" + poolId + "-thread-";
            this.namePrefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            int tcount = threadCounter.getAndIncrement();
            String threadName = namePrefix + tcount;
            // A stack size of 0 means the platform default.
            Thread t = new Thread(group, r, threadName, 0L);
            // New threads inherit daemon status and priority from their creator, so both are reset
            // to fixed values.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
