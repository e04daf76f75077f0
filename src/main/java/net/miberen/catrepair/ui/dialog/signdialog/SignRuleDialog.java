/*
 * Shows a dialog 80% of the screen width with a close icon, a title and a rule text. binding stays
 * null until onCreate, and both setters test it. Before creation they only store the text for
 * onCreate. After creation they also write it straight into the views.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.databinding.DialogSignruleBinding;

/**
 * Shows a rule text, and optionally a title, in a scrolling body. Callers show the dialog first
 * and then set the texts; texts set before show are applied when it is created.
 */
public class SignRuleDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.8f;
    private Context context;
    private DialogSignruleBinding binding;
    /**
     * Held as CharSequence, so styled text passed to setTitle keeps its spans.
     */
    private CharSequence title;
    private String rule;

    public SignRuleDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSignruleBinding.inflate(LayoutInflater.from(getContext()));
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
        // The rule goes into the scrolling text, so a long rule stays readable.
        binding.tvRuleDetail.setVisibility(View.GONE);
        // A null field leaves the layout's default title.
        if (title != null) {
            binding.title.setText(title);
        }
        if (rule != null) {
            binding.tvRuleDetailSL.setText(rule);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle also sets the dialog's window title; the field keeps the text for
        // onCreate if the views do not exist yet.
        super.setTitle(title);
        this.title = title;
        if (binding != null) {
            binding.title.setText(title);
        }
    }

    /**
     * Kept for onCreate, and written at once when the views exist; a null rule after creation
     * clears the text.
     */
    public void setRule(String rule) {
        this.rule = rule;
        if (binding != null) {
            binding.tvRuleDetailSL.setText(rule);
        }
    }
}
