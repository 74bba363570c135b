/*
 * Wraps an Android Handler so that the message queue reaches posted Runnables only through weak
 * references, while the WeakHandler itself keeps them alive. Each post wraps the task in a
 * ChainedRef node linked right after the runnableRefs head; the node holds the task strongly, and
 * its WeakRunnable is what gets queued. Running a WeakRunnable unlinks its node before calling the
 * task. removeCallbacks finds a node by identity, unlinks it and removes its WeakRunnable from the
 * queue. One lock guards the whole chain; messages go straight to ExecHandler, which forwards them
 * to a weakly held callback.
 */
package com.quavizo.app.core.card_banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Handler做了弱引用，防止内存泄露
 */
public class WeakHandler {

    /**
     * A single lock is shared by the head and every node, so all link changes in the chain happen
     * under one guard; it must be reentrant because removeRunnable calls remove while holding it.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Head sentinel with a null task. It is never removed and anchors the strong references to
     * every pending node.
     */
    final ChainedRef runnableRefs = new ChainedRef(lock, null);
    private final ExecHandler execHandler;
    /**
     * Held strongly here so the weak reference given to ExecHandler stays valid for as long as
     * this WeakHandler lives.
     */
    private final Handler.Callback callback;

    public WeakHandler() {
        callback = null;
        // Handler's no-argument constructor binds to the calling thread's Looper.
        execHandler = new ExecHandler();
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        execHandler = new ExecHandler(new WeakReference<>(callback));
    }

    public WeakHandler(Looper looper) {
        callback = null;
        execHandler = new ExecHandler(looper);
    }

    public WeakHandler(Looper looper, Handler.Callback callback) {
        this.callback = callback;
        execHandler = new ExecHandler(looper, new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        // Every post variant goes through wrapRunnable, so the queue only ever holds WeakRunnable
        // objects.
        return execHandler.post(wrapRunnable(r));
    }


    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return execHandler.postAtTime(wrapRunnable(r), uptimeMillis);
    }


    public final boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return execHandler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }


    public final boolean postDelayed(Runnable r, long delayMillis) {
        return execHandler.postDelayed(wrapRunnable(r), delayMillis);
    }


    public final boolean postAtFrontOfQueue(Runnable r) {
        return execHandler.postAtFrontOfQueue(wrapRunnable(r));
    }


    /**
     * Finds the node whose task is this exact object; nothing happens if it already ran or was
     * never posted. If the same Runnable is pending more than once, only the most recently posted
     * copy is removed, since new nodes sit nearest the head.
     */
    public final void removeCallbacks(Runnable r) {
        final WeakRunnable runnable = runnableRefs.removeRunnable(r);
        if (runnable != null) {
            execHandler.removeCallbacks(runnable);
        }
    }


    /**
     * Same lookup as removeCallbacks; the token then limits which queued callback the underlying
     * Handler drops.
     */
    public final void removeCallbacksWithToken(Runnable r, Object token) {
        final WeakRunnable runnable = runnableRefs.removeRunnable(r);
        if (runnable != null) {
            execHandler.removeCallbacks(runnable, token);
        }
    }


    public final boolean sendMessage(Message msg) {
        // Messages are not wrapped; they go to ExecHandler and reach the callback, if one exists.
        return execHandler.sendMessage(msg);
    }


    public final boolean sendEmptyMessage(int what) {
        return execHandler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return execHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return execHandler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {


        return execHandler.sendMessageDelayed(msg, delayMillis);
    }


    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {


        return execHandler.sendMessageAtTime(msg, uptimeMillis);
    }


    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return execHandler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        execHandler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object token) {
        execHandler.removeMessages(what, token);
    }


    public final void removeCallbacksAndMessages(Object token) {
        execHandler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return execHandler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object token) {
        return execHandler.hasMessages(what, token);
    }

    public final Looper getLooper() {
        return execHandler.getLooper();
    }

    private WeakRunnable wrapRunnable(Runnable r) {
        // Null is rejected before a node is created, so the head is the only node with a null
        // task.
        Objects.requireNonNull(r, "Runnable can't be null");
        // This node is the handler's only strong holder of r; linking it after the head keeps r
        // alive until it runs or is removed.
        final ChainedRef hardRef = new ChainedRef(lock, r);
        runnableRefs.insert(hardRef);
        return hardRef.weakRunnable;
    }

    static class ChainedRef {
        ChainedRef prev;
        ChainedRef next;
        final Runnable runnable;
        final WeakRunnable weakRunnable;
        Lock lock;

        public ChainedRef(Lock lock, Runnable r) {
            runnable = r;
            this.lock = lock;
            // The WeakRunnable refers weakly both to the task and back to this node, so the queued
            // object alone keeps neither of them alive.
            weakRunnable = new WeakRunnable(new WeakReference<>(r), new WeakReference<>(this));
        }

        /**
         * Unlinks this node from its neighbours and returns its queued wrapper; on a node that is
         * already unlinked both links are null and nothing changes.
         */
        public WeakRunnable remove() {
            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
                return weakRunnable;
            } finally {
                lock.unlock();
            }
        }

        /**
         * 将节点插入到当前节点之后
         */
        public void insert(ChainedRef candidate) {
            lock.lock();
            try {
                // Splices the candidate between this node and its old successor, e.g. head→A
                // becomes head→C→A.
                if (next != null) {
                    next.prev = candidate;
                }
                candidate.next = next;
                next = candidate;
                candidate.prev = this;
            } finally {
                lock.unlock();
            }
        }

        public WeakRunnable removeRunnable(Runnable r) {
            lock.lock();
            try {
                // Starts after the current node, so the head sentinel itself is skipped; tasks are
                // compared by reference, not with equals.
                ChainedRef curr = next;

                while (curr != null) {
                    if (curr.runnable == r) {
                        // remove takes the same lock again, which the ReentrantLock allows.
                        return curr.remove();
                    }
                    curr = curr.next;
                }

                return null;
            } finally {
                lock.unlock();
            }
        }
    }

    static class WeakRunnable implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<ChainedRef> refRef;

        WeakRunnable(WeakReference<Runnable> runnableRef, WeakReference<ChainedRef> refRef) {
            this.runnableRef = runnableRef;
            this.refRef = refRef;
        }

        @Override
        public void run() {
            final Runnable r = runnableRef.get();
            final ChainedRef hardRef = refRef.get();
            // The node is unlinked before the task runs, so a task that reposts itself gets a
            // fresh node.
            if (hardRef != null) {
                hardRef.remove();
            }
            // If the task has been garbage-collected, the wrapper does nothing.
            if (r != null) {
                r.run();
            }
        }
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        ExecHandler() {
            callbackRef = null;
        }

        ExecHandler(WeakReference<Handler.Callback> callbackRef) {
            this.callbackRef = callbackRef;
        }

        ExecHandler(Looper looper) {
            super(looper);
            callbackRef = null;
        }

        ExecHandler(Looper looper, WeakReference<Handler.Callback> callbackRef) {
            super(looper);
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped when no callback was given or when it has been
            // garbage-collected.
            if (callbackRef == null) {
                return;
            }

            final Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }

            callback.handleMessage(msg);
        }
    }
}
