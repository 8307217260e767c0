/*
 * Keeps process-wide settings and constants in one mutable singleton: the fetched train config and
 * its retry count, the category list and the multi-device switch markers, the tip and guide flags,
 * web and agreement URLs, handshake user tags, mini program values, share text, two shared regex
 * matchers, a parse limit and the brand color. The URL fields ending in "=" are prefixes, so
 * callers append an id to them.
 */
package app.config

import android.graphics.Color
import com.braveren.ielts.bean.CategoriesBean
import com.braveren.ielts.bean.HistoryMessageBean
import com.braveren.ielts.bean.TrainConfigBean
import java.util.regex.Matcher
import java.util.regex.Pattern

object AppConfig {
    /**
     * 配置信息
     */
    var trainConfig: TrainConfigBean? = null

    /**
     * 提示是否已显示过
     */
    var showTipsFlag: Boolean = false

    /**
     * 引导是否已显示过
     */
    var showGuideFlag: Boolean = false

    /**
     * 获取配置信息重试次数
     */
    @JvmField
    var retryCount = 0

    /**
     * 目录
     */
    var categories: List<CategoriesBean>? = null

    /**
     * 多设备切换时，最后一次目录更新的时间
     */
    @JvmField
    var lastUpdateTime: Long = 0

    /**
     * 多设备切换逻辑中，API categories 是否请求完成的标记
     */
    @JvmField
    var loadFinished = false

    /**
     * 预约提醒信息
     */
    var historyMessage: HistoryMessageBean? = null

    /**
     * web课程收费详情页地址
     */
    var chargeCourseUrl = "http://m.demo.example/course/chargeCourse.html?course_id="

    /**
     * web群组课程详情地址
     */
    var communitySubjectUrl = "http://m.demo.example/course/communitySubject.html?id="

    /**
     * web讲义课程详情地址
     */
    var materialsSubjectUrl = "http://m.demo.example/course/materialsSubject.html?id="

    /**
     * 获取课程目录
     */
    val apiCategoriesUrl = "https://nmapi.demo.example/v1/categories"

    /**
     * 屏幕共享服务的握手协议中，标志是手机还是电脑
     */
    var desktopShareRecordUser = "desktop_share_record_user"

    /**
     * 提问箱问答记录服务的握手协议中，标志是手机还是电脑
     */
    var tiwRecordUser = "tiw_record_user"

    /**
     * 小程序appid
     */
    var miniProgramId = "MINI_PROGRAM_ORIGINAL_ID"

    /**
     * 小程序path 拼接课程科目id
     */
    var miniProgramPath = "pages/index/index?param="

    /**
     * 专业课登录类型
     */
    var loginType = 2

    /**
     * 关于我们地址
     */
    @JvmField
    var aboutUsUrl = "https://m.demo.example/aboutUs.html"

    /**
     * 下载地址
     */
    @JvmField
    val downloadUrl = "https://mnew.demo.example/download/ielts"

    /**
     * 服务协议
     */
    @JvmField
    var serviceAgreementUrl = "https://m.demo.example/terms/public/newPrivacy/serviceAgreement/demoielts"

    /**
     * vip协议
     */
    @JvmField
    var vipUrl = "https://mnew.demo.example/terms/ielts/vip"

    /**
     * 隐私政策简览
     */
    var privacySummaryUrl = "https://m.demo.example/terms/public/newPrivacy/privacySummary/demoielts"

    /**
     * 隐私政策
     */
    var privacyPolicyUrl = "https://m.demo.example/terms/public/newPrivacy/privacyPolicy/demoielts"

    /**
     * 第三方SDK共享信息清单
     */
    var thirdPartySdkListUrl = "https://m.demo.example/terms/public/newPrivacy/thirdPartySDKList/demoielts"

    /**
     * 权限列表
     */
    var permissionListUrl = "https://m.demo.example/terms/public/newPrivacy/permissionList/demoielts"

    /**
     * 用户协议
     */
    var userAgreementUrl = "https://m.demo.example/terms/public/newPrivacy/userAgreement/demoielts"

    /**
     * 分享的标题
     */
    @JvmField
    var shareTitle = ""

    /**
     * 分享的内容
     */
    @JvmField
    var shareContent = ""

    /**
     * 解析markdown中连接正则
     */
    @JvmField
    val markdownLinkMatcher: Matcher = Pattern.compile(".*?(\\[\\s*(.*?)\\s*]\\(\\s*(\\S*?)(\\s+(['\"])(.*?)\\5)?\\s*?\\))").matcher("")

    /**
     * 过滤标签
     */
    @JvmField
    val htmlTagMatcher: Matcher = Pattern.compile(".*?(<\\s*(.*?)\\s*>).*?").matcher("")

    /**
     * 重点解析最高条数
     */
    @JvmField
    val defaultLimit = 300

    /**
     * 首页顶部状态栏和侧边页面顶部背景颜色
     */
    val brandColor = Color.parseColor("#FF29D087")
}
