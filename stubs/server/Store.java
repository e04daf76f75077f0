/* Stand-in for the app's backend (not to be had here): the one in-memory store that every area's
 * endpoints read and change. It starts from the made-up data in stubs/server/data.json (lists of
 * users, posts, comments, topics, games, Steam data, products, prizes, public tests, AI roles and
 * guides, and the config records); on top of that it keeps the sessions (token -> user), the SMS codes
 * sent, the upload tokens and the uploaded files. Nothing is written back to disk. Callers hold the
 * store's lock (BackendServer runs each handler inside synchronized (store)). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** Where uploaded and drawn files are served from (UtilURL.API_IMAGE's host). */
    public static final String FILE_HOST = "img.storefront.example";

    /** A stored file. */
    public static final class Blob {
        public final String type;
        public final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final JsonObject db;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> shopTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Blob> files = new HashMap<>();

    Store(File data) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A list of the data, made empty when the data file has none. */
    public JsonArray list(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** An object of the data (such as config records keyed by id), made empty when absent. */
    public JsonObject object(String name) {
        if (!db.has(name) || !db.get(name).isJsonObject()) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    public String string(String name) {
        return db.has(name) ? db.get(name).getAsString() : "";
    }

    /** The first item of a list whose key has this value (compared as text), or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** One more than the highest numeric key in a list. */
    public int nextId(String list, String key) {
        int max = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key)) {
                try {
                    max = Math.max(max, Integer.parseInt(o.get(key).getAsString()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return max + 1;
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** Opens a session for the user and returns its token. */
    public String signIn(int userId) {
        String token = newToken();
        sessions.put(token, userId);
        shopTokens.put(token, newToken());
        return token;
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "userId", String.valueOf(id));
    }

    public String shopToken(String token) {
        return shopTokens.get(token);
    }

    /** Ends every session of the user. */
    public void signOut(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    /** Makes a 6-digit code for a phone or e-mail and a purpose ("1" login, "3", "4"). */
    public String sendCode(String to, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + to, code);
        return code;
    }

    /** The code last sent to this phone or e-mail for this purpose, as its owner reads it; null if none. */
    public String inbox(String to, String type) {
        return codes.get(type + ":" + to);
    }

    /** True once for the code last sent to this phone or e-mail for this purpose. */
    public boolean takeCode(String to, String type, String code) {
        String key = type + ":" + to;
        if (!code.isEmpty() && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    public String issueUploadToken() {
        String token = newToken();
        uploadTokens.add(token);
        return token;
    }

    public boolean isUploadToken(String token) {
        return uploadTokens.contains(token);
    }

    /** Keeps the bytes and returns the https URL they are served at. */
    public String putFile(String folder, String ext, String type, byte[] bytes) {
        String path = "/" + folder + "/" + newToken().substring(0, 12) + "." + ext;
        files.put(path, new Blob(type, bytes));
        return "https://" + FILE_HOST + path;
    }

    public Blob file(String path) {
        return files.get(path);
    }
}
