/*
 * Public-field record whose vImgs list can be searched with isfind; it has no accessors, so any
 * code can change fields directly.
 */
package net.miberen.catrepair.data;

import java.util.ArrayList;

public class XSPaiHangData {
    public String id;
    public String qidai;
    public String title;
    public String pf;
    public String img;
    public String desc;
    public String saledate;

    public String steamimg;
    public String colorvalue;
    public String steamID;
    public String steamvalue;

    /**
     * Scans linearly, unboxing each Integer to compare by value; a null element throws.
     */
    public boolean isfind(int value){
        for(int i= 0;i<vImgs.size();i++){
            if(vImgs.get(i)==value){
                return true;
            }
        }
        return false;
    }
    public ArrayList<Integer> vImgs = new ArrayList<>();
}
