/*
 * Adds a re-upload callback, taking the image index from the emoji view.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

public interface ReplyImageDialogListener extends ReplyDialogListener {
    void OnBtnReUploadImage(int index);
}
