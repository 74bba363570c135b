package com.fennono.sdk.utils

import android.content.Context
import android.text.TextUtils
import com.fennono.sdk.ext.Ext
import com.fennono.sdk.model.RecordBean
import com.fennono.sdk.model.RecordList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calvitia.sdk.context.HostContext
import java.util.UUID

//SharedPreferences
object FennoNoRuleSpUtils {
    /**
     * Computed once, when the object is first initialized.
     */
    val spName = "${Ext.currentTag}record"

    @JvmStatic
    fun reset() {

    }

    @JvmStatic
    fun warmUp() {

    }

    const val recordListKey = "record_list"

    @JvmStatic
    fun getRecordList(): String {
        val sp = HostContext.getApplicationContext()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
        // A missing key reads as an empty string.
        val recordListJson = sp.getString(recordListKey, "") ?: ""
        return recordListJson
    }

    @JvmStatic
    fun addRecordList(
        recordName: String,
        recordBeanList: ArrayList<RecordBean>
    ): ArrayList<RecordList> {
        val sp = HostContext.getApplicationContext()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
        val recordListJson = sp.getString(recordListKey, "") ?: ""
        val editor = sp.edit()
        val gson = Gson()
        var list = ArrayList<RecordList>()

        // An empty stored value starts a fresh, empty list.
        if (!TextUtils.isEmpty(recordListJson)) {
            // 将JSON数组字符串反序列化为RecordList列表
            list = gson.fromJson(
                recordListJson,
                object : TypeToken<List<RecordList>>() {}.type
            )
        }
        val recordList = RecordList().apply {
            setName(recordName)
            // The description holds a random UUID, and removeRecordList uses it as the record id.
            setDescription(UUID.randomUUID().toString())
            setRecords(recordBeanList)
        }
        list.add(recordList)
        editor.putString(recordListKey, gson.toJson(list))
        editor.apply()
        return list
    }

    @JvmStatic
    fun removeRecordList(id: String): ArrayList<RecordList> {
        val sp = HostContext.getApplicationContext()
            .getSharedPreferences(spName, Context.MODE_PRIVATE)
        val recordListJson = sp.getString(recordListKey, "") ?: ""
        val editor = sp.edit()
        val gson = Gson()
        var list = ArrayList<RecordList>()
        if (!TextUtils.isEmpty(recordListJson)) {
            // 将JSON数组字符串反序列化为RecordList列表
            list = gson.fromJson(
                recordListJson,
                object : TypeToken<List<RecordList>>() {}.type
            )
            var count = 0
            // Removes only the first match, then breaks so iteration does not continue over the
            // modified list.
            for (item in list) {
                if (item.getDescription() == id) {
                    list.removeAt(count)
                    break
                }
                count++
            }
        }

        // The list is written back even when no item matched.
        editor.putString(recordListKey, gson.toJson(list))
        editor.apply()
        return list
    }
}
