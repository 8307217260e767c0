/*
 * Typed get and put calls over one private SharedPreferences file, looked up from the application
 * context on every access. Writes use apply: they return at once and reach disk in the background.
 * Reads in the same process see the new value straight away.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.braveren.ielts.application.MyApplication

/**
 * 本地配置存储（SharedPreferences）
 * getString returns "" for a missing key, so callers can use the value as a non-null String.
 */
object PrefsHelper {

    /**
     * A getter, so no preferences are touched when the object is first loaded, only when a method
     * runs.
     */
    private val prefs: SharedPreferences
        get() = MyApplication.context.getSharedPreferences("com.braveren.ielts", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Missing keys return the given default. Reading a key stored with another type throws
     * ClassCastException.
     */
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = prefs.getStringSet(key, defValue)

    @JvmStatic
    fun putStringSet(key: String, value: MutableSet<String?>?) = prefs.edit().putStringSet(key, value).apply()
}
