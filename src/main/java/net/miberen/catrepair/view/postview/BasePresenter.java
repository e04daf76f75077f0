/*
 * Contract between a presenter and its view: attach, detach, and AnalysisJson taking a JSON
 * string.
 */
package net.miberen.catrepair.view.postview;

/**
 * MVP 的 Presenter 基类接口：绑定/解绑 View。
 */
public interface BasePresenter<V> {
    void attachView(V view);
    void detachView();
    void AnalysisJson(String jsonstr);
}
