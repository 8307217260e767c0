/*
 * Nests one callback for custom notifications: room ID, action and element string.
 */
package com.tencent.qcloud.tim.uikit.utils;

/**
 * 提供自定义消息的回调接口
 */
public class InterfaceClass {
    //自定义消息
    public interface CustomNotificationListener {
        void customNotification(String roomId, String action, String customElem);
    }
}
