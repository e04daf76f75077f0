/*
 * Bottom sheet for rewarding points: the user either picks a preset amount from a list or types
 * one, and the choice goes to ClickListener.clickSend. The constructor inflates the layout and
 * docks the window at the bottom. onCreate then runs initView, which hands the list to the adapter
 * and wires the input and send button. setData has to run before the sheet is first shown, because
 * initView and the text watcher read the list field. Selection is kept in each item's select flag,
 * and typing clears every flag. The balance passed to the constructor caps both the picked and the
 * typed amounts.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.adapter.RewardPointsAdapter;
import net.miberen.catrepair.data.RewardPointsData;
import net.miberen.catrepair.databinding.DialogRewardpointsBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NumberParseUtil;

public class RewardPointsDialog extends BottomSheetDialog {

    private Context context;
    private DialogRewardpointsBinding binding;
    private List<RewardPointsData> list;
    private String id;
    private ClickListener clickListener;
    /**
     * currentPoint is the user's balance from the constructor; point holds the value of the last
     * tapped list item.
     */
    private int currentPoint,point;
    private RewardPointsAdapter adapter;

    public RewardPointsDialog(Context context, int themeResId,int point) {
        super(context, themeResId);
        this.context = context;
        currentPoint = point;
        // Content is set in the constructor, so the binding exists before onCreate.
        binding = DialogRewardpointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.rvList.setLayoutManager(layoutManager);

        adapter = new RewardPointsAdapter(context);
        adapter.setClickListener(new RewardPointsAdapter.ClickListener() {
            @Override
            public void clickItem(RewardPointsData item) {
                // The item's point string is parsed with 0 as the given default. An amount above
                // the balance only raises a toast here; the send button still allows the
                // selection.
                if(null != item && null != item.getPoint() && !item.getPoint().isEmpty()) {
                    point = NumberParseUtil.parseInt(item.getPoint(), 0);
                    if (point > currentPoint) {
                        GlobalToast.showToastShort("积分不足");
                    }
                }
                // Clearing the input keeps a typed value from overriding the tapped item. The
                // resulting empty-text change is ignored by the watcher.
                binding.etInput.setText("");
            }
        });
        adapter.setCurrentPoint(currentPoint);
        if(null != adapter) {
            // The list may still be null here if setData was not called.
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
        binding.rvList.setAdapter(adapter);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty input clears every item's select flag, so send uses the typed
                // amount instead. This needs a non-null list, which setData provides.
                if(null != charSequence && charSequence.length() != 0) {
                    for(int a = 0;a < list.size();a++) {
                        list.get(a).setSelect(false);
                    }
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.tvSend.setOnClickListener(v -> {
            // The typed value takes priority over any selected item.
            String value = binding.etInput.getText().toString();
            if(null != value && !"".equals(value)) {
                //输入框
                int p = NumberParseUtil.parseInt(value, 0);
                // Example with a balance of 100: "150" shows the toast and sends nothing, while
                // "50" sends a new item with point "50".
                if(p > currentPoint) {
                    GlobalToast.showToastShort("积分不足");
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The built item carries only the dialog's id and the point, with no title.
                RewardPointsData d = new RewardPointsData();
                d.setId(id);
                d.setPoint(""+p);
                if(null != clickListener) {
                    clickListener.clickSend(d);
                    dismiss();
                }
            } else {
                //items
                for(int a = 0;a < list.size();a ++) {
                    if(list.get(a).isSelect()) {
                        if(null != clickListener) {
                            clickListener.clickSend(list.get(a));
                            dismiss();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * A null list is replaced by six presets in the order 10, 20, 233, 114, 514, 666, each tagged
     * with the given id. The id is also kept for typed amounts.
     */
    public void setData(List<RewardPointsData> list,String id) {
        this.id = id;
        if(null == list) {
            list = new ArrayList<>();
            RewardPointsData data10 = new RewardPointsData();
            data10.setTitle("10积分");
            data10.setId(id);
            data10.setPoint("10");
            RewardPointsData data20 = new RewardPointsData();
            data20.setTitle("20积分");
            data20.setId(id);
            data20.setPoint("20");
            RewardPointsData data233 = new RewardPointsData();
            data233.setTitle("233积分");
            data233.setId(id);
            data233.setPoint("233");

            RewardPointsData data114 = new RewardPointsData();
            data114.setTitle("114积分");
            data114.setId(id);
            data114.setPoint("114");
            RewardPointsData data514 = new RewardPointsData();
            data514.setTitle("514积分");
            data514.setId(id);
            data514.setPoint("514");
            RewardPointsData data666 = new RewardPointsData();
            data666.setTitle("666积分");
            data666.setPoint("666");
            data666.setId(id);

            list.add(data10);
            list.add(data20);
            list.add(data233);
            list.add(data114);
            list.add(data514);
            list.add(data666);
        }
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener{
        void clickSend(RewardPointsData item);
    }
}
