/*
 * A process-wide registry of room listeners that also sends custom IM messages. LiveRoomPresenter
 * walks these lists on each TRTC event and each group join or quit tip, so registering here is how
 * a screen hears those events. sendMessage reads the presenter's current room id to address group
 * messages.
 */
package app.base.common.live.tic.room.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.shared.core.live.im.client.LiveRoomPresenter;
import app.shared.core.live.im.client.LiveRoomPresenter.RoomCallback;
import app.shared.core.live.im.client.LiveRoomPresenter.RoomMemberListener;
import app.shared.core.live.im.client.LiveRoomPresenter.RoomStateListener;

/**
 * Keeps the listeners of the live room's state and members, and sends the class's custom
 * messages (the classroom commands) over IM.
 */
public class IMManager {
    private static final String MODULE = "IMManager";
    private static IMManager instance;

    /**
     * Copy-on-write lists let a listener remove itself, or another register, while the presenter
     * loops over them. Each loop walks the list as it stood when the loop began.
     */
    private final List<RoomStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<RoomMemberListener> memberListeners = new CopyOnWriteArrayList<>();

    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    public void addStateListener(RoomStateListener listener) {
        // The contains check keeps a listener from being added twice and so from getting each
        // event twice.
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(RoomStateListener listener) {
        stateListeners.remove(listener);
    }

    public void addMemberListener(RoomMemberListener listener) {
        if (!memberListeners.contains(listener)) {
            memberListeners.add(listener);
        }
    }

    public void removeMemberListener(RoomMemberListener listener) {
        memberListeners.remove(listener);
    }

    /**
     * Hands out the list itself rather than a copy, so the presenter always sees the current
     * registrations.
     */
    public List<RoomStateListener> getStateListeners() {
        return stateListeners;
    }

    public List<RoomMemberListener> getMemberListeners() {
        return memberListeners;
    }

    /**
     * Sends data as a custom message to userId, or to the whole chat room when userId is empty.
     */
    public void sendMessage(String userId, byte[] data, RoomCallback<TIMMessage> callback) {
        TIMMessage message = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        message.addElement(elem);
        // The group peer is the presenter's room id as text, e.g. 1234 becomes "1234". It is read
        // at each send; while no room is joined, it is "0".
        TIMConversation conversation = userId == null || userId.isEmpty()
                ? TIMManager.getInstance().getConversation(TIMConversationType.Group,
                        String.valueOf(LiveRoomPresenter.getInstance().getRoomId()))
                : TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
        // callback must not be null, since both outcomes call it. Errors carry MODULE so the
        // caller can tell this sender apart from the presenter.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                callback.onSuccess(sent);
            }
        });
    }
}
