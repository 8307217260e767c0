// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The messages of the open chat, as the message list shows them. */
public class ChatProvider {
    private final List<MessageInfo> dataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public boolean addMessageInfo(MessageInfo msg) {
        if (msg == null) {
            return false;
        }
        dataSource.add(msg);
        if (adapter != null) {
            adapter.notifyItemInserted(dataSource.size() - 1);
        }
        return true;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
