/*
 * Builds its view in onCreate from DialogScorelotteryRecordsBinding: a transparent window 80% of
 * the screen wide with a close icon. Below it comes either the empty view or a RecyclerView of
 * ScorelotteryData.DataDTO rows fed to SocreLotteryRecordsListAdapter. The data passed to the
 * constructor is read only once, in onCreate, so later changes to it do not refresh the list. A
 * copy tap from the adapter puts the given text on the clipboard and shows a short toast.
 */
package net.miberen.catrepair.ui.dialog.scorelotterydialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.List;

import net.miberen.catrepair.adapter.socrelottery.SocreLotteryRecordsListAdapter;
import net.miberen.catrepair.data.scorelottery.ScorelotteryData;
import net.miberen.catrepair.databinding.DialogScorelotteryRecordsBinding;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * Lists the prizes won in the points lottery. Without records the empty view shows instead of the
 * list. 复制 copies a prize's code to the clipboard.
 */
public class SocreLotterydialog extends Dialog {
    private static final float SCALE_WIDTH = 0.8f;
    private Context context;
    private DialogScorelotteryRecordsBinding binding;
    /**
     * May be null, in which case it is treated like an empty record list.
     */
    private ScorelotteryData data;

    public SocreLotterydialog(Context context, ScorelotteryData data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogScorelotteryRecordsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(wl);

        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        List<ScorelotteryData.DataDTO> list = data != null ? data.getData() : null;
        // Null data, a null list and an empty list all take this branch and return before any
        // adapter is built.
        if (list == null || list.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            return;
        }
        // Both visibilities are set explicitly, so the result does not depend on the layout's
        // defaults.
        binding.llEmpty.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.VISIBLE);
        SocreLotteryRecordsListAdapter adapter = new SocreLotteryRecordsListAdapter();
        adapter.setList(list);
        adapter.setClickListener(text -> {
            // The clipboard service is taken from the context passed to the constructor. The
            // adapter decides what text each copy tap hands over.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(text);
            GlobalToast.showToastShort("复制成功");
        });
        // A LinearLayoutManager lists one record per row, vertically by default.
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvList.setAdapter(adapter);
    }
}
