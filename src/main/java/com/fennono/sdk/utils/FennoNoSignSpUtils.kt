package com.fennono.sdk.utils

import android.content.Context
import android.content.SharedPreferences
import com.calvitia.sdk.context.HostContext

//SharedPreferences
object FennoNoSignSpUtils {
    const val spName = "sign_db"
    const val accessKeyName = "accessKey"
    const val accessSecretName = "accessSecret"
    // 延迟初始化 SharedPreferences
    private val sharedPreferencesLazy = lazy {
        HostContext.getApplicationContext()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
    }
    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferencesLazy.value
    }

    /**
     * 保存 accessKey 和 accessSecret 到 SharedPreferences
     */
    fun saveCredentials(accessKey: String, accessSecret: String) {
        val editor = getSharedPreferences().edit()
        editor.putString(accessKeyName, accessKey)
        // Both values go into one editor and one apply, so they are saved together.
        editor.putString(accessSecretName, accessSecret)
        editor.apply()
    }

    /**
     * 获取 accessKey 和 accessSecret
     */
    @JvmStatic
    fun getCredentials(): Pair<String, String> {
        // Missing values read as empty strings, never null.
        val accessKey = getSharedPreferences().getString(accessKeyName, "") ?: ""
        val accessSecret = getSharedPreferences().getString(accessSecretName, "") ?: ""
        return Pair(accessKey, accessSecret)
    }
}
