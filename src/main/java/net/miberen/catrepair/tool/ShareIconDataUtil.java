/*
 * Turns an array of share action ids into ShareIconData entries, each with an id string, title and
 * icon resource, in input order. Ids 0 to 13 each map to a fixed entry. Ids 3 (delete) and 8
 * (edit) take their title from postType, with 1 giving the 动态 wording, 2 the 文章 wording and any
 * other value an empty title. Ids outside 0..13 add nothing, so the result can be shorter than the
 * input.
 */
package net.miberen.catrepair.tool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ShareIconData;

/**
 * 分享图标id转分享图标实体类
 */
public class ShareIconDataUtil {

    private static ShareIconDataUtil instance;

    private ShareIconDataUtil(){

    }

    /**
     * Double-checked locking creates one shared instance; it holds no state, so all callers get
     * the same results.
     */
    public static ShareIconDataUtil getInstance(){
        if(instance == null){
            synchronized (ShareIconDataUtil.class){
                if(instance == null){
                    instance = new ShareIconDataUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A null element throws NullPointerException when the switch unboxes it.
     */
    public List<ShareIconData> getShareItem(Integer[] idarry,int postType){

        List<Integer> idList = Arrays.asList(idarry);
        List<ShareIconData> loadedShareItems = new ArrayList<>();
        // Every id creates its own entry, so duplicate ids give duplicates; for example [10, 12,
        // 99, 3] with postType 2 gives 微信, QQ, 删除文章, with 99 dropped.
        for(int i = 0;i<idList.size();i++){
            ShareIconData model = new ShareIconData();
            switch (idList.get(i)){
                case 0:
                    model.setId("0");
                    // Id 0 gets an empty title and icon 0, which no resource id uses, yet it still
                    // takes a position in the list.
                    model.setTitle("");
                    model.setPic(0);
                    loadedShareItems.add(model);
                    break;
                case 1:
                    model.setId("1");
                    model.setTitle("生成截图");
                    model.setPic(R.mipmap.ic_share_getpic);
                    loadedShareItems.add(model);
                    break;
                case 2:
                    model.setId("2");
                    model.setTitle("复制链接");
                    model.setPic(R.mipmap.ic_share_copyline);
                    loadedShareItems.add(model);
                    break;
                case 3:
                    model.setId("3");
                    String deleteTitle = "";
                    // postType decides only this title; id and icon do not change.
                    if(postType == 1){
                        deleteTitle = "删除动态";
                    }else if(postType == 2){
                        deleteTitle = "删除文章";
                    }
                    model.setTitle(deleteTitle);
                    model.setPic(R.mipmap.iv_share_delete);
                    loadedShareItems.add(model);
                    break;
                case 4:
                    model.setId("4");
                    model.setTitle("举报");
                    model.setPic(R.mipmap.ic_share_report);
                    loadedShareItems.add(model);
                    break;
                case 5:
                    model.setId("5");
                    model.setTitle("拉黑");
                    model.setPic(R.mipmap.iv_blacklist);
                    loadedShareItems.add(model);
                    break;
                case 6:
                    model.setId("6");
                    model.setTitle("保存图片");
                    // Ids 1 and 6 share the same icon and differ only by title.
                    model.setPic(R.mipmap.ic_share_getpic);
                    loadedShareItems.add(model);
                    break;
                case 7:
                    model.setId("7");
                    model.setTitle("收藏");
                    model.setPic(R.mipmap.ic_share_shoucang);
                    loadedShareItems.add(model);
                    break;
                case 8:
                    model.setId("8");
                    String editTitle = "";
                    // Same postType rule as the delete entry.
                    if(postType == 1){
                        editTitle = "编辑动态";
                    }else if(postType == 2){
                        editTitle = "编辑文章";
                    }
                    model.setTitle(editTitle);
                    model.setPic(R.mipmap.ic_share_edit);
                    loadedShareItems.add(model);
                    break;
                case 9:
                    model.setId("9");
                    model.setTitle("发布动态");
                    model.setPic(R.mipmap.iv_share_senddynamic);
                    loadedShareItems.add(model);
                    break;
                case 10:
                    model.setId("10");
                    model.setTitle("微信");
                    model.setPic(R.mipmap.ic_share_wechat);
                    loadedShareItems.add(model);
                    break;
                case 11:
                    model.setId("11");
                    model.setTitle("朋友圈");
                    model.setPic(R.mipmap.ic_share_wechatcircle);
                    loadedShareItems.add(model);
                    break;
                case 12:
                    model.setId("12");
                    model.setTitle("QQ");
                    model.setPic(R.mipmap.ic_share_qq);
                    loadedShareItems.add(model);
                    break;
                case 13:
                    model.setId("13");
                    model.setTitle("QQ空间");
                    model.setPic(R.mipmap.ic_share_qqzone);
                    loadedShareItems.add(model);
                    break;
            }
        }
        return loadedShareItems;
    }
}
