package com.fennono.sdk.callback

/**
 * The click type chosen in the operate menu.
 */
interface FennoNoLinkerOperateListener {
    fun onSingleClick()
    fun onDoubleClick()
    fun onLongClick()
    fun onSlideClick()
}
