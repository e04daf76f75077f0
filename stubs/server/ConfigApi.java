/* Stand-in for the app's backend (not to be had here): start-up and configuration endpoints (api.md
 * §3.11): the config records of /feedearn/getad?id=N (3 launch settings, 153/154 ad switches, 155
 * the free games of 喜加一, ...) and /api/getdiyeavsdata?modelid=N (161 home tab style, 159 lottery
 * board) as bare arrays, the emoji of
 * /api/getglobalconfig, the cloud script and the self-update descriptor /app/config.xml (the store's
 * release record, as XML). All of them are read from the store; an unknown id gives an empty array. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ConfigApi {

    private ConfigApi() {}

    static void routes() {
        BackendServer.route("api3.gamehub.example", "/feedearn/getad", ConfigApi::getAd);
        BackendServer.route(BackendServer.API, "/api/getdiyeavsdata", ConfigApi::diyeavsData);
        BackendServer.route(BackendServer.API, "/api/getglobalconfig", ConfigApi::globalConfig);
        BackendServer.route("static.storefront.example", "/js/common/app/modal.js", ConfigApi::cloudScript);
        BackendServer.route("soft.catapp.example", "/app/config.xml", ConfigApi::release);
    }

    static Reply getAd(Request req) {
        return Reply.json(records("adRecords", req.param("id")));
    }

    static Reply diyeavsData(Request req) {
        return Reply.json(records("diyeavs", req.param("modelid")));
    }

    static Reply globalConfig(Request req) {
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("msg", "success");
        root.add("emoji", BackendServer.store().list("emoji"));
        return Reply.json(root);
    }

    static Reply cloudScript(Request req) {
        return Reply.text(200, "application/javascript; charset=utf-8", BackendServer.store().string("cloudJs"));
    }

    /** version (versionCode), name (APK file), vname, message, url (download base), forced_update. */
    static Reply release(Request req) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n");
        for (Map.Entry<String, JsonElement> e : BackendServer.store().object("release").entrySet()) {
            String text = e.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;");
            xml.append("  <").append(e.getKey()).append('>').append(text).append("</").append(e.getKey()).append(">\n");
        }
        return Reply.text(200, "text/xml; charset=utf-8", xml.append("</update>\n").toString());
    }

    private static JsonArray records(String table, String id) {
        JsonElement records = BackendServer.store().object(table).get(id);
        return records != null && records.isJsonArray() ? records.getAsJsonArray() : new JsonArray();
    }
}
