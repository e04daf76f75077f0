/*
 * Mutable public-field record that holds a list of further instances of its own type, so entries
 * can nest.
 */
package net.miberen.catrepair.data;

import java.util.ArrayList;

public class VideoDiscussData {
    public String strId;
    public String strCyUserId;
    public String strSteamId;
    public String strHfId;
    public String strParentId;
    public String strIp;
    public String strAddress;
    public String strAddtime;
    /**
     * The only string field with a default: "0" rather than null.
     */
    public String strIsjc = "0";
    public String strPlatForm;
    public String strAvatar;
    public String strUserName;
    public String strComment;
    public String strXbhf;

    public String strDing;//点赞数
    public String strCai;

    public boolean isDing = false;
    public boolean isExpand = false;
    public boolean isnewdata = false;

    /**
     * Starts empty, so callers can add to it without a null check.
     */
    public ArrayList<VideoDiscussData> arrayHFList = new ArrayList<VideoDiscussData>();


}
