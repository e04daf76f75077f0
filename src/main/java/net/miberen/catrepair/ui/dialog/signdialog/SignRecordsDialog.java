/*
 * Lists past prize records in a RecyclerView inside a dialog 80% of the screen width. onCreate
 * sizes the window, wires the close icon and builds a SignRecordsListAdapter from the data's list.
 * The adapter reports a tapped code back. The dialog then copies that code to the system clipboard
 * and shows a short toast.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.adapter.SignRecordsListAdapter;
import net.miberen.catrepair.data.grade.SignAwardRecordsData;
import net.miberen.catrepair.databinding.DialogSignRecordsBinding;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * Lists the sign-in prizes claimed so far. 复制 copies a prize's code to the clipboard.
 */
public class SignRecordsDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.8f;
    private Context context;
    private DialogSignRecordsBinding binding;
    /**
     * Read once in onCreate to fill the adapter.
     */
    private SignAwardRecordsData data;

    public SignRecordsDialog(Context context, SignAwardRecordsData data) {
        super(context);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSignRecordsBinding.inflate(LayoutInflater.from(getContext()));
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
        SignRecordsListAdapter adapter = new SignRecordsListAdapter();
        // A null data object hands the adapter null instead of a list.
        adapter.setList(data != null ? data.getData() : null);
        adapter.setClickListener(code -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces whatever was on the clipboard with the code as plain text.
            cm.setText(code);
            GlobalToast.showToastShort("复制成功");
        });
        // A vertical LinearLayoutManager lays out one record per row, from top to bottom.
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvList.setAdapter(adapter);
    }
}
