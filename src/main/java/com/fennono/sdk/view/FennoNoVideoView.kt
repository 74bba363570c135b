package com.fennono.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The recording player's video view.
 */
class FennoNoVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr)
