/*
 * Holds ten public String fields, five TJ and five ZD, with no logic.
 */
package net.miberen.catrepair.data;

public class XSSettings {
    public String ZDSys;
    public String ZDCpu;
    public String ZDMem;
    public String ZDVid;
    public String ZDHar;
    public String TJSys;
    public String TJCpu;
    public String TJMem;
    public String TJVid;
    public String TJHar;
}
