/*
 * Public mutable fields with no Gson annotations; weight is an int starting at 0, and every other
 * field is a String starting at null.
 */
package net.miberen.catrepair.data;

public class SquareGameData {
    public String bgcolor;
    public String subtitle;

    public String showTitle;
    public String classid;
    public String id;//游戏id
    public String keyword;
    public String img;
    public String name;
    public String odayid;
    public String odaytype;
    public int weight;
}
