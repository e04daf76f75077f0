/*
 * Holds the server endpoint strings and integer message codes, plus the date, time and file-size
 * formatters used across the app. Endpoints come two ways: static fields fixed once when the class
 * loads, from ApiEnvironment's current environment, and getter methods. The getters join URL_API
 * or a fixed host with a path and any caller arguments, and they URL-encode a value only where
 * URLEncoder is called. The time helpers take 19-character "yyyy-MM-dd HH:mm:ss" strings, numeric
 * timestamps or epoch milliseconds. They return relative Chinese phrases, day buckets or formatted
 * dates, and fall back to the input or a sentinel when parsing fails. Every member is static, so
 * no state is shared between calls.
 */
package net.miberen.catrepair.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;

/**
 * 接口地址、消息类型常量与时间格式化工具
 */
public class UtilURL {
	/**
	 * CLOSE_APP and the int codes below are matched by value only, and their numbers do not follow
	 * declaration order, so search the values in use before picking a new one.
	 */
	public static final int CLOSE_APP = 4000;
    public static final int ADD_IMAGE = 41;
    /**
     * 去掉图片
     */
    public static final int REMOVE_IMAGE = 40;
    /**
     * cat意见反馈
     */
    public static final String API_FEEDBACK = "feedback.html";
    /**
     * URl－域名
     */
    public static final String URL_API = ApiEnvironment.getCurrentEnvironment().getApiUrl();
    /**
     * URl－fhyx域名
     */
    public static final String URL_API_FHYX = ApiEnvironment.getCurrentEnvironment().getFhYxUrl();
    /**
     * URL－图片域名
     */
    public static final String API_IMAGE = "https://img.storefront.example";
    /**
     * 导航接口
     */
    public static final String API_NAVIGATION = "app/index/androidnavigation/1";
    /**
     * 广告接口
     */
    public static final String API_AD = "app/index/androidguanggao/";
    /**
     * 开机界面接口
     */
    public static final String API_START = "app/index/androidbootstrap";
    /**
     * 头条和最新接口
     */
    public static final String API_URLTYPE = "app/news/androidappnewsloading?";
    /**
     * id参数
     */
    public static final String API_ID = "&id=";
    /**
     * length参数
     */
    public static final String API_LENGTH = "&length=";
    /**
     * type参数
     */
    public static final String API_TABTYPE = "type=";
    /**
     * 类别列表
     */
    public static final String API_PROMOTE = "app/news/androidappnewspromote?";
    /**
     * 新闻搜索
     */
    public static final String API_SEARCH = "app/news/androidappnewssearch?";
    /**
     * 参数关键字
     */
    public static final String API_SEARCHKEY = "keyword=";
    /**
     * 参数页
     */
    public static final String API_SEARCHPAGE = "&page=";
    /**
     * 礼包搜索
     */
    public static final String API_SEARCH_GL = "app/gl/androidapppcglsearch?";
    /**
     * 详细新闻
     */
    public static final String API_DETAIL = "app/news/androidappnewsdetail/";
    /**
     * 详细新闻
     */
    public static final String API_DETAIL2 = "app/news/androidappnewsdetailtest/";
    /**
     * 小程序页面路径
     */
    public static final String API_SMALLPATH = "pages/detailed/index?appid=1&tid=442265";
    /**
     * 小程序原始id
     */
    public static final String API_SMALLUSERNAME = "YOUR_MINI_PROGRAM_ID";
    /**
     * URL_API is read through the class name here, which the compiler accepts even before that
     * field is declared. These agreement fields must stay below URL_API; otherwise they would be
     * initialised while it is still null, and their text would start with "null/feedearn".
     */
    public static final String API_AGREEMENT_YINSI = UtilURL.URL_API + "/feedearn/yingsi";
    public static final String API_AGREEMENT_USER = UtilURL.URL_API + "/feedearn/user";
    public static final String API_AGREEMENT_SDK = UtilURL.URL_API + "/feedearn/sdk";
    public static final String API_AGREEMENT_PERSONALLIST = UtilURL.URL_API + "/feedearn/picl";
    /**
     * 视频
     */
    public static final int DY_VIDEO_PLAYER = 31;
    public static final int SHOW_CHILD_STEAM_INFO_CENTER = 47;
    /**
     * 动态内容
     */
    public static final int DY_ACTION = 42;
    public static final int SHOW_ACHIEVEMENT_ALL = 43;
    public static final int SHOW_STEAM_GAMEDETIAL = 44;
    public static final int SHOW_STEAM_INFO_CENTER = 45;
    /**
     * 取消绑定Steam账号
     */
    public static final int UNBIND_STEAM_ACCOUNT = 46;
    public static final int STEAM_DATA_DATAS = 48;
    public static final int SHOW_STEAM_GAME_ZJ = 49;
    public static final int THREAD_PSN_BASE_INFO = 50;
    public static final int THREAD_PSN_CUP_LIST_INFO = 51;
    public static final int THREAD_GET_PSN_BIND_CODE = 52;
    public static final int THREAD_PSN_BIND = 53;
    public static final int THREAD_WEB_CODE_SCANED = 54;
    public static final int THREAD_WEB_CODE_LOGIN = 55;
    public static final int THREAD_MOREDATA_EX = 57;
    public static final int THREAD_REPORT = 58;
    /**
     * THREAD_NEWDATA_EX is declared after 57 and 58 but holds 56; receivers match on the value,
     * not the position.
     */
    public static final int THREAD_NEWDATA_EX = 56;
    public static final int THREAD_GET_COMMENTDATA = 59;
    public static final int THREAD_MORE_COMMENTDATA = 60;
    public static final int THREAD_REPLY_PREPARE = 61;
    public static final int THREAD_DEVICETOKEN = 62;
    public static final int THREAD_GET_BIND_DATA = 63;
    public static final int THREAD_GET_EMJO_TITLE = 64;
    public static final int THREAD_GET_EMJO_DATA = 65;
    public static final int THREAD_SIGNEDSHOW = 66;
    public static final int THREAD_SIGNEDDEMO = 67;
    public static final int THREAD_SETTINGJUMPS = 68;
    public static final int THREAD_CLOUD_SETTING = 69;
    public static final int THREAD_GET_POSTDATA = 70;
    public static final int THREAD_MORECOMMENTCODE = 71;
    public static final int THREAD_POSTIMAGETOKEN = 72;
    public static final int THREAD_POSTIMAGE = 73;
    public static final int THREAD_NEWNAVIGAETE = 74;
    public static final int THREAD_SETTINGSEARCHS = 75;
    public static final int AUTO = 111111;
    /**
     * 推送1
     */
    public static final int THREAD_NAVIGATE = 1;
    /**
     * 推送2
     */
    public static final int THREAD_NEWSLIST = 2;
    /**
     * 推送更多
     */
    public static final int THREAD_ADDATA = 3;
    /**
     * 搜索线程
     */
    public static final int THREAD_SEARCH = 4;
    /**
     * 最新数据
     */
    public static final int THREAD_NEWDATA = 5;
    /**
     * 更多数据
     */
    public static final int THREAD_MOREDATA = 6;
    /**
     * 热门搜索
     **/
    public static final int THREAD_SEARCHHOT = 7;
    /**
     * 礼包数据
     */
    public static final int THREAD_GLDATA = 8;
    /**
     * 新闻评论json
     */
    public static final int THREAD_COMMENTCODE = 9;
    /**
     * 去赞json
     */
    public static final int THREAD_LTRETURN = 10;
    /**
     * 点赞执行结果json
     */
    public static final int THREAD_ACTIONCODE = 11;
    /**
     * 登录json
     */
    public static final int THREAD_LOGON = 12;
    /**
     * 验证Token信息的json
     */
    public static final int THREAD_CHECKTOKEN = 13;
    /**
     * 刷新令牌json
     */
    public static final int THREAD_REFRESH = 14;
    /**
     * 发表评论json
     */
    public static final int THREAD_SENDCOMMENT = 15;
    /**
     * 回复别人的评论json
     */
    public static final int THREAD_REPLYCOMMENT = 16;
    /**
     * 顶或踩线程
     */
    public static final int THREAD_DINGCOMMENT = 17;
    /**
     * 设置
     */
    public static final int THREAD_SETTINGS = 18;
    /**
     * 点赞个人消息
     */
    public static final int THREAD_DIANZAN = 19;
    /**
     * 消息个人消息
     */
    public static final int THREAD_MSG = 20;
    /**
     * 回复个人消息
     */
    public static final int THREAD_REMSG = 21;
    /**
     * 签到
     */
    public static final int THREAD_SIGNED = 22;
    /**
     * 投票
     */
    public static final int THREAD_TOUPIAO = 23;
    public static final int THEEAD_TOTOUPIAO = 24;
    /**
     * 页面左滑
     */
    public static final int THREAD_LEFT = 25;
    public static final int THREAD_LEFT_TO_LIB = 27;
    public static final int THREAD_RIGHT_TO_VIDEO = 28;
    public static final int THREAD_VIDEO_PLAYING = 29;
    public static final int THREAD_VIDEO_DISCUSS = 30;
    public static final int VIDEO_DISCUSS = 32;
    public static final int VIDEO_DISCUSS_PRAISE = 33;
    public static final int SMALL_VIDEO_BACK = 34;
    public static final int SMALL_VIDEO_SHARE = 35;
    public static final int SMALL_VIDEO_PRAISE = 36;
    public static final int SMALL_VIDEO_HITS = 37;



    /**	单机销量数据*/
	public static final int THREAD_SALES_DATA = 38;
	/**	单机销量详情*/
	public static final int THREAD_SALES_DETAIL = 39;

	/**
	 * 页面右滑
	 */
	public static final int THREAD_RIGHT = 26;
	/**
	 * 云端js
	 */
	public static final int THREAD_CLOUD_JS = 81;
	/**
	 * 添加流数据
	 */
	public static final int THREAD_NEWDATACONTENT = 92;
	public static final int THREAD_NEWDATAOTHER = 93;

	public static final int THREAD_SQUARESENDDRAFT = 94;
	public static final int THREAD_SQUAREGETDRAFT = 95;
	public static final int THREAD_SQUAREDELDRAFT = 96;

	public static final int THREAD_GLMENUDATA = 97;
	public static final int THREAD_SENDCOMMENTPRIZE = 98;
	/**
	 * 关注
	 */
	public static final int THREAD_FOCUS = 101;
	public static final int THREAD_COLLECT = 102;
	public static final int THREAD_UPLOADHEADER = 103;
	public static final int THREAD_HOPE = 104;
	public static final int THREAD_UPDATE = 105;
	public static final int THREAD_MODMSG = 106;
	public static final int THREAD_HOPE_CHINE = 107;
	//查找类型数据
	public static final int THREAD_FINDGAME = 108;
	//查找分类标签
	public static final int THREAD_FINDGAMETAGS = 109;
	//无限加载
	public static final int THREAD_FINDGAMEMORE = 110;
	//昭示通知
	public static final int THREAD_AD = 111;
	public static final int THREAD_MSGNOTREAD = 113;



	/**
	 * 设置黑名单
	 */
	public static final int THREAD_SETBLACK = 114;
	/**
	 * 论坛列表
	 */
	public static final int THREAD_FORMLIST = 115;
	/**
	 *  最新信息列表
	 */
	public static final int THREAD_REFORMLIST = 116;
	/**
	 *  全局配置
	 */
	public static final int THREAD_GLOBALCONFIG = 117;
	/**
	 *  确认订单
	 */
	public static final int THREAD_OKORDER = 118;

	public static final int THREAD_DELORDER = 119;


	public static final int THREAD_PAYORDER = 120;
	/**
	 *  验证码
	 */
	public static final int THREAD_CODE = 121;

	/**
	 *  申请机会
	 */
	public static final int THREAD_GETCARD = 122;

	/**
	 *  制作产品页面详情
	 */
	public static final int THREAD_PRODUCTDETAIL = 123;

	/**
	 *  制作创建新订单
	 */
	public static final int THREAD_BUY = 124;
	public static final int THREAD_CREATEORDER = 125;

	/**
	 *  制作动态订单
	 */
	public static final int THREAD_ORDERSTAUS = 126;

	/**
	 *  定单删除
	 */
	public static final int THREAD_ORDERDELETE = 127;

	/**
	 *  定单详细
	 */
	public static final int THREAD_ORDERDEDATIL = 128;

	/**
	 *  定单取消
	 */
	public static final int THREAD_CANCELORDER = 117;

	/**
	 *  语音
	 */
	public static final int THREAD_VOICESTART = 129;
	public static final int THREAD_VOICEEND = 130;
	public static final int THREAD_VOICECANCEL = 131;

	/**
	 *  音频
	 */
	public static final int THREAD_VOICELONG_START = 132;
	public static final int THREAD_VOICELONG_END = 133;
	public static final int THREAD_VOICELONG_CANCEL = 134;
	public static final int THREAD_DELETEMSG = 135;
	public static final int THREAD_SENDVOTE = 136;

	/**
	 * 查找资源
	 */
	public static final int THREAD_FINDGAMELIST = 137;

	public static final int THREAD_GAMELISTZAN = 138;

	public static final int THREAD_GAMELISTCOLLECT = 139;

	public static final int THREAD_GAMELISTOPEN = 140;

	public static final int THREAD_APPLY = 141;

	public static final int THREAD_NEWAIMESSAGE = 142;//ai游戏消息推送

	public static final int THREAD_CHATDETAIL = 143;

	public static final int THREAD_IMAGETEXT = 144;

	public static final int THREAD_SETTOP = 145;

	public static final int THREAD_SETMARK = 146;

	public static final int THREAD_DELETEALL = 147;
	public static final int THREAD_DELETECOMMENTS = 148;
	public static final int UNBIND_ACCOUNT = 149;
	public static final int THREAD_RECORDS = 150;

	public static final int THREAD_LOTTERY = 151;

	/**
	 * These codes and THREAD_PROXY, THREAD_HOTSEARCHBEGIN and THREAD_USEREMOJI use four-digit
	 * values, outside the 1 to 151 span used by most THREAD_ codes.
	 */
	public static final int THREAD_NEWTJ = 2019;//头条组
	public static final int THREAD_TURN_GROUP = 2018;//切换分组

	public static final int THREAD_NEWVERSION = 1212;//版本更新
	public static final int THREAD_NEWVERSIONINSTALL = 1213;//安装包下载

	public static final int THREAD_ACTIVITYINIT = 77; //活动初始化

	public static final int THREAD_CHECKNEWUSER = 76; //检查是否新用户

	public static final int THREAD_FRESH_USERINFO = 87; //刷新用户信息
	public static final int THREAD_GET_USERINFO = 88; //获取用户信息

	public static final int THREAD_SHARERESULT = 112; //用户分享外链回调信息

	public static final int THREAD_PROXY = 1515; //获取域名代理配置

	public static final int THREAD_STEAM_BASE_INFO = 82; //获取Steam基本信息

	public static final int THREAD_HOTSEARCHBEGIN = 2021; //获取猜你感兴趣的

	//用户常用的表情
	public static final int THREAD_USEREMOJI = 2022;

	/**
	 * 收藏function fhyx
	 **/
	public static final int THREAD_FAVORITES_CHECK = 86; //验证是否收藏
	public static final int THREAD_FAVORITES_GET = 85; //启动查询一次收藏
	public static final int THREAD_FAVORITES_REMOVE = 84; //删除收藏
	public static final int THREAD_FAVORITES_SET = 83; //启动设置一次收藏

	/**
	 * 奖励
	 **/
	public static final int THREAD_REWARD= 91;

	//添加检查线程
	public static final int THREAD_SEARCHZONEMD5 = 89;
	public static final int THREAD_SEARCHZONEWORD = 90;

	public static final int THREAD_SEARCHMD5 = 79;
	public static final int THREAD_SEARCHWORD = 80;

	/**
	 * 重新登录
	 */
	public static final int THREAD_RELOGINFRESH = 78;
	/**
	 *
	 * 请求长评论
	 */
	public static final int THREAD_LONGCOMMENTCODE = 99;
	public static final int THREAD_LONGMORECOMMENTCODE = 100;

	/**
	 * 我的页面信息API
	 */
	public static String GetMyURL() {
		// Like the other URL_API-based getters, this joins a fixed path onto the base resolved at
		// class load. A later change of ApiEnvironment's current environment therefore does not
		// change the result.
		return URL_API + "/mx-mine";
	}

	public static String GetInterestList() {
		return URL_API + "/index-gz";
	}

	public static String GetRecommendList() {
		return URL_API + "/index-tj";
	}

	/**
	 * GetAd, GetHomeCatAd and GetTools build the same string for the same type. The id is appended
	 * without encoding, so it must already be URL-safe, such as a plain number.
	 */
	public static String GetAd(String type) {
		return "https://api3.gamehub.example/feedearn/getad?id=" + type;
	}

	public static String GetHomeCatAd(String type) {
		return "https://api3.gamehub.example/feedearn/getad?id=" + type;
	}

	public static String GetCatRepair() {
		return URL_API + "/index-mx";
	}

	public static String GetTools(String type) {
		return "https://api3.gamehub.example/feedearn/getad?id=" + type;
	}

	/**
	 * Returns the same path as GetFeedearnXSGames_Hot and GetFeedearnXSGames_Hprc.
	 */
	public static String GetOnSaleSoonList() {
		return URL_API + "/oday-three";
	}

	public static String getBadgeList() {
		return URL_API + "/user-medal";
	}

	public static String getBadgeOtherList() {
		return URL_API + "/out-medal";
	}

	public static String getWearMedal() {
		return URL_API + "/wear-medal";
	}

	public static String getMessageList() {
		return URL_API + "/get-letter";
	}

	public static String getMessageNotReadList() {
		return URL_API + "/msg-read";
	}

	public static String getMyGamesList() {
		return URL_API + "/my-game";
	}

	public static String getLikeAndCollect() {
		return URL_API + "/praise-collect";
	}

	public static String getSteamData() {
		return URL_API + "/steam-info";
	}

	public static String getAttention() {
		return URL_API + "/msg-follow";
	}

	public static String getChatList() {
		return URL_API + "/letter-detail";
	}

	public static String getBlackList() {
		return URL_API + "/black-list";
	}

	public static String getReport() {
		return URL_API + "/mx-report";
	}

	public static String getChatMsg() {
		return URL_API + "/set-letter";
	}

	public static String getMessageLikeList() {
		return URL_API + "/msg-upvote";
	}

	public static String getMessageReplyList() {
		return URL_API + "/msg-comment";
	}

	public static String getMessageMyCommentList() {
		return URL_API + "/my-comment";
	}

	public static String getMessageSystemList() {
		return URL_API + "/msg-system";
	}

	public static String getCommunityList() {
		return URL_API + "/oday-dt";
	}

	public static String getSearchAll() {
		return URL_API + "/mx-search";
	}

	public static String getSearchRecommentList() {
		return URL_API + "/search-tj?ver=25331";
	}

	public static String getSearchHotArticleList(String type) {
		// Same ad endpoint and unencoded id as GetAd.
		return "http://api3.gamehub.example/feedearn/getad?id=" + type;
	}

	public static String GetInviteMsg() {
		return URL_API + "/invitation-code";
	}

	public static String GetTopicBaseMsg() {
		return URL_API + "/topic-detail";
	}

	public static String getTopicDynamicList() {
		return URL_API + "/topic-thread";
	}

	public static String getTopicAllList() {
		return URL_API + "/topic-listv2";
	}

	public static String addTopicName() {
		return URL_API + "/topic-post";
	}

	public static String getIPCheck() {
		return URL_API + "/api/checkisoverseas";
	}

	public static String getAuthCode() {
		return URL_API + "/send-message";
	}

	public static String getOauth() {
		return URL_API + "/one-login";
	}

	public static String getLogin() {
		return URL_API + "/mx-login";
	}

	public static String getEmailLogin() {
		return URL_API + "/email-login";
	}

	public static String getLoginByThird() {
		return URL_API + "/app-login";
	}

	public static String getOtherInfo() {
		return URL_API + "/out-mine";
	}

	public static String getLikeStatusUrl() {
		return URL_API + "/like-status";
	}

	public static String getDraftsList() {
		return URL_API + "/drafts-list";
	}

	public static String getDeleteDraftsList() {
		return URL_API + "/drafts-del";
	}

	public static String getSaveDraft() {
		return URL_API + "/drafts-input";
	}

	public static String getDraftDetail() {
		return URL_API + "/drafts-output";
	}

	public static String getUploadHeader() {
		return URL_API + "/tmp/useravatarpost";
	}

	public static String getMyInfo() {
		return URL_API + "/my-info";
	}

	public static String getSetInfo() {
		return URL_API + "/set-info";
	}

	public static String getSteamInfo() {
		return URL_API + "/my-steam";
	}

	public static String getUnBindSteam(String token) {
		// The token is appended without encoding, so it must already be URL-safe; a '&' or '='
		// inside it would split into extra parameters.
		return "https://api3.gamehub.example/steam/unbind?token=" + token;
	}

	public static String getSteamGames() {
		return URL_API + "/steam-game";
	}

	public static String getSteamAchieve() {
		return URL_API + "/steam-activity";
	}

	public static String getSteamFriends() {
		return URL_API + "/steam-friend";
	}

	public static String getSteamWishs() {
		return URL_API + "/steam-wish";
	}

	public static String getGameExpore() {
		return URL_API + "/exploration-game";
	}

	public static String getAttentionAndFans() {
		return URL_API + "/my-follow";
	}

	public static String getContentShareUrl(String contentId, String contentType) {
		// Both ids go into the query as given and are expected to be plain identifiers;
		// contentType ends up as the type parameter.
		return "https://www.catapp.example/mobile/appsharein?threadid=" + contentId + "&type=" + contentType;
	}

	public static String getTopicShareUrl(String topicId) {
		return "https://www.catapp.example/mobile/appsharetopic?id=" + topicId;
	}

	public static String getPublicTestShareUrl(String pubTestId) {
		return "https://www.catapp.example/mobile/appsharecrowdtest?crowdtestid=" + pubTestId;
	}

	public static String getUnSubAccount() {
		return URL_API + "/mx-destroy";
	}

	public static String getMXMore() {
		return URL_API + "/mx-more";
	}

	public static String getFeedBack() {
		return URL_API + "/user-feedback";
	}

	public static String GetUIDDeviceToken() {
		return URL_API + "/device-token";
	}

	public static String GetHomeListNew() {
		return URL_API + "/index-recommend";
	}

	public static String GetHomeNewsList() {
		return URL_API + "/index-info";
	}

	public static String GetHomeCommunity() {
		return URL_API + "/index-square";
	}

	/**
	 * 查找数据
	 */
	public static final String GetFindXSGames(String ss, String dz, String pt, String ym, String tid, String px, int page, String userToken) {

		// Filters are written in a fixed order. String filters and the token are inserted raw, and
		// page is written as a decimal int, so page 2 gives "&page=2".
		return "https://api3.gamehub.example/alidata/yxklist?ss=" + ss + "&dz=" + dz + "&pt=" + pt + "&ym=" + ym + "&tid=" + tid + "&px=" + px + "&page=" + page + "&token=" + userToken;
	}

	public static final String GetFindGamesTags(String mType) {

		// mType becomes the tj value unencoded.
		return "https://api3.gamehub.example/alidata/yxktag?tj=" + mType;
	}

	/**
	 * 获取h5地址
	 */
	public static final String GetH5NURL(String gamename) {
		return "";
	}

	/**
	 * 获取上传图片的token
	 */
	public static final String GetImageTokenByPost() {
		return "https://comment2.portal.example/api/GetFileToken";
	}

	public static final String GetQQH5URL(String sid, String url) {
		String sid2 = "";
		try {
			// The session id is UTF-8 encoded, so characters such as '&', '=' or '+' cannot break
			// the query. Every Java platform must support UTF-8, so the catch is not expected to
			// run.
			sid2 = java.net.URLEncoder.encode(sid, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		// The redirect url is appended as given. If it has its own '?' or '&' parameters, they
		// become extra parameters of this URL unless the caller has encoded it first.
		String urlstr = URL_API + "/token-exchanger?" + "token=" + sid2
				+ "&redirectUrl=" + url;

		return urlstr;
	}

	public static final String GetSteamBindUrl(String sid, String url) {
		String sid2 = "";
		try {
			sid2 = java.net.URLEncoder.encode(sid, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		// Same token encoding and raw redirect as GetQQH5URL, but sent to a fixed host instead of
		// URL_API.
		String urlstr = "https://api3.gamehub.example/feedearn/mxtokenexchanger?" + "token=" + sid2
				+ "&redirectUrl=" + url;

		return urlstr;
	}

	public static final String GetXSFocusdataUrl() {
		return URL_API + "/follow-state";
	}

	public static final String GetXSCommentdataUrl() {
		return URL_API + "/xs-comment";

	}

	public static final String GetCommentdataUrl() {
		return URL_API + "/thread-comment";

	}

	public static final String GetContentInnerdataUrl() {
		return URL_API + "/thread-detail";
	}

	//new year
	public static final String GetShare(String token) {
		// The token is appended raw, and missionid is fixed in the string.
		return URL_API + "/api/new-year24?token=" + token + "&missionid=5";
	}

	public static final String GetXSdataUrl() {
		return URL_API + "/oday-detail";

	}

	public static final String GetSetamTimeInfo() {
		return URL_API + "/my-game-time";

	}

	public static final String GetXSCommentInnerdataUrl() {
		return URL_API + "/comment-detail";
	}

	//获取配置信息
	public static final String GetSettingsInfo(int id) {
		// %d renders the id as a decimal, so GetSettingsInfo(3) yields exactly the string
		// GetSettingsInfotest returns.
		return String.format("%s%s%d", "https://api3.gamehub.example/feedearn/", "getad?id=", id);

	}

	public static final String GetNewClickUrl(String identity, int action, int os, int randomStr, int uid, String channel, String title, int origin, String pack, String version, String tab, String ad) {
		// Every argument is concatenated raw, with ints as decimals and strings unencoded. title,
		// channel or tab containing spaces, '&' or non-ASCII text must be encoded by the caller.
		return URL_API + "/app-activation?identity=" + identity + "&action=" + action + "&os=" + os + "&randomstr=" + randomStr + "&uid="
				+ uid + "&channel=" + channel + "&title=" + title + "&origin=" + origin + "&pack=" + pack + "&version=" + version + "&tab="
				+ tab + "&ad=" + ad;
	}

	public static final String GetNewUpdateUrl() {
		return "https://soft.catapp.example/app/config.xml";
	}

	public final static String GetSettingsInfotest() {
		return "https://api3.gamehub.example/feedearn/getad?id=3";
	}

	public static final String GetH5URL(String sid, String url) {
		String sid2 = "";
		try {
			sid2 = java.net.URLEncoder.encode(sid, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		// Produces exactly the same string as GetQQH5URL for the same arguments.
		String urlstr = URL_API + "/token-exchanger?" + "token=" + sid2
				+ "&redirectUrl=" + url;

		return urlstr;
	}

	public static final String GetSquareDraftPostUrl(String sid) {
		String sid2 = "";
		try {
			sid2 = java.net.URLEncoder.encode(sid, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		// Only the token is needed; it is UTF-8 encoded the same way as in GetH5URL.
		return "https://club.portal.example/application/thread/draftinput?token=" + sid2;
	}

	/**
	 * 圈子－新版本发表界面
	 */
	public static final String GetNewSquarePostingData() {
		return URL_API + "/thread-prepare";
	}

	public static final String GetSquareTopicsData() {
		return URL_API + "/topic-list";
	}

	public static final String GetSquareGamesData() {
		return URL_API + "/forum-list";
	}

	public static final String GetSquareContentData() {
		return URL_API + "/thread-post";
	}

	public static final String GetSquareTopicsSearchData() {
		return URL_API + "/topic-search";
	}

	public static final String GetSquareGamesSearchData() {
		return URL_API + "/forum-search";
	}

	//图片提交
	public static final String GetImageByPost() {

		return URL_API + "/tmp/uniformuploader";
	}

	public static final String GetSendCommentByXS() {
		return URL_API + "/set-comment";
	}

	public static final String GetSendCommentByContent() {
		return URL_API + "/sent-recover";
	}

	public static final String GetOperCommentByPost() {
		return URL_API + "/mx-evaluate";
	}

	public static final String GetOperCollectByUser() {
		return URL_API + "/user-favorite";
	}

	/**
	 * 同意登陆
	 */
	public static final String GetCodeScaned(String code, String token, String signature) {
		String code2 = "";
		try {
			// Only the scanned code is encoded. The token argument is placed under the time
			// parameter, and the signature is appended raw.
			code2 = java.net.URLEncoder.encode(code, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		final String url = "https://api3.portal.example/feedearn/qrcodelogin?" +
				"code=" + code2 + "&time=" + token + "&signature=" + signature;

		return url;
	}

	/**
	 * 扫码登陆轮询
	 */
	public static final String getCodeScanLogin() {

		return URL_API + "/qr-code";
	}

	public static final String GetFeedearnXSHome() {
		return URL_API + "/oday-list";
	}

	public static final String GetFeedearnXSGames() {
		return URL_API + "/oday-search";
	}

	public static final String GetFeedearnXSGames_Hot() {
		return URL_API + "/oday-three";
	}

	public static final String GetFeedearnXSGames_Hprc() {
		return URL_API + "/oday-three";
	}

	public static final String GetCloudSetting() {
		return "https://api3.portal.example/feedearn/getconfig";
	}

	public static final String GetShareImg() {
		return "https://3g.portal.example/images/appshare.png";
	}

	public static final String GetCloudJS() {
		Random random = new Random();
		// A fresh Random draws 0 to 9999 on each call, so repeated calls usually give differing
		// query values for the same script.
		return "https://static.storefront.example/js/common/app/modal.js?i=" + random.nextInt(10000);
	}

	public static final String getErrorRepot(String ver, String error) {
		// ver and error are inserted raw. A crash message with spaces, '&' or line breaks must be
		// encoded before it is passed here.
		return "https://tongjibox.storefront.example/tj/mc=CATREPAIR" + "&act=act&exe_ver=" + ver + "&operate=crash&url=local&error=" + error + "&os=android";
	}

	public static final String getModMsg(String mid) {
		return "https://api3.gamehub.example/modclient/moddetail?id=" + mid;
	}

	public static final String getSteamDiscount() {
		// The path already ends in '?', so callers append parameters straight after it without
		// adding another.
		return URL_API + "/oday-steamphb?";
	}

	public static final String getRankList(String tid, int page) {
		// tid is raw and page is decimal; for example, tid "5" and page 2 add "?tid=5&page=2"
		// after the phb path.
		return URL_API + "/phb/toplist?tid=" + tid + "&page=" + page;
	}

	public static final String getSteamSellRankList(int page) {
		return URL_API + "/phb/steamtoplist?page=" + page;
	}

	public static final String getSteamSellDetail(String tid) {
		return URL_API + "/phb/steamtopshow?tid=" + tid;
	}

	public static final String getInventoryList(String appid) {
		return "https://api3.gamehub.example/feedearn/getad?id=" + appid;
	}

	public static final String getInventoryInnerList(String mid, String appid, int page, String token) {
		// mid, appid and token are appended unencoded in this order, with page as a decimal.
		return "https://api3.gamehub.example/alidata/tjlist?mid=" + mid + "&id=" + appid + "&page=" + page + "&token=" + token;
	}

	/**
	 * fhyx
	 */
	public static final String deleteGameList() {
		return URL_API + "/del-gamelist";
	}

	public static final String deleteComments() {
		return URL_API + "/comment-del";
	}

	public static final String downloadUserInfo() {
		return URL_API + "/download-userinfo";
	}

	public static final String deleteXSComments() {
		return URL_API + "/xscomment-del";
	}

	public static final String getGradeBaseInfo() {
		return URL_API + "/user-baseinfo";
	}

	public static final String getSignInfo() {
		return URL_API + "/month-activity";
	}

	public static final String getSign() {
		return URL_API + "/activity-sign";
	}

	public static final String getSignRule() {
		return URL_API + "/api/signinrule";
	}

	public static final String getAward() {
		return URL_API + "/sign-prizing";
	}

	public static final String getSignRecords() {
		return URL_API + "/prizing-log";
	}

	public static final String getExchangeList() {
		return URL_API + "/commodity";
	}

	public static final String getCoinRule() {
		return URL_API + "/api/coinsrule";
	}

	public static final String getCoinList() {
		return URL_API + "/coins-list";
	}

	public static final String getExchange() {
		return URL_API + "/buy-commodity";
	}

	public static final String getExchangeDetail() {
		return URL_API + "/commodity-detail";
	}

	/**
	 * 非华商城接口
	 */
	public static final String getFHSCProductdetail(String gameId) {
		// gameId is appended unencoded as the gameid value.
		return URL_API + "/api/getproductinfo?gameid=" + gameId;
	}

	public static final String getFHSCOrderSet() {
		return URL_API + "/fhyx-createtmporder";
	}

	public static final String getFHSCCreateForm() {
		return URL_API + "/fhyx-confirmorderv2";
	}

	public static final String getFHSCUpdateForm() {
		return URL_API + "/fhyx-orderoperations";
	}

	public static final String getFHSCFormFetail() {
		return URL_API + "/fhyx-orderdetail";
	}

	public static final String getFHSCFetchkey() {
		return URL_API + "/fhyx-getcdkey";
	}

	public static final String getFHSCOrderList() {
		return URL_API + "/fhyx-orderlist";
	}

	public static final String getFHSCUnBindAccount() {
		return URL_API + "/fhyx-unbind";
	}

	public static String getFhyxPhoneCode() {
		return URL_API + "/fhyx-sendmobilecode";
	}

	public static String getFhyxLogin() {
		return URL_API + "/fhyx-login";
	}

	public static String getCoinsprizing(String pt, String token) {
		// pt and token are appended raw in this order.
		return URL_API + "/api/coinsprizing?pt=" + pt + "&token=" + token;
	}

	public static String getCoinsprizegift(String token) {
		return URL_API + "/api/coinsprizegift?token=" + token;
	}

	public static String getDiyeavsdata(String modelId) {
		return URL_API + "/api/getdiyeavsdata?modelid=" + modelId;
	}

	public static String getGlobalconfig() {
		return URL_API + "/api/getglobalconfig";
	}

	public static String getUserEmoji() {
		return URL_API + "/get-usercommonlyusedemoji";
	}

	/**
	 * AI相关
	 */

	public static final String getTextToVoice(String id, String gameName) {
		// id and gameName are appended without encoding, so text with spaces or non-ASCII
		// characters must be encoded by the caller.
		return "https://aiapi.voicehub.example/aiwav/tts?name=" + id + "&txt=" + gameName;
	}

	public static final String getAIFeedBack() {
		return "https://aigl.catapp.example/feedback";
	}

	public static final String getAIGL() {
		return "https://aigl.catapp.example/gl";
	}

	public static final String getAIGameList() {

		return "https://aigl.catapp.example/game";
	}

	public static final String publicTestList() {
		return URL_API + "/crowdtest-mainlist";
	}

	public static final String publicTestDetail() {
		return URL_API + "/crowdtest-maindetail";
	}

	public static final String publicTestRule() {
		// The id and sx values are fixed here, unlike GetAd, where the caller supplies the id.
		return "https://api3.gamehub.example/feedearn/getad?id=158&sx=1";
	}

	public static final String publicTestApply() {
		return URL_API + "/apply-crowdtest";
	}

	public static final String publicTestPlan() {
		return URL_API + "/plan-crowdtest";
	}

	public static final String publicTestWish() {
		return URL_API + "/wish-crowdtest";
	}

	public static final String publicTestMy() {
		return URL_API + "/my-crowdtest";
	}

	public static final String publicTestHotThread() {
		return URL_API + "/crowdtest-hotthread";
	}

	public static final String getOriginalList() {
		return URL_API + "/index-original";
	}

	public static String GetAIOpen(String token) {
		// The token-bearing getters in this stretch (GetAIOpen, GetShareAfter, SetCheckToken)
		// append their arguments unencoded, so each must already be URL-safe.
		return URL_API + "/api/newyear25catnest?token=" + token;
	}

	public static String GetShareAfter(String token, String type) {
		return URL_API + "/api/shareafter?token=" + token + "&rurl=" + type;
	}

	public static String SetCheckToken(String token) {
		return URL_API + "/api/checktoken?token=" + token;
	}

	public static String GetNewAIMessage() {
		return URL_API + "/catnest-checknew";
	}

	public static String GetAIChatList() {
		return URL_API + "/catnest-list";
	}

	public static String SetAIChatTop() {
		return URL_API + "/catnest-zding";
	}

	public static String GetAIChatDetail() {
		return URL_API + "/catnest-info";
	}

	public static String GetAIDetailShareUrl(String id) {
		// id is appended raw as the aitalkid value.
		return "https://www.catapp.example/mobile/aitalkshare?aitalkid=" + id;
	}

	public static String SetAIMark() {
		return URL_API + "/catnest-greetmark";
	}

	public static String SetAIChatImageText() {
		return "https://aigl.catapp.example/generate_image";
	}

	//NOTE:GET请求登录
	public static final String getMicDeviceLoin() {
		return "https://chatapi.voicehub.example/device-login";
	}

	//NOTE:GET请求获取token
	public static final String getMicToken() {
		return "https://chatapi.voicehub.example/get-ms-token";
	}

	public static final String getProxyinfoUrl() {
		return "https://api3.gamehub.example/js/newproxyconfig.json";
	}

	//语音转文字
	public static final String getVoiceToText() {
		return "https://aiapi.voicehub.example/aiwav/asr";
	}

	public static final String saveShareImgUrl() {
		return "https://img.portal.example/cat/upload/202406/17/20240617100528.jpg";
	}

	public static final String deleteGameListGame() {
		return URL_API + "/del-gamelist-oday";
	}

	public static final String addGameListGame() {
		return URL_API + "/sent-gamelist-oday";
	}

	public static final String gameListDetail() {
		return URL_API + "/gamelist-detail";
	}

	public static final String createGameList() {
		return URL_API + "/sent-gamelist";
	}

	public static final String gameList() {
		return URL_API + "/get-gamelist";
	}

	public static final String addressEdit() {
		return URL_API + "/useraddress-input";
	}

	public static final String clockInData() {
		return URL_API + "/mryxdk-stat";
	}

	public static final String sendVote() {
		return URL_API + "/vote-act";
	}

	public static final String deleteMsg() {
		return URL_API + "/thread-del";
	}

	public static final String getOnSale() {
		return URL_API + "/fhyx-zzdz";
	}

	public static final String gameListOpen() {
		return URL_API + "/set-gamelist-onlymyself";
	}

	/**
	 * 非游戏的分享链接
	 * **/
	public static String GetExternUrl(String url, String sid) {
		// Uri.parse does not validate. The lang step below runs only for hierarchical URIs such as
		// http or https links; opaque forms such as a mailto link skip it.
		Uri uri = Uri.parse(url);
		if (uri.isHierarchical()) {
			String param = uri.getQueryParameter("lang");
			// An existing lang parameter is left as it is, so the user's language is added only
			// when the link does not already choose one.
			if (param == null) {
				// Exactly "zh" in DataHelper's stored user info selects zh. Any other value, null
				// included, selects hk.
				boolean cn = "zh".equals(DataHelper.getInstance().getUserinfo().getLang());
				url = uri.buildUpon().appendQueryParameter("lang", cn ? "zh" : "hk").build().toString();
			}
		}
		// Both the token and the whole redirect URL are encoded, so the redirect, with its own '?'
		// and '&', travels as the single redirecturl value; "?a=1" inside it becomes "%3Fa%3D1".
		try {
			sid = URLEncoder.encode(sid, "utf-8");
			url = URLEncoder.encode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {

		}
		// URL_API_FHYX is joined to the path with no separator added between them.
		String urlstr = URL_API_FHYX + "app/api/AuthLogin?" + "redirecturl=" + url + "&token=" + sid + "&ver=1";

		return urlstr;
	}

	//获取关于时间
	public static String getInterval(String data) {
		// The input is returned unchanged when its length is not 19, the length of a yyyy-MM-dd
		// HH:mm:ss value, and also when anything in the try throws.
		String interval = data;
		if (data.length() != 19)
			return data;
		try {
			//将字符串转换为时间
			SimpleDateFormat sdf;
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			ParsePosition pos = new ParsePosition(0);
			// With a ParsePosition, parse returns null on bad text instead of throwing. getTime on
			// that null then throws, and the catch leaves the original string as the result.
			Date date1 = sdf.parse(data, pos);
			Date date2 = new Date();
			long lDate2 = date2.getTime();
			long lDate1 = date1.getTime();
			long diff = lDate2 - lDate1;// 时间差的毫秒数
			long temp = diff / 1000;
			// A difference of zero or less reads as just now. This covers times under a second ago
			// and times in the future.
			if (temp <= 0) {
				interval = "刚刚";
			} else if ((diff / 1000) < 60) {
				// Below one minute, diff % 60000 equals diff, so this is the whole-second count;
				// 45,300 ms gives 45.
				interval = (int) ((diff % 60000) / 1000) + "秒前";
			} else if ((diff / 60000) < 60) {
				// The remainder within the hour is, below one hour, the whole-minute count; 90,000
				// ms gives 1.
				interval = (int) ((diff % (1000 * 60 * 60)) / 60000) + "分钟前";
			} else if ((diff / (3600000)) < 24) {
				// Hours are truncated, so 5 h 59 min shows 5.
				interval = (int) (diff / (3600000)) + "小时前";
			} else if ((diff / 86400000) < 2) {
				// These buckets count elapsed 24-hour periods, not calendar days. A time 25 hours
				// back counts as yesterday, while one from the previous evening only 3 hours ago
				// still shows hours.
				interval = "昨天" + new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
			} else if ((diff / 86400000) < 3) {
				// From 48 up to 72 hours, the result is 前天 plus the clock time.
				interval = "前天" + new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
			} else if ((diff / 86400000) < 30) {
				// Under 30 days, month, day and clock time are shown.
				interval = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE).format(date1.getTime());
			} else if ((diff / 2592000000L) < 12) {
				// 2592000000 ms is 30 days, so this branch covers fewer than 12 such periods, i.e.
				// under 360 days; anything older shows the full year.
				interval = new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(date1.getTime());
			} else {
				interval = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(date1.getTime());
			}

		} catch (Exception e) {

		}
		return interval;
	}
	/**判定日期 0：今天 1：昨天 2：更早 -1：解析失败*/
	public static int handleDate(String time){
		try{
			SimpleDateFormat sdfs =new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
			SimpleDateFormat sdf ;
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			ParsePosition pos = new ParsePosition(0);
			Date date1 = sdf.parse(time, pos);
			// Formatting to yyyy-MM-dd and parsing back drops the time of day. Both values are
			// then midnights, and diffDays counts calendar days. A null from the first parse makes
			// format throw, which the catch turns into -1.
			date1 = sdfs.parse(sdfs.format(date1));
			Date date2 = sdfs.parse(sdfs.format(new Date()));
			long diff =date2.getTime()-date1.getTime();
			long diffDays = diff / (24 * 60 * 60 * 1000);
			String date;

			// A future date gives a negative diff and also lands in bucket 0. A date on the same
			// day gives 0, the previous calendar day gives 1, and three days back gives 2.
			if(diffDays<1){
				date = new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
				return 0;
			}else if(diffDays==1){
				date = new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
				return 1;
			}else{
				date = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE).format(date1.getTime());
				return 2;
			}

		}catch (Exception e){
			return -1;
		}
	}
	/**历史记录日期：今天、昨天或 yyyy/MM/dd*/
	public static String handleDateByHistory(long time){
		try{

			SimpleDateFormat sdfs =new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
			SimpleDateFormat sdf ;
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

			Date date1 = sdfs.parse(sdfs.format(new Date()));
			Date date2 = sdfs.parse(sdfs.format(new Date(time)));
			long diff =date1.getTime()-date2.getTime();
			long diffDays = diff / (24 * 60 * 60 * 1000);
			String date;
			// The result is 今天 for 0 days or a future time, 昨天 for 1 day, and the date as
			// yyyy/MM/dd for 2 or more. 未知 comes back if anything throws.
			if(diffDays<1){
				date = new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
				return "今天";
			}else if(diffDays==1){
				date = new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
				return "昨天";
			}else{
				date = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE).format(new Date(time));
				return date;
			}

		}catch (Exception e){
			return "未知";
		}
	}

	//获取相隔天数 0：一天内 1：昨天 2：更早 -1：无效
	public static int getIntervaldays(String data) {
		// -1 is kept for inputs not 19 characters long. The result turns 0 only after that check,
		// and any exception, including getTime on a null parse result, returns -1.
		int interval = -1;
		if (data.length() != 19)
			return interval;
		try {
			//将字符串转换为时间
			SimpleDateFormat sdf;
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			interval = 0;
			ParsePosition pos = new ParsePosition(0);
			Date date1 = sdf.parse(data, pos);
			Date date2 = new Date();
			long lDate2 = date2.getTime();
			long lDate1 = date1.getTime();
			long diff = lDate2 - lDate1;// 时间差的毫秒数
			// Only the day branches set the result. Under 24 hours, and future times, stay 0; 24
			// to 48 hours give 1; 48 hours or more give 2. So 30 hours gives 1 and 50 hours gives
			// 2.
			if (!(diff / 1000 > 0)) {
			} else if ((diff / 1000) < 60) {
				long time = (diff % 60000) / 1000;
			} else if ((diff / 60000) < 60) {
				long minute = (diff % (1000 * 60 * 60)) / 60000;
			} else if ((diff / (3600000)) < 24) {
				long hour = (diff / (3600000));
			} else if ((diff / 86400000) < 2) {
				interval = 1;
				new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
			} else if ((diff / 86400000) < 3) {
				interval = 2;
				new SimpleDateFormat("HH:mm", Locale.CHINESE).format(date1.getTime());
			} else if ((diff / 86400000) < 30) {
				new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINESE).format(date1.getTime());
				interval = 2;
			} else if ((diff / 2592000000L) < 12) {
				new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(date1.getTime());
				interval = 2;
			} else {
				new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(date1.getTime());
				interval = 2;
			}

		} catch (Exception e) {
			return -1;
		}
		return interval;
	}


	//以short type　传入较方便
	public static String getTimeStr(String datetime) {
		// An empty string is returned as is. A null argument throws here, outside the try, so the
		// caller sees the exception.
		if(datetime.equals("")){
			return datetime;
		}
		String interval = datetime;
		try {
			// NumberParseUtil.parseLong is given 0L as its fallback argument. Any exception in the
			// try leaves the original text as the result.
			long l = NumberParseUtil.parseLong(datetime, 0L);
			// Fewer than 12 characters is read as seconds: the 10-digit value 1234567890 becomes
			// 1234567890000 ms. A 13-digit millisecond value is used as is.
			if (datetime.length() < 12) {  //以秒为单位的时间戳
				l = l * 1000;
			}
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			Date date = new Date(l);
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
			interval = format.format(date);
		} catch (Exception ignored) {
		}
		return interval;
	}

	//以short type　传入较方便
	public static String getShortInterval(String datetime) {
		if(datetime.equals("")){
			return datetime;
		}
		String interval = datetime;
		try {
			long l = NumberParseUtil.parseLong(datetime, 0L);
			// The same length rule as getTimeStr decides between seconds and milliseconds.
			if (datetime.length() < 12) {
				l = l * 1000;
			}
			Date date = new Date(l);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
			String formatted = format.format(date);

			// Formatting and reparsing at second precision drops the milliseconds, so diff is
			// measured from a whole second.
			Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).parse(formatted, new ParsePosition(0));
			Date date2 = new Date();
			long lDate2 = date2.getTime();
			long lDate1 = date1.getTime();
			long diff = lDate2 - lDate1;// 时间差的毫秒数
			// The branches up to 48 hours match getInterval: just now, seconds, minutes, truncated
			// hours, then 昨天 with the clock time.
			if (!(diff / 1000 > 0)) {
				interval = "刚刚";
			} else if ((diff / 1000) < 60) {
				interval = (int) ((diff % 60000) / 1000) + "秒前";
			} else if ((diff / 60000) < 60) {
				interval = (int) ((diff % (1000 * 60 * 60)) / 60000) + "分钟前";
			} else if ((diff / (3600000)) < 24) {
				interval = (int) (diff / (3600000)) + "小时前";
			} else if ((diff / 86400000) < 2) {
				interval = "昨天" + new SimpleDateFormat("HH:mm").format(date1.getTime());
			} else if ((diff / 86400000) < 4) {
				interval = (int) (diff / 86400000) + "天前";
			} else {
				//判断是否同一年
				int nowYear = Calendar.getInstance().get(Calendar.YEAR);
				String year = new SimpleDateFormat("yyyy", Locale.CHINESE).format(date);
				if (year.equals(nowYear + "")) {
					interval = new SimpleDateFormat("MM月dd日", Locale.CHINESE).format(date);
					interval = formatDateFirstBit(interval);
				} else {
					interval = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE).format(date);
				}
			}

		} catch (Exception ignored) {
		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatInterval(String datetime) {
		// Empty input is returned as is, and null throws before the try. Any failure inside the
		// try returns the input text.
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			// Unlike getTimeStr, this and the getFormat helpers below always multiply by 1000, so
			// they expect seconds. A millisecond value would land far in the future.
			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatMonthAndDay(String datetime) {
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			// MM-dd keeps leading zeros; month 8, day 4 gives 08-04.
			SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatMonthAndDay2(String datetime) {
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			// Month and day keep their leading zeros and get the 月 and 日 markers with a hyphen
			// between, e.g. 08月-04日.
			SimpleDateFormat format = new SimpleDateFormat("MM月-dd日", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatYearAndMonth(String datetime) {
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			// Gives year and month only, e.g. a time in month 3 gives the year followed by -03.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatCurrentYearAndMonth() {
		try {
			// Formats the current clock with the same yyyy-MM pattern as getFormatYearAndMonth, so
			// the two agree for a current seconds timestamp. null comes back only if formatting
			// throws.
			long l = System.currentTimeMillis();
			Date date = new Date(l);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINESE);
			return format.format(date);
		} catch (Exception ignored) {
			return null;
		}
	}

	public static String FormetFileSize(float fileS) {
		// The #.00 pattern prints two decimals but omits a zero integer part, so 0.5 prints as
		// .50.
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		// Exactly zero is special-cased to 0B, because the pattern alone would give .00B.
		if (fileS == 0) {
			fileSizeString = "0B";
		} else if (fileS < 1024) {
			fileSizeString = df.format(fileS) + "B";
		} else if (fileS < 1048576) {
			// Each unit divides by the matching power of 1024. 1536 bytes gives 1.50KB, and
			// 1048576 fails the check above and gives 1.00MB.
			fileSizeString = df.format(fileS / 1024D) + "KB";
		} else if (fileS < 1073741824) {
			fileSizeString = df.format(fileS / 1048576d) + "MB";
		} else {
			fileSizeString = df.format(fileS / 1073741824d) + "GB";
		}
		return fileSizeString;
	}

	//以short type　传入较方便
	public static String getFormatSInterval(String datetime) {
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			// Same yyyy/MM/dd output as getTimeStr, but with no length check: the value is always
			// treated as seconds.
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	//以short type　传入较方便
	public static String getFormatDateInterval(String datetime) {
		if (datetime.equals("")) {
			return datetime;
		}
		String interval = datetime;
		try {

			long l = NumberParseUtil.parseLong(datetime, 0L);
			//date我使用的是 milliseconds为单位的，故当 timestamp 是以s 为单位时 需要转为毫秒
			l = l * 1000;
			Date date = new Date(l);
			// Leading zeros stay, e.g. 08月04日. formatDateFirstBit can strip them when needed.
			SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINESE);
			interval = format.format(date);

		} catch (Exception ignored) {

		}
		return interval;
	}

	/**
	 * 判断当前时间相对传入的时间是否已是新的一天
	 */
	public static boolean getNewDay(Long time) {
		try {
			// current holds the current time and passed holds the passed time. isNewDay is asked
			// whether the current day is later than that time's day.
			Calendar current = Calendar.getInstance();
			Calendar passed = Calendar.getInstance();
			// Both times go through the same two-space pattern and are parsed back, which drops
			// milliseconds. Only the calendar fields matter to isNewDay.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
			Long nowMillis = new Long(System.currentTimeMillis());
			// A null time fails when it is unboxed here. The catch prints the trace and returns
			// false.
			Long timeMillis = new Long(time);
			String date = sdf.format(nowMillis);
			String data = formatter.format(timeMillis);
			Date d = sdf.parse(date);
			Date da = formatter.parse(data);
			current.setTime(d);
			passed.setTime(da);
			return isNewDay(current, passed);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Compares year, then month, then day of year, and returns true only when newTime's calendar
	 * day is strictly later than oldTime's. The last day of one year against the first day of the
	 * next is true through the year check. The same day, an earlier newTime or a null argument
	 * gives false.
	 */
	public static boolean isNewDay(Calendar newTime, Calendar oldTime) {
		if (newTime == null || oldTime == null)
			return false;
		if (newTime.get(Calendar.YEAR) > oldTime.get(Calendar.YEAR)) {
			return true;
		} else if (newTime.get(Calendar.YEAR) == oldTime.get(Calendar.YEAR)) {
			if (newTime.get(Calendar.MONTH) > oldTime.get(Calendar.MONTH)) {
				return true;
			} else if (newTime.get(Calendar.MONTH) == oldTime.get(Calendar.MONTH)) {
				if (newTime.get(Calendar.DAY_OF_YEAR) > oldTime.get(Calendar.DAY_OF_YEAR)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 得到某天的日
	 */
	public static int getTime(String data) {
		// Returns the day of the month from a yyyy-MM-dd string, e.g. 15 when the day part is 15.
		// parse(String) ignores trailing text such as a time. 0 is returned when a ParseException
		// is thrown.
		int d = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
		try {
			Date date2 = sdf.parse(data);

			d = date2.getDate();

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return d;
	}

	/**
	 * 处理日期的前面的0如08月04日 四 变为8月4日 四
	 */
	public static String formatDateFirstBit(String date) {
		// Expects a six-character MM月dd日 string and checks the first month digit (index 0) and the
		// first day digit (index 3); characters past the sixth are dropped. Shorter input throws
		// StringIndexOutOfBoundsException.
		String one = date.substring(0, 1);
		String two = date.substring(3, 4);
		String month = "";
		String day = "";
		// With both zeros, 08月04日 becomes 8月 plus 4日. With a zero month only, 08月14日 becomes
		// 8月14日. With a zero day only, 12月04日 becomes 12月 plus 4日. Without zeros, the six
		// characters are kept.
		if ("0".equals(one) && "0".equals(two)) {
			month = date.substring(1, 3);
			day = date.substring(4, 6);
		}
		if ("0".equals(one) && !"0".equals(two)) {
			month = date.substring(1, 6);
			day = "";
		}
		if (!"0".equals(one) && "0".equals(two)) {
			month = date.substring(0, 3);
			day = date.substring(4, 6);
		}
		if (!"0".equals(one) && !"0".equals(two)) {
			month = date.substring(0, 6);
			day = "";
		}
		return month + day;
	}

	public static String getAppMetaData(Context ctx, String key) {
		// A null context or an empty or null key returns null without touching the package
		// manager.
		if (ctx == null || TextUtils.isEmpty(key)) {
			return null;
		}
		String resultData = null;
		try {
			PackageManager packageManager = ctx.getPackageManager();
			if (packageManager != null) {
				// Reads the meta-data entries declared for this app's own package, which are only
				// filled when GET_META_DATA is requested.
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo != null) {
					if (applicationInfo.metaData != null) {
						Object value = applicationInfo.metaData.get(key);
						if (value != null) {
							// Any stored type is turned into text with toString, so an integer
							// entry comes back as its decimal digits. A missing key leaves null,
							// and so does a NameNotFoundException, after its stack trace is
							// printed.
							resultData = value.toString();
						}
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return resultData;
	}

	public static String getSystemModel() {
		// Build.MODEL is the platform's user-visible device model name.
		return Build.MODEL;
	}


}
