package com.fennono.sdk.model

/**
 * 多开代码相关
 */
class FennoNoRequest {
    /**
     * Stays 0, and every other field stays null, until the caller sets it.
     */
    var type = 0
    var accessKey: String? = null //应用key
    var bundle_id: String? = null //端的应用id
    var app_name: String? = null //应用名称
    var app_package: String? = null //应用包名
    var app_version: String? = null //应用版本号
    var app_build: String? = null //应用build
    var android_version: String? = null //Android版本
    var model: String? = null //设备型号
    var remark: String? = null //设备备注
    var sign: String? = null //请求签名
    var sdk_version: String? = null //SDK版本
    var time: String? = null //时间戳
}
