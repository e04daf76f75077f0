/*
 * Holds a game's commodity listing, nested by two string keys down to arrays of GameCommodity,
 * plus its platforms; Gson fills both fields through ErrorHandleAdapterFactory adapters.
 */
package net.miberen.catrepair.store.data;

import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

import net.miberen.catrepair.gson.ErrorHandleAdapterFactory;

public class GameAttribute {
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private Map<String,Map<String,GameCommodity[]>> commodity;
    @JsonAdapter(ErrorHandleAdapterFactory.class)
    private GameSoftwarePlatform[] platform;

    public Map<String, Map<String, GameCommodity[]>> getCommodity() {
        return commodity;
    }

    public GameSoftwarePlatform[] getPlatform() {
        return platform;
    }
}
