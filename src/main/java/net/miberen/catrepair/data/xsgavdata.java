/*
 * Public string fields; only openshare starts with a value, "0", and the others start null.
 */
package net.miberen.catrepair.data;

public class xsgavdata {
    public String tabname ;
    public String type ;
    public String qid ;
    public String url ;
    public String openshare = "0";
}
