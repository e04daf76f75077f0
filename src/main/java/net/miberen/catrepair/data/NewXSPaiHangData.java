/*
 * Holds one ranked item's display data in public mutable fields. isfind checks whether vImgs
 * contains a given number.
 */
package net.miberen.catrepair.data;

import java.util.ArrayList;

public class NewXSPaiHangData {
    public String img;
    public String hits = "";

    public ArrayList<Integer> vImgs = new ArrayList<>();

    public ArrayList<String> awards = new ArrayList<>();//奖项

    /**
     * Scans vImgs in order and stops at the first match. Each Integer is unboxed for the == test,
     * so values compare by number. For example, vImgs [2, 5] with itype 5 returns true on the
     * second check. An empty list returns false, and a null element throws NullPointerException.
     */
    public boolean isfind(int itype) {
        for (int i = 0; i < vImgs.size(); i++) {
            if (vImgs.get(i) == itype) {
                return true;
            }
        }
        return false;
    }

    public boolean isSelect = false;//是否已经选择

    public ArrayList<NewXSTag> vxstags = new ArrayList<>();

    public ArrayList<String> vPics = new ArrayList<>();
    public String title;
    public String desc;
    public String colorvalue;
    public String steamvalue;
    public String steamimg;
    public String steamID;
    public String fhyxurl = "";
    public String fhyxprice;
    public String fhyxlowest;
    public String fhyxoldprice;
    public String fhyxzk;
    public String id;
    public String pf;
    public String qidai;
    public String saledate;
    public String goods = "";
    public boolean isset = false;
    public boolean collect = false;
}
