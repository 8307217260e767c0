/*
 * Mutable holder for an integer type code and a shut flag, which stay 0 and false until they are
 * set.
 */
package com.braveren.ielts.event;

public class ChatMessageEvent {

    private int type;
    private boolean isShut;

    public int getType() {
        return type;
    }

    public boolean isShut() {
        return isShut;
    }

    public void setShut(boolean shut) {
        isShut = shut;
    }

    public void setType(int type) {
        this.type = type;
    }
}
