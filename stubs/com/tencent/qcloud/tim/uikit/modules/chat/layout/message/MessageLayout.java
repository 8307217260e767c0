// Stand-in for Tencent TUIKit (the app's customised fork): plain views over the IM stand-in, no server.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** The message list: one row per message, the sender's name above what the message shows. */
public class MessageLayout extends RecyclerView {
    private int rightContentColor = Color.BLACK;
    private int leftContentColor = Color.BLACK;
    private int nameColor = Color.GRAY;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setRightChatContentFontColor(int color) {
        rightContentColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftContentColor = color;
    }

    public void setNameFontColor(int color) {
        nameColor = color;
    }

    /** Shows provider's messages, or nothing for null. */
    public void setProvider(ChatProvider provider) {
        MessageAdapter adapter = provider == null ? null : new MessageAdapter(provider);
        if (provider != null) {
            provider.setAdapter(adapter);
        }
        setAdapter(adapter);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ChatProvider provider;

        MessageAdapter(ChatProvider provider) {
            this.provider = provider;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(new TextView(parent.getContext()));
            row.addView(new TextView(parent.getContext()));
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageInfo msg = provider.getDataSource().get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView name = (TextView) row.getChildAt(0);
            TextView content = (TextView) row.getChildAt(1);
            name.setText(msg.getFromUser());
            name.setTextColor(nameColor);
            // Every message type shows as the text of its extra, so an image message shows its
            // placeholder text, not the picture; TUIKit instead draws a bubble suited to each
            // message type.
            content.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
            content.setTextColor(msg.isSelf() ? rightContentColor : leftContentColor);
        }

        @Override
        public int getItemCount() {
            return provider.getDataSource().size();
        }
    }
}
