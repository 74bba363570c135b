/*
 * Stores a point (x, y), an action code, a tag, two time values, an optional executor and an
 * optional delay with a list of follow-up models of the same type. The shortest constructor leaves
 * delayTime at 0 and delayEventList empty, the middle one also sets the delay, and the longest
 * also sets the list. All fields stay mutable after construction, and models can nest through
 * delayEventList.
 */
package com.fennono.sdk.model

import java.util.concurrent.ExecutorService

class FennoNoEventModel {
    var x : Int
    var y : Int
    var action : Int
    var tag : String
    var delayTime = 0L
    /**
     * The default is an empty list, so code reading it needs no null check when a constructor
     * without the list is used.
     */
    var delayEventList : List<FennoNoEventModel> = ArrayList<FennoNoEventModel>()
    /**
     * May be null, and every constructor stores whatever it is given.
     */
    var singleThread : ExecutorService? = null
    var time1 : Long = 0
    var time2 : Long = 0

    constructor(
        x: Int,
        y: Int,
        action: Int,
        mSingleThread: ExecutorService?,
        time1: Long,
        time2: Long,
        tag: String
    ) {
        this.x = x
        this.y = y
        this.action = action
        this.singleThread = mSingleThread
        this.time1 = time1
        this.time2 = time2
        this.tag = tag
    }

    constructor(
        x: Int,
        y: Int,
        action: Int,
        mSingleThread: ExecutorService?,
        time1: Long,
        time2: Long,
        tag: String,
        delayTime: Long
    ) {
        this.x = x
        this.y = y
        this.action = action
        this.singleThread = mSingleThread
        this.time1 = time1
        this.time2 = time2
        this.tag = tag
        this.delayTime = delayTime
    }

    constructor(
        x: Int,
        y: Int,
        action: Int,
        mSingleThread: ExecutorService?,
        time1: Long,
        time2: Long,
        tag: String,
        delayTime: Long,
        delayEventList: List<FennoNoEventModel>
    ) {
        this.x = x
        this.y = y
        this.action = action
        this.singleThread = mSingleThread
        this.time1 = time1
        this.time2 = time2
        this.tag = tag
        this.delayTime = delayTime
        this.delayEventList = delayEventList
    }

    /**
     * Timing values, executor and the delay list are left out, so two models that print the same
     * can still differ.
     */
    override fun toString(): String {
        return "FennoNoEventModel(x=$x, y=$y, action=$action, tag='$tag')"
    }
}
