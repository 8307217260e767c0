/*
 * Answers three questions about the device's connection from the system ConnectivityManager. A
 * null context, a missing manager or no active network gives false in each.
 */
package app.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 网络状态工具
 */
object NetworkUtils {

    private fun connectivity(context: Context?): ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * 是否有可用网络连接
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean =
        connectivity(context)?.activeNetworkInfo?.isConnected == true

    /**
     * 当前连接是否为 WiFi
     */
    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean {
        val info = connectivity(context)?.activeNetworkInfo ?: return false
        // Mobile data or any other connection type yields false even when connected.
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    /**
     * 网络是否稳定：已连接且系统已验证可访问互联网
     */
    @JvmStatic
    fun isNetworkStable(context: Context?): Boolean {
        // This is stricter than isNetworkConnected. A network can be connected yet not validated,
        // for example behind a sign-in portal, and then this returns false.
        val manager = connectivity(context) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
