// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMGroupDetailInfo;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupInfoProvider {
    private static final String MODULE = "GroupInfoProvider";

    /** Loads a joined group with its members; they are also recorded in TUIKitConfigs' member map. */
    public void loadGroupInfo(String groupId, IUIKitCallBack callBack) {
        TIMGroupDetailInfo detail = TIMGroupManager.getInstance().queryGroupInfo(groupId);
        TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> members) {
                Map<String, GroupMemberInfo> known = TUIKitConfigs.getConfigs().getMemberInfoMap();
                List<GroupMemberInfo> details = new ArrayList<>();
                for (TIMGroupMemberInfo member : members) {
                    GroupMemberInfo info = known.get(member.getUser());
                    if (info == null) {
                        info = new GroupMemberInfo();
                        info.setAccount(member.getUser());
                        known.put(member.getUser(), info);
                    }
                    info.setDetail(member);
                    details.add(info);
                }
                GroupInfo group = new GroupInfo();
                group.setId(groupId);
                group.setNotice(detail.getGroupNotification());
                group.setMemberCount(details.size());
                group.setMemberDetails(details);
                callBack.onSuccess(group);
            }
        });
    }
}
