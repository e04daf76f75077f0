/*
 * An event object carrying a single int, position, set by its constructor for subscribers to read.
 */
package net.miberen.catrepair.event;

/**
 * Posted by MainActivity to open one page of the home tab's pager; position is the page index.
 */
public class FragmentSelectedEvent {
    public int position;

    public FragmentSelectedEvent(int position) {
        this.position = position;
    }
}
