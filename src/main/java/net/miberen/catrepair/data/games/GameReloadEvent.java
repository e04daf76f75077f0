/*
 * Carries one int position, set at construction and publicly mutable.
 */
package net.miberen.catrepair.data.games;

public class GameReloadEvent {
    public int position;

    public GameReloadEvent(int position) {
        this.position = position;
    }
}
