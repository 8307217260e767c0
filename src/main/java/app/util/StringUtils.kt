package app.util

import java.security.MessageDigest

/**
 * 字符串工具
 */
object StringUtils {

    /**
     * 由链接得到缓存文件名：链接的 MD5（十六进制）
     */
    @JvmStatic
    fun toCacheFileName(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
