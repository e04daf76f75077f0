/*
 * Holds shared settings that are visible across threads: an authorization token, empty until set,
 * and a region name.
 */
package net.miberen.catrepair.tool.ai.helper;

public class Constants {

    public static volatile String authorizationToken = "";

    public static volatile String region = "eastasia";

}
