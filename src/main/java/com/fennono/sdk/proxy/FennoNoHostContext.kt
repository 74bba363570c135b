package com.fennono.sdk.proxy

import android.content.Context
import com.calvitia.sdk.context.HostContext

/**
 * The host app's context, as the overlay reaches it from a guest process.
 */
object FennoNoHostContext {
    @JvmStatic
    fun getContext(): Context = HostContext.getApplicationContext()
}
