/*
 * View side of the MVP pairing, asked to show a toast message.
 */
package net.miberen.catrepair.view;

/**
 * MVP 的 View 基类接口。
 */
public interface BaseView {
    void ShowToast(String msg);
}
