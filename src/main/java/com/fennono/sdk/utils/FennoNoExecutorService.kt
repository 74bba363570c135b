package com.fennono.sdk.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FennoNoExecutorService {
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    private val executor: ExecutorService =
        Executors.newSingleThreadExecutor()

    @JvmStatic
    fun getInstance(): ExecutorService = executor

    fun shutdown() {
        executor.shutdown()
    }

    fun shutdownNow() {
        executor.shutdownNow()
    }
}
