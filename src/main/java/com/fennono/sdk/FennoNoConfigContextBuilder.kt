package com.fennono.sdk

import com.calvitia.sdk.model.ConfigurationContext

/**
 * The overlay's form of the engine's ConfigurationContext.Builder, as FennoNoPackageBuilder is of
 * its PackageConfiguration.Builder: only what is set here changes the engine's current context.
 */
class FennoNoConfigContextBuilder {
    private var forcePictureInPicture: Boolean? = null

    fun setFennoNoForcePictureInPicture(force: Boolean): FennoNoConfigContextBuilder {
        forcePictureInPicture = force
        return this
    }

    /** The given context with this builder's settings applied. */
    fun build(base: ConfigurationContext): ConfigurationContext {
        val builder = base.toBuilder()
        forcePictureInPicture?.let { builder.setForcePictureInPicture(it) }
        return builder.build()
    }
}
