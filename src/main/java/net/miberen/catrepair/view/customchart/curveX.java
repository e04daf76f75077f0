/*
 * A plain data holder that pairs a date string with an isshow flag, which defaults to 1.
 */
package net.miberen.catrepair.view.customchart;

public class curveX {
    public  String date;
    public int isshow=1;//0=不显示 1=显示
}
