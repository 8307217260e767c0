/*
 * Carries one room id for joining a class; it stays 0 until set.
 */
package app.base.common.live.tic.room

/**
 * What LiveRoomPresenter.joinChatRoom needs to join a class: the room id, which is also the id of
 * the class's IM group and of its TRTC room.
 */
class JoinRoomRequest {
    var roomId: Int = 0
}
