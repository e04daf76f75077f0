/*
 * An event object holding one int, status, set by its constructor.
 */
package net.miberen.catrepair.event;

/**
 * Posted when a share returns; status 1 means it succeeded.
 */
public class ShareResultEvent {
    public int status;

    public ShareResultEvent(int status) {
        this.status = status;
    }
}
