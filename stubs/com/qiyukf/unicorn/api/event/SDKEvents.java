// Stand-in for the Qiyu (NetEase) Unicorn customer-service SDK: no customer-service server is reached.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;

    public interface EventProcessFactory {
        /** The handler of events of the given type, or null to leave them to the SDK. */
        UnicornEventBase<?> eventOf(int type);
    }
}
