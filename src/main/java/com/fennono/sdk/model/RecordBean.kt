package com.fennono.sdk.model

/**
 * One point of an auto-click rule. type is the click kind (1 single, 2 double, 3 long press,
 * 4 slide), left/top the point's float position, quality/rotation the end point of a slide,
 * content the float's tag, endUp the press time and endDown the gap in milliseconds.
 */
class RecordBean {
    var name: String = ""
    var type: Int = 0
    var content: String = ""
    var left: Int = 0
    var top: Int = 0
    var quality: Int = 0
    var rotation: Int = 0
    var endUp: Long = 0L
    var endDown: Long = 0L
}
