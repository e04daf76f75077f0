/*
 * Integer codes 1 to 5 for local push notification operations; the values must stay distinct so
 * the operations can be told apart.
 */
package net.miberen.catrepair.push;

public class Constants {

    public static final int UPDATE_LOCAL_NOTIFICATION = 1; //更新本地推送
    public static final int CREATE_LOCAL_NOTIFICATION = 2; //创建本地推送
    public static final int ADD_LOCAL_NOTIFICATION = 3; //插入本地推送队列
    public static final int CLEAR_LOCAL_NOTIFICATION = 4;//清除未触发本地推送
    public static final int DELETE_LOCAL_NOTIFICATION = 5;//删除已触发本地推送
}
