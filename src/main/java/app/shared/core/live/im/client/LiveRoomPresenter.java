/*
 * A singleton that runs one live class through a fixed order of calls. init sets up the IM SDK and
 * hooks the message handler, login stores the credentials, and joinChatRoom records the room id.
 * enterClassroom hands all three to TRTC, and exitRoom or release tear down. roomId and
 * inClassroom are shared by these methods, the IM callbacks and RoomEvents. TRTC events and member
 * tips fan out to IMManager's listeners; chat traffic goes to the one message listener.
 */
package app.shared.core.live.im.client;

import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

import app.base.common.live.tic.room.JoinRoomRequest;
import app.base.common.live.tic.room.im.IMManager;

/**
 * One live class: the IM login, the class's IM group (the chat room) and its TRTC room (the
 * classroom's audio and video). The room id is the id of both. Room events reach the listeners
 * registered with IMManager; messages of the chat room reach the message listener.
 */
public class LiveRoomPresenter {
    /**
     * Tags every error this class reports so callers can tell it apart from IMManager's errors.
     */
    private static final String MODULE = "LiveRoomPresenter";
    /** The classroom cannot be entered: no chat room has been joined. */
    public static final int ERR_CLASSROOM_NOT_EXIST = 10015;

    private static LiveRoomPresenter instance;

    /**
     * Holds the application context when one exists, so the singleton keeps no activity. It is
     * null until init, which also stops getTrtcCloud from building a TRTC instance.
     */
    private Context context;
    private int sdkAppId;
    /**
     * Both are set only when login succeeds, and enterClassroom sends them to TRTC as they stand.
     */
    private String userId;
    private String userSig;
    /**
     * 0 means no chat room is joined. A successful joinChatRoom sets it and a successful quit in
     * exitRoom resets it. onNewMessages and IMManager.sendMessage use it as the group id.
     */
    private int roomId;
    /**
     * True from a positive onEnterRoom until exitRoom, release or onExitRoom; it decides whether
     * trtcCloud.exitRoom is called.
     */
    private boolean inClassroom;
    private TRTCCloud trtcCloud;
    /**
     * The caller waiting on the last enterClassroom. onEnterRoom takes and clears it, so it is
     * answered once; a second enterClassroom before the result replaces the first.
     */
    private RoomCallback<Object> enterCallback;
    /**
     * Only one listener is held; setting another replaces it. With none set, chat messages are
     * dropped, while member tips still reach IMManager's listeners.
     */
    private RoomMessageListener messageListener;

    /**
     * onError's module names the class that reported; this presenter's onSuccess calls always
     * carry null.
     */
    public interface RoomCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    /** The state of this user's classroom connection. */
    public interface RoomStateListener {
        /** The classroom has been entered. */
        void onTICReady();

        void onTICError(int code, String msg);

        void onTICDisconnected();

        /** This user was logged out by a login elsewhere. */
        void onTICForceExit();

        /** This user was taken out of the classroom by the server, or the classroom was closed. */
        void myExit();

        void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);
    }

    /** The other members of the class. */
    public interface RoomMemberListener {
        /**
         * The member lists come from the chat room's join and quit tips in onNewMessages. The
         * onTICUser calls come from TRTC room events.
         */
        void onTICMemberJoin(List<String> members);

        void onTICMemberQuit(List<String> members);

        void onTICUserOnline(String userId);

        void onTICUserAudioLeave(String userId, int reason);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onShutUp(String userId, boolean shutUp);
    }

    /** Messages of the chat room, and one-to-one messages to this user. */
    public interface RoomMessageListener {
        void onTICRecvMessage(TIMMessage message);

        void onTICRecvTextMessage(String fromUser, String text);

        void onTICRecvCustomMessage(String fromUser, byte[] data);

        void onTICRecvGroupTextMessage(String fromUser, String text);

        void onTICRecvGroupCustomMessage(String fromUser, byte[] data);
    }

    public static synchronized LiveRoomPresenter getInstance() {
        if (instance == null) {
            instance = new LiveRoomPresenter();
        }
        return instance;
    }

    public void init(Context context, int sdkAppId) {
        // Only the first init registers onNewMessages with TIMManager. Later calls re-init the SDK
        // with the new sdkAppId but add no second handler, which would deliver each message twice.
        boolean first = this.context == null;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.sdkAppId = sdkAppId;
        TIMManager.getInstance().init(this.context, new TIMSdkConfig(sdkAppId));
        if (first) {
            TIMManager.getInstance().addMessageListener(this::onNewMessages);
        }
    }

    public void login(String userId, String userSig, RoomCallback<Object> callback) {
        // callback is required. userId and userSig change only on success, so a failed login keeps
        // the previous pair.
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                LiveRoomPresenter.this.userId = userId;
                LiveRoomPresenter.this.userSig = userSig;
                callback.onSuccess(null);
            }
        });
    }

    /** The TRTC instance of the classroom, made on first use; null before init. */
    public TRTCCloud getTrtcCloud() {
        // The listener is attached once per created instance. After release clears trtcCloud, the
        // next call makes a new instance and attaches a new RoomEvents.
        if (trtcCloud == null && context != null) {
            trtcCloud = TRTCCloud.sharedInstance(context);
            trtcCloud.setListener(new RoomEvents());
        }
        return trtcCloud;
    }

    /** The joined chat room, or 0. */
    public int getRoomId() {
        return roomId;
    }

    /** Joins the class's IM group. */
    public void joinChatRoom(JoinRoomRequest request, RoomCallback<Object> callback) {
        int id = request.getRoomId();
        // The group id is the room id as text, e.g. 1234 becomes "1234".
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(id), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                // roomId changes only on success, so after a failed join getRoomId still gives the
                // earlier room or 0.
                roomId = id;
                callback.onSuccess(null);
            }
        });
    }

    /** Enters the TRTC room of the joined chat room; the result comes with onEnterRoom. */
    public void enterClassroom(RoomCallback<Object> callback) {
        TRTCCloud cloud = getTrtcCloud();
        // Fails at once, without calling TRTC, when no chat room is joined or init hasn't run and
        // getTrtcCloud gave null.
        if (roomId == 0 || cloud == null) {
            callback.onError(MODULE, ERR_CLASSROOM_NOT_EXIST, "no chat room joined");
            return;
        }
        // Stored before enterRoom so that onEnterRoom, which answers this call, can find it.
        enterCallback = callback;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.userSig = userSig;
        params.roomId = roomId;
        // Enters the TRTC room whose number equals the chat room id, in the video-call scene. The
        // outcome arrives later in RoomEvents.onEnterRoom.
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * Leaves the TRTC room, then the IM group. clearBoard asks to clear the class's whiteboard,
     * which this presenter does not hold, so it has nothing to clear.
     */
    public void exitRoom(boolean clearBoard, RoomCallback<Object> callback) {
        // TRTC's exitRoom is sent only while inside the classroom. inClassroom drops to false at
        // once either way, so a repeat call doesn't exit twice.
        if (inClassroom && trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        inClassroom = false;
        // With no chat room joined there is nothing to quit, so the call succeeds at once.
        if (roomId == 0) {
            callback.onSuccess(null);
            return;
        }
        TIMGroupManager.getInstance().quitGroup(String.valueOf(roomId), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                // Cleared only when the quit succeeds. After a failure roomId stays set, so
                // calling exitRoom again retries the quit.
                roomId = 0;
                callback.onSuccess(null);
            }
        });
    }

    public void setMessageListener(RoomMessageListener listener) {
        messageListener = listener;
    }

    /** Leaves the TRTC room and frees the TRTC instance; getTrtcCloud makes a new one. */
    public void release() {
        // Only the TRTC side is torn down; the IM group and roomId are left as they are.
        if (inClassroom && trtcCloud != null) {
            trtcCloud.exitRoom();
        }
        inClassroom = false;
        trtcCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    /**
     * Hands the chat room's messages and one-to-one messages to the message listener. Join and
     * quit tips of the chat room go to the member listeners. Messages of other groups are left to
     * other listeners.
     */
    private boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            TIMConversation conversation = message.getConversation();
            boolean group = conversation != null && conversation.getType() == TIMConversationType.Group;
            // Group messages from any group but the joined one are skipped. With roomId 1234, a
            // message from group "1234" passes and one from "999" is skipped.
            if (group && !String.valueOf(roomId).equals(conversation.getPeer())) {
                continue;
            }
            if (messageListener != null) {
                // The whole message goes out once before its elements. Each text or custom element
                // then gets its own call, so a message with two elements gives two more calls.
                messageListener.onTICRecvMessage(message);
            }
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (elem instanceof TIMTextElem && messageListener != null) {
                    String text = ((TIMTextElem) elem).getText();
                    if (group) {
                        messageListener.onTICRecvGroupTextMessage(message.getSender(), text);
                    } else {
                        messageListener.onTICRecvTextMessage(message.getSender(), text);
                    }
                } else if (elem instanceof TIMCustomElem && messageListener != null) {
                    byte[] data = ((TIMCustomElem) elem).getData();
                    if (group) {
                        messageListener.onTICRecvGroupCustomMessage(message.getSender(), data);
                    } else {
                        messageListener.onTICRecvCustomMessage(message.getSender(), data);
                    }
                } else if (elem instanceof TIMGroupTipsElem) {
                    TIMGroupTipsElem tips = (TIMGroupTipsElem) elem;
                    // The keys of the changed-member map are the user ids passed on, so two
                    // joiners give one onTICMemberJoin with both ids. Tips of any other type reach
                    // no listener.
                    List<String> users = new ArrayList<>(tips.getChangedGroupMemberInfo().keySet());
                    for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                        if (tips.getTipsType() == TIMGroupTipsType.Join) {
                            l.onTICMemberJoin(users);
                        } else if (tips.getTipsType() == TIMGroupTipsType.Quit) {
                            l.onTICMemberQuit(users);
                        }
                    }
                }
            }
        }
        return false;
    }

    /** TRTC events of the classroom, handed to the listeners registered with IMManager. */
    private class RoomEvents extends TRTCCloudListener {
        @Override
        public void onEnterRoom(long result) {
            // The callback is taken and cleared before anyone is told. A callback that calls
            // enterClassroom again thus sets a fresh one that this result won't answer.
            RoomCallback<Object> callback = enterCallback;
            enterCallback = null;
            // A positive result means the room was entered, and state listeners hear onTICReady
            // before the caller's callback. Otherwise the result, cast to int, is the error code,
            // and only a pending caller hears it.
            if (result > 0) {
                inClassroom = true;
                for (RoomStateListener l : IMManager.getInstance().getStateListeners()) {
                    l.onTICReady();
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            } else if (callback != null) {
                callback.onError(MODULE, (int) result, "entering the classroom failed");
            }
        }

        @Override
        public void onExitRoom(int reason) {
            inClassroom = false;
            // Only a non-zero reason reaches myExit; reason 0 tells no listener, though
            // inClassroom is cleared either way.
            if (reason != 0) {
                for (RoomStateListener l : IMManager.getInstance().getStateListeners()) {
                    l.myExit();
                }
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            for (RoomStateListener l : IMManager.getInstance().getStateListeners()) {
                l.onTICError(errCode, errMsg);
            }
        }

        @Override
        public void onConnectionLost() {
            for (RoomStateListener l : IMManager.getInstance().getStateListeners()) {
                l.onTICDisconnected();
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            for (RoomStateListener l : IMManager.getInstance().getStateListeners()) {
                l.onNetworkQuality(localQuality, remoteQuality);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                l.onTICUserOnline(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // A remote user leaving the TRTC room is reported as onTICUserAudioLeave, with TRTC's
            // reason passed on unchanged.
            for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                l.onTICUserAudioLeave(userId, reason);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                l.onTICUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                l.onTICUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (RoomMemberListener l : IMManager.getInstance().getMemberListeners()) {
                l.onTICUserAudioAvailable(userId, available);
            }
        }
    }
}
