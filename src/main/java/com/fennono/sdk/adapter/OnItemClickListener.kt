/*
 * Told after a deletion whether the video list has become empty.
 */
package com.fennono.sdk.adapter

interface OnItemClickListener {
    fun onEmptyChanged(isEmpty: Boolean)
}
