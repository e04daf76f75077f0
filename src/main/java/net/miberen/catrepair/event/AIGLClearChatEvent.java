/*
 * An event object carrying one int, type, set by its constructor for subscribers.
 */
package net.miberen.catrepair.event;

/**
 * Posted when the AI guide chat history was cleared on another screen.
 */
public class AIGLClearChatEvent {
    public int type;

    public AIGLClearChatEvent(int type) {
        this.type = type;
    }
}
