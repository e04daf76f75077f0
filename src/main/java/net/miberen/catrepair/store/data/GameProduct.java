/*
 * Groups commodities into lists under string keys of a "plat" JSON object, bound by Gson's default
 * field-name mapping.
 */
package net.miberen.catrepair.store.data;

import java.util.List;
import java.util.Map;

public class GameProduct {
   private Map<String, List<GameCommodity>> plat;

    public Map<String, List<GameCommodity>> getPlat() {
        return plat;
    }

    public void setPlat(Map<String, List<GameCommodity>> plat) {
        this.plat = plat;
    }
}
