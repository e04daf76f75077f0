/*
 * A plain record of string fields, all public and null until assigned, with no accessors.
 */
package net.miberen.catrepair.data;

public class autorecvdesiregamedata {
    public String addtime ;
    public String clickjs ;
    public String loginjs ;
    public String name;
    public String id ;
    public String zdhf ;
    public String zdhttext ;
    public String storeaddress ;
}
