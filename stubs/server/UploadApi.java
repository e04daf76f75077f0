/* Stand-in for the app's backend (not to be had here): uploads. The image uploader
 * (multipart "file") and the avatar upload (form "img" = Base64 JPEG) keep the bytes and reply with the
 * URL they are served back at, on the file host; /api/GetFileToken issues upload tokens to a signed-in
 * user. The file host also draws plain one-colour PNGs for the made-up data's pictures
 * (/pic/NAME.png?w=&h=, the colour taken from NAME), and the portal one for the app's default share
 * picture (/images/appshare.png) and a small badge for each platform of the store's "platformIcons"
 * (/images/platform/NAME.png, in the colour stored for it), which a game's page lists as its pticon. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

final class UploadApi {

    private UploadApi() {}

    static void routes() {
        BackendServer.route(BackendServer.API, "/tmp/uniformuploader", UploadApi::image);
        BackendServer.route(BackendServer.API, "/tmp/useravatarpost", UploadApi::avatar);
        BackendServer.route("comment2.portal.example", "/api/GetFileToken", UploadApi::fileToken);
        BackendServer.route(Store.FILE_HOST, "/*", UploadApi::file);
        BackendServer.route("3g.portal.example", "/images/appshare.png", UploadApi::picture);
        BackendServer.route("3g.portal.example", "/images/platform/*", UploadApi::platformIcon);
    }

    /** The address of a platform's badge, or null when the store holds no colour for the platform. */
    static String platformIconUrl(String platform) {
        if (!BackendServer.store().object("platformIcons").has(platform)) {
            return null;
        }
        return "https://3g.portal.example/images/platform/" + slug(platform) + ".png";
    }

    /** A platform's name as it stands in its badge's address: "Xbox Series X" -> "xboxseriesx". */
    private static String slug(String platform) {
        return platform.toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    /** A platform's badge: one rounded bar, 60 by 30, in the platform's colour on a clear ground. */
    static Reply platformIcon(Request req) throws Exception {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        for (Map.Entry<String, JsonElement> e : BackendServer.store().object("platformIcons").entrySet()) {
            if ((slug(e.getKey()) + ".png").equals(name)) {
                BufferedImage image = new BufferedImage(60, 30, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = image.createGraphics();
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(Color.decode(e.getValue().getAsString()));
                g.fillRoundRect(0, 0, 60, 30, 12, 12);
                g.dispose();
                return png(image);
            }
        }
        return Reply.notFound(req.host + req.path);
    }

    /**
     * Takes a user token, an upload token from /api/GetFileToken, or none (the post editors send the
     * picture token of each image, which nothing fills in); an unknown token is refused.
     */
    static Reply image(Request req) {
        Store store = BackendServer.store();
        if (!req.token().isEmpty() && req.user() == null && !store.isUploadToken(req.token())) {
            return status(false, null, "请先登录");
        }
        Request.Part part = req.files.get("file");
        if (part == null || part.bytes.length == 0) {
            return status(false, null, "没有收到图片");
        }
        String name = part.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String type = part.type.startsWith("image/") ? part.type : "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        return status(true, store.putFile("upload", ext, type, part.bytes), "上传成功");
    }

    static Reply avatar(Request req) {
        JsonObject user = req.user();
        if (user == null) {
            return status(false, null, "请先登录");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.param("img"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return status(false, null, "图片数据有误");
        }
        String url = BackendServer.store().putFile("avatar", "jpg", "image/jpeg", bytes);
        user.addProperty("avatar", url);
        return status(true, url, "头像已更新");
    }

    /** code 0 and a list of upload tokens (the app uses the first). */
    static Reply fileToken(Request req) {
        if (req.user() == null) {
            return Reply.notLoggedIn();
        }
        JsonArray tokens = new JsonArray();
        tokens.add(BackendServer.store().issueUploadToken());
        JsonObject root = new JsonObject();
        root.addProperty("code", 0);
        root.addProperty("msg", "success");
        root.add("data", tokens);
        return Reply.json(root);
    }

    static Reply file(Request req) throws Exception {
        Store.Blob blob = BackendServer.store().file(req.path);
        if (blob != null) {
            return Reply.bytes(blob.type, blob.bytes);
        }
        if (!req.path.startsWith("/pic/") || !req.path.endsWith(".png")) {
            return Reply.notFound(req.host + req.path);
        }
        return picture(req);
    }

    /** A plain one-colour PNG, w by h (120 square unless given), the colour taken from the path. */
    static Reply picture(Request req) throws Exception {
        int w = Math.max(1, Math.min(1024, req.intParam("w", 120)));
        int h = Math.max(1, Math.min(1024, req.intParam("h", w)));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int hash = req.path.hashCode();
        Color color = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return png(image);
    }

    private static Reply png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }

    /** The upload replies: boolean status, data = URL, msg. */
    private static Reply status(boolean ok, String url, String msg) {
        JsonObject root = new JsonObject();
        root.addProperty("status", ok);
        root.addProperty("data", url);
        root.addProperty("msg", msg);
        return Reply.json(root);
    }
}
