package net.miberen.catrepair.store.data;

/**
 * One platform entry of a game's store attributes. Nothing reads its content yet.
 */
public class GameSoftwarePlatform {
}
