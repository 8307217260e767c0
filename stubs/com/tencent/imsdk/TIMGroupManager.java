// Stand-in for the Tencent IM SDK (legacy v4 TIM API): local state only, no IM server is reached.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    /** Groups the logged-in user has joined. Only that user is known as a member. */
    private final Map<String, TIMGroupDetailInfo> joined = new ConcurrentHashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser().isEmpty()) {
            manager.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        // Any id is joined at once with the user as sole member; the SDK asks the server, which
        // can refuse the request or hold it for approval.
        TIMGroupDetailInfo info = new TIMGroupDetailInfo(groupId);
        info.memberNum = 1;
        joined.put(groupId, info);
        manager.post(callBack::onSuccess);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (joined.remove(groupId) == null) {
            manager.post(() -> callBack.onError(10007, "not a member of group " + groupId));
        } else {
            manager.post(callBack::onSuccess);
        }
    }

    /** The locally held info of a joined group, or null. */
    public TIMGroupDetailInfo queryGroupInfo(String groupId) {
        return groupId == null ? null : joined.get(groupId);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (queryGroupInfo(groupId) == null) {
            manager.post(() -> callBack.onError(10007, "not a member of group " + groupId));
        } else {
            List<TIMGroupMemberInfo> members = Collections.singletonList(new TIMGroupMemberInfo(manager.getLoginUser()));
            manager.post(() -> callBack.onSuccess(members));
        }
    }

    void clear() {
        joined.clear();
    }
}
