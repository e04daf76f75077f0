/*
 * LinearLayout whose children come from view_awardtext; setName sets the award name.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import net.miberen.catrepair.databinding.ViewAwardtextBinding;

/**
 * 奖项标签：奖杯图标加奖项名（view_awardtext）。
 */
public class AwardTextView extends LinearLayout {
    private ViewAwardtextBinding binding;

    public AwardTextView(Context context) {
        this(context, null);
    }

    public AwardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the layout's views become this LinearLayout's
        // children; the one-argument constructor ends up here too.
        binding = ViewAwardtextBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setName(String name) {
        binding.tvCupName.setText(name);
    }
}
