// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    /** Members met in loaded groups, by account (custom: filled by GroupInfoProvider). */
    private final Map<String, GroupMemberInfo> memberInfoMap = new ConcurrentHashMap<>();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public Map<String, GroupMemberInfo> getMemberInfoMap() {
        return memberInfoMap;
    }
}
