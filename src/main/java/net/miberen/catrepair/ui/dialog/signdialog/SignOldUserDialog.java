/*
 * Shows a sign-in popup 74.67% of the screen width, over a transparent window background. onCreate
 * inflates the layout, sizes the window through setDialogSize, and loads the popup picture with
 * Glide when one is set. It then wires the close icon and two sign targets. The picture and the
 * sign button both call the same clickSign, so the host handles them alike. setClickListener can
 * be called at any time before a tap.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.DialogSignOlduserBinding;

/**
 * Sign-in popup of the home screen. It shows the configured popup picture (DataHelper
 * signDialogPic) and hands taps on the picture or the button to the ClickListener.
 */
public class SignOldUserDialog extends Dialog {
    //屏幕宽高的系数
    private static final float SCALE_WIDTH = 0.7467F;
    private Context context;
    private DialogSignOlduserBinding binding;
    /**
     * Null until setClickListener is called; until then taps on the picture or button only reach
     * the tracking helper.
     */
    private ClickListener clickListener;

    public SignOldUserDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default window background so that only the layout draws.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSignOlduserBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setDialogSize(context);

        // An empty picture setting keeps the layout's own image.
        String pic = DataHelper.getInstance().getSignDialogPic();
        if (pic != null && !"".equals(pic)) {
            // Glide loads the picture in the background and sets it into ivImg when it is ready;
            // the layout's image shows until then.
            Glide.with(context).load(pic).into(binding.ivImg);
        }
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The listener is read at click time; it dismisses the dialog itself.
        binding.ivImg.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickSign();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.tvSign.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickSign();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Only the width attribute is changed, taken from the screen width of the given context; the
     * height is left as the window had it.
     */
    private void setDialogSize(Context context) {
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (dm.widthPixels * SCALE_WIDTH);
        window.setAttributes(wl);
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    public interface ClickListener {
        void clickSign();
    }
}
