/*
 * A mutable record of public string fields plus two flags, ischeck and isgot, both starting false.
 */
package net.miberen.catrepair.data;

public class autorecvgamedata {
    public String newsid;
    public String name ;
    public String addtime ;
    public String gamename   ;
    public String differentiatestores;
    public String storelink ;
    public String picture ;
    public boolean ischeck = false;
    public boolean isgot = false;
}
