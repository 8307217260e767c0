/*
 * build adds no settings and hands back whatever TUIKitConfigs.getConfigs() returns.
 */
package app.live.config

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs

/**
 * Builds the TUIKit configuration handed to TUIKit.init. The live classes use TUIKit's defaults;
 * the configs also hold the member map that the hands-up list reads.
 */
class TimConfigBuilder {
    fun build(): TUIKitConfigs = TUIKitConfigs.getConfigs()
}
