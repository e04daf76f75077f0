/*
 * Callback through which a page passes an int up to its host.
 */
package net.miberen.catrepair.store.tool;

/**
 * Lets a page hand a value up to its host activity.
 */
public interface IBtnCallListener {
    void transferMsg(int data);
}
