/*
 * A plain data holder of string fields: an icon URL, a country name, two prices and zk.
 */
package net.miberen.catrepair.view.customchart;

public class priceData {
    public String iconUrl;
    public String countryName;
    public String localPrice;
    public String lowPrice;
    public String zk;
}
