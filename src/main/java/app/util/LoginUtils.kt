/*
 * Reads and writes login and membership data through PrefsHelper, and formats scores, prices and
 * order states for display. isVip checks the stored range against DateUtils server seconds.
 */
package app.util

import app.config.AppConfig
import com.braveren.ielts.bean.LoginInfoBean
import java.net.URLEncoder
import java.text.DecimalFormat

/**
 * 登录信息、会员状态与展示格式
 */
object LoginUtils {

    /**
     * 保存登录结果，并让后续请求带上新的 token
     */
    @JvmStatic
    fun saveLoginInfo(info: LoginInfoBean) {
        // Each put is applied asynchronously. A null field removes that key, which later reads
        // back as "".
        PrefsHelper.putString("access_token", info.access_token)
        PrefsHelper.putString("token_type", info.token_type)
        PrefsHelper.putString("uuid", info.uuid)
        AppConfig.shareTitle = info.access_token ?: ""
        AppConfig.shareContent = info.token_type ?: ""
        // A stored token ends the logged-out state that SplashActivity and a 401 set.
        AppConfig.loadFinished = false
    }

    /**
     * 会员有效期（Prefs vip_start/vip_end，秒）包含当前服务器时间时为会员
     */
    @JvmStatic
    fun isVip(): Boolean {
        val now = DateUtils.getServerTimeSeconds()
        // The range is half-open: now equal to vip_start counts, and now equal to vip_end does
        // not. With both keys missing, both bounds are 0, so the result is false.
        return PrefsHelper.getLong("vip_start", 0L) <= now && now < PrefsHelper.getLong("vip_end", 0L)
    }

    /**
     * 题型参数，按 URL 编码，也用作缓存键的一部分
     */
    @JvmStatic
    fun formatType(type: String): String = URLEncoder.encode(type, "UTF-8")

    /**
     * 分数去掉多余的 0，如 7.0 为 "7"，6.5 为 "6.5"
     */
    @JvmStatic
    fun formatScore(score: Float): String = DecimalFormat("0.#").format(score)

    /**
     * 价格，如 199.5 为 "¥ 199.5"
     */
    @JvmStatic
    fun formatPrice(price: Float): String = "¥ " + DecimalFormat("0.##").format(price)

    /**
     * 订单状态文字：102 待支付，100 已支付，其余为已关闭
     */
    @JvmStatic
    fun getOrderStatusText(status: Int): String = when (status) {
        102 -> "待支付"
        100 -> "已支付"
        else -> "已关闭"
    }
}
