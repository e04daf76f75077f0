/* Stand-in for the app's backend (not to be had here): start-up and configuration endpoints:
 * the config records of /feedearn/getad?id=N (3 launch settings, 153/154 ad switches, 155
 * the free games of 喜加一, ...) and /api/getdiyeavsdata?modelid=N (161 home tab style, 159 lottery
 * board) as bare arrays, the emoji of
 * /api/getglobalconfig, the cloud script, the self-update descriptor /app/config.xml (the store's
 * release record, as XML) and the release's APK at /app/<channel>/<name> (releaseFiles, whole or by
 * the Range the downloader asks for). All of them are read from the store; an unknown id gives an
 * empty array. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handlers registered by routes() against a host and path each read one store table and wrap it in
 * a Reply. getad and getdiyeavsdata share records(), which answers a missing or non-array entry
 * with an empty array. config.xml turns each release field into one escaped element. A file
 * request with Range bytes=2-5 on ten stored bytes returns bytes 2 through 5 with status 206.
 */
final class ConfigApi {

    private ConfigApi() {}

    static void routes() {
        BackendServer.route("api3.gamehub.example", "/feedearn/getad", ConfigApi::getAd);
        BackendServer.route(BackendServer.API, "/api/getdiyeavsdata", ConfigApi::diyeavsData);
        BackendServer.route(BackendServer.API, "/api/getglobalconfig", ConfigApi::globalConfig);
        BackendServer.route("static.storefront.example", "/js/common/app/modal.js", ConfigApi::cloudScript);
        BackendServer.route("soft.catapp.example", "/app/config.xml", ConfigApi::release);
        BackendServer.route("soft.catapp.example", "/app/*", ConfigApi::releaseFile);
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

    /** The stored file of a release, keyed "<channel>/<name>"; a "Range: bytes=a-b" gets those bytes (206). */
    static Reply releaseFile(Request req) {
        JsonElement file = BackendServer.store().object("releaseFiles").get(req.path.substring("/app/".length()));
        if (file == null) {
            return Reply.text(404, "text/plain; charset=utf-8", "no such file");
        }
        byte[] bytes = file.getAsString().getBytes(StandardCharsets.UTF_8);
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(req.header("Range"));
        if (!range.matches()) {
            return Reply.bytes("application/vnd.android.package-archive", bytes);
        }
        int from = Integer.parseInt(range.group(1));
        int to = bytes.length - 1;
        if (!range.group(2).isEmpty()) {
            to = Math.min(to, Integer.parseInt(range.group(2)));
        }
        if (from > to) {
            return Reply.text(416, "text/plain; charset=utf-8", "range not satisfiable");
        }
        return Reply.bytes(206, "application/vnd.android.package-archive", Arrays.copyOfRange(bytes, from, to + 1));
    }

    private static JsonArray records(String table, String id) {
        JsonElement records = BackendServer.store().object(table).get(id);
        return records != null && records.isJsonArray() ? records.getAsJsonArray() : new JsonArray();
    }
}
