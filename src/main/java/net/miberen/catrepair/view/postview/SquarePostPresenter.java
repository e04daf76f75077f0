/*
 * Presenter contract for the post editor, adding login, title and type-data calls to
 * BasePresenter.
 */
package net.miberen.catrepair.view.postview;

public interface SquarePostPresenter extends BasePresenter<SquarePostView> {

    boolean GetLoginState();
    void RequestEmjoTitle();
    void RequestNetData();
    void AnalysisTypeData(String jsonstr);
}
