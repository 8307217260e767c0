/*
 * Binds chat rows of two kinds, text and image, into one multi-type list. The constructor maps
 * item type 1 to the text layout and type 2 to the image layout, and convert branches on each
 * item's type. Both branches first build the sender name, putting a rounded badge in front when
 * the sender's identity is "teacher" or "assistant". Text rows render emoji through FaceManager in
 * the color stored by setTextColor. Image rows size the image view from the message's third image
 * entry and load that entry's URL with Glide.
 */
package com.braveren.ielts.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braveren.ielts.R;
import com.braveren.ielts.application.MyApplication;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.RoundBackGroundColorSpan;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import app.core.common.model.ChatMessageItem;

import java.util.List;

public class ChatMessageMultiAdapter extends BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder> {
    /**
     * Zero means no custom color was set, so text rows fall back to the default text color.
     */
    public int textColor;

    public ChatMessageMultiAdapter(List<ChatMessageItem> data) {
        super(data);
        //文字消息
        this.addItemType(1, R.layout.item_chat_receive_text);
        //图片消息
        this.addItemType(2, R.layout.item_chat_receive_pic);
        // Taps on the chat image are delivered as child clicks to whatever listener the owner
        // registers.
        this.addChildClickViewIds(R.id.iv_message);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatMessageItem item) {
        String nickname = item.getMessage().getFrom_account().getNickname();
        // Stays empty for any other identity, which makes both branches show the bare nickname.
        String subscription = "";

        if(TextUtils.equals(item.getMessage().getFrom_account().getIdentity(), "teacher")){
            subscription = "老师";
        }else if(TextUtils.equals(item.getMessage().getFrom_account().getIdentity(), "assistant")){
            subscription = "助教";
        }

        switch (item.getItemType()) {
            case 1:
                if(!TextUtils.isEmpty(subscription)){
                    // Two spaces separate the badge from the nickname. The span covers only the
                    // badge characters, so in "老师  Ann" the rounded background covers indices 0
                    // and 1.
                    SpannableString value = new SpannableString(subscription + "  " + nickname);
                    value.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FFE2FDE1"),
                            ContextCompat.getColor(getContext(), com.tencent.liteav.demo.superplayer.R.color.theme_color)), 0, subscription.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_name, value);
                }else{
                    helper.setText(R.id.tv_name, nickname);
                }
                TextView textView = helper.getView(R.id.tv_message);
                // Both branches set a color because views are recycled; otherwise a reused row
                // would keep the color from its last bind.
                if(textColor != 0){
                    textView.setTextColor(textColor);
                }else{
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                }
                // The text is handed to FaceManager together with the view instead of being set
                // directly, so FaceManager renders the emoji.
                FaceManager.handlerEmojiText(textView, item.getMessage().getBody().getMsg_content().getText());
                break;
            case 2:
                if(!TextUtils.isEmpty(subscription)){
                    SpannableString value = new SpannableString(subscription + "  " + nickname);
                    value.setSpan(new RoundBackGroundColorSpan(Color.parseColor("#FFE2FDE1"),
                            ContextCompat.getColor(getContext(), com.tencent.liteav.demo.superplayer.R.color.theme_color)), 0, subscription.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_name, value);
                }else{
                    helper.setText(R.id.tv_name, nickname);
                }
                RoundImageView riv_message = helper.getView(R.id.iv_message);
                final ViewGroup.LayoutParams layoutParams = riv_message.getLayoutParams();
                // Index 2 of the images list supplies both the pixel size and the URL, so an image
                // message needs at least three image entries. The view is resized to exactly that
                // width and height before the load starts.
                layoutParams.width = item.getMessage().getBody().getMsg_content().getImages().get(2).getWidth();
                layoutParams.height = item.getMessage().getBody().getMsg_content().getImages().get(2).getHeight();
                riv_message.setLayoutParams(layoutParams);
                // Loading through the application context ties the request to the app's lifecycle
                // rather than to the row's.
                Glide.with(MyApplication.Companion.getContext()).load(item.getMessage().getBody().getMsg_content().getImages().get(2).getUrl())
                        .apply(MyApplication.Companion.getPlaceholderOptions())
                        .into(riv_message);
                break;
        }
    }
    /**
     * Only stores the color. Rows already on screen keep their old color until they are rebound,
     * for example after notifyDataSetChanged.
     */
    public void setTextColor(int textColor){
        this.textColor = textColor;
    }
}
