/*
 * An event object holding one int, type, given at construction for whoever receives it.
 */
package net.miberen.catrepair.event;

/**
 * Posted when an AI chat was pinned or unpinned, so the lists reload.
 */
public class AIGLSetTopEvent {
    public int type;

    public AIGLSetTopEvent(int type) {
        this.type = type;
    }
}
