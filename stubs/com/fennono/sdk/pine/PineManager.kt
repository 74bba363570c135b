// Stand-in for the overlay SDK's wrapper over Pine (native ART method hooks, top.canyie.pine: ARM
// devices only). On this host no hook is installed: every call does nothing.
package com.fennono.sdk.pine

object PineManager {
    /** Would keep a GLSurfaceView rendering while it sits in the picture-in-picture float. */
    @JvmStatic
    fun hookGlSurfaceView() {
    }

    /** Would stop the listed pause methods of the game view's parent from pausing the game. */
    @JvmStatic
    fun hookPause(parentClass: Class<*>?, hookClassName: String, hookMethods: String) {
    }

    @JvmStatic
    fun unhookPause() {
    }
}
