/*
 * Builds and shows a bottom-sheet feedback form for an AI answer. The user ticks one or more of
 * six fixed categories in a three-column grid and types a comment, and the send button passes both
 * to a listener. Builder holds every view and the category list: NewBuilder returns it,
 * CreateDialog inflates the layout, fills the list and wires the send check, and ShowDialog
 * displays the sheet. CreateDialog must run before ShowDialog and before SetContent, since both
 * use the dialog and the answer view it creates. The listener is read when send is tapped, so it
 * can be set at any point before that.
 */
package net.miberen.catrepair.ui.dialog.ai;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.aigl.AISuggestCheckboxAdapter;
import net.miberen.catrepair.adapter.vote.GridSpaceItemDecoration;
import net.miberen.catrepair.data.ai.AISuggestCheckboxItem;
import net.miberen.catrepair.tool.GlobalToast;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * AI解答反馈弹框
 */
public class AISuggestDialog {
    private AISuggestDialog(){
    }

    public static Builder NewBuilder(Context context){
        return new Builder(context);
    }

    /**
     * Fluent builder that owns the dialog and its views, with each setter returning itself so
     * calls chain, for example
     * NewBuilder(ctx).CreateDialog().SetContent(text).SetListener(l).ShowDialog().
     */
    public static class Builder{

        /**
         * Receives the typed text and the whole category list, checked and unchecked alike, so the
         * receiver has to pick out the entries whose isChecked is true.
         */
        public interface AISuggestDialogListener{
            // AI解答问题反馈
            void cliclSend(String msg,List<AISuggestCheckboxItem> list);
        }

        private BottomSheetDialog dialog;
        private TextView tv_answer;
        private EditText ed_input;
        private TextView tv_send;
        private RecyclerView recy_type;
        private AISuggestDialogListener listener;

        private String mAnswer = "";
        /**
         * Filled by CreateDialog, and this same list instance is given to the adapter; the send
         * handler reads isChecked from these items.
         */
        private List<AISuggestCheckboxItem> feedbackList = new ArrayList<>();
        private Context mContext;
        public Builder(Context context)
        {
            this.mContext = context;
        }

        /**
         * The returned object holds none of the builder's state; the dialog is driven through the
         * builder itself.
         */
        public AISuggestDialog build(){
            return new AISuggestDialog();
        }

        public Builder CreateDialog(){
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_ai_suggest,null);
            tv_answer = (TextView) layout.findViewById(R.id.tv_answer);
            ed_input = (EditText) layout.findViewById(R.id.ed_input);
            tv_send = (TextView) layout.findViewById(R.id.tv_send);
            recy_type = layout.findViewById(R.id.recy_type);
            // Six fixed categories with ids "1" to "6" in display order; in the three-column grid
            // below they fill exactly two rows.
            AISuggestCheckboxItem item = new AISuggestCheckboxItem();
            item.setId("1");
            item.setTitle("有害/不安全");
            AISuggestCheckboxItem item2 = new AISuggestCheckboxItem();
            item2.setId("2");
            item2.setTitle("色情低俗");
            AISuggestCheckboxItem item3 = new AISuggestCheckboxItem();
            item3.setId("3");
            item3.setTitle("诋毁攻击");
            AISuggestCheckboxItem item4 = new AISuggestCheckboxItem();
            item4.setId("4");
            item4.setTitle("违法犯罪");
            AISuggestCheckboxItem item5 = new AISuggestCheckboxItem();
            item5.setId("5");
            item5.setTitle("隐私相关");
            AISuggestCheckboxItem item6 = new AISuggestCheckboxItem();
            item6.setId("6");
            item6.setTitle("其他");
            feedbackList.add(item);
            feedbackList.add(item2);
            feedbackList.add(item3);
            feedbackList.add(item4);
            feedbackList.add(item5);
            feedbackList.add(item6);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            recy_type.setLayoutManager(layoutManager);
            // Adds the spacing decoration only when none is attached yet, so spacing does not
            // stack; both spacing values are given in dp and converted to pixels.
            if (recy_type.getItemDecorationCount() == 0) {
                recy_type.addItemDecoration(new GridSpaceItemDecoration(3, UIUtil.dip2px(mContext, 5d), UIUtil.dip2px(mContext, 10d)));
            }
            AISuggestCheckboxAdapter adapter = new AISuggestCheckboxAdapter(feedbackList);
            adapter.setOnItemClickListener(new AISuggestCheckboxAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(AISuggestCheckboxItem item) {
                    String title = item.getTitle();
                    boolean b = item.isChecked();
                    Log.e("msg","当前");
                }
            });
            recy_type.setAdapter(adapter);
            // Send checks in order that at least one category is ticked and then that the text is
            // not empty; each failed check shows a toast and returns with the sheet still open.
            tv_send.setOnClickListener(view -> {
                boolean clickItem = false;
                for (int i = 0; i < feedbackList.size(); i++) {
                    if(feedbackList.get(i).isChecked()){
                        clickItem = true;
                    }
                }
                if(!clickItem){
                    GlobalToast.showToastShort("请选举反馈类型！");
                    // Each of the three exit paths reports the click to the analytics helper
                    // exactly once.
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String feedback = ed_input.getText().toString();
                if(feedback == null || "".equals(feedback)){
                    GlobalToast.showToastShort("请输入反馈/举报内容！");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Without a listener nothing is sent and the sheet stays open; with one, the sheet
                // is dismissed before the callback runs.
                if(listener != null){
                    dialog.dismiss();
                    listener.cliclSend(feedback,feedbackList);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
            });
            dialog.setContentView(layout);
            // Clears the background of the Material container that setContentView put the layout
            // in, so the layout's own background shows at the sheet edges.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // Has to follow setContentView, because only then is the layout's parent the sheet
            // container that carries the behavior.
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) layout.getParent());
            // Measuring with no size limit gives the layout's full natural height, and using that
            // as the peek height opens the sheet with all of its content visible.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mBehavior.setPeekHeight(layout.getMeasuredHeight());

            return this;
        }

        public Builder SetListener(AISuggestDialogListener listener){
            this.listener = listener;
            return this;
        }

        /**
         * CreateDialog never reads mAnswer, so the text reaches the screen only when this runs
         * after CreateDialog.
         */
        public Builder SetContent(String content){
            this.mAnswer = content;
            if(tv_answer != null){
                tv_answer.setText(mAnswer);
            }
            return this;
        }

        /**
         * Requires CreateDialog first, because dialog stays null until then.
         */
        public Builder ShowDialog(){
            dialog.show();
            return this;
        }

        /**
         * Has the same effect as SetListener, and either one can be used in a chain.
         */
        public Builder setListener(AISuggestDialogListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
