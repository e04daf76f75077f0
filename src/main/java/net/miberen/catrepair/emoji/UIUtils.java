/*
 * Opens and closes the soft keyboard for a given EditText through the system's InputMethodManager.
 * When that service is unavailable, both methods leave the keyboard alone.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers for the input boxes.
 */
public class UIUtils {

    /**
     * Hides the soft keyboard of the window that holds editText.
     */
    public static void hindInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the window holding editText. With flags 0,
            // neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS limits the hide.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Focuses editText and opens the soft keyboard for it.
     */
    public static void showInput(EditText editText, Context context) {
        // showSoftInput opens the keyboard only for the focused view, so focus has to land on
        // editText first. The two focusable flags let requestFocus succeed even on a view that was
        // set unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
