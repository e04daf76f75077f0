/*
 * Groups commodities from a ProductData reply by platform string. Only a reply with status 1 and
 * non-null data is read. Each list in its data map is walked, skipping null lists, null items,
 * items without a platform and items whose type is not "1"; an empty map comes back when nothing
 * qualifies.
 */
package net.miberen.catrepair.tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.store.data.GameCommodity;
import net.miberen.catrepair.store.data.ProductData;

public class PlatformUtil {
    public static Map<String, List<GameCommodity>> groupByPlatform(ProductData productData) {
        Map<String, List<GameCommodity>> platformMap = new HashMap<>();

        if (productData != null && productData.getStatus() == 1 && productData.getData() != null) {
            for (List<GameCommodity> gameCommodities : productData.getData().values()) {
                // 遍历每个商品属性列表
                if(gameCommodities == null){
                    continue;
                }
                for (GameCommodity gameCommodity : gameCommodities) {
                    // 遍历每个商品属性对象
                    if(gameCommodity == null){
                        continue;
                    }
                    String platform = gameCommodity.getPaltform();
                    String goodsType = gameCommodity.getType();
                    // "1".equals(goodsType) also covers a null type without throwing.
                    if (platform == null || platform.isEmpty() || !"1".equals(goodsType)) {
                        continue;
                    }
                    // The result is a HashMap, so platform keys have no order; items keep the
                    // order in which they were walked.
                    if (!platformMap.containsKey(platform)) {
                        // 如果Map中不包含当前平台，创建一个新的List并添加到Map中
                        platformMap.put(platform, new ArrayList<>());
                    }
                    // 将当前商品属性对象添加到对应平台的List中
                    platformMap.get(platform).add(gameCommodity);
                }
            }
        }

        return platformMap;
    }
}
