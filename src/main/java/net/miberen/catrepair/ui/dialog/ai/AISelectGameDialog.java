/*
 * Runs a bottom sheet for choosing a game from a list, with search done by the caller.
 * CreateDialog wires the views and the adapter. After it, setList supplies the full list and hint,
 * and ShowDialog shows the sheet. A search action with a non-blank key calls searchGame, and
 * results arrive through setSearchList, which swaps the adapter to them. Cancel restores the full
 * list. An item tap reports clickGame and closes the sheet when a listener is set.
 */
package net.miberen.catrepair.ui.dialog.ai;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.aigl.AISearchGameAdapter;
import net.miberen.catrepair.data.ai.AIGameData;
import net.miberen.catrepair.emoji.UIUtils;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.UIUtil;

public class AISelectGameDialog {

    private AISelectGameDialog() {
    }

    public static AISelectGameDialog.Builder NewBuilder(Context context) {
        return new AISelectGameDialog.Builder(context);
    }


    public static class Builder {
        private Context mContext;
        private BottomSheetDialog dialog;
        private String mAnswer = "";
        private EditText et_search;
        private TextView tv_cancel;
        private RecyclerView rv_list;
        private AISearchGameAdapter gameAdapter;
        private ImageView iv_close;
        private ImageView iv_clear;


        /**
         * setList and setSearchList store the caller's list objects themselves, so list keeps the
         * full list for cancel to restore.
         */
        private List<AIGameData> list = new ArrayList<>();
        private List<AIGameData> searchList = new ArrayList<>();
        private AISelectGameDialog.Builder.AISelectGameDialogListener listener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public AISelectGameDialog build() {
            return new AISelectGameDialog();
        }

        public AISelectGameDialog.Builder CreateDialog() {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetEdit);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ai_selectgame, null);
            iv_clear = view.findViewById(R.id.iv_clear);
            et_search = view.findViewById(R.id.et_search);
            tv_cancel = view.findViewById(R.id.tv_cancel);
            rv_list = view.findViewById(R.id.rv_list);
            iv_close = view.findViewById(R.id.iv_close);

            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the clear button only while there is text; clearing the field fires
                    // this again with length 0 and hides it.
                    if (s == null || "".equals(s) || s.length() <= 0) {
                        iv_clear.setVisibility(View.GONE);
                    } else {
                        iv_clear.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            iv_clear.setOnClickListener(v -> {
                // Only empties the field; the adapter keeps showing the current results until
                // cancel restores the full list.
                et_search.setText("");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            iv_close.setOnClickListener(v -> {
                dialog.dismiss();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);

            });
            tv_cancel.setOnClickListener(v -> {
                et_search.setText("");
                // gameAdapter is created in CreateDialog before any tap can arrive, so it is not
                // null here.
                gameAdapter.setList(list);
                gameAdapter.notifyDataSetChanged();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);

            });
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search action is consumed; returning true for it even on a blank
                    // key keeps it from further handling, while other actions return false.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String searchkey = et_search.getText().toString().trim();
                        if (TextUtils.isEmpty(searchkey)) {
                            GlobalToast.showToastShort("请输入游戏名称");
                        } else {
                            searchList.clear();
                            if (listener != null) listener.searchGame(searchkey);
                            UIUtils.hindInput(et_search, mContext);
                        }
                        return true;
                    }
                    return false;
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rv_list.setLayoutManager(manager);
            // The RecyclerView was just inflated, so the count is 0 and one bottom spacing of 11
            // dp is added under each item.
            if (rv_list.getItemDecorationCount() == 0) {
                rv_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                    final int space = UIUtil.dip2px(mContext, 11);

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.bottom = space;
                    }
                });
            }
            gameAdapter = new AISearchGameAdapter(mContext);
            gameAdapter.setClickListener(new AISearchGameAdapter.ClickListener() {
                @Override
                public void clickItem(AIGameData data) {
                    // With no listener set, a tap on an item does nothing and the sheet stays
                    // open.
                    if (listener != null) {
                        listener.clickGame(data);
                        dialog.dismiss();
                    }
                }
            });
            rv_list.setAdapter(gameAdapter);

            dialog.setContentView(view);
            // Same setup as the other bottom sheets: a transparent container, then a peek height
            // equal to the content's natural height, so the sheet opens fully.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            behavior.setPeekHeight(height);
            return this;
        }


        public interface AISelectGameDialogListener {
            void searchGame(String mSearchKey);

            void clickGame(AIGameData gameData);


        }

        public AISelectGameDialog.Builder SetListener(AISelectGameDialog.Builder.AISelectGameDialogListener _listener) {
            listener = _listener;
            return this;
        }

        /**
         * et_search is used without a null check, so this must follow CreateDialog; the search key
         * is only shown as the field's hint.
         */
        public AISelectGameDialog.Builder setList(List<AIGameData> _list, String mSearchKey) {
            list = _list;
            if (gameAdapter != null) {
                gameAdapter.setList(list);
                gameAdapter.notifyDataSetChanged();
            }
            et_search.setHint(mSearchKey);
            return this;
        }

        /**
         * Shows search results without touching list, so cancel can still return to the full list.
         */
        public void setSearchList(List<AIGameData> list) {
            this.searchList = list;
            if (gameAdapter != null) {
                gameAdapter.setList(searchList);
                gameAdapter.notifyDataSetChanged();
            }

        }


        public AISelectGameDialog.Builder ShowDialog() {
            dialog.show();
            return this;
        }

        public Builder setListener(AISelectGameDialog.Builder.AISelectGameDialogListener listener) {
            this.listener = listener;
            return this;
        }

    }




}
