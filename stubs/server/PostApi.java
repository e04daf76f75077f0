/* Stand-in for the app's backend (not to be had here): posts, comments, topics and drafts.
 * Posts of every kind the composer makes (dynamic, article, vote, game clock-in) are stored
 * with their images and topics in the store's "posts" (the body as HTML paragraphs) and listed and
 * opened back (with the shop offer and points-mall item of the linked game's "shop"); comments and
 * replies nest under their post and root comment ("comments"), and the replies to a game review
 * (GameApi's "gameComments") are listed too; likes ("likes", by kind as /like-status reads them) and
 * collects ("collects", the post and topic types of /user-favorite, which MessageApi hands on; a
 * topic's collects are its followers) toggle once per user; tips move points to the author; votes
 * ("votes") count per option once per user; deleting removes; drafts ("drafts") save (the article
 * body blocks in "extra", kept as sent), list, open and delete per user; topics ("topics") list,
 * open, are collected, count their posts, and new ones can be made. Replies have the shapes the app
 * reads. (/mx-report and the follow of a user are answered by MessageApi, /forum-search by
 * SearchApi.) */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class PostApi {

    /** Comments per page of /thread-comment. */
    private static final int PAGE = 10;
    /** Topics per page of /topic-list and /topic-search, posts per page of /topic-thread. */
    private static final int LIST_PAGE = 20;
    /** The topic of game clock-in posts (TopicUtils.isClockInTopic). */
    private static final String CLOCK_IN_TOPIC = "792";

    private PostApi() {}

    static void routes() {
        String api = BackendServer.API;
        BackendServer.route(api, "/thread-detail", PostApi::detail);
        BackendServer.route(api, "/thread-comment", PostApi::comments);
        BackendServer.route(api, "/sent-recover", PostApi::comment);
        BackendServer.route(api, "/comment-del", PostApi::deleteComment);
        BackendServer.route(api, "/mx-evaluate", PostApi::evaluate);
        MessageApi.favorite("4", PostApi::favorite);
        MessageApi.favorite("5", PostApi::favorite);
        BackendServer.route(api, "/thread-del", PostApi::deletePost);
        BackendServer.route(api, "/vote-act", PostApi::vote);
        BackendServer.route(api, "/thread-post", PostApi::post);
        BackendServer.route(api, "/topic-list", PostApi::topicList);
        BackendServer.route(api, "/topic-search", PostApi::topicSearch);
        BackendServer.route(api, "/topic-listv2", PostApi::topicKinds);
        BackendServer.route(api, "/topic-post", PostApi::addTopic);
        BackendServer.route(api, "/topic-detail", PostApi::topicDetail);
        BackendServer.route(api, "/topic-thread", PostApi::topicPosts);
        BackendServer.route(api, "/forum-list", PostApi::gameList);
        BackendServer.route(api, "/drafts-list", PostApi::drafts);
        BackendServer.route(api, "/drafts-input", PostApi::saveDraft);
        BackendServer.route(api, "/drafts-output", PostApi::draft);
        BackendServer.route(api, "/drafts-del", PostApi::deleteDraft);
    }

    // ---- posts ----

    /** One post, in the shape of ContentDataDTO.data. */
    static Reply detail(Request req) {
        JsonObject post = store().find("posts", "id", req.param("threadid"));
        if (post == null) {
            return Reply.ok(null, "该动态不见了");
        }
        post.addProperty("views", intOf(post, "views") + 1);
        return Reply.ok(content(post, req.user()));
    }

    static JsonObject content(JsonObject post, JsonObject me) {
        String id = str(post, "id");
        int author = intOf(post, "uid");
        boolean anonymous = "1".equals(str(post, "anonymity"));
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("type", intOf(post, "type"));
        d.addProperty("uid", String.valueOf(author));
        putAuthor(d, author, anonymous);
        d.addProperty("anonymity", anonymous ? "1" : "0");
        d.addProperty("ceil", str(post, "addtime"));
        d.addProperty("title", str(post, "title"));
        d.addProperty("content", html(str(post, "content")));
        d.addProperty("forumid", str(post, "forumid"));
        d.addProperty("forumname", str(post, "forumname"));
        d.addProperty("gname", str(post, "gname"));
        JsonObject game = store().find("games", "odayid", str(post, "forumid"));
        d.addProperty("gimg", game == null ? "" : str(game, "img"));
        JsonArray topics = topicsOf(post);
        d.addProperty("topicid", str(post, "topicid"));
        d.addProperty("topicname", joinTitles(topics));
        d.add("topic", topics);
        d.addProperty("dashangnum", String.valueOf(intOf(post, "dashang")));
        d.addProperty("iframeurl", "");
        d.addProperty("playstatus", str(post, "playstatus"));
        d.addProperty("playtime", str(post, "playtime"));
        d.addProperty("playstar", str(post, "playstar").isEmpty() ? "0" : str(post, "playstar"));
        d.addProperty("replies", commentsOf(id).size());
        d.addProperty("ctscore", intOf(post, "ctscore"));
        int myId = me == null ? -1 : me.get("userId").getAsInt();
        // As ContentInnerFragment reads them: "collect" is the follow of the author, "isfollow" the
        // collect of the post.
        d.addProperty("collect", me != null && isFollowing(myId, author));
        d.addProperty("islike", me != null && hasLike(myId, "thread", id));
        d.addProperty("isfollow", me != null && hasCollect(myId, "thread", id));
        JsonObject imgs = new JsonObject();
        JsonArray pics = pics(post);
        imgs.addProperty("total", pics.size());
        imgs.add("pics", pics);
        d.add("topImgs", imgs);
        JsonObject evaluate = new JsonObject();
        evaluate.addProperty("positive", countLikes("thread", id));
        d.add("evaluate", evaluate);
        JsonObject vote = store().find("votes", "threadid", id);
        if (vote != null) {
            d.add("voteinfo", voteInfo(vote, myId));
        }
        if (game != null && game.has("shop")) {
            // the linked game's offer in the shop (购买) and its points-mall item (积分兑换)
            JsonObject shop = game.getAsJsonObject("shop");
            JsonObject shopdata = new JsonObject();
            for (String key : new String[]{"goodid", "price", "old_price", "lowest", "zk", "iscoupon", "newlowest"}) {
                shopdata.add(key, shop.get(key));
            }
            shopdata.addProperty("name", str(game, "name"));
            shopdata.addProperty("img_src", str(game, "img"));
            d.add("shopdata", shopdata);
            addCoinbuy(d, shop);
        }
        return d;
    }

    /** The points-mall item (积分兑换) that a game's "shop" names, as "coinbuy" of a post or a game page. */
    static void addCoinbuy(JsonObject d, JsonObject shop) {
        JsonObject product = store().find("products", "id", str(shop, "coinbuy"));
        if (product != null) {
            JsonObject coinbuy = new JsonObject();
            coinbuy.addProperty("id", intOf(product, "id"));
            String[][] keys = {{"cid", "cid"}, {"cname", "title"}, {"coins", "prize"}, {"tnum", "total"}, {"unum", "sales"},
                    {"url", "gourl"}, {"cpic", "dimg"}, {"cimg", "cimg"}, {"content", "content"}};
            for (String[] k : keys) {
                coinbuy.add(k[0], product.get(k[1]));
            }
            d.add("coinbuy", coinbuy);
        }
    }

    /** A post as a list item (DyNamicList), for the topic's post list: its author's uid ("" when anonymous), what the row's 拉黑 blocks. */
    static JsonObject listItem(JsonObject post) {
        String id = str(post, "id");
        boolean anonymous = "1".equals(str(post, "anonymity"));
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("type", str(post, "type"));
        d.addProperty("uid", anonymous ? "" : str(post, "uid"));
        putAuthor(d, intOf(post, "uid"), anonymous);
        d.addProperty("title", str(post, "title"));
        d.addProperty("content", str(post, "content"));
        d.addProperty("ceil", str(post, "addtime"));
        d.addProperty("replies", String.valueOf(commentsOf(id).size()));
        d.addProperty("forumid", str(post, "forumid"));
        d.addProperty("forumname", str(post, "forumname"));
        d.addProperty("gname", str(post, "gname"));
        JsonObject game = store().find("games", "odayid", str(post, "forumid"));
        d.addProperty("gimg", game == null ? "" : str(game, "img"));
        d.addProperty("playstatus", str(post, "playstatus"));
        d.addProperty("playtime", str(post, "playtime"));
        d.addProperty("hasvote", store().find("votes", "threadid", id) != null ? 1 : 0);
        d.addProperty("ctscore", intOf(post, "ctscore"));
        d.add("topic", topicsOf(post));
        JsonObject imgs = new JsonObject();
        JsonArray pics = pics(post);
        imgs.addProperty("total", pics.size());
        imgs.add("pics", pics);
        d.add("topimg", imgs);
        JsonObject evaluate = new JsonObject();
        evaluate.addProperty("positive", countLikes("thread", id));
        d.add("evaluate", evaluate);
        return d;
    }

    /** Publishes a post, or saves the edit of the user's own post ("id"). */
    static Reply post(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String type = req.param("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail(400, "发布类型有误");
        }
        boolean clockIn = CLOCK_IN_TOPIC.equals(req.param("topicid"));
        if (!clockIn && strip(req.param("content")).isEmpty()) {
            return Reply.fail(400, "请添加正文内容！");
        }
        if ("2".equals(type) && req.param("title").isEmpty()) {
            return Reply.fail(400, "请添加标题！");
        }
        int uid = me.get("userId").getAsInt();
        boolean anonymous = "1".equals(req.param("anonymity"));
        JsonObject post;
        String editId = req.param("id");
        if (!editId.isEmpty()) {
            post = store().find("posts", "id", editId);
            if (post == null || intOf(post, "uid") != uid) {
                return Reply.fail(403, "只能修改自己的帖子");
            }
        } else {
            if (anonymous) {
                if (intOf(me, "coins") < 20) {
                    return Reply.fail(400, "积分不足，无法匿名发帖");
                }
                me.addProperty("coins", intOf(me, "coins") - 20);
            }
            post = new JsonObject();
            post.addProperty("id", String.valueOf(store().nextId("posts", "id")));
            post.addProperty("uid", uid);
            post.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            post.addProperty("views", 0);
            post.addProperty("anonymity", anonymous ? "1" : "0");
            store().list("posts").add(post);
        }
        post.addProperty("type", type);
        post.addProperty("title", req.param("title"));
        post.addProperty("content", html(req.param("content")));
        String forumid = req.param("forumid");
        JsonObject game = forumid.isEmpty() ? null : store().find("games", "odayid", forumid);
        post.addProperty("forumid", game == null ? "" : forumid);
        post.addProperty("forumname", game == null ? "" : str(game, "name"));
        post.addProperty("topicid", req.param("topicid"));
        JsonArray pics = new JsonArray();
        for (String url : req.param("topimg").split(",")) {
            if (!url.trim().isEmpty()) {
                pics.add(url.trim());
            }
        }
        post.add("pics", pics);
        for (String key : new String[]{"gname", "playtime", "playstatus", "playstar", "ctscore"}) {
            post.addProperty(key, req.param(key));
        }
        if (editId.isEmpty() && !req.param("vtitle").isEmpty()) {
            store().list("votes").add(newVote(post, req));
        }
        JsonObject made = new JsonObject();
        made.addProperty("id", str(post, "id"));
        made.addProperty("type", type);
        made.addProperty("topicname", joinTitles(topicsOf(post)));
        JsonObject data = new JsonObject();
        data.addProperty("msg", editId.isEmpty() ? "发布成功" : "修改成功");
        data.add("data", made);
        return Reply.ok(data);
    }

    static Reply deletePost(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        JsonObject post = store().find("posts", "id", req.param("threadid"));
        if (post == null) {
            return Reply.fail(404, "该动态不见了");
        }
        if (intOf(post, "uid") != me.get("userId").getAsInt()) {
            return Reply.fail(403, "只能删除自己的帖子");
        }
        String id = str(post, "id");
        store().list("posts").remove(post);
        removeWhere("comments", "threadid", id);
        removeWhere("votes", "threadid", id);
        return Reply.ok("删除成功", "删除成功");
    }

    // ---- comments ----

    /** Type "1": the comments of a post, the root comments paged, each with its replies. */
    static Reply comments(Request req) {
        if ("2".equals(req.param("type"))) {
            return reviewReplies(req);
        }
        String threadid = req.param("threadid");
        JsonObject me = req.user();
        List<JsonObject> all = commentsOf(threadid);
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject c : all) {
            if (isRoot(c)) {
                roots.add(c);
            }
        }
        final String sort = req.param("sort");
        roots.sort((a, b) -> {
            if ("tsx".equals(sort)) {
                return Long.compare(longOf(a, "addtime"), longOf(b, "addtime"));
            }
            if ("hot".equals(sort) && intOf(a, "ding") != intOf(b, "ding")) {
                return intOf(b, "ding") - intOf(a, "ding");
            }
            return Long.compare(longOf(b, "addtime"), longOf(a, "addtime"));
        });
        int page = Math.max(1, req.intParam("page", 1));
        JsonObject post = store().find("posts", "id", threadid);
        int author = post == null ? -1 : intOf(post, "uid");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(roots.size(), page * PAGE); i++) {
            JsonObject root = commentItem(roots.get(i), author);
            JsonArray replies = new JsonArray();
            for (JsonObject c : all) {
                if (str(c, "rootid").equals(str(roots.get(i), "id"))) {
                    replies.add(commentItem(c, author));
                }
            }
            root.add("dataRepliesLists", replies);
            list.add(root);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalpage", Math.max(1, (roots.size() + PAGE - 1) / PAGE));
        data.addProperty("total", String.valueOf(all.size()));
        data.add("commentDataLists", list);
        data.add("shenping", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * Type "2": the replies to a game review (GameApi keeps reviews and replies in "gameComments",
     * a reply's rootid its review, hfid the user it answers), oldest first, paged.
     */
    static Reply reviewReplies(Request req) {
        String reviewId = req.param("threadid");
        JsonObject review = store().find("gameComments", "id", reviewId);
        int author = review == null ? -1 : intOf(review, "uid");
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : store().list("gameComments")) {
            if (str(e.getAsJsonObject(), "rootid").equals(reviewId)) {
                replies.add(e.getAsJsonObject());
            }
        }
        replies.sort((a, b) -> Long.compare(longOf(a, "addtime"), longOf(b, "addtime")));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(replies.size(), page * PAGE); i++) {
            JsonObject item = commentItem(replies.get(i), author);
            item.add("dataRepliesLists", new JsonArray());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalpage", Math.max(1, (replies.size() + PAGE - 1) / PAGE));
        data.addProperty("total", String.valueOf(replies.size()));
        data.add("commentDataLists", list);
        data.add("shenping", new JsonArray());
        return Reply.ok(data);
    }

    static JsonObject commentItem(JsonObject c, int postAuthor) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(c, "id"));
        d.addProperty("rootid", str(c, "rootid"));
        int uid = intOf(c, "uid");
        d.addProperty("uid", String.valueOf(uid));
        putAuthor(d, uid, false);
        d.addProperty("content", str(c, "content"));
        d.addProperty("ding", String.valueOf(intOf(c, "ding")));
        // the user answered: hfuid of a post's comment, hfid of a review's reply
        int answered = c.has("hfuid") ? intOf(c, "hfuid") : intOf(c, "hfid");
        JsonObject to = answered > 0 ? user(answered) : null;
        d.addProperty("hfuname", to == null ? "" : str(to, "userName"));
        d.addProperty("addDate", new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE)
                .format(new Date(longOf(c, "addtime") * 1000)));
        d.addProperty("addtime", str(c, "addtime"));
        d.addProperty("ip_address", "本机");
        d.addProperty("author", uid == postAuthor);
        d.add("picList", c.has("pics") ? c.get("pics") : new JsonArray());
        return d;
    }

    /**
     * A comment on a post (parentid "0"), or a reply under the root comment parentid to the
     * comment commentid of the user hfid.
     */
    static Reply comment(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String threadid = req.param("threadid");
        JsonObject post = store().find("posts", "id", threadid);
        if (post == null) {
            return Reply.fail(404, "该动态不见了");
        }
        JsonArray pics = new JsonArray();
        if (req.json.has("imgList") && req.json.get("imgList").isJsonArray()) {
            pics = req.json.getAsJsonArray("imgList");
        }
        if (req.param("content").trim().isEmpty() && pics.size() == 0) {
            return Reply.fail(400, "评论内容不能为空");
        }
        String parent = req.param("parentid");
        boolean reply = !parent.isEmpty() && !"0".equals(parent);
        if (reply && store().find("comments", "id", parent) == null) {
            return Reply.fail(404, "该评论已被删除");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store().nextId("comments", "id")));
        c.addProperty("threadid", threadid);
        c.addProperty("rootid", reply ? parent : "0");
        c.addProperty("uid", me.get("userId").getAsInt());
        if (reply) {
            c.addProperty("parentid", req.param("commentid").isEmpty() ? parent : req.param("commentid"));
            c.addProperty("hfuid", req.intParam("hfid", 0));
        }
        c.addProperty("content", req.param("content"));
        c.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        c.addProperty("ding", 0);
        c.add("pics", pics);
        store().list("comments").add(c);
        return Reply.ok(reply ? "回复成功" : "评论成功");
    }

    /** Deletes the user's own comment with its replies. */
    static Reply deleteComment(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        JsonObject c = store().find("comments", "id", req.param("id"));
        if (c == null) {
            return Reply.fail(404, "该评论已被删除");
        }
        if (intOf(c, "uid") != me.get("userId").getAsInt()) {
            return Reply.fail(403, "只能删除自己的评论");
        }
        store().list("comments").remove(c);
        removeWhere("comments", "rootid", str(c, "id"));
        return Reply.ok("删除成功", "删除成功");
    }

    // ---- likes, follows, collects, reports, votes ----

    /**
     * Likes by type ("1" post comment, "2" game review, "3" post, "6" game list): action "positive"
     * likes once per user, "del" takes it back; "negative" marks a game review down. Type "7" (a
     * post) or "5" (a game review) with coin tips its author that many of the user's points.
     */
    static Reply evaluate(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        int uid = me.get("userId").getAsInt();
        String type = req.param("type");
        String entity = req.param("entity");
        String action = req.param("action");
        if ("5".equals(type) || "7".equals(type)) {
            return tip(me, "7".equals(type) ? "posts" : "gameComments", entity, req.intParam("coin", 0));
        }
        String kind = "1".equals(type) ? "newsComment" : "2".equals(type) ? "odayComment"
                : "3".equals(type) ? "thread" : "6".equals(type) ? "gamelistZan" : null;
        if (kind == null || entity.isEmpty()) {
            return Reply.fail(400, "参数错误");
        }
        if ("negative".equals(action)) {
            kind = "odayCai";
        }
        boolean on = !"del".equals(action);
        boolean changed = on ? addLike(uid, kind, entity) : removeLike(uid, kind, entity)
                | removeLike(uid, "odayCai", entity);
        JsonObject target = "newsComment".equals(kind) ? store().find("comments", "id", entity)
                : "odayComment".equals(kind) ? store().find("gameComments", "id", entity) : null;
        if (changed && target != null) {
            target.addProperty("ding", Math.max(0, intOf(target, "ding") + (on ? 1 : -1)));
        }
        return Reply.ok(on ? "点赞成功" : "已取消点赞");
    }

    /** Moves the points from the user to the author of the post or review, and counts the tip. */
    private static Reply tip(JsonObject me, String list, String id, int coin) {
        JsonObject target = store().find(list, "id", id);
        if (target == null) {
            return Reply.fail(404, "posts".equals(list) ? "该动态不见了" : "该点评不存在");
        }
        if (coin <= 0) {
            return Reply.fail(400, "请选择打赏积分");
        }
        if (intOf(me, "coins") < coin) {
            return Reply.fail(400, "积分不足");
        }
        if (intOf(target, "uid") == me.get("userId").getAsInt()) {
            return Reply.fail(400, "不能打赏自己");
        }
        me.addProperty("coins", intOf(me, "coins") - coin);
        JsonObject author = user(intOf(target, "uid"));
        if (author != null) {
            author.addProperty("coins", intOf(author, "coins") + coin);
        }
        target.addProperty("dashang", intOf(target, "dashang") + 1);
        return Reply.ok("打赏成功");
    }

    /**
     * /user-favorite for the collect of a post ("4") or a topic ("5", the collects of a topic are its
     * followers): status "1" on, "0" off, once per user (the other types are answered by their areas
     * through MessageApi).
     */
    static Reply favorite(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        int uid = me.get("userId").getAsInt();
        boolean post = "4".equals(req.param("type"));
        String kind = post ? "thread" : "topic";
        String entity = req.param("entityid");
        boolean on = "1".equals(req.param("status"));
        JsonObject target = store().find(post ? "posts" : "topics", "id", entity);
        if (target == null) {
            return Reply.fail(404, post ? "该动态不见了" : "话题不存在");
        }
        if (on && !hasCollect(uid, kind, entity)) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", uid);
            c.addProperty("kind", kind);
            c.addProperty("id", entity);
            store().list("collects").add(c);
        } else if (!on) {
            Iterator<JsonElement> it = store().list("collects").iterator();
            while (it.hasNext()) {
                JsonObject c = it.next().getAsJsonObject();
                if (intOf(c, "uid") == uid && kind.equals(str(c, "kind")) && entity.equals(str(c, "id"))) {
                    it.remove();
                }
            }
        }
        return Reply.ok(on ? "收藏成功" : "已取消收藏");
    }

    /** vid and the chosen option ids (comma-joined); once per user, within the vote's rules. */
    static Reply vote(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        int uid = me.get("userId").getAsInt();
        JsonObject vote = store().find("votes", "id", req.param("vid"));
        if (vote == null) {
            return Reply.fail(404, "投票不存在");
        }
        if (ended(str(vote, "ftime"))) {
            return Reply.fail(400, "投票已结束");
        }
        JsonArray ballots = vote.getAsJsonArray("ballots");
        for (JsonElement e : ballots) {
            if (intOf(e.getAsJsonObject(), "uid") == uid) {
                return Reply.fail(400, "您已经投过票了");
            }
        }
        JsonArray tids = new JsonArray();
        for (String t : req.param("tids").split(",")) {
            boolean known = false;
            for (JsonElement item : vote.getAsJsonArray("items")) {
                known |= str(item.getAsJsonObject(), "id").equals(t.trim());
            }
            if (known && !tids.contains(new JsonPrimitive(t.trim()))) {
                tids.add(t.trim());
            }
        }
        if (tids.size() == 0) {
            return Reply.fail(400, "请先选择选项");
        }
        int max = intOf(vote, "sid") == 1 ? 1 : Math.max(1, intOf(vote, "num"));
        if (tids.size() > max) {
            return Reply.fail(400, "超过最大限制");
        }
        JsonObject ballot = new JsonObject();
        ballot.addProperty("uid", uid);
        ballot.add("tids", tids);
        ballots.add(ballot);
        return Reply.ok("投票成功");
    }

    private static JsonObject newVote(JsonObject post, Request req) {
        JsonObject vote = new JsonObject();
        vote.addProperty("id", String.valueOf(store().nextId("votes", "id")));
        vote.addProperty("threadid", str(post, "id"));
        vote.addProperty("title", req.param("vtitle"));
        vote.addProperty("cid", req.intParam("cid", 1));
        vote.addProperty("sid", req.intParam("sid", 1));
        vote.addProperty("num", req.intParam("num", 1));
        vote.addProperty("ftime", req.param("ftime"));
        String[] titles = req.param("item").split("\\|", -1);
        String[] imgs = req.param("img").isEmpty() ? new String[0] : req.param("img").split("\\|", -1);
        JsonArray items = new JsonArray();
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(i + 1));
            item.addProperty("title", titles[i]);
            // only picture votes (cid 2) have pictures
            item.addProperty("img", intOf(vote, "cid") == 2 && i < imgs.length ? imgs[i] : "");
            items.add(item);
        }
        vote.add("items", items);
        vote.add("ballots", new JsonArray());
        return vote;
    }

    /** VoteinfoData: the options with their counts and shares, and the user's own ballot. */
    private static JsonObject voteInfo(JsonObject vote, int uid) {
        JsonObject v = new JsonObject();
        v.addProperty("id", intOf(vote, "id"));
        v.addProperty("title", str(vote, "title"));
        v.addProperty("cid", intOf(vote, "cid"));
        v.addProperty("sid", intOf(vote, "sid"));
        v.addProperty("num", intOf(vote, "num"));
        v.addProperty("ftime", str(vote, "ftime"));
        JsonArray ballots = vote.getAsJsonArray("ballots");
        JsonArray mine = new JsonArray();
        int total = 0;
        for (JsonElement e : ballots) {
            JsonObject b = e.getAsJsonObject();
            total += b.getAsJsonArray("tids").size();
            if (intOf(b, "uid") == uid) {
                mine = b.getAsJsonArray("tids");
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : vote.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            int count = 0;
            for (JsonElement b : ballots) {
                for (JsonElement t : b.getAsJsonObject().getAsJsonArray("tids")) {
                    if (t.getAsString().equals(str(item, "id"))) {
                        count++;
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", str(item, "id"));
            out.addProperty("title", str(item, "title"));
            out.addProperty("img", str(item, "img"));
            out.addProperty("votenum", String.valueOf(count));
            out.addProperty("votepct", (total == 0 ? 0 : Math.round(count * 100f / total)) + "%");
            out.addProperty("select", false);
            items.add(out);
        }
        v.add("item", items);
        JsonObject user = new JsonObject();
        user.addProperty("isvote", mine.size() > 0 ? 1 : 0);
        user.add("tids", mine);
        v.add("uservote", user);
        return v;
    }

    /** ftime "yyyy-MM-dd HH:mm" (or with seconds) already past. */
    private static boolean ended(String ftime) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                Date end = new SimpleDateFormat(pattern, Locale.CHINESE).parse(ftime);
                return end.getTime() < System.currentTimeMillis();
            } catch (java.text.ParseException ignored) {
            }
        }
        return false;
    }

    // ---- topics ----

    /** The topic picker's list: id "0" the first page of all topics, else the topics of that kind. */
    static Reply topicList(Request req) {
        String kind = req.param("id");
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (kind.isEmpty() || "0".equals(kind) || kind.equals(str(t, "type"))) {
                out.add(topicItem(t));
            }
        }
        return Reply.ok(out);
    }

    static Reply topicSearch(Request req) {
        String word = req.param("keyword").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, req.intParam("page", 1));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : store().list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!word.isEmpty() && str(t, "title").toLowerCase(Locale.ROOT).contains(word)) {
                hits.add(t);
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * LIST_PAGE; i < Math.min(hits.size(), page * LIST_PAGE); i++) {
            out.add(topicItem(hits.get(i)));
        }
        return Reply.ok(out);
    }

    /** TopicRecommendListData: the topics grouped by kind ("type", "typename", "data"); kind 0 holds all. */
    static Reply topicKinds(Request req) {
        JsonArray out = new JsonArray();
        for (JsonElement k : store().list("topicKinds")) {
            JsonObject kind = k.getAsJsonObject();
            JsonArray topics = new JsonArray();
            for (JsonElement e : store().list("topics")) {
                if (intOf(kind, "type") == 0 || str(e.getAsJsonObject(), "type").equals(str(kind, "type"))) {
                    topics.add(topicItem(e.getAsJsonObject()));
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", intOf(kind, "type"));
            group.addProperty("typename", str(kind, "typename"));
            group.add("data", topics);
            out.add(group);
        }
        return Reply.ok(out);
    }

    /** A new topic by the user: title and kind; the reply's data is its id. */
    static Reply addTopic(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        String title = req.param("title").trim();
        if (title.isEmpty()) {
            return Reply.fail(400, "请输入话题名称");
        }
        String type = req.param("type");
        if (store().find("topicKinds", "type", type) == null) {
            return Reply.fail(400, "请选择话题类型");
        }
        if (store().find("topics", "title", title) != null) {
            return Reply.fail(400, "话题已存在");
        }
        JsonObject t = new JsonObject();
        String id = String.valueOf(store().nextId("topics", "id"));
        t.addProperty("id", id);
        t.addProperty("title", title);
        t.addProperty("type", type);
        t.addProperty("brief", "");
        t.addProperty("bgimg", "https://" + Store.FILE_HOST + "/pic/topic-" + id + ".png?w=360&h=160");
        t.addProperty("odayid", "");
        t.addProperty("uid", me.get("userId").getAsInt());
        store().list("topics").add(t);
        JsonObject root = new JsonObject();
        root.addProperty("code", 200);
        root.addProperty("msg", "话题创建成功");
        root.addProperty("data", id);
        return Reply.json(root);
    }

    /**
     * TopicBaseData: the topic with its own activity link (urltype, url), whether the user follows
     * it, its game, and its counts.
     */
    static Reply topicDetail(Request req) {
        JsonObject t = store().find("topics", "id", req.param("id"));
        if (t == null) {
            return Reply.fail(404, "话题不存在");
        }
        JsonObject me = req.user();
        JsonObject d = topicItem(t);
        d.addProperty("urltype", intOf(t, "urltype"));
        d.addProperty("url", str(t, "url"));
        d.addProperty("isfollow", me != null && hasCollect(me.get("userId").getAsInt(), "topic", str(t, "id")));
        JsonObject game = store().find("games", "odayid", str(t, "odayid"));
        if (game != null) {
            JsonObject oday = new JsonObject();
            oday.addProperty("odayid", str(game, "odayid"));
            oday.addProperty("name", str(game, "name"));
            oday.addProperty("img", str(game, "img"));
            d.add("odayInfo", oday);
        }
        return Reply.ok(d);
    }

    /** The posts of a topic, newest first; type "2" the most liked first. */
    static Reply topicPosts(Request req) {
        String id = req.param("id");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : store().list("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (hasTopic(p, id)) {
                posts.add(p);
            }
        }
        final boolean hot = "2".equals(req.param("type"));
        posts.sort((a, b) -> hot && countLikes("thread", str(a, "id")) != countLikes("thread", str(b, "id"))
                ? countLikes("thread", str(b, "id")) - countLikes("thread", str(a, "id"))
                : Long.compare(longOf(b, "addtime"), longOf(a, "addtime")));
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * LIST_PAGE; i < Math.min(posts.size(), page * LIST_PAGE); i++) {
            out.add(listItem(posts.get(i)));
        }
        return Reply.ok(out);
    }

    private static JsonObject topicItem(JsonObject t) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(t, "id"));
        d.addProperty("title", str(t, "title"));
        d.addProperty("bgimg", str(t, "bgimg"));
        d.addProperty("brief", str(t, "brief"));
        int posts = 0;
        for (JsonElement e : store().list("posts")) {
            if (hasTopic(e.getAsJsonObject(), str(t, "id"))) {
                posts++;
            }
        }
        int follows = 0;
        for (JsonElement e : store().list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if ("topic".equals(str(c, "kind")) && str(t, "id").equals(str(c, "id"))) {
                follows++;
            }
        }
        d.addProperty("tips", posts + "篇内容 · " + follows + "人关注");
        d.addProperty("type", str(t, "type"));
        d.addProperty("activity", str(t, "activity").isEmpty() ? "0" : str(t, "activity"));
        d.addProperty("threads", posts);
        d.addProperty("follows", follows);
        return d;
    }

    private static boolean hasTopic(JsonObject post, String topicId) {
        for (String id : str(post, "topicid").split(",")) {
            if (id.trim().equals(topicId)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray topicsOf(JsonObject post) {
        JsonArray out = new JsonArray();
        for (String id : str(post, "topicid").split(",")) {
            JsonObject t = store().find("topics", "id", id.trim());
            if (t != null) {
                JsonObject d = new JsonObject();
                d.addProperty("id", str(t, "id"));
                d.addProperty("title", str(t, "title"));
                d.addProperty("type", str(t, "type"));
                out.add(d);
            }
        }
        return out;
    }

    private static String joinTitles(JsonArray topics) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : topics) {
            sb.append(sb.length() == 0 ? "" : ",").append(str(e.getAsJsonObject(), "title"));
        }
        return sb.toString();
    }

    // ---- games for the composer ----

    /** The game picker: all games after the last id shown ("0" from the start). */
    static Reply gameList(Request req) {
        int after = req.intParam("id", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : store().list("games")) {
            JsonObject g = e.getAsJsonObject();
            if (intOf(g, "odayid") > after) {
                out.add(gameItem(g));
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject gameItem(JsonObject g) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(g, "odayid"));
        d.addProperty("odayid", str(g, "odayid"));
        d.addProperty("name", str(g, "name"));
        d.addProperty("icon", str(g, "img"));
        d.addProperty("subtitle", str(g, "ename"));
        d.addProperty("odaytype", 1);
        d.addProperty("weight", 0);
        return d;
    }

    // ---- drafts ----

    private static final String[] DRAFT_KEYS = {"forumid", "forumtitle", "title", "content", "article", "type",
            "topicid", "topictitle", "topictype", "topimg", "extra", "vtitle", "cid", "num", "sid", "ftime", "item",
            "img", "playtime", "playstatus", "playstar", "gname", "ctscore"};

    /** The user's drafts, newest first; a code other than 200 when there are none (the list shows its empty state). */
    static Reply drafts(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : store().list("drafts")) {
            if (intOf(e.getAsJsonObject(), "uid") == me.get("userId").getAsInt()) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> Long.compare(longOf(b, "addtime"), longOf(a, "addtime")));
        JsonArray out = new JsonArray();
        for (JsonObject d : mine) {
            JsonObject item = new JsonObject();
            item.addProperty("uniqueKey", str(d, "uniqueKey"));
            item.addProperty("title", str(d, "title"));
            item.addProperty("content", str(d, "content"));
            item.addProperty("topimg", str(d, "topimg"));
            item.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
                    .format(new Date(longOf(d, "addtime") * 1000)));
            item.addProperty("type", str(d, "type"));
            out.add(item);
        }
        if (out.size() == 0) {
            return Reply.fail(201, "暂无草稿");
        }
        return Reply.ok(out);
    }

    /** Saves a new draft; "extra" (an article's body blocks) is kept as sent. */
    static Reply saveDraft(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        int uid = me.get("userId").getAsInt();
        String forum = req.param("forumid");
        if (strip(req.param("content")).isEmpty() && req.param("title").isEmpty() && req.param("topimg").isEmpty()
                && req.param("gname").isEmpty() && req.param("topicid").isEmpty() && (forum.isEmpty() || "0".equals(forum))) {
            return Reply.fail(400, "暂无内容");
        }
        JsonObject draft = new JsonObject();
        draft.addProperty("uniqueKey", store().newToken().substring(0, 16));
        draft.addProperty("uid", uid);
        store().list("drafts").add(draft);
        for (String key : DRAFT_KEYS) {
            draft.addProperty(key, req.param(key));
        }
        draft.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok("保存成功", "保存成功");
    }

    static Reply draft(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        JsonObject draft = store().find("drafts", "uniqueKey", req.param("uniqueKey"));
        if (draft == null || intOf(draft, "uid") != me.get("userId").getAsInt()) {
            return Reply.fail(404, "草稿不存在");
        }
        JsonObject d = new JsonObject();
        for (String key : DRAFT_KEYS) {
            if ("cid".equals(key) || "num".equals(key) || "sid".equals(key)) {
                d.addProperty(key, intOf(draft, key));
            } else if (!str(draft, key).isEmpty() || !key.equals("vtitle") && !key.equals("ftime")
                    && !key.equals("item") && !key.equals("img")) {
                // a draft without a vote has no vote keys
                d.addProperty(key, str(draft, key));
            }
        }
        return Reply.ok(d);
    }

    static Reply deleteDraft(Request req) {
        JsonObject me = req.user();
        if (me == null) {
            return Reply.notLoggedIn();
        }
        JsonObject draft = store().find("drafts", "uniqueKey", req.param("uniqueKey"));
        if (draft == null || intOf(draft, "uid") != me.get("userId").getAsInt()) {
            return Reply.fail(404, "草稿不存在");
        }
        store().list("drafts").remove(draft);
        return Reply.ok("删除成功", "删除成功");
    }

    // ---- store helpers ----

    private static Store store() {
        return BackendServer.store();
    }

    static JsonObject user(int uid) {
        return store().find("users", "userId", String.valueOf(uid));
    }

    private static void putAuthor(JsonObject d, int uid, boolean anonymous) {
        JsonObject u = user(uid);
        if (anonymous || u == null) {
            d.addProperty("nickname", anonymous ? "匿名用户" : "已注销用户");
            d.addProperty("avatar", "https://" + Store.FILE_HOST + "/pic/avatar-anonymous.png");
            d.addProperty("grade", "");
        } else {
            d.addProperty("nickname", str(u, "userName"));
            d.addProperty("avatar", str(u, "avatar"));
            d.addProperty("grade", u.has("grade") ? str(u, "grade") : "1");
        }
    }

    static List<JsonObject> commentsOf(String threadid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store().list("comments")) {
            if (str(e.getAsJsonObject(), "threadid").equals(threadid)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean isRoot(JsonObject c) {
        String root = str(c, "rootid");
        return root.isEmpty() || "0".equals(root);
    }

    private static JsonArray pics(JsonObject post) {
        return post.has("pics") && post.get("pics").isJsonArray() ? post.getAsJsonArray("pics") : new JsonArray();
    }

    static boolean isFollowing(int uid, int other) {
        for (JsonElement e : store().list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (intOf(f, "uid") == uid && intOf(f, "followUid") == other) {
                return true;
            }
        }
        return false;
    }

    static boolean hasCollect(int uid, String kind, String id) {
        for (JsonElement e : store().list("collects")) {
            JsonObject c = e.getAsJsonObject();
            if (intOf(c, "uid") == uid && kind.equals(str(c, "kind")) && id.equals(str(c, "id"))) {
                return true;
            }
        }
        return false;
    }

    static boolean hasLike(int uid, String kind, String id) {
        for (JsonElement e : store().list("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (intOf(l, "uid") == uid && kind.equals(str(l, "kind")) && id.equals(str(l, "id"))) {
                return true;
            }
        }
        return false;
    }

    static int countLikes(String kind, String id) {
        int n = 0;
        for (JsonElement e : store().list("likes")) {
            JsonObject l = e.getAsJsonObject();
            if (kind.equals(str(l, "kind")) && id.equals(str(l, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static boolean addLike(int uid, String kind, String id) {
        if (hasLike(uid, kind, id)) {
            return false;
        }
        JsonObject like = new JsonObject();
        like.addProperty("uid", uid);
        like.addProperty("kind", kind);
        like.addProperty("id", id);
        like.addProperty("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        store().list("likes").add(like);
        return true;
    }

    private static boolean removeLike(int uid, String kind, String id) {
        boolean removed = false;
        Iterator<JsonElement> it = store().list("likes").iterator();
        while (it.hasNext()) {
            JsonObject l = it.next().getAsJsonObject();
            if (intOf(l, "uid") == uid && kind.equals(str(l, "kind")) && id.equals(str(l, "id"))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static void removeWhere(String list, String key, String value) {
        Iterator<JsonElement> it = store().list(list).iterator();
        while (it.hasNext()) {
            if (str(it.next().getAsJsonObject(), key).equals(value)) {
                it.remove();
            }
        }
    }

    /** A body as the app shows and edits it: HTML paragraphs, one a line of plain text. */
    static String html(String text) {
        if (text.trim().startsWith("<p")) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                sb.append("<p>").append(line).append("</p>");
            }
        }
        return sb.toString();
    }

    /** The text of a body less its HTML tags and spaces. */
    private static String strip(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", "").trim();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long longOf(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
