/* Stand-in for the app's backend (not to be had here): the crash report and the statistics calls.
 * /tj/ takes its fields in the path (mc=..&act=..&exe_ver=..&operate=..&url=..
 * &error=..&os=..); the crash report's error is gzip + URL-safe Base64 and is unpacked. Error
 * reports, crash reports and /app-activation events are kept in the store and printed to the log.
 * The app reads none of these replies. */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class StatsApi {

    private static final String[] TJ_KEYS = {"mc", "act", "exe_ver", "operate", "url", "error", "os"};

    private StatsApi() {}

    static void routes() {
        BackendServer.route("stats.example", "/tj/*", StatsApi::errorReport);
        BackendServer.route("tongjibox.storefront.example", "/tj/*", StatsApi::crashReport);
        BackendServer.route(BackendServer.API, "/app-activation", StatsApi::activation);
    }

    static Reply errorReport(Request req) {
        JsonObject report = tjFields(req);
        BackendServer.store().list("errorReports").add(report);
        BackendServer.log("error report: " + report);
        return Reply.ok(null, "ok");
    }

    static Reply crashReport(Request req) {
        JsonObject report = tjFields(req);
        String error = report.has("error") ? report.get("error").getAsString() : "";
        try {
            byte[] packed = Base64.getUrlDecoder().decode(error);
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed));
            report.addProperty("error", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            report.addProperty("unpack", "error is not gzip + Base64: " + e.getMessage());
        }
        BackendServer.store().list("crashReports").add(report);
        BackendServer.log("crash report: " + report);
        return Reply.ok(null, "ok");
    }

    static Reply activation(Request req) {
        JsonObject event = new JsonObject();
        for (Map.Entry<String, String> e : req.params.entrySet()) {
            event.addProperty(e.getKey(), e.getValue());
        }
        event.addProperty("time", System.currentTimeMillis());
        BackendServer.store().list("activations").add(event);
        return Reply.ok(BackendServer.store().list("activations").size(), "ok");
    }

    /**
     * The fields after /tj/, in their fixed order. Values are not encoded by the app, so each runs up
     * to the next key (url may hold a query of its own, so the query is joined back on).
     */
    private static JsonObject tjFields(Request req) {
        String s = req.path.substring("/tj/".length()) + (req.query.isEmpty() ? "" : "?" + req.query);
        JsonObject fields = new JsonObject();
        int from = 0;
        for (int i = 0; i < TJ_KEYS.length; i++) {
            String key = TJ_KEYS[i] + "=";
            int at = i == 0 ? (s.startsWith(key) ? 0 : -1) : s.indexOf("&" + key, from);
            if (at < 0) {
                continue;
            }
            int start = at + (i == 0 ? 0 : 1) + key.length();
            int end = s.length();
            for (int j = i + 1; j < TJ_KEYS.length; j++) {
                int next = j == TJ_KEYS.length - 1 ? s.lastIndexOf("&" + TJ_KEYS[j] + "=") : s.indexOf("&" + TJ_KEYS[j] + "=", start);
                if (next >= start) {
                    end = next;
                    break;
                }
            }
            String value = s.substring(start, end);
            if (i == TJ_KEYS.length - 1 && value.indexOf('?') >= 0) {
                value = value.substring(0, value.indexOf('?')); // the common params follow os=
            }
            fields.addProperty(TJ_KEYS[i], value);
            from = end;
        }
        fields.addProperty("time", System.currentTimeMillis());
        return fields;
    }
}
