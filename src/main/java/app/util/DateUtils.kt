/*
 * Converts second-based timestamps to and from text with SimpleDateFormat in the China locale. It
 * uses either the fixed Shanghai zone or the device zone. Server "now" is device seconds plus
 * AppConfig.lastUpdateTime. Day checks compare Shanghai yyyy-MM-dd strings, and formatRelativeDay
 * builds on them to name today and tomorrow.
 */
package app.util

import app.config.AppConfig
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间工具。时间戳均以秒为单位（与接口一致）。
 */
object DateUtils {

    /**
     * The fixed zone for every Beijing-day format or comparison, whatever the device zone is.
     */
    private val shanghai: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

    /**
     * 按北京时间格式化秒级时间戳
     */
    @JvmStatic
    fun formatTimestampInShanghai(pattern: String, seconds: Number): String {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        val format = SimpleDateFormat(pattern, Locale.CHINA)
        format.timeZone = shanghai
        // toLong drops any fraction, so 1.9 is read as second 1. The product gives milliseconds
        // for Date.
        return format.format(Date(seconds.toLong() * 1000))
    }

    /**
     * 按设备时区格式化秒级时间戳
     */
    @JvmStatic
    fun formatTimestamp(pattern: String, seconds: Number): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(seconds.toLong() * 1000))

    @JvmStatic
    fun getFormatDateTime(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.CHINA).format(date)

    /**
     * 按设备时区解析时间字符串，返回秒级时间戳；无法解析时返回 0
     */
    @JvmStatic
    fun parseTimestamp(pattern: String, text: String): Long {
        val date = try {
            SimpleDateFormat(pattern, Locale.CHINA).parse(text)
        } catch (e: Exception) {
            null
        }
        // A failed parse gives 0, the same result as text that means the epoch. Milliseconds are
        // truncated down to seconds.
        return (date?.time ?: 0L) / 1000
    }

    /**
     * 以服务器时间为准的当前秒数（AppConfig.lastUpdateTime 为服务器与本机的差值）
     */
    @JvmStatic
    fun getServerTimeSeconds(): Long = System.currentTimeMillis() / 1000 + AppConfig.lastUpdateTime

    /**
     * 两个秒级时间戳是否为北京时间的同一天
     */
    @JvmStatic
    fun isSameDayForTimestamps(first: Number, second: Number): Boolean =
        formatTimestampInShanghai("yyyy-MM-dd", first) == formatTimestampInShanghai("yyyy-MM-dd", second)

    /**
     * 两数之比，最多保留一位小数，如 5400/3600 为 "1.5"
     */
    @JvmStatic
    fun formatRatio(value: Int, unit: Int): String =
        if (unit == 0) "0" else DecimalFormat("0.#").format(value.toDouble() / unit)

    /**
     * 今天、明天显示为文字，其余日期显示为 "MM-dd"
     */
    @JvmStatic
    fun formatRelativeDay(seconds: Number): String {
        val day = Calendar.getInstance(shanghai)
        // Starts from server time, not the device clock. The Shanghai calendar makes the day added
        // below follow Beijing dates.
        day.timeInMillis = getServerTimeSeconds() * 1000
        if (isSameDayForTimestamps(seconds, day.timeInMillis / 1000)) return "今天"
        // One day past server now. Any later date falls through to MM-dd, so the day after
        // tomorrow shows its month and day.
        day.add(Calendar.DAY_OF_MONTH, 1)
        if (isSameDayForTimestamps(seconds, day.timeInMillis / 1000)) return "明天"
        return formatTimestampInShanghai("MM-dd", seconds)
    }
}
