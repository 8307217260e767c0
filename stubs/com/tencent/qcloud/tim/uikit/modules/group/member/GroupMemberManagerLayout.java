// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.group.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;

/** A title bar over the group's member accounts, one per line. */
public class GroupMemberManagerLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final LinearLayout members;

    public GroupMemberManagerLayout(Context context) {
        this(context, null);
    }

    public GroupMemberManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        members = new LinearLayout(context);
        members.setOrientation(VERTICAL);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(members, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public void setDataSource(GroupInfo groupInfo) {
        members.removeAllViews();
        if (groupInfo == null) {
            return;
        }
        for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
            TextView line = new TextView(getContext());
            line.setText(member.getAccount());
            members.addView(line);
        }
    }
}
