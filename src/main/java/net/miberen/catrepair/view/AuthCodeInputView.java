/*
 * EditText that every constructor sets up for numeric, single-line entry of a length-limited code.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：只收数字，最多 6 位；输入变化通过 addTextChangedListener 通知。
 */
public class AuthCodeInputView extends AppCompatEditText {
    /**
     * Most characters the LengthFilter accepts; further typed digits are refused.
     */
    private static final int CODE_LENGTH = 6;

    public AuthCodeInputView(Context context) {
        super(context);
        init();
    }

    public AuthCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the filter array, so any maxLength or other filter from XML is
        // dropped and CODE_LENGTH applies.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine(true);
    }
}
