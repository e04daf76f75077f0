/*
 * Shows a title and a message given to the constructor, in a dialog 74.67% of the screen width
 * over a transparent window background. Both values are only stored until onCreate, when the
 * layout exists to take them. The dialog has no close control of its own.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import net.miberen.catrepair.databinding.DialogSignresultBinding;

/**
 * Shows the result of a sign-in: the title (drawn as an image, so it is kept as its description)
 * and the message with the streak and the points won. The caller closes it.
 */
public class SignResultDialog extends Dialog {
    private static final float SCALE_WIDTH = 0.7467F;
    private Context context;
    private DialogSignresultBinding binding;
    private String title;
    private String msg;

    /**
     * title and msg are only stored here; onCreate applies them, and no setter changes them
     * afterwards.
     */
    public SignResultDialog(Context context, String title, String msg) {
        super(context);
        this.context = context;
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DialogSignresultBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = (int) (dm.widthPixels * SCALE_WIDTH);
        // 0.7467 of a 720-pixel screen is 537.6, stored as 537.
        window.setAttributes(wl);

        binding.tvTitle.setContentDescription(title);
        // A null msg leaves the message view empty.
        binding.tvSignMsg.setText(msg);
    }
}
