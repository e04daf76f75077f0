/*
 * Receives type 1 to 5 with its label from ReportDialog clicks.
 */
package net.miberen.catrepair.ui.dialog.commentdialog;

public interface ReportDialogListener {

    void OnReportClick(int type,String content);
}
