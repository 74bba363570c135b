package com.fennono.sdk.proxy

import com.calvitia.sdk.application.IntentInterceptor

/**
 * The overlay's base for a package's intent interceptor, as FennoNoPackageBuilder names it to the
 * engine.
 */
open class FennoNoIntentInterceptor : IntentInterceptor()
