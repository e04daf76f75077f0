/*
 * Callbacks for the reply and report entries of the comment menu.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

public interface CommentDialogListener {

    /**
     * item 回复选项
     **/
    public void ItemHfClick();

    /**
     * item 举报选项
     **/
    public void ItemReportClick();


}
