/* Stand-in for the app's backend (not to be had here): one request as NetThread sends it.
 * The parameters of the query, a JSON body, a form body and the text parts of a multipart body are
 * merged into one map (the four common ones included); file parts are kept apart. The token comes
 * from the "authorization" header (URL-encoded by mode 4), "authorizationapp" (mode 2) or the
 * "token" query parameter of the GET endpoints. A multipart body that does not open with its boundary
 * never came (the client gave up on it after the headers, as OkHttp does when the file to upload can't
 * be read, and the bytes are its next request on the same connection): NoBody, on which the server
 * drops the connection at once, and the client sends that next request again on a new one. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    /** A request whose body never came. */
    static final class NoBody extends IOException {
        NoBody(String what) {
            super(what);
        }
    }

    /** One file part of a multipart body. */
    public static final class Part {
        public final String filename;
        public final String type;
        public final byte[] bytes;

        Part(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String host;
    /** Decoded path, e.g. "/my-info". */
    public final String path;
    /** Decoded query, or "". */
    public final String query;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The JSON body, or an empty object. */
    public final JsonObject json;
    private final HttpExchange exchange;

    Request(HttpExchange ex, String host) throws IOException {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.host = host;
        this.path = ex.getRequestURI().getPath();
        this.query = ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery();
        parseForm(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        if (type.startsWith("multipart/form-data")) {
            byte[] delimiter = ("--" + boundary(type)).getBytes(StandardCharsets.ISO_8859_1);
            if (!Arrays.equals(in.readNBytes(delimiter.length), delimiter)) {
                throw new NoBody("the multipart body does not open with its boundary");
            }
            all.write(delimiter);
        }
        all.write(in.readAllBytes());
        byte[] body = all.toByteArray();
        JsonObject parsed = new JsonObject();
        if (type.startsWith("application/json") && body.length > 0) {
            JsonElement root = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (root.isJsonObject()) {
                parsed = root.getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(type));
        }
        this.json = parsed;
    }

    public String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A parameter, or "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The token the request carries, or "". */
    public String token() {
        String t = header("authorization");
        if (t.isEmpty()) {
            t = header("authorizationapp");
        }
        if (t.isEmpty()) {
            t = param("token");
        }
        return decode(t);
    }

    /** The signed-in user the token names, or null. */
    public JsonObject user() {
        return BackendServer.store().userByToken(token());
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                params.put(decode(pair), "");
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4)); // less the CRLF before the delimiter
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                files.put(name, new Part(filename, partType, content.toByteArray()));
            } else if (name != null) {
                params.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String boundary(String type) {
        return type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
