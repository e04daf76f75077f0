/*
 * Callbacks the post editor screen offers its presenter; SquarePostImp calls them from its Handler
 * to deliver upload results, title and type lists, score data, toasts, navigation and the end of a
 * submission.
 */
package net.miberen.catrepair.view.postview;

import java.util.ArrayList;

import net.miberen.catrepair.view.BaseView;
import net.miberen.catrepair.view.postview.data.PostType;

public interface SquarePostView extends BaseView {
    void zoneOnclick();
    void PublicPost();
    /**
     * result is the uploaded image data, or "" when that upload failed; keyname is the keyword the
     * upload was started with.
     */
    void uploadpic(String result,String keyname);
    void OpenTypeChoose();
    void initMagicIndicator(ArrayList<String> titles);
    void initRecyclerview();
    void ShrinkTypeChoose();
    void typeOnclick(PostType postType);
    void SaveToDraftBox();
    void FinishThis();
    void navigateToMainActivity(int position,int turnSecond);
    /**
     * Receives the values NewData parsed, with the star string passed as xls.
     */
    void updatepfdata(int iswan, int istj, String xls, String content);
    void submitFinish();
}
