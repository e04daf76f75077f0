/*
 * Holds the signed-in account's profile, counters and tokens in memory and mirrors most of them to
 * the private SharedPreferences file "SAVE_USER". The constructor loads the stored values through
 * GetUserInfo. Setters change only the field, so a change survives the object only after
 * SaveUserInfo runs, directly or through SetUserInfo. ClearUser deletes the stored keys and resets
 * the fields to logged-out values. Two structures are kept only in memory and never written to the
 * file: a LikeStatusDTO whose five id lists are queried and edited by a numeric type, and a list
 * of CollectData entries keyed by type and entity id.
 */
package net.miberen.catrepair.database;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Random;

import net.miberen.catrepair.data.CollectData;
import net.miberen.catrepair.data.LikeStatusDTO;

public class UserInfo {


    /**
     * Used for every SharedPreferences access, including the load in the constructor, so it must
     * be non-null before any of those calls.
     */
    private Context context;
    /**
     * These initial values last only until the constructor's GetUserInfo replaces them; a field
     * that method does not read keeps its initializer.
     */
    private String username="";
    private String password="";
    private String tickname="";
    private String signature="还未设置个性签名";
    /**
     * Starts as "0", but a load with no stored uid sets it to "", which getUid turns back into
     * "0".
     */
    private String uid="0";
    private String img="";
    private String time="";
    private String phone="";
    private int sex=0;
    private String token="";
    private String fhyxToken="";
    private String lang="zh";
    private String sendmsg="0";
    private String changed="0";
    private int coins=0;
    private int money=0;
    private int history=0;
    private int historycoins=0;
    private int available=0;
    private int unavailable=0;
    private int follower=0;
    private int validfolloer=0;
    private String sharecode="";
    private String qqunionid="";
    private int qqstatus=0;
    private String steamid="";
    private String psnid="";
    private int experience=0;
    private int grade=0;
    private int nexperience=0;
    private int ncoins=0;
    private String avatarframe="";
    private String avatarframeid="";
    private String avatarframename="";
    private String avatarframestatus="";

    private int userfans=0;
    private int userfocus=0;
    private int userthread=0;
    private int userpost=0;
    private int userreply=0;
    private String reelnum="0";

    /**
     * Stays null until setLikeStatusDTO is called; while it is null, isFindLikeStatus returns
     * false and AddLikeStatus and RemoveLikeStatus do nothing.
     */
    private LikeStatusDTO likeStatusDTO=null;

    public LikeStatusDTO getLikeStatusDTO(){
        return likeStatusDTO;
    }

    /**
     * Unlike the other strings these start as null, and none of the load, save or clear methods
     * touch them.
     */
    private String isnew;
    private String alertsignin;

    private String signin;
    public String getIsnew() {
        return isnew;
    }
    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public String getAlertsignin() {
        return alertsignin;
    }
    public void setAlertsignin(String alertsignin) {
        this.alertsignin = alertsignin;
    }

    public String getSignin() {
        return signin;
    }
    public void setSignin(String signin) {
        this.signin = signin;
    }

    // type selects the like list: 1 news, 2 news comments, 3 oday comments, 4 oday cai, 5 game list zan
    public boolean isFindLikeStatus(int type,String id){

        // A missing DTO, or a DTO with no data, reads as "not liked" rather than throwing.
        if(likeStatusDTO==null||likeStatusDTO.getLikeStatusData()==null){
            return false;
        }

        // Each branch tests its own list for null before scanning it, so a null list for one type
        // still leaves the other types usable.
        if(type==1){//新闻

            if(likeStatusDTO.getLikeStatusData().getNewsLists()==null)return false;

            // Linear scan that compares with id.equals(element), so id must be non-null whenever
            // the chosen list has at least one element. For example, with a news list ["7", "12"],
            // type 1 and id "12" return true on the second element.
            for (int i=0;i<likeStatusDTO.getLikeStatusData().getNewsLists().size();i++) {

                if(id.equals(likeStatusDTO.getLikeStatusData().getNewsLists().get(i))){
                    return true;
                }

            }
        }
        if(type==2){//回贴

            if(likeStatusDTO.getLikeStatusData().getNewsCommentLists()==null)return false;

            for (int i=0;i<likeStatusDTO.getLikeStatusData().getNewsCommentLists().size();i++) {

                if(id.equals(likeStatusDTO.getLikeStatusData().getNewsCommentLists().get(i))){
                    return true;
                }

            }
        }
        if(type==3){//游戏中心评论

            if(likeStatusDTO.getLikeStatusData().getOdayCommentLists()==null)return false;

            for (int i=0;i<likeStatusDTO.getLikeStatusData().getOdayCommentLists().size();i++) {

                if(id.equals(likeStatusDTO.getLikeStatusData().getOdayCommentLists().get(i))){
                    return true;
                }

            }
        }
        if(type==4){//奥德赛游戏odayCai

            if(likeStatusDTO.getLikeStatusData().getOdayCai()==null)return false;

            for (int i=0;i<likeStatusDTO.getLikeStatusData().getOdayCai().size();i++) {

                if(id.equals(likeStatusDTO.getLikeStatusData().getOdayCai().get(i))){
                    return true;
                }

            }
        }
        // A type outside 1 to 5 matches no branch and falls through to the final false.
        if(type==5){

            if(likeStatusDTO.getLikeStatusData().getGamelistZan()==null)return false;

            for (int i=0;i<likeStatusDTO.getLikeStatusData().getGamelistZan().size();i++) {

                if(id.equals(likeStatusDTO.getLikeStatusData().getGamelistZan().get(i))){
                    return true;
                }

            }
        }
        // Also reached when the type is valid but no element equals id.
        return false;
    }

    /**
     * Mirrors the type numbering of isFindLikeStatus and calls the list's remove with id, so an id
     * that is not present leaves the list unchanged. The change is made only to the in-memory DTO,
     * because SaveUserInfo never writes it.
     */
    public void RemoveLikeStatus(int type,String id){

        if(likeStatusDTO==null||likeStatusDTO.getLikeStatusData()==null){
            return ;
        }
        if(type==1){//新闻

            if(likeStatusDTO.getLikeStatusData().getNewsLists()==null)return ;
            likeStatusDTO.getLikeStatusData().getNewsLists().remove(id);
        }
        if(type==2){//回贴

            if(likeStatusDTO.getLikeStatusData().getNewsCommentLists()==null)return ;
            likeStatusDTO.getLikeStatusData().getNewsCommentLists().remove(id);

        }
        if(type==3){//游戏中心评论

            if(likeStatusDTO.getLikeStatusData().getOdayCommentLists()==null)return ;
            likeStatusDTO.getLikeStatusData().getOdayCommentLists().remove(id);

        }
        if(type==4){//奥德赛游戏odayCai

            if(likeStatusDTO.getLikeStatusData().getOdayCai()==null)return ;
            likeStatusDTO.getLikeStatusData().getOdayCai().remove(id);

        }
        if(type==5){

            if(likeStatusDTO.getLikeStatusData().getGamelistZan()==null)return ;
            likeStatusDTO.getLikeStatusData().getGamelistZan().remove(id);
        }
    }
    /**
     * Adds id to the list chosen by type, in memory only. The add is silently dropped when the
     * DTO, its data or that list is null.
     */
    public void AddLikeStatus(int type,String id){
        if(likeStatusDTO==null||likeStatusDTO.getLikeStatusData()==null){
            return ;
        }
        // The membership check runs first so that repeated likes never put the same id into a list
        // twice. For example, calling AddLikeStatus(2, "5") twice leaves a single "5" in the news
        // comment list.
        if(isFindLikeStatus(type,id)==false){
            if(type==1){
                if(likeStatusDTO.getLikeStatusData().getNewsLists()==null)return ;
                likeStatusDTO.getLikeStatusData().getNewsLists().add(id);
            }
            if(type==2){

                if(likeStatusDTO.getLikeStatusData().getNewsCommentLists()==null)return ;
                likeStatusDTO.getLikeStatusData().getNewsCommentLists().add(id);
            }
            if(type==3){
                if(likeStatusDTO.getLikeStatusData().getOdayCommentLists()==null)return ;
                likeStatusDTO.getLikeStatusData().getOdayCommentLists().add(id);
            }
            if(type==4){

                if(likeStatusDTO.getLikeStatusData().getOdayCai()==null)return ;
                likeStatusDTO.getLikeStatusData().getOdayCai().add(id);
            }
            if(type==5){

                if(likeStatusDTO.getLikeStatusData().getGamelistZan()==null)return ;
                likeStatusDTO.getLikeStatusData().getGamelistZan().add(id);
            }
        }

    }

    /**
     * Upserts by the pair (type, entityid): a match gets only its status overwritten, and
     * otherwise the passed object itself is appended. A null argument is ignored.
     */
    public void setCollectData(CollectData data){
        if(data==null)return ;

        boolean count=false;
        for (int i=0;i<collectList.size();i++){

            CollectData collectData=collectList.get(i);
            // Both keys are compared with equals on the stored entry, so entries must have
            // non-null type and entityid. For example, a stored entry ("1", "42", status 0)
            // receiving ("1", "42", status 1) becomes status 1, and the list size does not change.
            if (collectData.getType().equals(data.getType())&&collectData.getEntityid().equals(data.getEntityid())){

                collectList.get(i).setStatus(data.getStatus());
                count=true;
                break;
            }
        }

        // Reached only when the loop ended without a match, and that includes an empty list.
        if (!count) {
            collectList.add(data);
        }

    }


    /**
     * Kept only in memory: it starts empty for every new instance, and no save or load method
     * writes or reads it.
     */
    private ArrayList<CollectData> collectList=new ArrayList<>();

    /**
     * Returns the live list, so a caller that edits it changes this object's state directly.
     */
    public ArrayList<CollectData> getCollectList() {
        return collectList;
    }


   /**
    * Replaces the whole like-status structure; the add, remove and find methods then work on
    * whatever object was passed in.
    */
   public void setLikeStatusDTO(LikeStatusDTO likeStatusDTO){
        this.likeStatusDTO=likeStatusDTO;
   }

    public String getPsnid() {
        return psnid;
    }

    public void setPsnid(String psnid) {
        this.psnid = psnid;
    }


    public String getUsername() {
        return username;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPassword() {
        return password;
    }

    public String getTickname() {
        return tickname;
    }

    /**
     * Normalizes null or empty to "0" and stores that back into the field. After ClearUser, which
     * sets uid to "", this returns "0", and a later SaveUserInfo writes "0".
     */
    public String getUid() {
        if(uid==null||uid.isEmpty()){
            uid="0";
        }
        return uid;
    }

    public String getImg() {

        new Random();
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getFhyxToken() {
        return fhyxToken;
    }

    public String getSendmsg() {
        return sendmsg;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setSendmsg(String sendmsg) {

        this.sendmsg = sendmsg;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTickname(String tickname) {
        this.tickname = tickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFhyxToken(String token) {
        this.fhyxToken = token;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getHistory() {
        return history;
    }

    public void setHistory(int history) {
        this.history = history;
    }

    public int getHistorycoins() {
        return historycoins;
    }

    public void setHistorycoins(int historycoins) {
        this.historycoins = historycoins;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getUnavailable() {
        return unavailable;
    }

    public void setUnavailable(int unavailable) {
        this.unavailable = unavailable;
    }

    public int getValidfolloer() {
        return validfolloer;
    }

    public void setValidfolloer(int validfolloer) {
        this.validfolloer = validfolloer;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getSharecode() {
        return sharecode;
    }

    public void setSharecode(String sharecode) {
        this.sharecode = sharecode;
    }

    public String getQqunionid() {
        return qqunionid;
    }

    public void setQqunionid(String qqunionid) {
        this.qqunionid = qqunionid;
    }

    public int getQqstatus() {
        return qqstatus;
    }

    public void setQqstatus(int qqstatus) {
        this.qqstatus = qqstatus;
    }

    public String getSteamid() {
        return steamid;
    }

    public void setSteamid(String steamid) {
        this.steamid = steamid;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public int getNexperience() {
        return nexperience;
    }

    public void setNexperience(int nexperience) {
        this.nexperience = nexperience;
    }

    public int getNcoins() {
        return ncoins;
    }

    public void setNcoins(int ncoins) {
        this.ncoins = ncoins;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getAvatarframe() {
        return avatarframe;
    }

    public void setAvatarframe(String avatarframe) {
        this.avatarframe = avatarframe;
    }

    public String getAvatarframeid() {
        return avatarframeid;
    }

    public void setAvatarframeid(String avatarframeid) {
        this.avatarframeid = avatarframeid;
    }

    public String getAvatarframename() {
        return avatarframename;
    }

    public void setAvatarframename(String avatarframename) {
        this.avatarframename = avatarframename;
    }

    public String getAvatarframestatus() {
        return avatarframestatus;
    }

    public void setAvatarframestatus(String avatarframestatus) {
        this.avatarframestatus = avatarframestatus;
    }

    public int getUserfans() {
        return userfans;
    }

    public void setUserfans(int userfans) {
        this.userfans = userfans;
    }

    public int getUserfocus() {
        return userfocus;
    }

    public void setUserfocus(int userfocus) {
        this.userfocus = userfocus;
    }

    public int getUserthread() {
        return userthread;
    }

    public void setUserthread(int userthread) {
        this.userthread = userthread;
    }

    public int getUserpost() {
        return userpost;
    }

    public void setUserpost(int userpost) {
        this.userpost = userpost;
    }

    public int getUserreply() {
        return userreply;
    }

    public void setUserreply(int userreply) {
        this.userreply = userreply;
    }

    public String getReelnum() {
        return reelnum;
    }
    public void setReelnum(String reelnum) {
        this.reelnum = reelnum;
    }


    /**
     * Reads the stored profile at once, so a new instance reflects the last committed save or the
     * logged-out defaults.
     */
    public UserInfo(Context context){

        this.context = context ;
        GetUserInfo();
    }

    /**
     * Sets nine login fields in one call before the save; sendmsg, lang, the counters and the
     * other fields keep their current values and are saved along with them.
     */
    public void SetUserInfo(String username,String password,String tickname,String uid,
                            String img,String time,String phone,int sex,String token){
        this.username = username;
        this.password = password;
        this.tickname = tickname;
        this.uid = uid;
        this.img = img;
        this.time = time;
        this.phone = phone;
        this.sex = sex;
        this.token = token;
        // Saves every field but the password, not just these nine, so other in-memory changes are
        // persisted too.
        SaveUserInfo();
    }

    /**
     * Deletes the stored account keys in one commit, then resets the matching fields to the same
     * values GetUserInfo would load from an empty file, such as username "未登录" and uid "". The
     * keys user_sendmsg and user_lang are not removed, and lang, sendmsg, psnid, changed, the like
     * data and the collect list keep their values.
     */
    public void ClearUser()
    {
        // Mode 0 is Context.MODE_PRIVATE. Every method in this class uses the same file name, so
        // they all read and write one store.
        SharedPreferences userInfo=context.getSharedPreferences("SAVE_USER", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.remove("user_username");
        editor.remove("user_signature");
        editor.remove("user_password");
        editor.remove("user_tickname");
        editor.remove("user_uid");
        editor.remove("user_img");
        editor.remove("user_time");
        editor.remove("user_phone");
        editor.remove("user_sex");
        editor.remove("user_qq");
        editor.remove("user_token");
        editor.remove("user_money");
        editor.remove("user_his");
        editor.remove("user_hiscoins");
        editor.remove("user_coins");
        editor.remove("user_available");
        editor.remove("user_unavailable");
        editor.remove("user_follower");
        editor.remove("user_sharecode");
        editor.remove("user_steamid");

        editor.remove("bbs_dingdata");
        editor.remove("bbs_caidata");

        editor.remove("experience");
        editor.remove("nexperience");
        editor.remove("ncoins");
        editor.remove("grade");
        editor.remove("avatarframe");
        editor.remove("avatarframeid");
        editor.remove("avatarframename");
        editor.remove("avatarframestatus");

        editor.remove("user_fans");
        editor.remove("user_focus");
        editor.remove("user_thread");
        editor.remove("user_post");
        editor.remove("user_reply");

        editor.remove("user_qqunionid");
        editor.remove("user_qqunionstatus");
        editor.commit();
        // The username matches GetUserInfo's default for a missing key, so a cleared object and a
        // freshly loaded one show the same logged-out name.
        username="未登录";
        signature="";
        password="";
        tickname="";
        uid="";
        img="";
        time="";
        phone="";
        sex=0;
        token="";
        money=0;

        history=0;
        historycoins=0;
        coins=0;
        available=0;
        unavailable=0;
        follower=0;
        sharecode="";

        steamid="";

        experience=0;
        nexperience=0;
        ncoins=0;
        grade=0;
        avatarframe="";
        avatarframeid="";
        avatarframename="";
        avatarframestatus="";

        userfans=0;
        userfocus=0;
        userthread=0;
        userpost=0;
        userreply=0;

        qqunionid="";
        qqstatus=0;
    }
    /**
     * Writes the current fields through one editor and commits them synchronously on the calling
     * thread.
     */
    public void SaveUserInfo()
    {
        SharedPreferences userInfo=context.getSharedPreferences("SAVE_USER", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        // Within one edit, the last change to a key wins. Keys that are put again below therefore
        // end up with the new values, while keys that are only removed (user_password, user_qq,
        // bbs_dingdata, bbs_caidata) end up deleted.
        editor.remove("user_username");
        editor.remove("user_signature");
        editor.remove("user_password");
        editor.remove("user_tickname");
        editor.remove("user_uid");
        editor.remove("user_img");
        editor.remove("user_time");
        editor.remove("user_phone");
        editor.remove("user_sex");
        editor.remove("user_qq");
        editor.remove("user_token");
        editor.remove("user_sendmsg");
        editor.remove("user_lang");
        editor.remove("user_money");
        editor.remove("user_his");
        editor.remove("user_hiscoins");
        editor.remove("user_coins");
        editor.remove("user_available");
        editor.remove("user_unavailable");
        editor.remove("user_follower");
        editor.remove("user_sharecode");
        editor.remove("user_steamid");

        editor.remove("bbs_dingdata");
        editor.remove("bbs_caidata");

        editor.remove("experience");
        editor.remove("nexperience");
        editor.remove("ncoins");
        editor.remove("grade");
        editor.remove("avatarframe");
        editor.remove("avatarframeid");
        editor.remove("avatarframename");
        editor.remove("avatarframestatus");

        editor.remove("user_fans");
        editor.remove("user_focus");
        editor.remove("user_thread");
        editor.remove("user_post");
        editor.remove("user_reply");

        editor.remove("user_qqunionid");
        editor.remove("user_qqunionstatus");

        // The key names here must match the ones GetUserInfo reads; renaming one side alone would
        // make that value load as its default.
        editor.putString("user_username",username);
        editor.putString("user_signature",signature);
        // The password is not written, since the file is plain text and no caller needs it back.
        // The remove above clears any copy an earlier save left.
        editor.putString("user_tickname",tickname);
        editor.putString("user_uid",uid);
        editor.putString("user_img",img);
        editor.putString("user_time",time);
        editor.putString("user_phone",phone);
        editor.putInt("user_sex",sex);
        editor.putString("user_token",token);
        editor.putString("user_sendmsg",sendmsg);
        editor.putString("user_lang",lang);
        editor.putInt("user_money",money);
        editor.putInt("user_his",history);
        editor.putInt("user_hiscoins",historycoins);
        editor.putInt("user_coins",coins);
        editor.putInt("user_available",available);
        editor.putInt("user_unavailable",unavailable);
        editor.putInt("user_follower",follower);
        editor.putString("user_sharecode",sharecode);
        editor.putString("user_steamid",steamid);
        editor.putInt("experience",experience);
        editor.putInt("nexperience",nexperience);
        editor.putInt("ncoins",ncoins);
        editor.putInt("grade",grade);
        editor.putString("avatarframe",avatarframe);
        editor.putString("avatarframeid",avatarframeid);
        editor.putString("avatarframename",avatarframename);
        editor.putString("avatarframestatus",avatarframestatus);
        editor.putInt("user_fans",userfans);
        editor.putInt("user_focus",userfocus);
        editor.putInt("user_thread",userthread);
        editor.putInt("user_post",userpost);
        editor.putInt("user_reply",userreply);
        editor.putString("user_qqunionid",qqunionid);
        editor.putInt("user_qqunionstatus",qqstatus);
        // Until this commit returns, nothing above is visible to other SharedPreferences readers.
        editor.commit();
    }
    /**
     * Drops only the two bbs_ keys and leaves the profile keys untouched.
     */
    public void SaveUserInfo_DC()
    {
        SharedPreferences userInfo=context.getSharedPreferences("SAVE_USER", 0);
        SharedPreferences.Editor editor = userInfo.edit();

        editor.remove("bbs_dingdata");
        editor.remove("bbs_caidata");
        editor.commit();
    }
    /**
     * Overwrites the fields from the store, using a default for each key that is absent. It is
     * called by the constructor and can be called again to discard unsaved in-memory changes to
     * the fields it reads.
     */
    public void GetUserInfo()
    {
        SharedPreferences userInfo=context.getSharedPreferences("SAVE_USER", 0);
        username = userInfo.getString("user_username","未登录");
        signature = userInfo.getString("user_signature","");
        // SaveUserInfo never writes this key and removes it on each save, so after any save this
        // loads "".
        password = userInfo.getString("user_password","");
        tickname = userInfo.getString("user_tickname","");
        // The default here is "" rather than "0", which getUid later normalizes.
        uid = userInfo.getString("user_uid","");
        img = userInfo.getString("user_img","");
        time = userInfo.getString("user_time","");
        phone = userInfo.getString("user_phone","");
        sex = userInfo.getInt("user_sex",0);
        token = userInfo.getString("user_token","");
        sendmsg = userInfo.getString("user_sendmsg","0");
        lang = userInfo.getString("user_lang","zh");
        money = userInfo.getInt("user_money",0);
        history = userInfo.getInt("user_his",0);
        historycoins = userInfo.getInt("user_hiscoins",0);
        coins = userInfo.getInt("user_coins",0);
        available = userInfo.getInt("user_available",0);
        unavailable = userInfo.getInt("user_unavailable",0);
        follower = userInfo.getInt("user_follower",0);
        sharecode = userInfo.getString("user_sharecode","");
        steamid = userInfo.getString("user_steamid","");
        userInfo.getString("bbs_dingdata","");
        userInfo.getString("bbs_caidata","");

        experience = userInfo.getInt("experience",0);
        nexperience = userInfo.getInt("nexperience",0);
        ncoins = userInfo.getInt("ncoins",0);
        grade = userInfo.getInt("grade",0);
        avatarframe = userInfo.getString("avatarframe","");
        avatarframeid = userInfo.getString("avatarframeid","");
        avatarframename = userInfo.getString("avatarframename","");
        // The default here is "0", unlike the empty-string initializer on the field and the ""
        // that ClearUser sets, so a freshly loaded object and a cleared one can disagree on this
        // value.
        avatarframestatus = userInfo.getString("avatarframestatus","0");
        userfans = userInfo.getInt("user_fans",0);
        userfocus = userInfo.getInt("user_focus",0);
        userthread = userInfo.getInt("user_thread",0);
        userpost = userInfo.getInt("user_post",0);
        userreply = userInfo.getInt("user_reply",0);

    }

}
