// Stand-in for the Qiyu (NetEase) Unicorn customer-service SDK: no customer-service server is reached.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
    /** The activity a tap on an offline-message notification opens. */
    public Class<?> notificationEntrance;
}
