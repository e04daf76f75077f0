/*
 * Sends one HTTP request per instance and hands the reply back to Android UI code. A caller first
 * invokes one of the many setter methods, which record the reply code, a header value, the target
 * address from UtilURL, a request mode in isgetorpost and usually a JSON body; a later setter call
 * overwrites most of those fields. start() or StartThread() then runs run(), which branches on the
 * mode, builds an OkHttp request on the client from OkHttpUtils.getInstance() and enqueues it.
 * Replies arrive on OkHttp callback threads and go out as a Message whose what is msgtype, with
 * the body in its Bundle under "json"; in modes 1 and 7 they go to an OnMsgListener instead when
 * one is set. Fields are written before the thread starts and read later by those callbacks, so
 * setters must not run after start.
 */
package net.miberen.catrepair.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import net.miberen.catrepair.data.ai.AIMessage;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.GlobalStatistics;
import net.miberen.catrepair.util.ImageChangeUtil;
import net.miberen.catrepair.util.MD5Util;
import net.miberen.catrepair.util.UtilURL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thread subclass used as a one-shot request carrier; because a Java Thread can be started only
 * once, each request needs a new instance, and the setters only prepare fields without sending
 * anything.
 */
public class NetThread extends Thread {
	/**
	 * Request address set by every setter; modes 1, 4 and 7 reassign it in run() with the common
	 * query parameters appended, so failure reports sent to GlobalStatistics carry the extended
	 * address.
	 */
	private String url = "";
	/**
	 * Header value for most modes: sent as "authorizationapp" in mode 2, URL-encoded as
	 * "authorization" in mode 4, and raw as "authorization" in modes 3, 5, 6, 8 and 10. Modes 1, 7
	 * and 9 never read it. Several setters store a non-token argument here (for example shareType,
	 * id, listversion or time), and it is sent exactly as stored.
	 */
	private String token;
	private int lenght = 0;
	/**
	 * Copied into every Bundle under "type" and passed as the listener's type argument; inside the
	 * event-stream listener it must be read as NetThread.this.type because onEvent has its own
	 * parameter named type.
	 */
	private int type = 0;
	/**
	 * Caller-chosen code that becomes Message.what (or the listener's first argument), which is
	 * how the receiving Handler tells replies of different requests apart.
	 */
	private int msgtype = 0;
	/**
	 * JSON body for modes 2, 5 and 10. A setter that does not create a new object leaves the
	 * previous one in place (null on a fresh instance); addCommonParams() replaces null with an
	 * empty object before sending.
	 */
	private JSONObject jsonparam;

	private static final int READ_TIMEOUT = 100;
	private static final int WRITE_TIMEOUT = 60;
	private static final int CONNECT_TIMEOUT = 60;
	/**
	 * Receives every result Message; each send is guarded by a null check, so with no Handler and
	 * no listener a reply is simply dropped.
	 */
	private Handler myHandler;

	/**
	 * Echoed back in the reply Bundle under "keyword" only when non-empty, letting the caller
	 * match a reply to what it asked for, such as the image path in mode 3.
	 */
	private String keyword = "";
	private String operid = "";
	/**
	 * Mode selector read by run(): 1 GET with optional listener, 2 JSON POST with an
	 * "authorizationapp" header, 3 multipart image upload, 4 GET with an encoded token header, 5
	 * JSON POST, 6 form POST of imagePath, 7 GET without a network check, 8 form POST of maps, 9
	 * multipart audio upload, 10 JSON POST read as an event stream. Any other value makes run() do
	 * nothing. It starts at 1, so setters that never assign it produce a GET.
	 */
	private int isgetorpost = 1;// 1为get 2为post
	/**
	 * Local file path uploaded in mode 3, or the plain string posted as the "img" form field in
	 * mode 6.
	 */
	private String imagePath = "";
	/**
	 * Extra form fields posted by mode 8, each added before the four common fields; HashMap gives
	 * no fixed field order.
	 */
	private Map<String, String> maps = new HashMap<>();
	/**
	 * Consulted only by modes 1 and 7; when set, those modes report through it and skip the
	 * Handler entirely, except in the mode 1 catch block, which always uses the Handler.
	 */
	private OnMsgListener msgListener = null;

	/**
	 * Needed by SetParamAIMicToken, which reads it immediately, and by the HEIF conversion in mode
	 * 3, which needs its cache directory; set it through setContext() before either.
	 */
	private Context context;
    /**
     * Audio file posted by mode 9; it must be set through SetParamAIVoiceToText before start.
     */
    private File voiceFile;

	/**
	 * Stores the Handler whose thread will receive reply Messages; no request is prepared or sent
	 * until a setter and start() are called.
	 */
	public NetThread(Handler Handler) {
		this.myHandler = Handler;
	}

	/**
	 * Stores the listener before calling start(), so run() and the callbacks already see it;
	 * calling this on an instance that was already started throws IllegalThreadStateException from
	 * Thread.start().
	 */
	public void StartThread(OnMsgListener handler) {
		this.msgListener = handler;
		this.start();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Mode 5 JSON POST of the page number plus "radom"; the token goes in the "authorization"
	 * header.
	 */
	public void getMyFragInfo(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post
		this.url = UtilURL.GetMyURL();
		jsonparam = new JSONObject();
		try {
			// The current clock in milliseconds is sent as a string, so two otherwise identical
			// bodies still differ; a reading of 123456 becomes "123456".
			long radom = System.currentTimeMillis();
			jsonparam.put("page", page);
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same body shape as getMyFragInfo (page plus "radom") posted as mode 5 JSON to the
	 * interest-list address.
	 */
	public void getInterestList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post
		this.url = UtilURL.GetInterestList();

		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			 
			e.printStackTrace();
		}
	}

	/**
	 * Mode 5 JSON POST of page and "radom" to the recommendation address, with the token as the
	 * "authorization" header.
	 */
	public void getRecommendList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetRecommendList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			 
			e.printStackTrace();
		}
	}

	/**
	 * Mode 1 GET; the position goes into the address through UtilURL.GetAd, and the token is
	 * cleared because mode 1 sends no auth header and no body.
	 */
	public void getAdMsg(int msgtype, String adposition) {
		this.msgtype = msgtype;
		isgetorpost = 1;// 1为get 2为post
		this.token = "";
		this.url = UtilURL.GetAd(adposition);

	}

	/**
	 * Builds the same GET as getAdMsg; the two differ only in the msgtype the caller passes, which
	 * decides how the Handler treats the reply.
	 */
	public void getHomeCatAdMsg(int msgtype, String adposition) {
		this.msgtype = msgtype;
		isgetorpost = 1;// 1为get 2为post
		this.token = "";
		this.url = UtilURL.GetAd(adposition);

	}

	/**
	 * Mode 5 without building a body: whatever jsonparam already holds is sent, and on a fresh
	 * instance that is an object with only the common fields added by addCommonParams().
	 */
	public void getCatRepair(int msgtype, String token) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetCatRepair();

	}

	/**
	 * Leaves token untouched, which is harmless here because mode 1 never reads it.
	 */
	public void getTools(int msgtype, String channel) {
		this.msgtype = msgtype;
		isgetorpost = 1;// 1为get 2为post
		this.url = UtilURL.GetTools(channel);

	}

	/**
	 * Leaves isgetorpost as it is, so on a fresh instance the request is a mode 1 GET.
	 */
	public void SetParamCloudSettings(int msgtype) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetCloudSetting();
	}

	public void SetParamCloudJS(int msgtype) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetCloudJS();
	}

	/**
	 * Mode 4 GET; the token is URL-encoded in run() before going into the "authorization" header.
	 */
	public void SetParamByNewSquarePostingData(int msgtype, String token) {
		this.msgtype = msgtype;
		isgetorpost = 4;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetNewSquarePostingData();
	}

	/**
	 * Mode 3 upload; the same path is stored as the file to send and as keyword, so the reply
	 * Bundle carries the path under "keyword" and the caller can tell which image a reply belongs
	 * to.
	 */
	public void SetPostParamImage(int msgtype, String key, String token) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 3;// 1为get 2为post 3为图片
		this.url = UtilURL.GetImageByPost();
		this.imagePath = key;
		this.keyword = key;
	}

	/**
	 * Mode 2 POST with an empty JSON object that run() fills with the common fields only; the
	 * token travels in the "authorizationapp" header rather than "authorization".
	 */
	public void SetPostParamImageToken(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 2;// 1为get 2为post
		this.url = UtilURL.GetImageTokenByPost();
		jsonparam = new JSONObject();
	}

	/**
	 * Mode 5 JSON POST whose body is just the id.
	 */
	public void SetParamBySquareTopicsData(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetSquareTopicsData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamBySquareGamesData(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetSquareGamesData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the publish body: the fixed keys are always sent (article is always 0), while the
	 * video and rating keys are added only when given. Integers count as absent when 0 and strings
	 * when null or empty; for example cid=0 with sid=5 sends "sid" but neither "cid" nor "num".
	 */
	public void SetParamBySquareContentData(int msgtype, String token, String forumid, String title, String content,
			String time, String type, String topicid, String topimg, String formhash,String anonymity, String vtitle, int cid, int sid,
			int num, String ftime, String item, String img, String playtime, String playstatus,
			String gname,String ctscore,String id  ,String playstar) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = token;
		this.url = UtilURL.GetSquareContentData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("forumid", forumid);
			jsonparam.put("title", title);
			jsonparam.put("content", content);
			jsonparam.put("article", 0);
			jsonparam.put("time", time);
			jsonparam.put("type", type);
			jsonparam.put("formhash", formhash);
			jsonparam.put("topicid", topicid);
			jsonparam.put("topimg", topimg);
			jsonparam.put("anonymity",anonymity);
			// Unlike the rating fields below, vtitle is tested only against "", not against null.
			if (!"".equals(vtitle))
				jsonparam.put("vtitle", vtitle);
			// --添加视频 cid num
			if (cid != 0) {
				jsonparam.put("cid", cid);
				// num is nested under the cid check, so it is only sent together with a non-zero
				// cid.
				if (!"".equals(num)) {
					jsonparam.put("num", num);
				}
			}
			if (sid != 0) {
				jsonparam.put("sid", sid);
			}
			// -------评分所需参数
			if (ftime != null && !"".equals(ftime)) {
				jsonparam.put("ftime", ftime);
			}

			if (item != null && !"".equals(item)) {
				jsonparam.put("item", item);
			}
			if (img != null && !"".equals(img)) {
				jsonparam.put("img", img);
			}
			if (playtime != null && !"".equals(playtime)) {
				jsonparam.put("playtime", playtime);
			}
			if (playstatus != null && !"".equals(playstatus)) {
				jsonparam.put("playstatus", playstatus);
			}
			if(playstar !=null && !"".equals(playstar)){
				jsonparam.put("playstar",playstar);
			}
			if(gname!= null && !"".equals(gname)){
				jsonparam.put("gname",gname);
			}
			if(ctscore != null && !"".equals(ctscore)){
				jsonparam.put("ctscore",ctscore);
			}
			if(id != null && !"".equals(id)){
				jsonparam.put("id",id);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * keyword is both sent in the body and kept in the field, so the reply Bundle echoes the
	 * search term back under "keyword".
	 */
	public void SetParamBySquareTopicsSearchData(int msgtype, String token, String key, int page) {
		this.msgtype = msgtype;
		this.keyword = key;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetSquareTopicsSearchData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("keyword", key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same shape as the topic search: page and keyword in a mode 5 body, with the keyword echoed
	 * in the reply.
	 */
	public void SetParamBySquareGamesSearchData(int msgtype, String token, String key, int page) {
		this.msgtype = msgtype;
		this.keyword = key;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetSquareGamesSearchData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("keyword", key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a complete caller-built address and leaves mode, token and body unchanged, so on a
	 * fresh instance it runs as a mode 1 GET.
	 */
	public void SetGLURL(int msgtype, String url) {
		this.msgtype = msgtype;
		this.url = url;
	}

	/**
	 * Only msgtype and url change; the settings id is encoded into the address, and the default
	 * mode 1 GET applies on a fresh instance.
	 */
	public void SetParamByAutoRecvGames(int msgtype, int settingsid) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetSettingsInfo(settingsid);
	}

	public void SetFeedearnXSHome(int msgtype) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetFeedearnXSHome();
	}

	/**
	 * Only Type and page are put in the body; the header value is cleared to "".
	 */
	public void SetFeedearnXSGames(int msgtype, int Type, String mLabel, String mPrice, String mRating, String mSort,
			String mYear, String keyWord, int page) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = "";
		this.url = UtilURL.GetFeedearnXSGames();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", Type);
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
/**
 * The year argument is sent under the key "three", together with the page.
 */
public void SetFeedearnXSGamesList_hot(int msgtype, String mYear, int page) {
		
		this.msgtype = msgtype;
		this.url = UtilURL.GetFeedearnXSGames_Hot();
		this.token = "";
		isgetorpost = 5;// 1为get 2为post
		jsonparam = new JSONObject();
		try {
			jsonparam.put("three", mYear);
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

/**
 * Same body as SetFeedearnXSGamesList_hot ("three" and page), posted to a different address.
 */
public void SetFeedearnXSGamesList_hprc(int msgtype, String mYear, int page) {
	this.msgtype = msgtype;
	this.url = UtilURL.GetFeedearnXSGames_Hprc();
	this.token = "";
	isgetorpost = 5;// 1为get 2为post
	jsonparam = new JSONObject();
	try {
		jsonparam.put("three", mYear);
		jsonparam.put("page", page);
	} catch (JSONException e) {
		e.printStackTrace();
	}
}

	/**
	 * Mode 5 POST of page, "three", "pt" and "radom", with the token as "authorization".
	 */
	public void getOnSaleSoonList(int msgtype, String token, int page, String three, String pt) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.GetOnSaleSoonList();

		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("three", three);
			jsonparam.put("pt", pt);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 5 with no body of its own; see getCatRepair for what jsonparam then holds.
	 */
	public void getBadgeList(int msgtype, String token) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.getBadgeList();

	}

	public void getWearMedal(int msgtype, String token, String medalid, String type) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = token;
		this.url = UtilURL.getWearMedal();

		jsonparam = new JSONObject();
		try {
			jsonparam.put("medalid", medalid);
			jsonparam.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Posts only the other user's uid, with an empty header value.
	 */
	public void getBadgeOtherList(int msgtype, String uid) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post
		this.token = "";
		this.url = UtilURL.getBadgeOtherList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamByXS(int msgtype, String id) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.GetXSdataUrl();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mode 5 JSON POST of the id, with the caller's token as header.
	 */
	public void SetParamBySteamTime(int msgtype, String id, String token) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1為get 2為post 5為post json
		this.token = token;
		this.url = UtilURL.GetSetamTimeInfo();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id argument is sent under "oDayId" together with "radom".
	 */
	public void SetParamByXSFocus(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = token;
		this.url = UtilURL.GetXSFocusdataUrl();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("oDayId", id);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Comment page request without a login token: conid, order, type, page and "radom" go in the
	 * body.
	 */
	public void SetParamByXSComment(int msgtype, String conid, String order, String type, int page) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.GetXSCommentdataUrl();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("conid", conid);
			jsonparam.put("order", order);
			jsonparam.put("type", type);
			jsonparam.put("page", page);
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The conid argument is sent under the key "threadid".
	 */
	public void SetParamByContent(int msgtype, String conid, String token) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = token;
		this.url = UtilURL.GetContentInnerdataUrl();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("threadid", conid);
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * token receives shareType, but mode 1 never reads token, so shareType reaches the server only
	 * through the address built by UtilURL.GetShare.
	 */
	public void SetParamShare(int msgtype, String shareType) {
		this.msgtype = msgtype;
		isgetorpost = 1;// 1为get 2为post 5为post json
		this.token = shareType;
		this.url = UtilURL.GetShare(shareType);
	}

	/**
	 * Mode 5 body of commentid and page; the token becomes the header value.
	 */
	public void SetParamByXSInnerBaseComment(int msgtype, String commentid, int page, String token) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = token;
		this.url = UtilURL.GetXSCommentInnerdataUrl();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("commentid", commentid);
			jsonparam.put("page", page);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "sort" is included only for a non-null, non-empty sortName; "radom" is added after it.
	 */
	public void SetParamByComment(int msgtype, String threadid, String type, int page, String token, String sortName) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = token;
		this.url = UtilURL.GetCommentdataUrl();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("threadid", threadid);
			jsonparam.put("type", type);
			jsonparam.put("page", page);
			if (sortName != null && !sortName.isEmpty()) {
				jsonparam.put("sort", sortName);
			}
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "coin" is included only when non-null and non-empty; type, action and entity are always
	 * sent.
	 */
	public void SetPostParamByFeedearnCommentOper(int msgtype, String token, String type, String entity, String action,
			String coin) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.GetOperCommentByPost();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", type);
			jsonparam.put("action", action);
			jsonparam.put("entity", entity);
			if (coin != null && !"".equals(coin)) {
				jsonparam.put("coin", coin);
			}
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * action is sent under "status"; usereel is included only when type is "7", "8" or "9", so
	 * type "8" sends it and type "6" does not.
	 */
	public void SetPostParamByUserCollectOper(int msgtype, String token, String type, String entityid, String action,
			String usereel) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json 6为表单
		this.url = UtilURL.GetOperCollectByUser();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", type);
			jsonparam.put("status", action);
			jsonparam.put("entityid", entityid);
			if ("7".equals(type) || "8".equals(type) || "9".equals(type)) {
				jsonparam.put("usereel", usereel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * imgList must not be null, since size() is called on it. An empty list omits "imgList"; a
	 * list of two paths becomes a JSON array of those two strings in the same order.
	 */
	public void SetContentComment(int msgtype, String token, String threadid, String content, String hfid,
			String parentid, String commentid, String rootid,ArrayList<String> imgList) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.GetSendCommentByContent();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("threadid", threadid);
			jsonparam.put("content", content);
			jsonparam.put("hfid", hfid);
			jsonparam.put("parentid", parentid);
			jsonparam.put("commentid", commentid);
			jsonparam.put("rootid", rootid);
			if (imgList.size()>0) {
				JSONArray imgArray = new JSONArray();
				for (int i = 0; i < imgList.size(); i++) {
					imgArray.put(imgList.get(i));
				}
				jsonparam.put("imgList",imgArray);
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Sends all six reply fields as given, without any emptiness checks.
	 */
	public void SetXsComment(int msgtype, String token, String conid, String content, String hfid, String parentid,
			String commentid, String rootid) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.GetSendCommentByXS();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("conid", conid);
			jsonparam.put("content", content);
			jsonparam.put("hfid", hfid);
			jsonparam.put("parentid", parentid);
			jsonparam.put("commentid", commentid);
			jsonparam.put("rootid", rootid);
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Sends iswan with fixed defaults for the reply fields: empty content, "0" for hfid and
	 * parentid, and empty commentid and rootid.
	 */
	public void SetXsComment2(int msgtype, String token, String conid, String iswan) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.GetSendCommentByXS();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("conid", conid);
			jsonparam.put("iswan", iswan);
			jsonparam.put("content", "");
			jsonparam.put("hfid", "0");
			jsonparam.put("parentid", "0");
			jsonparam.put("commentid", "");
			jsonparam.put("rootid", "");
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * "playpt" is added only when non-null and non-empty; conid, content, iswan and star are
	 * always sent.
	 */
	public void SetXsFocusComment(int msgtype, String token, String conid, String content, String iswan, String star,
			String playpt) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.GetSendCommentByXS();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("conid", conid);
			jsonparam.put("content", content);
			jsonparam.put("iswan", iswan);
			jsonparam.put("star", star);
			if (playpt != null && !"".equals(playpt)) {
				jsonparam.put("playpt", playpt);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 5 POST of the message type plus "radom".
	 */
	public void SetParamByMessageList(int msgtype, String token, String type) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.token = token;
		this.url = UtilURL.getMessageList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", type);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Body holds only "radom", to which run() adds the common fields.
	 */
	public void SetParamByMessageNotRead(int msgtype, String token) {
		this.msgtype = msgtype;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.token = token;
		this.url = UtilURL.getMessageNotReadList();
		jsonparam = new JSONObject();
		try {

			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Community list request with an empty header value; page, id and order go in the body.
	 */
	public void SetParamByCommunityList(int msgtype, int page, String id, String order) {
		this.msgtype = msgtype;
		this.token = "";
		isgetorpost = 5;// 1为get 2为post 5为json post
		this.url = UtilURL.getCommunityList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("id", id);
			jsonparam.put("order", order);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id argument is sent under the key "type".
	 */
	public void SetParamByMyGames(int msgtype, String token, int page, String id) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getMyGamesList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("type", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sends a fixed "ver" of "1" with the page, and the id argument under "type".
	 */
	public void SetParamByLikeAndCollect(int msgtype, String token, int page, String id) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;
		this.url = UtilURL.getLikeAndCollect();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("ver", "1");
			jsonparam.put("page", page);
			jsonparam.put("type", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamBySteamData(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;
		this.url = UtilURL.getSteamData();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamByAttentionList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;
		this.url = UtilURL.getAttention();
		jsonparam = new JSONObject();
		try {

			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 5 with no body of its own; jsonparam is left as it was.
	 */
	public void SetBlackList(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json post
		this.url = UtilURL.getBlackList();
	}

	/**
	 * Key names are shifted: jtype is sent as "type" and jtype2 as "jtype", alongside reid and
	 * jinfo.
	 */
	public void SetReport(int msgtype, String token, String jtype, String jtype2, String reid, String jinfo) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getReport();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", jtype);
			jsonparam.put("jtype", jtype2);
			jsonparam.put("reid", reid);
			jsonparam.put("jinfo", jinfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chat page request: page, hfuid and "radom" in the body.
	 */
	public void SetParamByChatList(int msgtype, String token, int page, String hfuid) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getChatList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("hfuid", hfuid);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The message text is sent under "content" together with the target hfuid.
	 */
	public void SetParamByChatMsg(int msgtype, String token, String hfuid, String postcontent) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getChatMsg();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("hfuid", hfuid);
			jsonparam.put("content", postcontent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamByMessageLikeList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getMessageLikeList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamByMessageReplyList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getMessageReplyList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only this message list adds "radom" next to the page; the like and reply lists above send
	 * page alone.
	 */
	public void SetParamByMessageMyCommentList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getMessageMyCommentList();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("page", page);
			jsonparam.put("radom", "" + radom);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * System notices need no login here: the header value is "" and the body holds only the page.
	 */
	public void SetParamBySystemNot(int msgtype, int page) {
		this.msgtype = msgtype;
		this.token = "";
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getMessageSystemList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The topicId argument is sent under "type", with page and keyword.
	 */
	public void SetParamByAllSearch(int msgtype, int pageNumber, String token, String topicId, String keyWord) {
		this.msgtype = msgtype;
		this.token = token;
		isgetorpost = 5;// 1为get 2为post 5为json
		this.url = UtilURL.getSearchAll();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", pageNumber);
			jsonparam.put("type", topicId);
			jsonparam.put("keyword", keyWord);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts action and code with the caller's token.
	 */
	public void getInviteMsg(int msgtype, String token, String action, String code) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为json
		this.token = token;
		this.url = UtilURL.GetInviteMsg();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("action", action);
			jsonparam.put("code", code);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an empty JSON object, but mode 1 sends no body, so only the address matters.
	 */
	public void getSearchRecommentList(int msgtype) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;// 1为get 2为post
		this.url = UtilURL.getSearchRecommentList();
		jsonparam = new JSONObject();
	}

	public void getSearchHotArticle(int msgtype, String channel) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;// 1为get 2为post
		this.url = UtilURL.getSearchHotArticleList(channel);
	}

	/**
	 * Mode 5 POST of the topic id.
	 */
	public void getTopicBaseMsg(int msgtype, String id, String token) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = token;
		this.url = UtilURL.GetTopicBaseMsg();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Page, id and type in a mode 5 body.
	 */
	public void getTopicDynamicList(int msgtype, int page, String id, String type, String token) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = token;
		this.url = UtilURL.getTopicDynamicList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("id", id);
			jsonparam.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * No body is built; the previous jsonparam, or just the common fields on a fresh instance, is
	 * sent.
	 */
	public void getTopicAllList(int msgtype) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = "";
		this.url = UtilURL.getTopicAllList();
	}

	/**
	 * The id argument becomes the header value and page is sent under "type", next to the name
	 * under "title".
	 */
	public void addTopic(int msgtype, String name, int page, String id) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = id;
		this.url = UtilURL.addTopicName();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("title", name);
			jsonparam.put("type", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Argument names do not match the keys: code is sent as "phone", token as "type", and location
	 * as "email" only when non-empty; the header value is "".
	 */
	public void getAuthCode(int msgtype, String code, String token, String location) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json格式
		this.token = "";
		this.url = UtilURL.getAuthCode();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("phone", code);
			jsonparam.put("type", token);
			if (location != null && !"".equals(location)) {
				jsonparam.put("email", location);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plain mode 1 GET with nothing but the common query parameters added.
	 */
	public void getIPCheck(int msgtype) {
		this.msgtype = msgtype;
		this.isgetorpost = 1;// 1为get 2为post
		this.token = "";
		this.url = UtilURL.getIPCheck();
	}

	/**
	 * phonetoken is sent as "phoneToken" and osid as "identity", with no header value.
	 */
	public void oauthLoging(int msgtype, String phonetoken, String osid) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.getOauth();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("phoneToken", phonetoken);
			jsonparam.put("identity", osid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * code is sent as "mobile", location as the "yzm" field and type as "identity".
	 */
	public void loginByPhone(int msgtype, String code, String location, String type) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.getLogin();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("mobile", code);
			jsonparam.put("yzm", location);
			jsonparam.put("identity", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same keys as the phone login ("yzm", "identity") but with "email" instead of "mobile".
	 */
	public void loginByEmail(int msgtype, String email, String code, String type) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.getEmailLogin();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("email", email);
			jsonparam.put("yzm", code);
			jsonparam.put("identity", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * username is sent as "unionid" and sex as "signature", next to type and "openid".
	 */
	public void loginByThird(int msgtype, String type, String opid, String username, String sex) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = "";
		this.url = UtilURL.getLoginByThird();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", type);
			jsonparam.put("openid", opid);
			jsonparam.put("unionid", username);
			jsonparam.put("signature", sex);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Profile page of another user: uid and page in the body.
	 */
	public void getOtherInfo(int msgtype, String token, String id, int page) {
		this.msgtype = msgtype;
		this.isgetorpost = 5;// 1为get 2为post 5为post json
		this.token = token;
		this.url = UtilURL.getOtherInfo();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("uid", id);
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Body holds only "radom".
	 */
	public void getLikeStatus(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getLikeStatusUrl();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drafts list request whose body holds only "radom".
	 */
	public void getDraftsList(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getDraftsList();
		jsonparam = new JSONObject();
		try {
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The draft identifier is sent under "uniqueKey".
	 */
	public void deleteDraftsList(int msgtype, String token, String guid) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getDeleteDraftsList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("uniqueKey", guid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Draft body: the fixed keys are always sent and guid goes under "extra". Most optional
	 * strings here are checked only against "", not null; ctscore and topictype also skip null. As
	 * in SetParamBySquareContentData, cid and sid count as absent when 0 and num only goes with a
	 * non-zero cid.
	 */
	public void saveDraft(int msgtype, String token, String forumid, String forumtitle, String title, String content,
			String article, String type, String topicid, String topictitle, String topimg, String guid, String vtitle,
			int cid, int sid, int num, String ftime, String item, String img, String playtime, String playstatus,
			String gname,String ctscore,String playstar, String topictype) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSaveDraft();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("forumid", forumid);
			jsonparam.put("forumtitle", forumtitle);
			jsonparam.put("title", title);
			jsonparam.put("content", content);
			jsonparam.put("article", article);
			jsonparam.put("type", type);
			jsonparam.put("topicid", topicid);
			jsonparam.put("topictitle", topictitle);
			jsonparam.put("topimg", topimg);
			jsonparam.put("extra", guid);
			if (!"".equals(vtitle))
				jsonparam.put("vtitle", vtitle);
			// --添加视频 cid num
			if (cid != 0) {
				jsonparam.put("cid", cid);
				if (!"".equals(num)) {
					jsonparam.put("num", num);
				}
			}
			if (sid != 0) {
				jsonparam.put("sid", sid);
			}
			// -------评分所需参数
			if (!"".equals(ftime))
				jsonparam.put("ftime", ftime);

			if (!"".equals(item)) {
				jsonparam.put("item", item);
			}
			if (!"".equals(img)) {
				jsonparam.put("img", img);
			}
			if (!"".equals(playtime)) {
				jsonparam.put("playtime", playtime);
			}
			if (!"".equals(playstatus)) {
				jsonparam.put("playstatus", playstatus);
			}
			if(!"".equals(playstar)){
				jsonparam.put("playstar",playstar);
			}
			if(!"".equals(gname)){
				jsonparam.put("gname",gname);
			}
			if(ctscore != null && !"".equals(ctscore)){
				jsonparam.put("ctscore",ctscore);
			}

			if (topictype != null && !"".equals(topictype)) {
				jsonparam.put("topictype", topictype);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches one draft by "uniqueKey".
	 */
	public void getDraftDetail(int msgtype, String token, String guid) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getDraftDetail();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("uniqueKey", guid);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mode 6 posts a form, so the JSON object built here is not read; the drawable string goes out
	 * as the "img" form field through imagePath.
	 */
	public void getUploadHeader(int msgtype, String token, String drawable) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 6;
		this.url = UtilURL.getUploadHeader();
		this.imagePath = drawable;
		jsonparam = new JSONObject();
		try {
			jsonparam.put("img", drawable);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getMyInfo(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getMyInfo();

	}

	/**
	 * Each argument lands under the next key in order: sex as "username", birthday as "sex", intro
	 * as "birthday", medal as "intro", playplatform as "medal" and uid as "personal". Null or
	 * empty arguments are omitted, so a call with only sex set to "x" sends {"username":"x"} plus
	 * the common fields.
	 */
	public void SetMyInfo(int msgtype, String token, String sex, String birthday, String intro, String medal,
			String playplatform, String uid, String msginform,String signin) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSetInfo();
		jsonparam = new JSONObject();
		try {
			if (sex != null && !"".equals(sex)) {
				jsonparam.put("username", sex);
			}
			if (birthday != null && !"".equals(birthday)) {
				jsonparam.put("sex", birthday);
			}
			if (intro != null && !"".equals(intro)) {
				jsonparam.put("birthday", intro);
			}
			if (medal != null && !"".equals(medal)) {
				jsonparam.put("intro", medal);
			}
			if (playplatform != null && !"".equals(playplatform)) {
				jsonparam.put("medal", playplatform);
			}
			if (uid != null && !"".equals(uid)) {
				jsonparam.put("personal", uid);
			}
			if (msginform != null && !"".equals(msginform)) {
				jsonparam.put("msginform", msginform);

			}
			if(signin !=null && !"".equals(signin)){
				jsonparam.put("signin",signin);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The page argument is sent under "isqz".
	 */
	public void getSteamInfo(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamInfo();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("isqz", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 1 GET with the steamid encoded into the address and no body.
	 */
	public void unBindSteamInfo(int msgtype, String steamid) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;
		this.url = UtilURL.getUnBindSteam(steamid);

	}

	/**
	 * type is sent as "action" and forumid as "appid", with page.
	 */
	public void getSteamAchieve(int msgtype, String token, int page, String type, String forumid) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamAchieve();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("action", type);
			jsonparam.put("appid", forumid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getSteamGamesInfo(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamGames();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getSteamFriends(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamFriends();
	}

	public void getSteamWishs(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamWishs();
	}

	/**
	 * The type argument is sent under "tag".
	 */
	public void getGameExplore(int msgtype, String token, String type) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getGameExpore();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("tag", type);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The uid argument is sent under "type".
	 */
	public void getAttentionAndFans(int msgtype, String token, String uid) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getAttentionAndFans();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The verification code goes under "yzm" and the phone number under "mobile".
	 */
	public void unSubAccount(int msgtype, String token, String phone, String code) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getUnSubAccount();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("yzm", code);
			jsonparam.put("mobile", phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void getMXMore(int msgtype, String token, int page, String type) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getMXMore();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
			jsonparam.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 7 is a bare GET that skips the network check and sends no auth header; both type and
	 * message go into the address.
	 */
	public void sendErrorReport(int msgtype,String type,String message) {
		this.msgtype=msgtype;
		this.token="";
		this.isgetorpost=7;//8为post表单
		this.url=UtilURL.getErrorRepot(type,message);
	}

	/**
	 * Only msgtype and url change; mode and token stay as they are.
	 */
	public void SetCodeScaned(int msgtype, String url, String name, String action) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetCodeScaned(url, name, action);
	}

	/**
	 * url is sent as "action" and name as "qrCode".
	 */
	public void SetCodeScanLogin(int msgtype, String token, String url, String name) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getCodeScanLogin();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("action", url);
			jsonparam.put("qrCode", name);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * account is sent under "QQQ" and msg under "Content"; these key names are case-sensitive.
	 */
	public void feedBack(int msgtype, String token, String account, String msg) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getFeedBack();
		jsonparam=new JSONObject();
		try {
			jsonparam.put("QQQ", account);
			jsonparam.put("Content", msg);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Registers a device token; "os" is always "android".
	 */
	public void SetParamUIDToken(int msgtype, String token, String code, String deviceToken) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.GetUIDDeviceToken();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("deviceToken", deviceToken);
			jsonparam.put("os", "android");
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Home feed page: lastid, "radom" and listversion in the body.
	 */
	public void SetParamHomeListNew(int msgtype, String lastid, String listversion, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.GetHomeListNew();
		jsonparam = new JSONObject();
		try {

			jsonparam.put("lastid", lastid);
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
			jsonparam.put("listversion", listversion);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * listversion is stored as the header value, and the body carries only lastid and "radom".
	 */
	public void SetParamHomeNewsListNew(int msgtype, String lastid, String listversion) {
		this.msgtype = msgtype;
		this.token = listversion;
		this.isgetorpost = 5;
		this.url = UtilURL.GetHomeNewsList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("lastid", lastid);
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * lastid, order and "radom" in the body, with the caller's token as header.
	 */
	public void SetParamHomeCoummunity(int msgtype, String lastid, String order, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.GetHomeCommunity();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("lastid", lastid);
			jsonparam.put("order", order);
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 4 GET; rand is folded into the address, and the empty token encodes to an empty header
	 * value.
	 */
	public void SetModMsg(int msgtype, String rand) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getModMsg(rand);
	}

	/**
	 * Mode 5 POST of the page with an empty header value.
	 */
	public void SetSteamDiscountsList(int msgtype, int page) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getSteamDiscount();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 4 GET with the page encoded into the address.
	 */
	public void SetSteamSellList(int msgtype, int page) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getSteamSellRankList(page);
	}

	public void SetSteamSellDetail(int msgtype, String rand) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getSteamSellDetail(rand);
	}

	/**
	 * rand is turned into a string and passed to UtilURL.getRankList with the page; the token is
	 * sent URL-encoded.
	 */
	public void SetRankList(int msgtype, int rand, int page, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 4;
		this.url = UtilURL.getRankList("" + rand, page);
	}

	public void SetInventoryList(int msgtype, String rand) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getInventoryList(rand);
	}

	/**
	 * All four filters go into the address; note the argument order UtilURL expects, steamid
	 * before appid.
	 */
	public void SetInventoryInnerList(int msgtype, String appid, String steamid, int page, String type) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getInventoryInnerList(steamid, appid, page, type);
	}

	/**
	 * Every filter is encoded into the address by UtilURL.GetFindXSGames; nothing is posted.
	 */
	public void SetFindXSGames(int msgtype, String keyword, String tag, String free, String platform, String discount,
			String haspackage, int page, String sort) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.GetFindXSGames(keyword, tag, free, platform, discount, haspackage, page, sort);
	}

	public void SetFindGamesTags(int msgtype, String type) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.GetFindGamesTags(type);
	}

	/**
	 * Only msgtype and url change, so on a fresh instance this is a mode 1 GET.
	 */
	public void SetParamNewSettings(int msgtype, int settingsid) {
		this.msgtype = msgtype;
		this.url = UtilURL.GetSettingsInfotest();
	}

	public void SetParamGradeBaseMsg(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getGradeBaseInfo();
	}

	/**
	 * The id argument is sent under "ym" together with "radom".
	 */
	public void SetParamSignMsg(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSignInfo();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("ym", id);
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * id is sent as "date" and time as "coin".
	 */
	public void SetParamSign(int msgtype, String token, String id, String time) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSign();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("date", id);
			jsonparam.put("coin", time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamSignRule(int msgtype) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;
		this.url = UtilURL.getSignRule();

	}

	/**
	 * The id argument becomes the header value and the token argument is sent under "type".
	 */
	public void SetParamSignGetAward(int msgtype, String token, String id) {
		this.msgtype = msgtype;
		this.token = id;
		this.isgetorpost = 5;
		this.url = UtilURL.getAward();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetParamSignRecords(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getSignRecords();

	}

	/**
	 * Body holds only "radom".
	 */
	public void SetParamExchangeList(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getExchangeList();
		jsonparam = new JSONObject();
		try {
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void SetParamCoinRule(int msgtype) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;
		this.url = UtilURL.getCoinRule();

	}

	/**
	 * Paged coin list: page in the body.
	 */
	public void SetParamCoinList(int msgtype, String token, int page) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getCoinList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The token argument is sent as the body's "id" and the header value is empty.
	 */
	public void SetParamGetExchangeDetail(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getExchangeDetail();
		jsonparam = new JSONObject();
		try {

			jsonparam.put("id", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "baid" is added only for a non-empty exchangeid.
	 */
	public void SetParamGetExchange(int msgtype, String token, String id, String exchangeid) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getExchange();
		jsonparam = new JSONObject();
		try {

			jsonparam.put("id", id);
			if (exchangeid != null && !"".equals(exchangeid)) {
				jsonparam.put("baid", exchangeid);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 1 GET, so the stored token is not sent; lable is encoded into the address.
	 */
	public void SetParamGetFHGamedetail(int msgtype, String token, String lable) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 1;
		this.url = UtilURL.getFHSCProductdetail(lable);
	}

	/**
	 * time is sent as "price" and lable as "idstr", with "radom".
	 */
	public void SetParamGetFHOrderSet(int msgtype, String token, String lable, String time) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCOrderSet();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("price", time);
			jsonparam.put("idstr", lable);
			long currenttime = System.currentTimeMillis();
			jsonparam.put("radom", "" + currenttime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Arguments are shifted: time becomes the header value, token the "price", lable the "phone"
	 * and type the "paytype".
	 */
	public void SetParamCreateform(int msgtype, String token, String lable, String type, String time) {
		this.msgtype = msgtype;
		this.token = time;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCCreateForm();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("price", token);
			jsonparam.put("phone", lable);
			jsonparam.put("paytype", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * time becomes the header value; token is sent as "orderid" and lable as "type".
	 */
	public void SetParamUpdateform(int msgtype, String token, String lable, String time) {
		this.msgtype = msgtype;
		this.token = time;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCUpdateForm();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("orderid", token);
			jsonparam.put("type", lable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * lable becomes the header value and token is sent as "orderid".
	 */
	public void SetParamFormFetail(int msgtype, String token, String lable) {
		this.msgtype = msgtype;
		this.token = lable;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCFormFetail();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("orderid", token);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * time is the header value; token goes out as "orderid" and lable as "pid".
	 */
	public void SetParamFetchkey(int msgtype, String token, String lable, String time) {
		this.msgtype = msgtype;
		this.token = time;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCFetchkey();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("orderid", token);
			jsonparam.put("pid", lable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * time is the header value; token fills "type" unless it equals "0". Passing "0" sends only
	 * page and "radom", while "2" also sends "type":"2".
	 */
	public void SetParamOrderList(int msgtype, String token, int page, String time) {
		this.msgtype = msgtype;
		this.token = time;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCOrderList();
		jsonparam = new JSONObject();
		try {
			if (!"0".equals(token)) {
				jsonparam.put("type", token);
			}
			jsonparam.put("page", page);
			long currenttime = System.currentTimeMillis();
			jsonparam.put("radom", "" + currenttime);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mode 5 with no body built here.
	 */
	public void SetUnBindFhyxAccount(int msgtype, String token) {
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getFHSCUnBindAccount();

	}

    /**
     * Mode 10 streams the reply as server-sent events. Each AIMessage is serialized by Gson and
     * parsed back into a JSONObject, so the "messages" array holds nested objects rather than
     * quoted strings; an empty list sends an empty array. channel and app_version are fixed
     * strings.
     */
    public void SetParamAIGL(int msgtype, String game_id, List<AIMessage> message, boolean use_qwen, String uid, String role, String id, boolean needRec){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 10;// 10为post json 事件流
		this.url = UtilURL.getAIGL();
		jsonparam = new JSONObject();
		JSONArray array = new JSONArray();
		try {
			for (AIMessage messageItem: message){
				Gson gson = new Gson();
				String json = gson.toJson(messageItem);
				array.put(new JSONObject(json));
			}
			jsonparam.put("game_id",game_id);
			jsonparam.put("messages", array);
			jsonparam.put("use_qwen", use_qwen);
			jsonparam.put("uid", uid);
			jsonparam.put("channel", "1");
			jsonparam.put("app_version", "1.6.8");
			jsonparam.put("role", role);
			jsonparam.put("id", id);
			jsonparam.put("need_recommend", needRec);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * questions must not be null, because it is iterated before the try block; each question
	 * becomes one string in the "questions" array. "suggestType" is added only for a non-empty
	 * type.
	 */
	public void SetParamAIFeedBack(int msgtype, String game_id, List<String> questions, String answer,int feedback_type,
								   String feedback_text, String uid, String type){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getAIFeedBack();
		jsonparam = new JSONObject();
		JSONArray array = new JSONArray();
		for (String question: questions){
			array.put(question);
		}
		try {
			jsonparam.put("game_id",game_id);
			jsonparam.put("questions",array);
			jsonparam.put("answer",answer);
			jsonparam.put("feedback_type",feedback_type);
			jsonparam.put("feedback_text",feedback_text);
			jsonparam.put("uid",uid);
			if (type != null && !type.isEmpty()){
				jsonparam.put("suggestType", type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks up games by name; the body holds only "game_name".
	 */
	public void SetParamAIGameList(int msgtype, String game_name){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getAIGameList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("game_name",game_name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * Mode 9 uploads the given audio file as multipart; no body or header value is used.
     */
    public void SetParamAIVoiceToText(int msgtype, File voiceFile){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 9;
		this.url = UtilURL.getVoiceToText();
		this.voiceFile = voiceFile;
	}

	/**
	 * Mode 4 GET; content and voice are encoded into the address by UtilURL.getTextToVoice.
	 */
	public void SetParamAITextToVoice(int msgtype, String content,String voice){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 4;
		this.url = UtilURL.getTextToVoice(content,voice);
	}

	/**
	 * context must be set before this call, since it is read here rather than in run(). The sign
	 * is the result of MD5Util's getprivatekey over deviceId joined with a fixed suffix, so the
	 * same deviceId always yields the same sign.
	 */
	public void SetParamAIMicToken(int msgtype, String deviceId){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getMicDeviceLoin();
		jsonparam = new JSONObject();
		String temp = deviceId +"YOUR_SIGN_SALT";
		String sign = MD5Util.getInstance().getprivatekey(temp);
		String channel = UtilURL.getAppMetaData(context, "UMENG_CHANNEL");
		try {
			jsonparam.put("sourcePlatform","callmate");
			jsonparam.put("deviceId", deviceId);
			jsonparam.put("sign",sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mode 5 with the given token as header and no body built here.
	 */
	public void SetParamAIMicFinalToken(int msgtype, String token){
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getMicToken();
	}

	/**
	 * Mode 5 POST of the page with an empty header value.
	 */
	public void SetParamOnSaleList(int msgtype, int page){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 5;
		this.url = UtilURL.getOnSale();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the thread id under "threadid".
	 */
	public void SetDeletMsg(int msgtype, String threadId, String token){
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.deleteMsg();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("threadid", threadId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * voteId is sent as "vid" and voteContent as "tids".
	 */
	public void SetVoteSend(int msgtype, int voteId, String voteContent, String token){
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.sendVote();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("vid",voteId);
			jsonparam.put("tids", voteContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The date string is sent under "month".
	 */
	public void SetClockInData(int msgtype, String dateStr, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.clockInData();
		jsonparam = new JSONObject();
		try {

			jsonparam.put("month", dateStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * name is sent as "rname" and isCom as "iscom", with mobile and address.
	 */
	public void SetAddressEdit(int msgtype, String name, String mobile, String address, String isCom, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.addressEdit();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("rname",name);
			jsonparam.put("mobile", mobile);
			jsonparam.put("address", address);
			jsonparam.put("iscom", isCom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * order, page, uid and "radom" in the body.
	 */
	public void SetGameList(int msgtype, String order,int page, String uid ,String token ){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.gameList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("order",order);
			jsonparam.put("page",page);
			jsonparam.put("uid", uid);
			long currentTime = System.currentTimeMillis();
			jsonparam.put("radom", "" + currentTime);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts name, image and description under "glname", "glimg" and "glcon".
	 */
	public void SetCreateGameList(int msgtype, String glname, String glimg, String glcon, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.createGameList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("glname",glname);
			jsonparam.put("glimg",glimg);
			jsonparam.put("glcon", glcon);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    /**
     * id and "radom" in the body.
     */
    public void SetGameListDetail(int msgtype, String id, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.gameListDetail();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
			long time = System.currentTimeMillis();
			jsonparam.put("radom", "" + time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * "ocon" is added only for a non-empty otherCon; "glid" and "oid" are always sent.
	 */
	public void SetAddGameListGame(int msgtype, String glId, String otherId, String otherCon,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.addGameListGame();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("glid",glId);
			jsonparam.put("oid",otherId);
			if (otherCon!= null && !"".equals(otherCon)){
				jsonparam.put("ocon", otherCon);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the list id as "glid" and the game id as "oid".
	 */
	public void SetDeleteGameListGame(int msgtype, String glId, String otherId,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.deleteGameListGame();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("glid",glId);
			jsonparam.put("oid",otherId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * isSelf is sent as "onlymyself" next to "glid".
	 */
	public void SetGameListOpen(int msgtype, String id,String isSelf, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.gameListOpen();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("glid",id);
			jsonparam.put("onlymyself",isSelf);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The keyword is sent under the key "foo", with the page.
	 */
	public void SetPublicTestList(int msgtype, String keyword,int page){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = "";
		this.url = UtilURL.publicTestList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("foo",keyword);
			jsonparam.put("page",page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetPublicTestDetail(int msgtype, String id,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestDetail();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The phone argument is sent as "comorderid", and only when non-empty; id goes out as "pid".
	 */
	public void SetPublicTestApply(int msgtype, String id, String phone, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestApply();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("pid",id);
			if (phone != null && !"".equals(phone)){
				jsonparam.put("comorderid", phone);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * content is sent under "con".
	 */
	public void SetPublicTestPlan(int msgtype, String id, String content, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestPlan();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
			jsonparam.put("con", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * guid is sent as "title", content as "reason" and wish as "intro" (only when non-empty).
	 */
	public void SetPublicTestWish(int msgtype, String guid, String content, String wish, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestWish();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("title",guid);
			jsonparam.put("reason", content);
			if (wish !=null && !"".equals(wish)){
				jsonparam.put("intro", wish);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id argument is sent under "status".
	 */
	public void SetPublicTestMy(int msgtype, String id, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestMy();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("status",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The int argument is sent under "page".
	 */
	public void SetPublicTestHotThread(int msgtype,int id, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.publicTestHotThread();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 1 GET with no token.
	 */
	public void SetPublicTestRule(int msgtype){
		this.msgtype = msgtype;
		this.isgetorpost = 1;
		this.token = "";
		this.url = UtilURL.publicTestRule();
	}

	/**
	 * The id argument is sent as "lastid" with "radom".
	 */
	public void getOriginalList(int msgtype, String id, String token){
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getOriginalList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("lastid",id);
			long radom = System.currentTimeMillis();
			jsonparam.put("radom", "" + radom);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The token is both the header value and an input to the address; no body is built here.
	 */
	public void getAILoadOpen(int msgtype, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.GetAIOpen(token);
	}

	/**
	 * Mode 1 GET; token and url go into the address through UtilURL.GetShareAfter.
	 */
	public void getWebShareafter(int msgtype,String token,String url){
		this.msgtype = msgtype;
		this.isgetorpost = 1;
		this.token = token;
		this.url = UtilURL.GetShareAfter(token,url);
	}

	public void getNewAIMessage(int msgtype, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.GetNewAIMessage();
	}

	/**
	 * Paged AI chat list: page in the body.
	 */
	public void getAIChatList(int msgtype, String token, int page){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.GetAIChatList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("page",page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void getAIChatDetail(int msgtype, String token, String id){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.GetAIChatDetail();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * isC is sent under "act" next to the chat id.
	 */
	public void setAIChatTop(int msgtype, String token, String id,String isC){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.SetAIChatTop();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
			jsonparam.put("act",isC);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Uses the same fixed channel and app_version strings as SetParamAIGL, but as a plain mode 5
	 * POST, not a stream.
	 */
	public void setAIChatImageText(int msgtype, String prompt, String uid, String token, String id){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.SetAIChatImageText();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("uid",uid);
			jsonparam.put("prompt",prompt);
			jsonparam.put("channel","1");
			jsonparam.put("app_version", "1.6.8");
			jsonparam.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setAIMark(int msgtype, String id, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.SetAIMark();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 1 GET; the token reaches the server only through the address.
	 */
	public void setCheckToken(int msgtype, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 1;
		this.token = token;
		this.url = UtilURL.SetCheckToken(token);
	}

	public void SetDeleteGameList(int msgtype, String glId,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.deleteGameList();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("glid",glId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	public void SetDeleteComments(int msgtype, String id,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.deleteComments();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void SetDeleteXSComments(int msgtype, String id,String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.deleteXSComments();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("id",id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * id is sent under "email" and code under "code".
	 */
	public void SetDownloadInfo(int msgtype, String code, String id, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.downloadUserInfo();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("code",code);
			jsonparam.put("email", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * "type" is always "mobile".
	 */
	public void getPhoneCode(int msgtype, String phone, String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.getFhyxPhoneCode();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("type","mobile");
			jsonparam.put("phone", phone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * phone goes out as "mobile" and code as "yzm".
	 */
	public void getFhyxLogin(int msgtype, String phone, String code , String token){
		this.msgtype = msgtype;
		this.isgetorpost = 5;
		this.token = token;
		this.url = UtilURL.getFhyxLogin();
		jsonparam = new JSONObject();
		try {
			jsonparam.put("mobile",phone);
			jsonparam.put("yzm", code);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * id is stored as the token but mode 1 does not send it; UtilURL.getCoinsprizing gets the
	 * fixed string "app" and the id.
	 */
	public void SetParamGetCoinsprizing(int msgtype,String id){
		this.msgtype = msgtype;
		this.token = id;
		this.isgetorpost = 1;
		this.url = UtilURL.getCoinsprizing("app",id);
	}

	public void SetParamGetCoinsprizegift(int msgtype,String id) {
		this.msgtype = msgtype;
		this.token = id;
		this.isgetorpost = 1;
		this.url = UtilURL.getCoinsprizegift(id);
	}

	/**
	 * Mode 1 GET with the id in the address and an empty token.
	 */
	public void SetParamGetDiyeavsdata(int msgtype,String id){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;
		this.url = UtilURL.getDiyeavsdata(id);
	}

	public void SetParamGlobalconfig(int msgtype){
		this.msgtype = msgtype;
		this.token = "";
		this.isgetorpost = 1;
		this.url = UtilURL.getGlobalconfig();
	}

	/**
	 * Mode 5 with no body built here; the token is the header value.
	 */
	public void SetParamUserEmoji(int msgtype,String token){
		this.msgtype = msgtype;
		this.token = token;
		this.isgetorpost = 5;
		this.url = UtilURL.getUserEmoji();
	}

	/**
	 * Fills the four common fields from DataHelper into the JSON body, creating the object first
	 * if a setter left it null, so modes 2, 5 and 10 always post a JSON object. Each field is
	 * written only when absent, so a value a setter already put under the same key is kept. It
	 * runs on the worker thread just before the body is serialized.
	 */
	private void addCommonParams() {
		if (jsonparam == null) {
			jsonparam = new JSONObject();
		}

		try {
			DataHelper dataHelper = DataHelper.getInstance();
			// 如果 JSON 中还没有这些字段，则补上
			if (!jsonparam.has("appinnercode")) {
				jsonparam.put("appinnercode", dataHelper.getAppinnercode());
			}
			if (!jsonparam.has("appextraversion")) {
				jsonparam.put("appextraversion", dataHelper.getAppextraversion());
			}
			if (!jsonparam.has("appinneros")) {
				jsonparam.put("appinneros", dataHelper.getAppinneros());
			}
			if (!jsonparam.has("appinnermcode")) {
				jsonparam.put("appinnermcode", dataHelper.getAppinnermcode());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the four common fields as query parameters, choosing the separator by whether a "?"
	 * is already present: "/list" becomes "/list?appinnercode=…", while "/list?p=1" becomes
	 * "/list?p=1&appinnercode=…". Each value is URL-encoded as UTF-8, which every Java platform
	 * supports, so the catch only logs.
	 */
	private String appendCommonParamsToUrl(String baseUrl) {
		DataHelper dataHelper = DataHelper.getInstance();
		StringBuilder sb = new StringBuilder(baseUrl);
		if (!baseUrl.contains("?")) {
			sb.append("?");
		} else {
			sb.append("&");
		}

		try {
			sb.append("appinnercode=")
					.append(URLEncoder.encode(dataHelper.getAppinnercode(), "UTF-8"))
					.append("&appextraversion=")
					.append(URLEncoder.encode(dataHelper.getAppextraversion(), "UTF-8"))
					.append("&appinneros=")
					.append(URLEncoder.encode(dataHelper.getAppinneros(), "UTF-8"))
					.append("&appinnermcode=")
					.append(URLEncoder.encode(dataHelper.getAppinnermcode(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}


	/**
	 * Runs on this thread only long enough to check the network, build the request and enqueue it;
	 * the reply arrives later on an OkHttp callback thread, which is why results travel through
	 * the Handler. Outside mode 10, each enqueued request ends in one reply message or listener
	 * call; a failure while building goes to the branch's catch block instead.
	 */
	public void run() {
		if (isgetorpost == 1) {
			// Offline, mode 1 reports an empty body right away, through the listener if set,
			// otherwise through the Handler, and then stops without sending anything.
			if (!GlobalStatistics.isNetworkAvailable()) {
				if (msgListener != null) {
					msgListener.onMsg(msgtype, type, keyword, "", "");
					Log.e("msg", "返回 网络异常  onMsg");
				} else {
					Message msg = new Message();
					Bundle data = new Bundle();
					data.putString("json", "");
					data.putInt("type", type);

					Log.e("msg", "返回 网络异常");
					if (keyword != null && !keyword.isEmpty()) {
						data.putString("keyword", keyword);
					}
					msg.setData(data);
					msg.what = msgtype;
					if (myHandler != null) {
						myHandler.sendMessage(msg);
					}
				}
				return;
			}

			try {
				// The field itself is overwritten with the extended address, so error reports
				// below include the common parameters.
				url = appendCommonParamsToUrl(url);
				Request request = new Request.Builder()
						.url(url)
						.addHeader("Connection", "Close")
						.build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				// enqueue() returns at once; OkHttp calls exactly one of the two methods below for
				// this call.
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						// The listener receives an empty response string on failure, the same
						// shape as the offline case, so callers treat "" as "no data".
						if (msgListener != null) {
							msgListener.onMsg(msgtype, type, keyword, "", "");
							Log.e("msg", "返回 网络异常  onFailure  onMsg");
						} else {
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putString("json", "");
							data.putInt("type", type);
							Log.e("msg", "返回 网络异常  onFailure " + e.getMessage());
							if (keyword != null && !keyword.isEmpty()) {
								data.putString("keyword", keyword);
							}
							msg.setData(data);
							msg.what = msgtype;
							if (myHandler != null) {
								myHandler.sendMessage(msg);
							}
						}
						if(e != null){
							// Failures are also reported to GlobalStatistics with the address and
							// exception message.
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}

					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {

						// OkHttp calls onResponse for any HTTP status, so error bodies from 4xx or
						// 5xx replies also arrive here as "json". The body can be read only once,
						// so each path below calls string() a single time.
						if (msgListener != null) {
							msgListener.onMsg(msgtype, type, keyword, response.body().string(), operid);
						} else {
							Message msg = new Message();
							Bundle data = new Bundle();
							data.putString("json", response.body().string());
							data.putInt("type", type);
							if (keyword != null && !keyword.isEmpty()) {
								data.putString("keyword", keyword);
							}
							if (!operid.isEmpty()) {
								data.putString("operid", operid);
							}
							msg.setData(data);
							msg.what = msgtype;
							if (myHandler != null) {
								myHandler.sendMessage(msg);
							}
						}

					}
				});
			}catch (Exception e){
				// Covers failures while building the request, such as an address OkHttp rejects;
				// this path always uses the Handler, even when a listener is set.
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				data.putInt("type", type);
				msg.setData(data);
				msg.what = msgtype;
				Log.e("msg", "返回 网络异常  Exception " + e.getMessage());
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}

		}
		// 发送图片返回图片token
		else if (isgetorpost == 2) {
			// Offline in mode 2 returns without any message, so the caller receives no reply at
			// all.
			if (!GlobalStatistics.isNetworkAvailable()) {

				return;

			}
			try {
				addCommonParams();
				// The body is the JSON text of jsonparam, now including the common fields.
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonparam));
				Request request = new Request.Builder().url(url).addHeader("authorizationapp", token).post(body).build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", "");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						if(e != null){
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}


		}
		// 发送图片
		else if (isgetorpost == 3) {
			// Offline in mode 3 likewise returns without a message.
			if (!GlobalStatistics.isNetworkAvailable()) {

				return;

			}
			try {
				File file = new File(imagePath);

				// getFileType maps the file's leading bytes to a type string, or gives null when
				// the bytes match no table entry or the file cannot be read.
				String headerType = getFileType(imagePath);

				String mimeType = headerType;
				String nameType = imagePath;

				// The upload name is the full path with its extension swapped to match the
				// detected type: a path ending "/a.tmp" that is detected as "image/png" is sent as
				// ".../a.png". Directory parts stay in the name.
				if (headerType != null) {
					if (headerType.equals("image/png")) {
						nameType = getFileNameNoEx(imagePath) + ".png";

					}
					if (headerType.equals("image/jpeg")) {
						nameType = getFileNameNoEx(imagePath) + ".jpg";

					}
					if (headerType.equals("bmp")) {
						nameType = getFileNameNoEx(imagePath) + ".bmp";

					}
					if (headerType.equals("gif")) {
						nameType = getFileNameNoEx(imagePath) + ".gif";

					}
				} else {
					// Fallback when the header sniff finds nothing: decode only the image bounds,
					// which fills outMimeType without loading pixels.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, options);

					if (options.outMimeType != null) {
						// A HEIF image is converted into a temporary JPEG in the cache directory
						// and that file is sent with a jpeg type and ".jpg" name. This needs
						// setContext() first; without a context, only the name and type change and
						// the original file is sent.
						if (options.outMimeType.equals("image/heif")) {
							nameType = getFileNameNoEx(imagePath) + ".jpg";
							mimeType = "image/jpeg";

							if (context != null) {
								File tempFile = context.getCacheDir();
								file = File.createTempFile("upload", ".jpg", tempFile);
								ImageChangeUtil.getInstance().convertToJpgTemp(imagePath, file);
							}

						}

					} else {
						Log.e("msg", "error");
					}
				}

				// When neither sniff gave a type, the type comes from the path suffix; for example
				// a path ending ".jpg" gives "image/jpeg".
				RequestBody body = RequestBody.create(MediaType.parse(mimeType == null?getPathType(imagePath):mimeType), file);
				DataHelper dataHelper = DataHelper.getInstance();

				// Multipart form with the file under "file" plus the four common fields as text
				// parts, since this mode has no JSON body to carry them.
				RequestBody body1 = new MultipartBody.Builder()
						.setType(MultipartBody.FORM)
						.addFormDataPart("file", nameType, body)
						.addFormDataPart("appinnercode", dataHelper.getAppinnercode())
						.addFormDataPart("appextraversion", dataHelper.getAppextraversion())
						.addFormDataPart("appinneros", dataHelper.getAppinneros())
						.addFormDataPart("appinnermcode", dataHelper.getAppinnermcode())
						.build();
				Request request = new Request.Builder().url(url).addHeader("authorization", token).post(body1).build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {

						Message msg = new Message();
						Bundle data = new Bundle();
						// On failure this mode puts the exception message, not "", under "json",
						// so the Handler may receive non-JSON text.
						data.putString("json", e.getMessage());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						GlobalStatistics.sendErrorInfo("NetThread", "onfailure", url, e.getMessage());
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				if (keyword != null && !keyword.isEmpty()) {
					data.putString("keyword", keyword);
				}
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}


		} else if (isgetorpost == 4) {
			// Unlike modes 2, 3 and 5, offline mode 4 still sends an empty-body reply so the
			// caller can stop waiting.
			if (!GlobalStatistics.isNetworkAvailable()) {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				data.putInt("type", type);
				if (keyword != null && !keyword.isEmpty()) {
					data.putString("keyword", keyword);
				}
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				return ;
			}
			try {
				url = appendCommonParamsToUrl(url);
				// The token is URL-encoded for the header; for example "a b" becomes "a+b". If
				// encoding throws UnsupportedEncodingException the header falls back to "".
				String utfToken = "";
				try {
					utfToken = URLEncoder.encode(token, "utf-8");
				} catch (UnsupportedEncodingException e1) {

				}
				Request request = new Request.Builder().url(url).addHeader("authorization", utfToken).addHeader("Connection", "Close").build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", "");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						if(e != null){
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {

						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						// Only modes 1, 4 and 7 pass operid along with the reply.
						if (!operid.isEmpty()) {
							data.putString("operid", operid);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}

					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				data.putInt("type", type);
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}
		} else if (isgetorpost == 5) {
			// Offline in mode 5 returns silently, with no reply message.
			if (!GlobalStatistics.isNetworkAvailable()) {

				return;

			}
			try {
				addCommonParams();
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonparam));
				// Sends the token as "authorization" and a fixed "user-agent" of "android".
				Request request = new Request.Builder().url(url).addHeader("authorization", token).addHeader("user-agent", "android").post(body)
						.build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", "");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						if(e != null){
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				});
			}catch (Exception e){
				// As in mode 2, the catch Bundle has no "type" entry.
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}


		}
		 else if(isgetorpost == 6) {
			if (!GlobalStatistics.isNetworkAvailable()) {

				return;

			}
			// Posts imagePath as the "img" form field plus the common fields as form fields; no
			// file content is read.
			try {
				FormBody formBody = new FormBody.Builder().add("img", imagePath)
						.add("appinnercode", DataHelper.getInstance().getAppinnercode())
						.add("appextraversion", DataHelper.getInstance().getAppextraversion())
						.add("appinneros", DataHelper.getInstance().getAppinneros())
						.add("appinnermcode", DataHelper.getInstance().getAppinnermcode()).build();
				Request request = new Request.Builder().url(url).addHeader("authorization", token).post(formBody).build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", "");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						if(e != null){
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}

					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {

						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}

					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}
		} else if(isgetorpost == 7){
			 // Mode 7 has no network check and no auth header; when offline, OkHttp's own failure
			 // callback reports the error instead.
			 try {
				 url = appendCommonParamsToUrl(url);
				 Request request = new Request.Builder().url(url).get().build();
				 Call call = OkHttpUtils.getInstance().newCall(request);
				 call.enqueue(new Callback() {
					 @Override
					 public void onFailure(Call call, IOException e) {
						 if (msgListener != null) {
							 msgListener.onMsg(msgtype, type, keyword, "", "");
						 } else {
							 Message msg = new Message();
							 Bundle data = new Bundle();
							 data.putString("json", "");
							 data.putInt("type", type);
							 if (keyword != null && !keyword.isEmpty()) {
								 data.putString("keyword", keyword);
							 }
							 msg.setData(data);
							 msg.what = msgtype;
							 if (myHandler != null) {
								 myHandler.sendMessage(msg);
							 }

						 }

						 if (e != null) {
							 GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						 }
					 }

					 @Override
					 public void onResponse(Call call, Response response) throws IOException {
						 // Like mode 1, the reply goes to the listener when one is set and to the
						 // Handler otherwise.
						 if (msgListener != null) {
							 msgListener.onMsg(msgtype, type, keyword, response.body().string(), operid);
						 } else {
							 Message msg = new Message();
							 Bundle data = new Bundle();
							 data.putString("json", response.body().string());
							 data.putInt("type", type);
							 if (keyword != null && !keyword.isEmpty()) {
								 data.putString("keyword", keyword);
							 }
							 if (!operid.isEmpty()) {
								 data.putString("operid", operid);
							 }
							 msg.setData(data);
							 msg.what = msgtype;
							 if (myHandler != null) {
								 myHandler.sendMessage(msg);
							 }
						 }

					 }
				 });
			 }catch (Exception e){
				 e.printStackTrace();
				 Message msg = new Message();
				 Bundle data = new Bundle();
				 data.putString("json", "");
				 data.putInt("type", type);
				 msg.setData(data);
				 msg.what = msgtype;
				 if (myHandler != null) {
					 myHandler.sendMessage(msg);
				 }
				 GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			 }

		} else if (isgetorpost == 8) {
			if (!GlobalStatistics.isNetworkAvailable()) {
				return ;
			}
			try {
				// Form built from maps first, then the common fields; with an empty map only the
				// common fields are posted.
				FormBody.Builder builder = new FormBody.Builder();
				for (Map.Entry<String, String> entry: maps.entrySet()){
					builder.add(entry.getKey(),entry.getValue());
				}
				DataHelper dataHelper = DataHelper.getInstance();
				builder.add("appinnercode", dataHelper.getAppinnercode());
				builder.add("appextraversion", dataHelper.getAppextraversion());
				builder.add("appinneros", dataHelper.getAppinneros());
				builder.add("appinnermcode", dataHelper.getAppinnermcode());
				FormBody bodyFrom = builder.build();
				Request request = new Request.Builder().url(url).addHeader("authorization",token).post(bodyFrom).build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", "");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						if(e != null){
							GlobalStatistics.sendErrorInfo("NetThread", "responsefail", url, e.getMessage());
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}
		} else if (isgetorpost == 9) {
			if (!GlobalStatistics.isNetworkAvailable()) {
				return;
			}
			try {
				// The audio is always labelled "audio/wav" and sent under "file" with its own file
				// name, without an auth header.
				RequestBody body = RequestBody.create(MediaType.parse("audio/wav"), voiceFile);
				DataHelper dataHelper = DataHelper.getInstance();
				RequestBody body1 = new MultipartBody.Builder()
						.setType(MultipartBody.FORM)
						.addFormDataPart("file", voiceFile.getName(), body)
						.addFormDataPart("appinnercode", dataHelper.getAppinnercode())
						.addFormDataPart("appextraversion", dataHelper.getAppextraversion())
						.addFormDataPart("appinneros", dataHelper.getAppinneros())
						.addFormDataPart("appinnermcode", dataHelper.getAppinnermcode())
						.build();
				Request request = new Request.Builder().url(url).post(body1).build();
				Call call = OkHttpUtils.getInstance().newCall(request);
				call.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						Message msg = new Message();
						Bundle data = new Bundle();
						// As in mode 3, the failure message text is put under "json" instead of
						// "".
						data.putString("json", e.getMessage());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
						GlobalStatistics.sendErrorInfo("NetThread", "onfailure", url, e.getMessage());
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putString("json", response.body().string());
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				});
			}catch (Exception e){
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				if (keyword != null && !keyword.isEmpty()) {
					data.putString("keyword", keyword);
				}
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}

		} else if (isgetorpost == 10) {
			// Offline in mode 10 returns without any message.
			if (!GlobalStatistics.isNetworkAvailable()) {
				return;
			}

			try {
				addCommonParams();
				RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonparam));
				// Asks for an event stream; the JSON body carries the common fields added just
				// above.
				Request request = new Request.Builder()
						.url(url)
						.addHeader("authorization", token)
						.addHeader("content-type", "application/json")
						.addHeader("Accept", "text/event-stream")
						.post(body)
						.build();
				// The event source starts the call as soon as it is created, using the same client
				// as the other modes. The Handler sees "onOpen", then one message per event with
				// the event data, then "onClosed", or a failure message instead.
				EventSource.Factory factory = EventSources.createFactory(OkHttpUtils.getInstance());
				factory.newEventSource(request, new EventSourceListener() {
					// Reference time for printEvent; it is set only when printEvent is given
					// "callStart".
					private long callStartNanos;

					// Prints seconds since callStartNanos to standard output; a difference of
					// 1_500_000_000 ns prints "1.500".
					private void printEvent(String nameArg) {
						long now = System.nanoTime();
						if (nameArg.equals("callStart")) {
							callStartNanos = now;
						}
						long elapsedNanos = now - callStartNanos;
						System.out.printf("=====> %.3f %s%n", elapsedNanos / 1_000_000_000d, nameArg);
					}

					@Override
					public void onOpen(EventSource eventSource, Response response) {
						printEvent("onOpen");
						Message msg = new Message();
						Bundle data = new Bundle();
						// The literal marker "onOpen" is sent as "json", so the Handler must tell
						// markers apart from event data by content.
						data.putString("json", "onOpen");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}

					@Override
					public void onEvent(EventSource eventSource, String id, String type, String data) {
						printEvent("onEvent");

						Message msg = new Message();
						Bundle dataMsg = new Bundle();
						dataMsg.putString("json", data);
						dataMsg.putInt("type", NetThread.this.type);
						if (keyword != null && !keyword.isEmpty()) {
							dataMsg.putString("keyword", keyword);
						}
						msg.setData(dataMsg);
						msg.what = NetThread.this.msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}

					@Override
					public void onClosed(EventSource eventSource) {
						printEvent("onClosed");
						Message msg = new Message();
						Bundle data = new Bundle();
						// The marker "onClosed" signals the normal end of the stream.
						data.putString("json", "onClosed");
						data.putInt("type", type);
						if (keyword != null && !keyword.isEmpty()) {
							data.putString("keyword", keyword);
						}
						msg.setData(data);
						msg.what = msgtype;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}

					@Override
					public void onFailure(EventSource eventSource, Throwable t, Response response) {

						 printEvent("onFailure");
						 // When the server sent a body, that body text is passed on as "json"; if
						 // reading it throws, the IOException is rethrown unchecked on OkHttp's
						 // thread and no message is sent.
						 if (response != null && response.body() != null) {
							 try {
								 Log.e("msg", "onFailure " + (t != null ? t.getMessage() : null));
								 String body = response.body().string();
								 Message msg = new Message();
								 Bundle data = new Bundle();
								 data.putString("json", body);
								 data.putInt("type", type);
								 if (keyword != null && !keyword.isEmpty()) {
									 data.putString("keyword", keyword);
								 }
								 msg.setData(data);
								 msg.what = msgtype;
								 if (myHandler != null) {
									 myHandler.sendMessage(msg);
								 }
							 } catch (IOException e) {
								 throw new RuntimeException(e);
							 }

						 } else {
							 // Without a response body the Handler gets an empty "json" and,
							 // unlike the other paths, no "type" entry.
							 Message msg = new Message();
							 Bundle data = new Bundle();
							 data.putString("json", "");
							 if (keyword != null && !keyword.isEmpty()) {
								 data.putString("keyword", keyword);
							 }
							 msg.setData(data);
							 msg.what = msgtype;
							 if (myHandler != null) {
								 myHandler.sendMessage(msg);
							 }
						 }
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putString("json", "");
				if (keyword != null && !keyword.isEmpty()) {
					data.putString("keyword", keyword);
				}
				msg.setData(data);
				msg.what = msgtype;
				if (myHandler != null) {
					myHandler.sendMessage(msg);
				}
				GlobalStatistics.sendErrorInfo("NetThread", "Exception", url, e.getMessage());
			}
		}
	}

	/**
	 * Called on OkHttp's callback thread for replies, or on this NetThread when offline, never on
	 * the main thread by this class; respose is "" on failure and operid is "" when not set.
	 */
	public interface OnMsgListener {
		void onMsg(int msgtype, int type, String keyword,String respose,String operid);
	}

	/**
	 * Rebuilds a small lookup table on each call and returns the type string stored for the file's
	 * uppercase hex header, or null when the header is unknown or could not be read.
	 */
	public static String getFileType(String fileName) {
		HashMap<String, String> mFileTypes = new HashMap<String, String>();
		mFileTypes.put("FFD8FF","image/jpeg");
		mFileTypes.put("89504E47","image/png");
		mFileTypes.put("47494638","image/gif");
		mFileTypes.put("49492A00","tif");
		mFileTypes.put("424D","bmp");

		return mFileTypes.get(getFileHeader(fileName));

	}



	/**
	 * Cuts everything from the last dot. "photo.heic" gives "photo", "/x/y" has no dot and comes
	 * back unchanged, and null or empty input is returned as is. A dot inside a directory name
	 * counts too.
	 */
	public static String getFileNameNoEx(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			if ((dot >-1) && (dot < (filename.length()))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}

	/**
	 * Picks a type by suffix, case-sensitively: "a.png" gives "image/png", "a.PNG" gives "", and
	 * null or empty input gives "image/png".
	 */
	public static String getPathType(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return "image/png";
		}
		if (filePath.endsWith(".png")) {
			return "image/png";
		} else if (filePath.endsWith(".jpg")) {
			return "image/jpeg";
		} else if (filePath.endsWith(".bmp")) {
			return "bmp";
		} else {
			return "";
		}

	}

	/**
	 * Reads up to three leading bytes and returns them as uppercase hex. A shorter file leaves the
	 * remaining buffer bytes at zero, and any exception gives null. The stream is closed in
	 * finally whether or not the read succeeded.
	 */
	public static String getFileHeader(String filePath) {
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filePath);
			byte[] buf = new byte[3];
			inputStream.read(buf, 0, 3);
			return bytesToHexString(buf);
		} catch (Exception e) {

		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}

		}
		return null;
	}

	/**
	 * Masks each byte to the range 0–255 before converting, so a byte of -1 becomes "FF";
	 * one-digit values get a leading zero, so 10 becomes "0A". Null or empty input returns null.
	 */
	private static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder();
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v).toUpperCase();
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * Builds a TLS socket factory from an SSLContext initialised with null key managers, trust
	 * managers and random source, which selects the platform defaults; any
	 * GeneralSecurityException is turned into an AssertionError.
	 */
	private synchronized SSLSocketFactory getDefaultSSLSocketFactory() {
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			// default key and trust managers of the platform
			sc.init(null, null, null);
			return sc.getSocketFactory();
		} catch (GeneralSecurityException e) {
			throw new AssertionError();
		}
	}
}
