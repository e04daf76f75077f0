/*
 * Callbacks for sending a reply and for caching the unsent draft text.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

public interface ReplyDialogListener {
    /**
     * 点击发送
     **/
    void OnBtnCommentClick(String msg);

    /**
     * 发送按钮内容缓存
     **/
    void OnBtnTempComment(String txt);

}
