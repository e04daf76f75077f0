/*
 * Holds one chat entry as an in-memory object: who spoke, the text, optional AIGameData
 * attachments, and display state such as loading, selection and voice-playback flags. It has no
 * Gson annotations and implements Serializable, so it can go through Java serialization. That
 * works only while game and every element of other_games can be serialized too. Accessors read and
 * write single fields with no checks, so callers decide what role and the first* counters mean.
 */
package net.miberen.catrepair.data.ai;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AIDialogueMessage implements Serializable {
    private String role;
    private String content;
    private AIGameData game;
    /**
     * other_games has no initializer of its own. The constructor sets it to an empty list, so it
     * stays non-null until setOther_games stores something else.
     */
    private List<AIGameData> other_games;
    private int firstType;
    private int firstLoading;
    private int firstRecom;
    private boolean isLoadFinish = false;
    private String gongluewenti="";
    private String roleName = "";
    private String roleAvatar = "";
    private String roleType="";
    private String tid="";
    /**
     * imageUrl has no default, like role, content and game, and stays null until set.
     */
    private String imageUrl;
    private boolean isShareSelect=false;
    private boolean isTestSelectable=false;
    private boolean isPlayingVoice=false;
    /**
     * getRecommendList returns this very list, so a caller that adds to it changes the message in
     * place.
     */
    private List<String> recommendList = new ArrayList<>();
    /**
     * After construction the first* counters are 0, every flag is false, other_games and
     * recommendList are empty lists, and roleName, roleAvatar, roleType, tid and gongluewenti are
     * empty strings. These can be used without null checks until a setter replaces them.
     */
    public AIDialogueMessage(){
        firstType=0;
        firstLoading=0;
        firstRecom=0;
        isLoadFinish = false;
        other_games=new ArrayList<>();
        gongluewenti="";
        roleName = "";
        roleAvatar = "";
        roleType="";
        tid="";
        isShareSelect=false;
        isTestSelectable=false;
        isPlayingVoice=false;
        recommendList = new ArrayList<>();
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    public AIGameData getGame() {
        return game;
    }

    public void setGame(AIGameData game) {
        this.game = game;
    }

    public List<AIGameData> getOther_games() {
        return other_games;
    }

    public void setOther_games(List<AIGameData> other_games) {
        this.other_games = other_games;
    }

    public int getFirstType() {
        return firstType;
    }

    public void setFirstType(int firstType) {
        this.firstType = firstType;
    }
    public int getFirstRecom() {
        return firstRecom;
    }

    public void setFirstRecom(int firstRecom) {
        this.firstRecom = firstRecom;
    }
    public int getFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(int firstLoading) {
        this.firstLoading = firstLoading;
    }
    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        isLoadFinish = loadFinish;
    }

    public String getGongluewenti() {
        return gongluewenti;
    }

    public void setGongluewenti(String gongluewenti) {
        this.gongluewenti = gongluewenti;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleAvatar() {
        return roleAvatar;
    }

    public void setRoleAvatar(String roleAvatar) {
        this.roleAvatar = roleAvatar;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
    public void setTid(String tid){
        this.tid=tid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isShareSelect() {
        return isShareSelect;
    }

    public void setShareSelect(boolean shareSelect) {
        isShareSelect = shareSelect;
    }

    public String getTid() {
        return tid;
    }

    public boolean isTestSelectable() {
        return isTestSelectable;
    }

    public void setTestSelectable(boolean testSelectable) {
        isTestSelectable = testSelectable;
    }

    public boolean isPlayingVoice() {
        return isPlayingVoice;
    }

    public void setPlayingVoice(boolean playingVoice) {
        isPlayingVoice = playingVoice;
    }

    public List<String> getRecommendList() {
        return recommendList;
    }

    /**
     * Stores the given reference as it is, so passing null makes later getRecommendList calls
     * return null.
     */
    public void setRecommendList(List<String> recommendList) {
        this.recommendList = recommendList;
    }
}
