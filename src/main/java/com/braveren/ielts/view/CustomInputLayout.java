/*
 * Builds a chat input bar in code: a row with a voice toggle, a text box or hold-to-talk button,
 * and emoji, picture and send buttons, with a hidden seven-column emoji grid below it. Text and
 * picture requests leave through the default EventBus as SendMessageEvent and ChoosePicEvent. Grid
 * and recording changes are reported to an optional ChatInputHandler. The text box and record
 * button take turns in the same slot. The keyboard and the emoji grid are never shown together,
 * because each show method first hides the other. initViews runs from the constructor, so every
 * view field is set before any other method can run.
 */
package com.braveren.ielts.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braveren.ielts.event.ChoosePicEvent;
import com.braveren.ielts.event.SendMessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间聊天输入栏：文字输入、表情面板、发图片和按住说话。发送的消息经 EventBus 交给聊天页。
 */
public class CustomInputLayout extends LinearLayout {

    /**
     * Each face is inserted as plain text at the cursor; with seven columns the 21 entries fill
     * three rows of the grid.
     */
    public static final String[] FACES = new String[]{"😀", "😁", "😂", "😊", "😍", "😘", "😎", "🤔",
            "😅", "😭", "😡", "👍", "👏", "🙏", "💪", "🌹", "❤", "🎉", "👌", "✌", "😴"};

    /**
     * A press shorter than this is reported as too short instead of being sent.
     */
    public static final long MIN_RECORD_TIME = 1000;

    public TextView audioButton;
    public EditText inputText;
    public TextView recordButton;
    public TextView faceButton;
    public TextView picButton;
    public TextView sendButton;
    public GridLayout faceGroup;
    /**
     * Optional; when null the grid callbacks are skipped and the record button ignores touches.
     */
    public ChatInputHandler chatInputHandler;
    /**
     * Once set, toggleAudioInput returns at once, so the bar stays in text mode.
     */
    public boolean audioInputDisabled;
    /**
     * Elapsed-realtime milliseconds of the last ACTION_DOWN on the record button, used to time the
     * press.
     */
    public long recordStartTime;

    public CustomInputLayout(Context context) {
        this(context, null);
    }

    public CustomInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initViews();
    }

    public final void initViews() {
        Context context = getContext();
        int padding = dp(8);
        // Children are added to bar in the order below, so the row reads voice, text or record,
        // emoji, picture, send.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);

        audioButton = createButton("语音");
        audioButton.setOnClickListener(v -> toggleAudioInput());
        bar.addView(audioButton);

        inputText = new EditText(context);
        inputText.setMaxLines(4);
        inputText.setOnClickListener(v -> showSoftInput());
        // Zero width with weight 1 lets the text box take whatever space the buttons leave; the
        // record button gets the same weight so it fills that slot when it is shown instead.
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        recordButton = createButton("按住说话");
        recordButton.setGravity(Gravity.CENTER);
        recordButton.setVisibility(GONE);
        recordButton.setOnTouchListener(this::onRecordTouch);
        bar.addView(recordButton, new LayoutParams(0, dp(40), 1f));

        faceButton = createButton("表情");
        // Acts as a toggle: with the grid open it goes back to the keyboard, which also closes the
        // grid.
        faceButton.setOnClickListener(v -> {
            if (faceGroup.getVisibility() == VISIBLE) {
                showSoftInput();
            } else {
                showFaceViewGroup();
            }
        });
        bar.addView(faceButton);

        picButton = createButton("图片");
        picButton.setOnClickListener(v -> EventBus.getDefault().post(new ChoosePicEvent()));
        bar.addView(picButton);

        sendButton = createButton("发送");
        sendButton.setOnClickListener(v -> sendText());
        bar.addView(sendButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        faceGroup = new GridLayout(context);
        faceGroup.setColumnCount(7);
        faceGroup.setVisibility(GONE);
        for (String face : FACES) {
            TextView faceView = new TextView(context);
            faceView.setText(face);
            faceView.setGravity(Gravity.CENTER);
            faceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            faceView.setPadding(padding, padding, padding, padding);
            // Inserts at the cursor rather than appending, so a face chosen mid-sentence lands
            // where the caret is.
            faceView.setOnClickListener(v -> inputText.getText().insert(inputText.getSelectionStart(), face));
            faceGroup.addView(faceView);
        }
        addView(faceGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        chatInputHandler = handler;
    }

    /**
     * 禁用语音输入时隐藏语音按钮，并回到文字输入
     */
    public void disableAudioInput(boolean disable) {
        audioInputDisabled = disable;
        audioButton.setVisibility(disable ? GONE : VISIBLE);
        if (disable) {
            recordButton.setVisibility(GONE);
            inputText.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the keyboard first so it and the grid never share the screen, and switches back to the
     * text box in case hold-to-talk was showing.
     */
    public void showFaceViewGroup() {
        hideSoftInput();
        recordButton.setVisibility(GONE);
        inputText.setVisibility(VISIBLE);
        faceGroup.setVisibility(VISIBLE);
        if (chatInputHandler != null) {
            chatInputHandler.popupLayoutShow();
        }
    }

    /**
     * Closes the grid before raising the keyboard; requestFocus comes before showSoftInput because
     * the input method opens for the focused view.
     */
    public void showSoftInput() {
        hidePopupLayout();
        recordButton.setVisibility(GONE);
        inputText.setVisibility(VISIBLE);
        inputText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }

    /**
     * Notifies the handler only when the grid was actually open, so repeated calls don't send
     * duplicate popupLayoutHide events.
     */
    public void hidePopupLayout() {
        if (faceGroup.getVisibility() == VISIBLE) {
            faceGroup.setVisibility(GONE);
            if (chatInputHandler != null) {
                chatInputHandler.popupLayoutHide();
            }
        }
    }

    /**
     * Swaps between text mode and hold-to-talk mode; entering hold-to-talk closes both the
     * keyboard and the grid.
     */
    public void toggleAudioInput() {
        if (audioInputDisabled) {
            return;
        }
        if (recordButton.getVisibility() == VISIBLE) {
            showSoftInput();
        } else {
            hideSoftInput();
            hidePopupLayout();
            inputText.setVisibility(GONE);
            recordButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Whitespace-only text is ignored, but the untrimmed text is what gets sent, so "  hi " goes
     * out with its spaces; the box is cleared only after posting.
     */
    public void sendText() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        EventBus.getDefault().post(new SendMessageEvent(MessageInfoUtil.buildTextMessage(text)));
        inputText.setText("");
    }

    /**
     * Recording itself is left to the handler; this only reports the press, release and cancel.
     * Lifting the finger above the button cancels.
     */
    public boolean onRecordTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so without a handler the button neither
        // reacts nor changes its label.
        if (chatInputHandler == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordStartTime = SystemClock.elapsedRealtime();
                recordButton.setText("松开结束");
                chatInputHandler.startRecording();
                // Consuming DOWN is what makes this listener receive the later UP or CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recordButton.setText("按住说话");
                // A negative Y means the finger was lifted above the button's top edge. Otherwise
                // the press length decides: releasing after 600 ms gives tooShortRecording, after
                // 1500 ms gives stopRecording.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getY() < 0) {
                    chatInputHandler.cancelRecording();
                } else if (SystemClock.elapsedRealtime() - recordStartTime < MIN_RECORD_TIME) {
                    chatInputHandler.tooShortRecording();
                } else {
                    chatInputHandler.stopRecording();
                }
                return true;
            default:
                return true;
        }
    }

    public final TextView createButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setPadding(dp(8), dp(6), dp(8), dp(6));
        return button;
    }

    /**
     * Converts dp to pixels for the current density and truncates, so 8 dp at density 2.75 gives
     * 22.
     */
    public final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Callbacks from the bar to the screen that owns it; the bar only reports events, and making
     * room for the grid and doing the recording are left to the implementer.
     */
    public interface ChatInputHandler {

        void popupLayoutShow();

        void popupLayoutHide();

        void startRecording();

        void stopRecording();

        void tooShortRecording();

        void cancelRecording();
    }
}
