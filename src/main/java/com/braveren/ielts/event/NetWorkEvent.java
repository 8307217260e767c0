/*
 * Wraps one connectivity flag, set at construction and changeable through its setter.
 */
package com.braveren.ielts.event;

public class NetWorkEvent {

    private boolean isNetConnect;

    public NetWorkEvent(boolean netConnect) {
        isNetConnect = netConnect;
    }

    public boolean isNetConnect() {
        return isNetConnect;
    }

    public void setNetConnect(boolean netConnect) {
        isNetConnect = netConnect;
    }
}
