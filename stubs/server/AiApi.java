/* Stand-in for the app's backend (not to be had here): the AI helper endpoints.
 * The store's aiRoles are the AI chats every user sees (chat id = role id; zding "0" is the fixed
 * first one); aiChats keep each user's state with one of them: pinned or not, the greeting not yet
 * read (needts, /catnest-checknew), the last use and the questions and answers. /gl streams
 * (Server-Sent Events) an answer made of the stored guides (aiGuides) whose keywords or game name
 * the last question holds, in several chunks, the last with finishReason "stop" and, when asked
 * for, questions of the other guides of that game. /generate_image has the file host draw a
 * picture named after the prompt. The speech hosts (voice to text, the speech token) answer as a
 * service that can't be reached (HTTP 503), keeping what was sent in speechCalls. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AiApi {

    private static final String AIGL = "aigl.catapp.example";
    private static final int PAGE_SIZE = 20;
    /** Characters of the answer in one streamed event. */
    private static final int CHUNK = 8;
    private static final int RECOMMEND = 3;

    private AiApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/catnest-checknew", AiApi::checkNew);
        BackendServer.route(api, "/catnest-list", AiApi::chatList);
        BackendServer.route(api, "/catnest-info", AiApi::chatInfo);
        BackendServer.route(api, "/catnest-zding", AiApi::setTop);
        BackendServer.route(api, "/catnest-greetmark", AiApi::greetMark);
        BackendServer.route(api, "/api/newyear25catnest", AiApi::open);
        BackendServer.route(AIGL, "/gl", AiApi::answer);
        BackendServer.route(AIGL, "/game", AiApi::games);
        BackendServer.route(AIGL, "/feedback", AiApi::feedback);
        BackendServer.route(AIGL, "/generate_image", AiApi::image);
        BackendServer.route("aiapi.voicehub.example", "/*", AiApi::speech);
        BackendServer.route("chatapi.voicehub.example", "/*", AiApi::speech);
    }

    static Reply checkNew(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("userId").getAsInt();
        for (JsonElement e : BackendServer.store().list("aiChats")) {
            JsonObject chat = e.getAsJsonObject();
            if (chat.get("uid").getAsInt() == uid && chat.get("unread").getAsBoolean()) {
                return Reply.ok("1");
            }
        }
        return Reply.ok("0");
    }

    /** The chats of the token's user: the fixed one first, then the pinned, then the rest, latest first. */
    static Reply chatList(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        int uid = user.get("userId").getAsInt();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : BackendServer.store().list("aiRoles")) {
            JsonObject role = e.getAsJsonObject();
            JsonObject row = describe(role, chat(uid, role.get("id").getAsString(), false));
            row.remove("fwcword");
            rows.add(row);
        }
        rows.sort((a, b) -> {
            int byTop = Integer.compare(rank(a), rank(b));
            return byTop != 0 ? byTop : Long.compare(b.get("lasttime").getAsLong(), a.get("lasttime").getAsLong());
        });
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
            data.add(rows.get(i));
        }
        return Reply.ok(data);
    }

    static Reply chatInfo(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject role = BackendServer.store().find("aiRoles", "id", req.param("id"));
        if (role == null) {
            return Reply.fail(404, "对话不存在");
        }
        return Reply.ok(describe(role, chat(user.get("userId").getAsInt(), req.param("id"), false)));
    }

    /** act "zd" pins, "qx" unpins, "zx" marks the chat as just used (it moves up). */
    static Reply setTop(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        JsonObject role = BackendServer.store().find("aiRoles", "id", req.param("id"));
        if (role == null) {
            return Reply.fail(404, "对话不存在");
        }
        String act = req.param("act");
        if (!"zx".equals(act) && !"zd".equals(act) && !"qx".equals(act)) {
            return Reply.fail(400, "未知操作");
        }
        if (!"zx".equals(act) && "0".equals(role.get("zding").getAsString())) {
            return Reply.fail(400, "该对话固定在最上面");
        }
        JsonObject chat = chat(user.get("userId").getAsInt(), req.param("id"), true);
        if ("zx".equals(act)) {
            chat.addProperty("lasttime", String.valueOf(System.currentTimeMillis() / 1000));
            return Reply.ok("已更新");
        }
        chat.addProperty("zding", "zd".equals(act) ? "1" : "2");
        return Reply.ok("zd".equals(act) ? "已置顶" : "已取消置顶");
    }

    /** The greeting shown to the user has been read. */
    static Reply greetMark(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        if (BackendServer.store().find("aiRoles", "id", req.param("id")) == null) {
            return Reply.fail(404, "对话不存在");
        }
        chat(user.get("userId").getAsInt(), req.param("id"), true).addProperty("unread", false);
        return Reply.ok("1");
    }

    /** The user has opened the AI helper. */
    static Reply open(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        user.addProperty("aiOpen", "1");
        return Reply.ok("1");
    }

    /** The streamed answer to the last user message; kept in the user's chat with uid and id. */
    static Reply answer(Request req) {
        Store store = BackendServer.store();
        String question = "";
        JsonElement messages = req.json.get("messages");
        if (messages != null && messages.isJsonArray()) {
            for (JsonElement e : messages.getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("role") && "user".equals(m.get("role").getAsString()) && m.has("content")) {
                    question = m.get("content").getAsString();
                }
            }
        }
        if (question.trim().isEmpty()) {
            return Reply.text(400, "text/plain; charset=utf-8", "no question in messages");
        }
        String gameId = req.param("game_id");
        List<JsonObject> found = match(question, gameId, true);
        if (found.isEmpty()) {
            found = match(question, gameId, false);
        }

        StringBuilder text = new StringBuilder();
        JsonObject game = null;
        JsonArray otherGames = new JsonArray();
        List<String> used = new ArrayList<>();
        if (found.isEmpty()) {
            text.append("暂时没有找到和“").append(question).append("”有关的攻略，换个说法或者选一款游戏再问问。");
        } else {
            String odayid = found.get(0).get("odayid").getAsString();
            game = gameOf(odayid);
            for (JsonObject guide : found) {
                String other = guide.get("odayid").getAsString();
                if (other.equals(odayid)) {
                    text.append(text.length() > 0 ? "\n\n" : "").append(guide.get("answer").getAsString());
                    used.add(guide.get("id").getAsString());
                } else if (!contains(otherGames, other)) {
                    otherGames.add(gameOf(other));
                }
            }
        }
        JsonArray recommend = new JsonArray();
        if ("true".equals(req.param("need_recommend")) && game != null) {
            for (JsonElement e : store.list("aiGuides")) {
                JsonObject guide = e.getAsJsonObject();
                if (recommend.size() < RECOMMEND && guide.get("odayid").getAsString().equals(game.get("id").getAsString())
                        && !used.contains(guide.get("id").getAsString())) {
                    recommend.add(guide.get("question"));
                }
            }
        }
        keep(req.param("uid"), req.param("id"), question, text.toString());

        // All events are built into one body and sent with a fixed length only once the whole
        // answer is ready, so a client gets every chunk at the same moment, unlike a live
        // Server-Sent Events stream, which sends each event as it is produced.
        StringBuilder sse = new StringBuilder();
        String answer = text.toString();
        for (int i = 0; i < answer.length(); i += CHUNK) {
            JsonObject choice = new JsonObject();
            JsonObject delta = new JsonObject();
            delta.addProperty("content", answer.substring(i, Math.min(answer.length(), i + CHUNK)));
            choice.add("delta", delta);
            if (i == 0 && game != null) {
                choice.add("game", game);
                choice.add("other_games", otherGames);
            }
            event(sse, choice);
        }
        JsonObject last = new JsonObject();
        JsonObject delta = new JsonObject();
        delta.addProperty("content", "");
        last.add("delta", delta);
        last.addProperty("finishReason", "stop");
        last.add("recommend_question", recommend);
        event(sse, last);
        return Reply.text(200, "text/event-stream; charset=utf-8", sse.toString());
    }

    /** The games whose name holds game_name (all of them when it is empty). */
    static Reply games(Request req) {
        String name = req.param("game_name").trim().toLowerCase();
        JsonArray data = new JsonArray();
        for (JsonElement e : BackendServer.store().list("games")) {
            JsonObject game = e.getAsJsonObject();
            if (game.get("name").getAsString().toLowerCase().contains(name)
                    || game.get("ename").getAsString().toLowerCase().contains(name)) {
                data.add(gameOf(game.get("odayid").getAsString()));
            }
        }
        return Reply.ok(data);
    }

    /** feedback_type 1 like, 2 dislike, 3 report with text; kept in the store. */
    static Reply feedback(Request req) {
        int type = req.intParam("feedback_type", 0);
        if (type < 1 || type > 3) {
            return Reply.fail(400, "反馈类型错误");
        }
        if (type == 3 && req.param("feedback_text").trim().isEmpty() && req.param("suggestType").isEmpty()) {
            return Reply.fail(400, "请输入反馈/举报内容！");
        }
        JsonObject item = new JsonObject();
        for (String key : new String[]{"uid", "game_id", "answer", "feedback_type", "feedback_text", "suggestType"}) {
            item.addProperty(key, req.param(key));
        }
        item.add("questions", req.json.has("questions") ? req.json.get("questions") : new JsonArray());
        item.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        BackendServer.store().list("aiFeedback").add(item);
        return Reply.ok(null, type == 1 ? "感谢认可" : type == 2 ? "收到，我们会改进回答" : "感谢您的反馈");
    }

    /** A picture for the prompt, drawn by the file host; kept in the user's chat. */
    static Reply image(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return Reply.notLoggedIn();
        }
        String prompt = req.param("prompt").trim();
        if (prompt.isEmpty()) {
            return Reply.fail(400, "请先输入内容");
        }
        String name = "ai-draw-" + Integer.toHexString(prompt.hashCode());
        String url = "https://" + Store.FILE_HOST + "/pic/" + name + ".png?w=512&h=512";
        keep(user.get("userId").getAsString(), req.param("id"), prompt, url);
        return Reply.ok(url);
    }

    /** Answers as a service that can't be reached; what was sent is kept in the store's speechCalls. */
    static Reply speech(Request req) {
        JsonObject call = new JsonObject();
        call.addProperty("url", req.host + req.path);
        Request.Part clip = req.files.get("file");
        if (clip != null) {
            call.addProperty("file", clip.filename);
            call.addProperty("type", clip.type);
            call.addProperty("size", clip.bytes.length);
            call.addProperty("head", new String(clip.bytes, 0, Math.min(4, clip.bytes.length), StandardCharsets.ISO_8859_1));
        }
        BackendServer.store().list("speechCalls").add(call);
        return Reply.text(503, "application/json; charset=utf-8", "{\"code\":503,\"msg\":\"语音服务无法连接\"}");
    }

    /**
     * The guides (of game gameId, when given) whose keywords the question holds, most keywords and
     * a named game first; byKeyword false: the guides of the games the question names, or of
     * game gameId.
     */
    private static List<JsonObject> match(String question, String gameId, boolean byKeyword) {
        Store store = BackendServer.store();
        List<JsonObject> found = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (JsonElement e : store.list("aiGuides")) {
            JsonObject guide = e.getAsJsonObject();
            String odayid = guide.get("odayid").getAsString();
            if (!gameId.isEmpty() && !gameId.equals(odayid)) {
                continue;
            }
            int score = 0;
            if (byKeyword) {
                for (JsonElement k : guide.getAsJsonArray("keywords")) {
                    if (question.contains(k.getAsString())) {
                        score += 2;
                    }
                }
            }
            JsonObject game = store.find("games", "odayid", odayid);
            boolean named = game != null && question.contains(game.get("name").getAsString());
            if (score > 0 || (!byKeyword && (named || !gameId.isEmpty()))) {
                score += named ? 1 : 0;
                int at = 0;
                while (at < scores.size() && scores.get(at) >= score) {
                    at++;
                }
                found.add(at, guide);
                scores.add(at, score);
            }
        }
        return found;
    }

    /** The role as the list and the detail read it, with the user's state of it. */
    private static JsonObject describe(JsonObject role, JsonObject chat) {
        JsonObject row = role.deepCopy();
        boolean unread = false;
        long lasttime = 0;
        if (chat != null) {
            if (!"0".equals(role.get("zding").getAsString())) {
                row.add("zding", chat.get("zding"));
            }
            unread = chat.get("unread").getAsBoolean();
            lasttime = chat.get("lasttime").getAsLong();
        }
        row.addProperty("needts", unread && !role.get("ltndword").getAsString().isEmpty() ? "1" : "0");
        row.addProperty("lasttime", lasttime);
        int users = 0;
        for (JsonElement e : BackendServer.store().list("aiChats")) {
            if (e.getAsJsonObject().get("roleId").getAsString().equals(role.get("id").getAsString())) {
                users++;
            }
        }
        row.addProperty("onum", String.valueOf(users));
        row.addProperty("status", 1);
        return row;
    }

    /** The user's chat with a role; made (not pinned, nothing unread) when create is set. */
    private static JsonObject chat(int uid, String roleId, boolean create) {
        for (JsonElement e : BackendServer.store().list("aiChats")) {
            JsonObject chat = e.getAsJsonObject();
            if (chat.get("uid").getAsInt() == uid && chat.get("roleId").getAsString().equals(roleId)) {
                return chat;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject role = BackendServer.store().find("aiRoles", "id", roleId);
        JsonObject chat = new JsonObject();
        chat.addProperty("uid", uid);
        chat.addProperty("roleId", roleId);
        chat.addProperty("zding", role != null ? role.get("zding").getAsString() : "2");
        chat.addProperty("unread", false);
        chat.addProperty("lasttime", "0");
        chat.add("messages", new JsonArray());
        BackendServer.store().list("aiChats").add(chat);
        return chat;
    }

    /** Adds a question and its answer to the chat of a known user with a known role. */
    private static void keep(String uid, String roleId, String question, String answer) {
        JsonObject user = BackendServer.store().find("users", "userId", uid);
        if (user == null || BackendServer.store().find("aiRoles", "id", roleId) == null) {
            return;
        }
        JsonObject chat = chat(user.get("userId").getAsInt(), roleId, true);
        for (String[] m : new String[][]{{"user", question}, {"assistant", answer}}) {
            JsonObject message = new JsonObject();
            message.addProperty("role", m[0]);
            message.addProperty("content", m[1]);
            chat.getAsJsonArray("messages").add(message);
        }
        chat.addProperty("lasttime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** A game as AIGameData reads it: id, name, coverImage. */
    private static JsonObject gameOf(String odayid) {
        JsonObject game = BackendServer.store().find("games", "odayid", odayid);
        JsonObject g = new JsonObject();
        g.addProperty("id", odayid);
        g.addProperty("name", game != null ? game.get("name").getAsString() : "");
        g.addProperty("coverImage", game != null ? game.get("img").getAsString() : "");
        return g;
    }

    private static boolean contains(JsonArray games, String odayid) {
        for (JsonElement e : games) {
            if (e.getAsJsonObject().get("id").getAsString().equals(odayid)) {
                return true;
            }
        }
        return false;
    }

    private static int rank(JsonObject row) {
        String zding = row.get("zding").getAsString();
        return "0".equals(zding) ? 0 : "1".equals(zding) ? 1 : 2;
    }

    private static void event(StringBuilder sse, JsonObject choice) {
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject data = new JsonObject();
        data.add("choices", choices);
        sse.append("data: ").append(Reply.GSON.toJson(data)).append("\n\n");
    }
}
