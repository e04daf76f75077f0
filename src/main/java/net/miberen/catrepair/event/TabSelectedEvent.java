/*
 * An event object carrying a single int, position, set by its constructor for subscribers to read.
 */
package net.miberen.catrepair.event;

/**
 * Posted by MainActivity when a bottom tab is selected or reselected; position is the tab index.
 */
public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
