/*
 * A bottom popup whose whole view is built in code: a bar with cancel and confirm texts above
 * three WheelViews, each backed by a CalendarTextAdapter over a label list. The year list runs
 * from the current year down to MIN_YEAR, so the year index is thisYear minus the year, the month
 * index is month minus 1, and the day index is day minus 1. Turning the year or month wheel calls
 * refreshDays, which refills the day labels and gives the day wheel a new adapter. Every wheel
 * also resizes its own texts as it turns. If no listener is set, confirm only dismisses.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Calendar;

import net.miberen.catrepair.R;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.dialog.wheelview.AbstractWheelTextAdapter1;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;
import net.miberen.catrepair.util.UIUtil;

/**
 * Birthday picker shown from the bottom: year, month and day wheels with 取消 and 确定. 确定 reports
 * the chosen labels ("1995年", "03月", "08日") through OnBirthListener, then dismisses. The day
 * wheel follows the chosen year and month.
 */
public class ChangeDatePopwindow extends PopupWindow {
    /**
     * The oldest year offered, and the year refreshDays falls back to when a year label fails to
     * parse.
     */
    private static final int MIN_YEAR = 1950;
    // 当前项与其他项的字体大小
    private static final int MAX_TEXT_SIZE = 18;
    /**
     * Both sizes are also passed to every adapter's constructor.
     */
    private static final int MIN_TEXT_SIZE = 14;

    private Context context;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    /**
     * The day list is one object kept for the popup's life: initDays clears and refills it, and
     * each new day adapter wraps that same list.
     */
    private ArrayList<String> arryYears = new ArrayList<String>();
    private ArrayList<String> arryMonths = new ArrayList<String>();
    private ArrayList<String> arryDays = new ArrayList<String>();
    private CalendarTextAdapter mYearAdapter;
    private CalendarTextAdapter mMonthAdapter;
    private CalendarTextAdapter mDayAdapter;
    /**
     * Stays null until setBirthdayListener is called; confirm checks for null before using it.
     */
    private OnBirthListener onBirthListener;

    /**
     * year, month and day are bare numbers such as "1995", "03", "08". Values outside the wheels
     * are moved to the nearest one.
     */
    public ChangeDatePopwindow(Context context, String year, String month, String day) {
        super(context);
        this.context = context;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Newest year first, as in the other date pickers.
        for (int i = thisYear; i >= MIN_YEAR; i--) {
            // With the current year T, index i holds year T minus i.
            arryYears.add(i + "年");
        }
        for (int i = 1; i <= 12; i++) {
            arryMonths.add(pad(i) + "月");
        }
        // Clamped into MIN_YEAR..thisYear, so a year below MIN_YEAR becomes MIN_YEAR and a future
        // year becomes thisYear.
        int y = Math.max(MIN_YEAR, Math.min(thisYear, NumberParseUtil.parseInt(year, thisYear)));
        int m = Math.max(1, Math.min(12, NumberParseUtil.parseInt(month, 1)));
        // Must run before the day is clamped, because arryDays.size() is the length of the chosen
        // month.
        initDays(y, m);
        // For example, day "31" with month "02" in a non-leap year has 28 labels to choose from,
        // so it becomes 28 (index 27).
        int d = Math.max(1, Math.min(arryDays.size(), NumberParseUtil.parseInt(day, 1)));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = barText("取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView tvSure = barText("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // thisYear - y turns the year into an index because the list is newest first.
        mYearAdapter = new CalendarTextAdapter(context, arryYears, thisYear - y);
        wvYear = addWheel(wheels, mYearAdapter, thisYear - y);
        mMonthAdapter = new CalendarTextAdapter(context, arryMonths, m - 1);
        wvMonth = addWheel(wheels, mMonthAdapter, m - 1);
        mDayAdapter = new CalendarTextAdapter(context, arryDays, d - 1);
        wvDay = addWheel(wheels, mDayAdapter, d - 1);

        // The year and month listeners both call refreshDays, which reads the current items of
        // both wheels.
        wvYear.addChangingListener((wheel, oldValue, newValue) -> {
            setTextviewSize(mYearAdapter, wheel.getCurrentItem());
            refreshDays();
        });
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> {
            setTextviewSize(mMonthAdapter, wheel.getCurrentItem());
            refreshDays();
        });
        // Changing the day affects no other wheel, so only its text sizes are updated.
        wvDay.addChangingListener((wheel, oldValue, newValue) -> setTextviewSize(mDayAdapter, wheel.getCurrentItem()));

        tvCancel.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvSure.setOnClickListener(v -> {
            if (onBirthListener != null) {
                // Reports the labels with their unit characters, taken from the wheels' positions
                // at the moment of the tap.
                onBirthListener.onClick(arryYears.get(wvYear.getCurrentItem()),
                        arryMonths.get(wvMonth.getCurrentItem()), arryDays.get(wvDay.getCurrentItem()));
            }
            // The listener runs before dismiss, so it sees the popup still showing.
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Together with setFocusable(true), a touch outside the popup dismisses it.
        setOutsideTouchable(true);
    }

    /**
     * Each bar label has 16sp text and 16dp padding on all sides; the caller gives each a weight
     * of 1 so the two split the bar evenly.
     */
    private TextView barText(String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(gravity);
        int pad = UIUtil.dip2px(context, 16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Every wheel gets weight 1, so the three share the width equally, and each shows 5 rows
     * without shadows.
     */
    private WheelView addWheel(LinearLayout parent, CalendarTextAdapter adapter, int current) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        wheel.setWheelBackground(R.color.transparent);
        wheel.setWheelForeground(R.color.transparent);
        wheel.setDrawShadows(false);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(current);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Rebuilds the day wheel for the chosen year and month, keeping the day where it still exists
     * (31 becomes 30 in April, 28 or 29 in February).
     */
    private void refreshDays() {
        // Drops the unit character and parses the rest, falling back to MIN_YEAR.
        int year = NumberParseUtil.parseInt(trimUnit(arryYears.get(wvYear.getCurrentItem())), MIN_YEAR);
        int month = wvMonth.getCurrentItem() + 1;
        // The day index is clamped before rebuilding: index 30 (the 31st) in April gives min(30,
        // 30 - 1) = 29, the 30th.
        int day = Math.min(wvDay.getCurrentItem(), daysOf(year, month) - 1);
        initDays(year, month);
        // A new adapter carries the clamped index as its current item, matching the setCurrentItem
        // call that follows.
        mDayAdapter = new CalendarTextAdapter(context, arryDays, day);
        wvDay.setViewAdapter(mDayAdapter);
        wvDay.setCurrentItem(day);
    }

    private void initDays(int year, int month) {
        arryDays.clear();
        int days = daysOf(year, month);
        for (int i = 1; i <= days; i++) {
            arryDays.add(pad(i) + "日");
        }
    }

    private int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the given year, the 0-based month and day
        // 1 are set; getActualMaximum then gives 28 or 29 for February depending on the year.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Numbers 1 to 9 get a leading zero, so every label has two digits.
     */
    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Removes only the last character, the unit, so the label must be non-empty.
     */
    private static String trimUnit(String label) {
        return label.substring(0, label.length() - 1);
    }

    /**
     * Enlarges the wheel item at index; all others shrink.
     */
    private void setTextviewSize(CalendarTextAdapter adapter, int index) {
        // Matches by text, so every view returned by getTestViews that shows the current label is
        // enlarged.
        String current = adapter.getItemText(index).toString();
        for (View view : adapter.getTestViews()) {
            TextView textView = (TextView) view;
            textView.setTextSize(current.equals(textView.getText().toString()) ? MAX_TEXT_SIZE : MIN_TEXT_SIZE);
        }
    }

    /**
     * Serves labels from a list the popup owns, through the item_birth_year layout with its text
     * in tempValue.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem) {
            super(context, R.layout.item_birth_year, 0, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            // The count is read from the list each time, so it follows refills of arryDays.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index);
        }
    }

    /**
     * Can be set any time before confirm is tapped, because the handler reads the field when
     * clicked.
     */
    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
