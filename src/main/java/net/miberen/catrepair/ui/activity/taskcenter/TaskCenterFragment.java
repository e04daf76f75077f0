/*
 * Runs a sign-in and task screen. On creation it starts separate network requests for profile and
 * grade data, the current month's sign calendar, sign rules, award records and the coin rule, then
 * signs today or acts on a date carried by the launching intent. Replies come back through
 * myHandler, which hands each one to a parser by request code. The parsers fill the views and
 * cache signListData, recordsData and signRuleData, which later taps read. A successful sign
 * reloads base data and the shown month, then the signed date's gift is looked up and claimed when
 * its prizingStatus is "0". Claims need a stored steamid; without one the user is sent to bind it
 * and the claim is retried on return.
 */
package net.miberen.catrepair.ui.activity.taskcenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.TDAnalytics;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.miberen.catrepair.MainActivity;
import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AchieveMedalListAdapter;
import net.miberen.catrepair.adapter.SignGridAdapter;
import net.miberen.catrepair.adapter.TaskListAdapter;
import net.miberen.catrepair.data.MyInfoData;
import net.miberen.catrepair.data.ResultData;
import net.miberen.catrepair.data.badge.MedalListData;
import net.miberen.catrepair.data.exchange.CoinRuleData;
import net.miberen.catrepair.data.grade.GradeBaseInfoData;
import net.miberen.catrepair.data.grade.GradeResultData;
import net.miberen.catrepair.data.grade.MissionData;
import net.miberen.catrepair.data.grade.SignAwardData;
import net.miberen.catrepair.data.grade.SignAwardRecordsData;
import net.miberen.catrepair.data.grade.SignListResultData;
import net.miberen.catrepair.data.grade.SignResultData;
import net.miberen.catrepair.data.grade.SignRuleData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentTaskcenterBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.NotificationUtil;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.AppWebActivity;
import net.miberen.catrepair.ui.activity.InviteNewUsersActvitiy;
import net.miberen.catrepair.ui.activity.NotificationSettingsActivity;
import net.miberen.catrepair.ui.activity.PersonalSettingActivity;
import net.miberen.catrepair.ui.activity.SendMsgNewActivity;
import net.miberen.catrepair.ui.activity.prizeexchange.PrizeExchangeActivity;
import net.miberen.catrepair.ui.dialog.CustomSingleButtonDialog;
import net.miberen.catrepair.ui.dialog.TaskNewDialogFragment;
import net.miberen.catrepair.ui.dialog.signdialog.SignAwardDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignNewUserDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignRecordsDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignResultDialog;
import net.miberen.catrepair.ui.dialog.signdialog.SignRuleDialog;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.PercentUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;
import net.miberen.catrepair.view.calendar.AdapterDate;
import net.miberen.catrepair.view.calendar.AdapterWeek;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and task page. Every request runs on a NetThread that reports back through myHandler,
 * keyed by request code (1001 base info, 1002 month sign list, 1003 sign, 1004 sign rule, 1005
 * month sign list after a sign, 1006 award records, 1007 award claim, 1008 coin rule, 18 reminder
 * save, 20 user info). All parsing and view updates therefore happen on the handler's thread.
 */
public class TaskCenterFragment extends SupportFragment {
    /**
     * View binding inflated in onCreateView. Every view access in this class goes through it, so
     * initView, initCalendar and all parsers assume onCreateView has already run.
     */
    private FragmentTaskcenterBinding binding;
    /**
     * Scroll distance, in the listener's units, over which the title bar fades from transparent to
     * fully opaque; initScrollListener divides by it.
     */
    private int img_height = 200;
    private TaskListAdapter taskListAdapter;
    private AchieveMedalListAdapter achieveLoginAdapter;//成就兑换适配器
    private AchieveMedalListAdapter achieveSignAdapter;//签到兑换适配器
    /**
     * Five-column month grid. Each item carries a status that the click handler maps to a sign
     * (0), a paid replenishment (3) or a gift claim (1 or 2).
     */
    private SignGridAdapter signAdapter;
    private TabLayout.Tab mChildTab1;
    private TabLayout.Tab mChildTab2;
    private AdapterDate adapterDate;
    private AdapterWeek adapterWeek;

    /**
     * Attaches an empty argument bundle. The launch options dialogJump, replen and award are read
     * from the host activity's intent in onCreateView, not from these arguments.
     */
    public static TaskCenterFragment newInstance() {
        Bundle args = new Bundle();
        TaskCenterFragment fragment = new TaskCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The requests started here run in parallel and their replies may arrive in any order, so each
     * parser checks its own data. After them at most one first action runs: a replenishment
     * dialog, a gift claim, or a plain sign of today.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaskcenterBinding.inflate(inflater, container, false);
        // dialogJump decides whether replen and award are used at all. When it is false both
        // extras are still read but ignored, and today is signed.
        dialogJump = getActivity().getIntent().getBooleanExtra("dialogJump", false);
        replen = getActivity().getIntent().getStringExtra("replen");
        award = getActivity().getIntent().getStringExtra("award");
        initView();
        initCalendar();
        getBaseData();
        getSignRule();
        getSignRecords();
        getRuleStr();
        setNotSetting();
        // Only the first non-empty extra is used: replen takes priority over award. Today is
        // signed only when neither is set, so a replen or award entry that fails to parse leaves
        // the screen with no first action.
        if (dialogJump) {
            if (replen != null && !"".equals(replen)) {
                // replen is a JSON seven-day entry. Its date goes into signDateStr before the
                // dialog opens, so the gift lookup in parseSignJson checks the replenished day and
                // not today.
                SignListResultData.DataDTO.SevenDayDTO dataDTO = new Gson().fromJson(replen, SignListResultData.DataDTO.SevenDayDTO.class);
                if (dataDTO != null) {
                    signDateStr = dataDTO.getDate();
                    try {
                        // The dialog shows the absolute value of the entry's coin, so a coin of
                        // "-20" displays as 20. The coin string itself is sent unchanged when the
                        // user confirms.
                        String messgage = "本次补签消耗" + Math.abs(NumberParseUtil.parseInt(dataDTO.getCoin(), 0)) + "积分";
                        CustomSingleButtonDialog dialog = new CustomSingleButtonDialog(getContext(), "补签", messgage, "确定");
                        dialog.setClickDiaogIntface(new CustomSingleButtonDialog.ClickDiaogIntface() {
                            @Override
                            public void clickSure() {
                                // isReplen is set before the request is sent, so the 1005 month
                                // reload that follows a successful replenishment skips the success
                                // dialog. Nothing is sent until the user confirms, and an outside
                                // touch cannot dismiss the dialog.
                                isReplen = true;
                                dialog.dismiss();
                                signDate(dataDTO.getDate(), dataDTO.getCoin());
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } catch (Exception e) {

                    }
                }
            } else if (award != null && !"".equals(award)) {
                // An award entry triggers a claim only when its gift exists and has prizingStatus
                // "0". Any other status, or a missing gift, leaves the screen with no first
                // action.
                SignListResultData.DataDTO.SevenDayDTO dataDTO = new Gson().fromJson(award, SignListResultData.DataDTO.SevenDayDTO.class);
                if (dataDTO != null && dataDTO.getGiftInfo() != null) {
                    if ("0".equals(dataDTO.getGiftInfo().getPrizingStatus())) {
                        getSignAward(dataDTO.getGiftInfo().getPrizingType());
                    }
                }
            } else {
                // Today's date as yyyy-MM-dd from the millisecond clock. It is stored in
                // signDateStr before signing because parseSignJson uses that field to find which
                // day's gift to claim.
                signDateStr = getCurrentDateToString(System.currentTimeMillis() + "");
                signDate(signDateStr, "");
            }
        } else {
            signDateStr = getCurrentDateToString(System.currentTimeMillis() + "");
            signDate(signDateStr, "");
        }
        return binding.getRoot();
    }

    /**
     * Wires the static views and listeners and creates the adapters. It must run before any reply
     * arrives, because the parsers push data into these adapters.
     */
    private void initView() {
        // The title bar starts fully transparent; initScrollListener later sets its visibility and
        // alpha from the scroll position.
        binding.lyTitle.setAlpha(0);
        initScrollListener();
        binding.left.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivLeft.setOnClickListener(v -> {
            getActivity().finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The custom view is inflated when it is missing, so the selected text style can be
        // applied to its android.R.id.text1 child before the tab is added.
        mChildTab1 = binding.tab.newTab();
        if (mChildTab1.getCustomView() == null) {
            mChildTab1.setCustomView(R.layout.tab_text_layout);
        }
        TextView text = (TextView)mChildTab1.getCustomView().findViewById(android.R.id.text1);
        if (null != text) {
            text.
                    setTextAppearance(getContext(), R.style.TabLayoutTextSelected);
        }
        mChildTab1.setText("任务");
        binding.tab.addTab(mChildTab1);

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the task panel and hides both achievement panels; position 1
                // does the reverse. The text style is then switched to the selected appearance.
                if (tab.getPosition() == 0) {
                    binding.clTask.setVisibility(View.VISIBLE);
                    binding.clAchieve.setVisibility(View.GONE);
                    binding.clAchieveBody.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    binding.clTask.setVisibility(View.GONE);
                    binding.clAchieve.setVisibility(View.VISIBLE);
                    binding.clAchieveBody.setVisibility(View.VISIBLE);
                }
                // A tab without a custom view gets one inflated here, because the text restyling
                // needs the text1 TextView inside it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(getContext(), R.style.TabLayoutTextSelected);
                ThinkingDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_text_layout);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextAppearance(getContext(), R.style.TabLayoutTextUnSelected);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        taskListAdapter = new TaskListAdapter(getContext());
        // Tapping a daily task logs the event and navigates by the mission's gourl. Keys that
        // jumpToActivity does not recognise do nothing.
        taskListAdapter.setClickListener(new TaskListAdapter.ClickListener() {
            @Override
            public void clickTask(MissionData item) {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "日常任务去完成");
                jumpToActivity(item.getGourl());
            }
        });
        binding.rvTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The count check stops decorations from stacking up if initView runs again on the same
        // RecyclerView.
        if (binding.rvTaskList.getItemDecorationCount() == 0) {
            int space = UIUtil.dip2px(getContext(), 8);
            int bottomSpace = UIUtil.dip2px(getContext(), 13);
            binding.rvTaskList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // itemCount is the last adapter position. With 5 items it is 4, so items 0 to
                    // 3 get the 8dp gap below them and item 4 gets 13dp. A view being removed
                    // reports position -1 and gets no offset.
                    int itemCount = state.getItemCount() - 1;
                    int p = parent.getChildLayoutPosition(view);
                    if (p == -1)
                        return;
                    if (p == itemCount)
                        outRect.bottom = bottomSpace;
                    else
                        outRect.bottom = space;
                }
            });
        }
        binding.rvTaskList.setAdapter(taskListAdapter);
        // Request code 100 makes onActivityResult reload base data on return, so the points shown
        // here reflect what was spent on the exchange screen.
        binding.tvScoreUse.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PrizeExchangeActivity.class);
            startActivityForResult(intent, 100);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvAcieveLogin.setLayoutManager(layoutManager);
        achieveLoginAdapter = new AchieveMedalListAdapter(getContext());
        // Each achievement item gets 14dp on both its left and right, so neighbouring items end up
        // 28dp apart. The sign-list row below uses the same spacing.
        if (binding.rvAcieveLogin.getItemDecorationCount() == 0) {
            int space = UIUtil.dip2px(getContext(), 14);
            binding.rvAcieveLogin.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = space;
                    outRect.right = space;
                }
            });
        }
        binding.rvAcieveLogin.setAdapter(achieveLoginAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvAcieveSign.setLayoutManager(layoutManager2);
        achieveSignAdapter = new AchieveMedalListAdapter(getContext());
        if (binding.rvAcieveSign.getItemDecorationCount() == 0) {
            int space = UIUtil.dip2px(getContext(), 14);
            binding.rvAcieveSign.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.left = space;
                    outRect.right = space;
                }
            });
        }
        binding.rvAcieveSign.setAdapter(achieveSignAdapter);
        // Five columns laid out vertically; the override turns off horizontal scrolling for this
        // grid.
        GridLayoutManager signLayoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvSignlist.setLayoutManager(signLayoutManager);
        signAdapter = new SignGridAdapter(getContext());
        signAdapter.setClickListener(new SignGridAdapter.ClickListener() {
            @Override
            public void ClickItem(SignListResultData.DataDTO.MonthDTO monthDTO) {
                // canClick decides which cells respond. signDateStr is updated before any request,
                // so the later gift lookup in parseSignJson uses the tapped cell's date.
                if (canClick(monthDTO.getDate())) {
                    signDateStr = monthDTO.getDate();
                    // Status 3 is a paid replenishment. Its cost comes from replenishment, as
                    // supplied by the last loaded month list; the field's default "0" applies
                    // until a list has loaded.
                    if (monthDTO.getStatus() == 3) {//补签
                        int replennum = 0;
                        try {
                            replennum = NumberParseUtil.parseInt(replenishment, 0);
                        } catch (Exception e) {

                        }
                        String messgage = "本次补签消耗" + Math.abs(replennum) + "积分";
                        CustomSingleButtonDialog dialog = new CustomSingleButtonDialog(getContext(), "补签", messgage, "确定");
                        dialog.setClickDiaogIntface(new CustomSingleButtonDialog.ClickDiaogIntface() {
                            @Override
                            public void clickSure() {
                                isReplen = true;
                                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "补签");
                                dialog.dismiss();
                                signDate(monthDTO.getDate(), replenishment);
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else if (monthDTO.getStatus() == 0) {//签到
                        signDate(monthDTO.getDate(), "");
                    } else if (monthDTO.getStatus() == 2 || monthDTO.getStatus() == 1) {//领取奖励
                        SignListResultData.DataDTO.MonthDTO.GiftInfoDTO giftInfoDTO = signGetAward(1, signDateStr);
                        if (giftInfoDTO != null) {
                            if ("0".equals(giftInfoDTO.getPrizingStatus())) {
                                getSignAward(giftInfoDTO.getPrizingType());
                            }
                        }
                    }
                }
            }
        });
        binding.rvSignlist.setAdapter(signAdapter);
        // recordsData stays null until the 1006 reply parses. Taps before then show nothing but
        // are still logged.
        binding.clRecord.setOnClickListener(v -> {
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "领取记录");
            if (recordsData != null) {
                SignRecordsDialog dialog = new SignRecordsDialog(getContext(), recordsData);
                dialog.show();
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clSignRule.setOnClickListener(v -> {
            // show() is called before setRule, so the rule text is applied to a dialog that is
            // already on screen. Without a loaded rule the tap is only logged.
            if (signRuleData != null) {
                SignRuleDialog dialog = new SignRuleDialog(getContext());
                dialog.show();
                dialog.setRule(signRuleData.getRule());
            }
            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "签到说明");
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        // OnDoubleClickListener filters rapid repeat taps. Each accepted tap re-signs today at no
        // cost, whatever month the calendar is showing.
        binding.tvSign.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                signDateStr = getCurrentDateToString(System.currentTimeMillis() + "");
                signDate(signDateStr, "");
                if (signListData != null && signListData.getData() != null) {
                    signListData.getData().getSignday();
                }
            }
        });
        // The new-user award panel is shown only when the cached user's isnew flag is "1". Its
        // click handler is attached later, in parseSignListJson, once a list with sevenDay data
        // has loaded.
        if ("1".equals(DataHelper.getInstance().getUserinfo().getIsnew())) {
            binding.clNewUserAward.setVisibility(View.VISIBLE);
        } else {
            binding.clNewUserAward.setVisibility(View.GONE);
        }
        // A qinadaoclose value of "0" hides the sign area and the rule link. The calendar and its
        // listeners are still set up.
        if ("0".equals(DataHelper.getInstance().getQinadaoclose())) {
            binding.clSignBottom.setVisibility(View.GONE);
            binding.clSignRule.setVisibility(View.GONE);
        }
        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "打开签到页");
    }

    /**
     * Tracks one event with a single param1 property and flushes straight away. A JSONException
     * from put is printed and the event is not sent.
     */
    private void sendTDAnlyticsData(String eventName, String param1) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("param1", param1);
            TDAnalytics.track(eventName, properties);
            TDAnalytics.flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the one-property form, with param2 added.
     */
    private void sendTDAnlyticsData(String eventName, String param1, String param2) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("param1", param1);
            properties.put("param2", param2);
            TDAnalytics.track(eventName, properties);
            TDAnalytics.flush();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 初始化滚动监听
     */
    private void initScrollListener() {
        // Below 30 of the listener's scrollX the title is hidden. From 30 up it shows with alpha
        // scrollX / img_height, capped at 1. With img_height 200, scrollX 100 gives
        // (100*100/200)/100 = 0.5, and 250 gives 1.
        binding.lineScroll.setOnVerticalScrollChangeListener((v, scrollX, scrollY, oldScrollX) -> {
            if (scrollX < 30) {
                binding.lyTitle.setVisibility(View.GONE);
            } else {
                binding.lyTitle.setVisibility(View.VISIBLE);
            }
            if (scrollX < img_height) {
                binding.lyTitle.setAlpha(((float) 100 * scrollX / img_height) / 100);
            } else {
                binding.lyTitle.setAlpha(1);
            }
        });
    }

    /**
     * The current fields follow the month shown by the calendar and change with the arrows. The
     * actually fields keep the date read in initCalendar, giving canClick a fixed "today" even
     * after midnight.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    private int actuallyYear;
    private int actuallyMonth;
    private int actuallyDay;
    /**
     * True when the sign reminder is shown as on. setNotSetting derives it, and parseSaveJson
     * changes it after a successful save.
     */
    private boolean notOpen = false;
    /**
     * The month list parsed last, from either 1002 or 1005. Gift lookups, the new-user dialog and
     * the sign-button label all read it, so paging to another month changes what they see.
     */
    private SignListResultData signListData;
    private SignAwardRecordsData recordsData;
    /**
     * The value last sent by openNotSet: "0" turns the reminder off and "1" turns it on.
     * parseSaveJson uses it to decide which state to draw.
     */
    private String openAction = "";
    /**
     * Cost string for a replenishment, taken from each parsed month list and sent unchanged with
     * status-3 signs.
     */
    private String replenishment = "0";
    private boolean dialogJump = false;
    private String replen = "";
    private String award = "";
    /**
     * Marks the pending sign as a replenishment. It is reset only while handling a 1005 reply.
     */
    private boolean isReplen = false;

    /**
     * Reads today once, shows the month title and loads this month. The arrows then move
     * currentMonth and currentYear and request that month again.
     */
    private void initCalendar() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        actuallyYear = calendar.get(Calendar.YEAR);
        actuallyMonth = calendar.get(Calendar.MONTH) + 1;
        actuallyDay = calendar.get(Calendar.DAY_OF_MONTH);
        String month = currentYear + "年" + currentMonth + "月";
        binding.tvCalendarMonth.setText(month);
        String currentmonthStr = "";
        // Months below 10 are zero-padded so the request key is yyyy-MM; for example month 3
        // becomes "03".
        if (currentMonth < 10) {
            currentmonthStr = "0" + currentMonth;
        } else {
            currentmonthStr = "" + currentMonth;
        }
        getSignListData(currentYear + "-" + currentmonthStr);
        binding.ivCalendarLeft.setOnClickListener(v -> {
            // Going back from month 1 wraps to December of the previous year. Each step sends a
            // 1002 request, and every reply replaces signListData, whichever month it belongs to.
            if (currentMonth > 1) {
                currentMonth = currentMonth - 1;
            } else {
                currentYear = currentYear - 1;
                currentMonth = 12;
            }
            String leftMonth = currentYear + "年" + currentMonth + "月";
            binding.tvCalendarMonth.setText(leftMonth);
            String currentmonthStr1 = "";
            if (currentMonth < 10) {
                currentmonthStr1 = "0" + currentMonth;
            } else {
                currentmonthStr1 = "" + currentMonth;
            }
            getSignListData(currentYear + "-" + currentmonthStr1);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivCalendarRight.setOnClickListener(v -> {
            // Going forward from month 12 wraps to January of the next year, padded the same way
            // as the back arrow.
            if (currentMonth > 11) {
                currentYear = currentYear + 1;
                currentMonth = 1;
            } else {
                currentMonth = currentMonth + 1;
            }
            String rightMonth = currentYear + "年" + currentMonth + "月";
            binding.tvCalendarMonth.setText(rightMonth);
            String currentmonthStr2 = "";
            if (currentMonth < 10) {
                currentmonthStr2 = "0" + currentMonth;
            } else {
                currentmonthStr2 = "" + currentMonth;
            }
            getSignListData(currentYear + "-" + currentmonthStr2);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The replenish link reveals the calendar and hides itself; nothing in this class hides
        // the calendar again.
        binding.tvSignReplen.setOnClickListener(v -> {
            binding.clCalender.setVisibility(View.VISIBLE);
            binding.tvSignReplen.setVisibility(View.GONE);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Requests grade, profile and mission data under code 1001. It is called on open, after a
     * successful sign, and on return from any request-code-100 screen.
     */
    private void getBaseData() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamGradeBaseMsg(1001, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * Drops the reply when the activity is gone, the body is empty or the envelope code is not
     * 200. A body Gson cannot map is swallowed by the catch, leaving the views as they were.
     */
    private void parseJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            GradeResultData data = new Gson().fromJson(json, GradeResultData.class);
            if (data != null && data.getData() != null) {
                initBaseData(data);
            }
        } catch (Exception e) {

        }
    }

    /**
     * month must be yyyy-MM. The reply arrives as 1002 and is parsed with signResultBool left as
     * it is.
     */
    private void getSignListData(String month) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamSignMsg(1002, DataHelper.getInstance().getUserinfo().getToken(), month);
        netThread.start();
    }

    /**
     * From one month list it updates the counters, the grid, the sign-button label and the
     * new-user panel's handler, and it keeps the list for later gift lookups.
     */
    private void parseSignListJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            signListData = new Gson().fromJson(json, SignListResultData.class);
            if (signListData != null && signListData.getData() != null) {
                // signResultBool is set only for the reply to the reload after a successful sign,
                // so a list loaded on open or by paging months shows no dialog.
                if (signResultBool) {
                    // A replenishment shows no success dialog. signResultBool and isReplen are
                    // cleared below, so one sign produces at most one dialog.
                    if (!isReplen) {
                        String messgage = "连续打卡" + signListData.getData().getSignday() + "天，积分+"
                                + signListData.getData().getCoins() + "、经验+" + signListData.getData().getGetexp();
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "签到", signListData.getData().getMonthsignday() + "");
                        signResultDialog = new SignResultDialog(getContext(), "签到成功", messgage);
                        signResultDialog.setCanceledOnTouchOutside(false);
                        signResultDialog.show();
                        // The success dialog dismisses itself 3000 ms later through a runnable
                        // posted to myHandler.
                        myHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (signResultDialog != null) {
                                    signResultDialog.dismiss();
                                }
                            }
                        }, 3000);
                    }
                    isReplen = false;
                    signResultBool = false;
                }
                // replenishment is refreshed from every list, including other months, and becomes
                // the cost of the next status-3 tap.
                replenishment = signListData.getData().getReplenishment();
                binding.tvSignNum.setText(signListData.getData().getSignday() + "");
                binding.tvMonthsignNum.setText(signListData.getData().getMonthsignday() + "");
                binding.tvSignExperience.setText("经验+" + signListData.getData().getExperience());
                binding.tvSignPoints.setText("积分+" + signListData.getData().getCoins());
                // The grid keeps its previous items when the month list is null or empty.
                if (signListData.getData().getMonth() != null && signListData.getData().getMonth().size() > 0) {
                    signAdapter.setList(signListData.getData().getMonth());
                    signAdapter.notifyDataSetChanged();
                }
                // Only the cell dated today sets the button label: status 1 or 2 shows the signed
                // text, any other status the sign-now text. When the shown month does not contain
                // today, the label keeps its earlier text.
                String currentTime = getCurrentDateToString(System.currentTimeMillis() + "");
                for (int i = 0; i < signListData.getData().getMonth().size(); i++) {
                    if (currentTime.equals(signListData.getData().getMonth().get(i).getDate())) {
                        if (signListData.getData().getMonth().get(i).getStatus() == 1
                                || signListData.getData().getMonth().get(i).getStatus() == 2) {
                            binding.tvSign.setText("已签到");
                        } else {
                            binding.tvSign.setText("立即签到");
                        }
                        break;
                    }
                }
                // The panel handler is replaced on each list that carries sevenDay data. It reads
                // signListData when tapped, so the dialog uses the list that was loaded last.
                if (signListData.getData().getSevenDay() != null) {
                    binding.clNewUserAward.setOnClickListener(v -> {
                        TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "打开新用户弹窗");
                        showNewUserDialog(signListData.getData().getSevenDay());
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills the header, level, points, progress and the task panels from a 1001 reply. The caller
     * has already checked that data.getData() is non-null.
     */
    private void initBaseData(GradeResultData data) {
        if (data.getData().getBaseinfo() != null) {
            GradeBaseInfoData baseinfo = data.getData().getBaseinfo();
            // The same avatar URL is loaded into both imageView and imageView2.
            Glide.with(getContext()).load(baseinfo.getAvatar()).into(binding.imageView);
            Glide.with(getContext()).load(baseinfo.getAvatar()).into(binding.imageView2);
            // Only the first medal is shown. An empty medal list or a null first entry hides the
            // medal view.
            if (data.getData().getBaseinfo().getMedal() != null && data.getData().getBaseinfo().getMedal().size() > 0) {
                MedalListData medalListData = data.getData().getBaseinfo().getMedal().get(0);
                if (medalListData != null) {
                    Glide.with(getContext()).load(medalListData.getImg()).into(binding.userMedal);
                    binding.userMedal.setVisibility(View.VISIBLE);
                } else {
                    binding.userMedal.setVisibility(View.GONE);
                }
            } else {
                binding.userMedal.setVisibility(View.GONE);
            }
            binding.username.setText(baseinfo.getUserName());
            binding.tvLv.setText("Lv." + baseinfo.getGrade());
            binding.tvExplain.setText(baseinfo.getGradeinfo());
            // The listener captures this reply's baseinfo, so the level dialog shows the
            // gradealert from the latest 1001 reply that had baseinfo.
            binding.layoutLv.setOnClickListener(v -> {
                CustomSingleButtonDialog dialog = new CustomSingleButtonDialog(getContext(), "等级说明", baseinfo.getGradealert(), "确定");
                dialog.setClickDiaogIntface(new CustomSingleButtonDialog.ClickDiaogIntface() {
                    @Override
                    public void clickSure() {
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "等级说明");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.tvTaskLv.setText("Lv." + baseinfo.getGrade());
            binding.tvScore.setText(baseinfo.getCoins() + "");
            // The progress text and bar need nextgrade; when it is null they keep their earlier
            // values. The bar value comes from PercentUtil.getInt of the current experience and
            // the next level's experience.
            if (baseinfo.getNextgrade() != null) {
                binding.tvProgress.setText(baseinfo.getExperience() + "/" + baseinfo.getNextgrade().getExperience());
                binding.tvProgressMsg.setText("距离升级还需要" + baseinfo.getNextgrade().getNeed() + "EXP");
                binding.pbProgress.setProgress(PercentUtil.getInt(baseinfo.getExperience(), baseinfo.getNextgrade().getExperience()));
            }
            if (data.getData().getMission() != null) {
                if (data.getData().getMission().getBeginner() != null) {
                    // The title shows beginnerTotal over the number of beginner missions; for
                    // example 3 done of 8 reads 3/8.
                    binding.tvTaskNewTitle.setText("新手任务：初识猫修（" + data.getData().getMission().getBeginnerTotal() + "/" + data.getData().getMission().getBeginner().size() + "）");
                    // newCurrent is the first mission whose num is 0 and whose total is not
                    // negative. It defaults to index 0 when no mission matches.
                    int newCurrent = 0;
                    for (int i = 0; i < data.getData().getMission().getBeginner().size(); i++) {
                        int total = data.getData().getMission().getBeginner().get(i).getTotal();
                        int num = data.getData().getMission().getBeginner().get(i).getNum();
                        if (num == 0 && num <= total) {
                            newCurrent = i;
                            break;
                        }
                    }
                    // This loop acts only at index newCurrent, so the detail and award lines show
                    // that one mission. With an empty list neither loop runs and the lines keep
                    // their earlier text.
                    for (int i = 0; i < data.getData().getMission().getBeginner().size(); i++) {
                        if (i == newCurrent) {
                            MissionData missionData = data.getData().getMission().getBeginner().get(newCurrent);
                            binding.tvTaskNewDetail.setText(missionData.getTitle());
                            binding.tvTaskNewAward.setText("经验+" + missionData.getExperience() + "  积分+" + missionData.getPrize());
                        }
                    }
                    // When the beginner schedule is complete, the button reads as cleared and all
                    // three texts take the finishReady colour. Otherwise tapping the panel opens a
                    // dialog listing every beginner mission.
                    if (data.getData().getMission().isBeginnerSchedule()) {
                        binding.tvTaskNewFinish.setBackgroundResource(R.drawable.btn_task_finishready);
                        binding.tvTaskNewFinish.setText("已通关");
                        binding.tvTaskNewTitle.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                        binding.tvTaskNewDetail.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                        binding.tvTaskNewAward.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                    } else {
                        binding.tvTaskNewFinish.setBackgroundResource(R.drawable.btn_task_finish_tasknew);
                        binding.tvTaskNewFinish.setText("去完成");
                        binding.clTaskNew.setOnClickListener(v -> {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "新手任务");
                            // The dialog is kept in a field so its item callback can dismiss it
                            // before jumpToActivity runs.
                            taskNewDialogFragment = new TaskNewDialogFragment(getContext(), data.getData().getMission().getBeginner());
                            taskNewDialogFragment.setOnItemClickListener(new TaskNewDialogFragment.OnItemClickListener() {
                                @Override
                                public void clickItem(MissionData item) {
                                    taskNewDialogFragment.dismiss();
                                    jumpToActivity(item.getGourl());
                                }

                                @Override
                                public void onClosePopwindow() {

                                }
                            });
                            taskNewDialogFragment.show(getChildFragmentManager(), "");
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }
                // Normal missions come from getSpecial and follow the same selection and
                // completion rules as the beginner block above.
                if (data.getData().getMission().getSpecial() != null) {
                    binding.tvTaskNormalTitle.setText("普通任务：（" + data.getData().getMission().getSpecialTotal() + "/" + data.getData().getMission().getSpecial().size() + "）");
                    int newCurrent = 0;
                    for (int i = 0; i < data.getData().getMission().getSpecial().size(); i++) {
                        int total = data.getData().getMission().getSpecial().get(i).getTotal();
                        int num = data.getData().getMission().getSpecial().get(i).getNum();
                        if (num == 0 && num <= total) {
                            newCurrent = i;
                            break;
                        }
                    }
                    for (int i = 0; i < data.getData().getMission().getSpecial().size(); i++) {
                        if (i == newCurrent) {
                            MissionData missionData = data.getData().getMission().getSpecial().get(i);
                            binding.tvTaskNormalDetail.setText(missionData.getTitle());
                            binding.tvTaskNormalAward.setText("经验+" + missionData.getExperience() + "  积分+" + missionData.getPrize());
                        }
                    }
                    if (data.getData().getMission().isSpecialSchedule()) {
                        binding.tvTaskNormalFinish.setBackgroundResource(R.drawable.btn_task_finishready);
                        binding.tvTaskNormalFinish.setText("已通关");
                        binding.tvTaskNormalTitle.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                        binding.tvTaskNormalDetail.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                        binding.tvTaskNormalAward.setTextColor(getResources().getColor(R.color.dn_color_task_finishReady));
                    } else {
                        binding.tvTaskNormalFinish.setBackgroundResource(R.drawable.btn_task_finish_tasknormal);
                        binding.tvTaskNormalFinish.setText("去完成");
                        binding.clTaskNormal.setOnClickListener(v -> {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "普通任务");
                            taskNormalDialogFragment = new TaskNewDialogFragment(getContext(), data.getData().getMission().getSpecial());
                            taskNormalDialogFragment.setOnItemClickListener(new TaskNewDialogFragment.OnItemClickListener() {
                                @Override
                                public void clickItem(MissionData item) {
                                    taskNormalDialogFragment.dismiss();
                                    jumpToActivity(item.getGourl());
                                }

                                @Override
                                public void onClosePopwindow() {

                                }
                            });
                            taskNormalDialogFragment.show(getChildFragmentManager(), "");
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                }
                // Both task panels are hidden only when both schedules are complete.
                if (data.getData().getMission().isSpecialSchedule() && data.getData().getMission().isBeginnerSchedule()) {
                    binding.clTaskNormal.setVisibility(View.GONE);
                    binding.clTaskNew.setVisibility(View.GONE);
                }
                // The seven local missions are appended after the server's common list. Each reply
                // parses a fresh list, so the local entries are not duplicated when the data
                // reloads.
                if (data.getData().getMission().getCommon() != null) {
                    List<MissionData> getTaskids = data.getData().getMission().getCommon();//服务器返回的任务
                    List<MissionData> idslist = localMission();//本地定义的任务
                    getTaskids.addAll(idslist);
                    taskListAdapter.setList(getTaskids);
                    taskListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Sends a sign for date under code 1003. Callers pass "" for a normal sign and a coin string
     * for a replenishment.
     */
    private void signDate(String date, String replenishment) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamSign(1003, DataHelper.getInstance().getUserinfo().getToken(), date, replenishment);
        netThread.start();
    }

    /**
     * On success it reloads base info and the displayed month, whose reply marks the result for
     * parseSignListJson. Any response, even a failure, then checks for a gift to claim.
     */
    private void parseSignJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            SignResultData data = new Gson().fromJson(json, SignResultData.class);
            if (data != null) {
                if (data.getCode() == 200) {
                    // Base info is reloaded so the points, experience and mission panels reflect
                    // the sign.
                    getBaseData();
                    String currentmonthStr = "";
                    if (currentMonth < 10) {
                        currentmonthStr = "0" + currentMonth;
                    } else {
                        currentmonthStr = "" + currentMonth;
                    }
                    // This reloads the month the calendar shows, which is not necessarily the
                    // month of the signed date. Its reply comes back as 1005, which alone shows
                    // the success dialog: a month asked for before the sign may be answered later.
                    NetThread netThread = new NetThread(myHandler);
                    netThread.SetParamSignMsg(1005, DataHelper.getInstance().getUserinfo().getToken(), currentYear + "-" + currentmonthStr);
                    netThread.start();
                } else if (data.getCode() == 10059) {
                    // Code 10059 shows its message at most once per day, because
                    // shouldShowSignedTipToday records the day whenever it returns true. Other
                    // non-200 codes show their message every time they arrive.
                    if (shouldShowSignedTipToday() && !TextUtils.isEmpty(data.getMsg())) {
                        GlobalToast.showToastShort(data.getMsg());
                    }
                } else if (!TextUtils.isEmpty(data.getMsg())) {
                    GlobalToast.showToastShort(data.getMsg());
                }
                //领取日奖品
                if ("0".equals(DataHelper.getInstance().getUserinfo().getIsnew())) {
                    SignListResultData.DataDTO.MonthDTO.GiftInfoDTO giftInfoDTO = signGetAward(1, signDateStr);
                    if (giftInfoDTO != null && "0".equals(giftInfoDTO.getPrizingStatus())) {
                        getSignAward(giftInfoDTO.getPrizingType());
                    }
                } else if ("1".equals(DataHelper.getInstance().getUserinfo().getIsnew())) {
                    // The seven-day lookup always matches today's date, whatever signDateStr
                    // holds.
                    SignListResultData.DataDTO.SevenDayDTO.GiftInfoDTO sevenDayDTO = signGetAwardNewUser(signDateStr);
                    if (sevenDayDTO != null && "0".equals(sevenDayDTO.getPrizingStatus())) {
                        getSignAward(sevenDayDTO.getPrizingType());
                    }
                    SignListResultData.DataDTO.MonthDTO.GiftInfoDTO giftInfoDTO = signGetAward(1, signDateStr);
                    if (giftInfoDTO != null && "0".equals(giftInfoDTO.getPrizingStatus())) {
                        getSignAward(giftInfoDTO.getPrizingType());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * SharedPreferences file and key that store, as yyyy-MM-dd, the last day the 10059 message was
     * shown.
     */
    private static final String SIGN_POP_SP_NAME = "task_center_sign";

    private static final String KEY_SIGN_10059_POP_DATE = "sign_10059_pop_date";

    // 10059时，同一天只提示一次
    private boolean shouldShowSignedTipToday() {
        // Returning true stores today's date, so each call that returns true uses up the day's one
        // showing. Without a context it returns false and records nothing. apply() updates the
        // in-memory preferences at once, so a second call on the same day returns false.
        if (getContext() == null) {
            return false;
        }
        String todayDate = getCurrentDateToString(String.valueOf(System.currentTimeMillis()));
        if (TextUtils.isEmpty(todayDate)) {
            return false;
        }
        Context ctx = getContext().getApplicationContext();
        String lastPopDate = ctx.getSharedPreferences(SIGN_POP_SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SIGN_10059_POP_DATE, "");
        if (todayDate.equals(lastPopDate)) {
            return false;
        }
        ctx.getSharedPreferences(SIGN_POP_SP_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_SIGN_10059_POP_DATE, todayDate)
                .apply();
        return true;
    }

    /**
     * The 1005 case sets it just before parsing, and parseSignListJson clears it. This is how only
     * the reload after a sign can show the success dialog.
     */
    private boolean signResultBool = false;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, and handleMessage runs on that thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive once the activity is null, finishing or destroyed are dropped
            // here, including the call to super.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                switch (msg.what) {
                    case 0:
                        msg.getData().getString("json");
                        break;
                    case 1001:
                        String json1001 = msg.getData().getString("json");
                        parseJson(json1001);
                        break;
                    case 1002:
                        String json1002 = msg.getData().getString("json");
                        parseSignListJson(json1002);
                        break;
                    case 1003:
                        String json1003 = msg.getData().getString("json");
                        parseSignJson(json1003);
                        break;
                    case 1004:
                        String json1004 = msg.getData().getString("json");
                        parseSignRuleJson(json1004);
                        break;
                    case 1005:
                        String json1005 = msg.getData().getString("json");
                        // 1002 and 1005 share one parser, and this flag is the only difference
                        // between them, so it must be set before parsing.
                        signResultBool = true;
                        parseSignListJson(json1005);
                        break;
                    case 1006:
                        String json1006 = msg.getData().getString("json");
                        parseSignRecordsJson(json1006);
                        break;
                    case 1007:
                        String json1007 = msg.getData().getString("json");
                        parseSignAwardJson(json1007);
                        break;
                    case 1008:
                        String json1008 = msg.getData().getString("json");
                        parseRuleJson(json1008);
                        break;
                    case 18:
                        String json18 = msg.getData().getString("json");
                        parseSaveJson(json18);
                        break;
                    case 20:
                        String json20 = msg.getData().getString("json");
                        parseInfoJson(json20);
                        break;
                }
                super.handleMessage(msg);
            }

        }
    };


    /**
     * Loads the sign rule text under code 1004 without a token. The result is only cached for the
     * rule dialog.
     */
    private void getSignRule() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamSignRule(1004);
        netThread.start();
    }

    private SignRuleData signRuleData;

    /**
     * Unlike the other parsers this one checks only that the body is valid JSON, not its code, so
     * any well-formed reply replaces signRuleData.
     */
    private void parseSignRuleJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        if (!GsonCodeUtil.getInstance().isJSONValid(json)) {
            return;
        }
        try {
            signRuleData = new Gson().fromJson(json, SignRuleData.class);
        } catch (Exception e) {

        }
    }


    /**
     * Loads the coin rule under code 1008. The info icon gets its click handler only when the
     * reply arrives, so earlier taps do nothing.
     */
    private void getRuleStr() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamCoinRule(1008);
        netThread.start();
    }

    /**
     * There is no activity check here; myHandler already drops replies once the activity is
     * finishing or destroyed.
     */
    private void parseRuleJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        try {
            CoinRuleData data = new Gson().fromJson(json, CoinRuleData.class);
            if (data != null) {
                binding.ivScoreRule.setOnClickListener(v -> {
                    if (data != null) {
                        SignRuleDialog dialog = new SignRuleDialog(getContext());
                        dialog.show();
                        dialog.setRule(data.getRule());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Loads award claim records under code 1006. It runs on open and again after each successful
     * claim, so the records dialog includes the new entry.
     */
    private void getSignRecords() {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetParamSignRecords(1006, DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * A reply that is not 200 keeps the previously cached records. A reply that cannot be parsed
     * is swallowed by the catch.
     */
    private void parseSignRecordsJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }

        try {
            recordsData = new Gson().fromJson(json, SignAwardRecordsData.class);
        } catch (Exception e) {

        }


    }

    private String currentAwardType;

    /**
     * currentAwardType is stored first so parseSignAwardJson can log the type and parseInfoJson
     * can retry the same claim after binding. A null or empty steamid opens the bind page instead
     * of claiming.
     */
    private void getSignAward(String type) {
        currentAwardType = type;
        if (DataHelper.getInstance().getUserinfo().getSteamid() == null
                || "".equals(DataHelper.getInstance().getUserinfo().getSteamid())) {
            GlobalToast.showToastShort("为确保游戏送到玩家手中 请绑定steam后领取");
            Intent intent = new Intent(getContext(), AppWebActivity.class);
            intent.putExtra("opentype", 1);
            // STEAMBIND is matched in onActivityResult, where result code 1 refreshes the user
            // info and retries the claim.
            startActivityForResult(intent, STEAMBIND);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            //领取
            NetThread netThread = new NetThread(myHandler);
            netThread.SetParamSignGetAward(1007, type, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }

    }

    private static final int STEAMBIND = 11;

    /**
     * On 200 with data it logs the type, reloads the records and shows the award dialog. A reply
     * that is not 200 shows its message in a toast; 200 without data does nothing.
     */
    private void parseSignAwardJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }

        try {
            SignAwardData data = new Gson().fromJson(json, SignAwardData.class);
            if (data != null) {
                if (data.getCode() == 200) {
                    if (data.getData() != null) {
                        // Types "1" to "4" each have an analytics label. Other types are still
                        // claimed and shown but not logged.
                        if ("3".equals(currentAwardType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "领取月中游戏");
                        } else if ("4".equals(currentAwardType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "领取月底游戏");
                        } else if ("1".equals(currentAwardType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "领取首日游戏");
                        } else if ("2".equals(currentAwardType)) {
                            TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "领取7日游戏");
                        }

                        getSignRecords();
                        SignAwardDialog dialog = new SignAwardDialog(getContext(), data);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setClickListener(new SignAwardDialog.ClickListener() {
                            @Override
                            public void clickCopy(String text) {
                                // The dialog is dismissed before copying. The clipboard service is
                                // taken from the host activity, and the text comes from the
                                // dialog's callback.
                                dialog.dismiss();
                                ClipboardManager cm = (ClipboardManager) getActivity().
                                        getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setText(text);
                                GlobalToast.showToastShort("复制成功");
                            }
                        });
                        dialog.show();
                    }
                } else {
                    GlobalToast.showToastShort(data.getMsg());
                }
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a request-code-100 screen reloads base data, whatever the result code.
        // The bind page counts only when it returns result code 1.
        if (requestCode == 100) {
            getBaseData();
        }
        if (requestCode == STEAMBIND && resultCode == 1) {
            getMyInfo();
        }

    }

    //任务跳转
    private void jumpToActivity(String url) {
        // Keys that open MainActivity pass turngroup, and for some also turnSecond, then finish
        // this activity. The other keys open a screen with request code 100, so base data reloads
        // on return. url must be non-null, since a switch on a null String throws.
        switch (url) {
            // "gamelist" and "oday" build identical intents with turngroup 1.
            case "gamelist":
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("turngroup", 1);
                // The activity finishes after handing off to MainActivity, so going back does not
                // return to this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            case "thread":
                Intent intent4 = new Intent();
                intent4.setClass(getContext(), SendMsgNewActivity.class);
                intent4.putExtra("taskJump", true);
                startActivityForResult(intent4, 100);
                break;
            case "feed":
                Intent intent6 = new Intent(getContext(), MainActivity.class);
                intent6.putExtra("turngroup", 0);
                intent6.putExtra("turnSecond", 3);
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent6);
                getActivity().finish();
                break;
            case "oday":
                Intent intent5 = new Intent(getContext(), MainActivity.class);
                intent5.putExtra("turngroup", 1);
                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent5);
                getActivity().finish();
                break;
            case "friend":
                Intent friend = new Intent(getContext(), InviteNewUsersActvitiy.class);
                startActivityForResult(friend, 100);
                break;
            case "index":
                Intent intent1 = new Intent(getContext(), MainActivity.class);
                intent1.putExtra("turngroup", 0);
                intent1.putExtra("turnSecond", 1);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                getActivity().finish();
                break;
            case "mine":
                Intent intent2 = new Intent(getContext(), MainActivity.class);
                intent2.putExtra("turngroup", 4);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                getActivity().finish();
                break;
            case "myinfo":
                Intent myinfo = new Intent(getContext(), PersonalSettingActivity.class);
                startActivityForResult(myinfo, 100);
                break;
            case "square":
                Intent intent3 = new Intent(getContext(), MainActivity.class);
                intent3.putExtra("turngroup", 0);
                intent3.putExtra("turnSecond", 2);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                getActivity().finish();
                break;
            case "msgopen":
                Intent setintent = new Intent(getContext(), NotificationSettingsActivity.class);
                startActivityForResult(setintent, 100);
                break;
        }
    }

    //签到提醒
    private void setNotSetting() {
        // The reminder shows as on only when system notifications are enabled and the cached
        // signin flag is "1"; any other signin value, or disabled notifications, shows it as off.
        boolean hasOpen = DataHelper.getInstance().isNotificationEnabled(getActivity());
        if (hasOpen) {
            //开关已打开
            if ("1".equals(DataHelper.getInstance().getUserinfo().getSignin())) {
                notOpen = true;
            } else {
                notOpen = false;
            }
        } else {
            notOpen = false;
        }
        if (notOpen) {
            binding.clSignNotopen.setBackgroundResource(R.drawable.bg_checkbox_signnot_open);
            binding.civOpen.setVisibility(View.VISIBLE);
            binding.civClose.setVisibility(View.GONE);
        } else {
            binding.clSignNotopen.setBackgroundResource(R.drawable.bg_checkbox_close);
            binding.civOpen.setVisibility(View.GONE);
            binding.civClose.setVisibility(View.VISIBLE);
        }
        // Turning the reminder off always sends "0". Turning it on sends "1" only if notifications
        // were enabled when this handler was set up; otherwise it opens the system notification
        // settings and saves nothing.
        binding.clSignNotopen.setOnClickListener(v -> {
            if (notOpen) {
                openAction = "0";
                openNotSet(openAction);

            } else {
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("check_in", "打开签到提醒");
                if (hasOpen) {
                    openAction = "1";
                    openNotSet(openAction);
                } else {
                    NotificationUtil.gotoNotificationSetting(getActivity());
                }
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sends only the reminder flag through the profile-update request under code 18. Every other
     * field is passed as an empty string.
     */
    private void openNotSet(String isopen) {
        NetThread netThread = new NetThread(myHandler);
        netThread.SetMyInfo(18, DataHelper.getInstance().getUserinfo().getToken(),
                "", "", "", "", "", "", "", isopen);
        netThread.start();
    }

    /**
     * On a 200 reply with data, the toast shows the server's data text and the toggle is redrawn
     * from openAction. The cached signin flag is also updated, so setNotSetting reads the new
     * value next time.
     */
    private void parseSaveJson(String json) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            ResultData data = new Gson().fromJson(json, ResultData.class);
            if (data != null && data.getData() != null) {
                GlobalToast.showToastShort(data.getData());
                if ("0".equals(openAction)) {
                    notOpen = false;
                    binding.clSignNotopen.setBackgroundResource(R.drawable.bg_checkbox_close);
                    binding.civOpen.setVisibility(View.GONE);
                    binding.civClose.setVisibility(View.VISIBLE);
                } else {
                    notOpen = true;
                    binding.clSignNotopen.setBackgroundResource(R.drawable.bg_checkbox_signnot_open);
                    binding.civOpen.setVisibility(View.VISIBLE);
                    binding.civClose.setVisibility(View.GONE);
                }
                DataHelper.getInstance().getUserinfo().setSignin(openAction);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 毫秒时间戳 时间格式转换
     */
    public String getCurrentDateToString(String strLongtime) {
        // Takes epoch time as a decimal string. A 10-digit value is treated as seconds and padded
        // to milliseconds, so "1700000000" becomes "1700000000000"; any other length is used as
        // milliseconds. The result is yyyy-MM-dd in the device's default time zone, and a
        // non-numeric string throws NumberFormatException.
        if (strLongtime.length() == 10) {
            strLongtime = strLongtime + "000";

        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Long longtime = new Long(strLongtime);
        return dateFormat.format(new Date(longtime));
    }

    /**
     * Date of the latest sign request or tapped grid cell. parseSignJson reads it to find the gift
     * to claim; every signDate call in this class sets it first.
     */
    private String signDateStr;

    public boolean canClick(String date) {
        // Null, empty, or anything that does not split into three dash-separated parts returns
        // false. A parse failure inside the try also ends in false.
        if (date == null || "".equals(date)) {
            return false;
        }
        try {
            String[] dates = date.split("-");
            if (dates != null && dates.length == 3) {
                String year = dates[0];
                String month = dates[1];
                String day = dates[2];
                int dateYear = NumberParseUtil.parseInt(year, 0);
                int dateMonth = NumberParseUtil.parseInt(month, 0);
                int dateDay = NumberParseUtil.parseInt(day, 0);
                // Earlier years and earlier months of the current year are accepted. Within the
                // current month, days up to and including today are accepted, so a tap on a later
                // day does nothing.
                if (dateYear < actuallyYear) {
                    return true;
                } else if (dateYear == actuallyYear) {
                    if (dateMonth < actuallyMonth) {
                        return true;
                    } else if (dateMonth == actuallyMonth) {
                        if (dateDay < actuallyDay) {
                            return true;
                        } else if (dateDay == actuallyDay) {
                            return true;
                        } else if (actuallyDay == 31) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public SignListResultData.DataDTO.MonthDTO.GiftInfoDTO signGetAward(int type, String date) {
        // Type 0 matches today's date and any other type matches date; every caller in this class
        // passes 1. The first matching cell's gift is returned, or null when the list is missing
        // or no cell matches.
        if (type == 0) {
            String currentTime = getCurrentDateToString(System.currentTimeMillis() + "");
            if (signListData != null && signListData.getData() != null && signListData.getData().getMonth() != null) {
                for (int i = 0; i < signListData.getData().getMonth().size(); i++) {
                    if (currentTime.equals(signListData.getData().getMonth().get(i).getDate())) {
                        return signListData.getData().getMonth().get(i).getGiftInfo();
                    }
                }
            }
        } else {
            // date must be non-null here, because equals is called on it.
            if (signListData != null && signListData.getData() != null && signListData.getData().getMonth() != null) {
                for (int i = 0; i < signListData.getData().getMonth().size(); i++) {
                    if (date.equals(signListData.getData().getMonth().get(i).getDate())) {
                        return signListData.getData().getMonth().get(i).getGiftInfo();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The date argument is ignored. Today's date is matched against the sevenDay entries,
     * returning that entry's gift or null.
     */
    public SignListResultData.DataDTO.SevenDayDTO.GiftInfoDTO signGetAwardNewUser(String date) {
        String currentTime = getCurrentDateToString(System.currentTimeMillis() + "");
        if (signListData != null && signListData.getData() != null && signListData.getData().getSevenDay() != null) {
            for (int i = 0; i < signListData.getData().getSevenDay().size(); i++) {
                if (currentTime.equals(signListData.getData().getSevenDay().get(i).getDate())) {
                    return signListData.getData().getSevenDay().get(i).getGiftInfo();
                }
            }
        }
        return null;
    }

    /**
     * Each callback dismisses the dialog first. Sign uses the entry's date and coin, or today at
     * no cost when no entry is passed. Replenish requires an entry. Award claims only when
     * prizingStatus is "0".
     */
    private void showNewUserDialog(List<SignListResultData.DataDTO.SevenDayDTO> list) {
        if (list == null) {
            return;
        }
        SignNewUserDialog dialog = new SignNewUserDialog(getContext(), list, 1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(new SignNewUserDialog.ClickListener() {
            @Override
            public void clickSign(SignListResultData.DataDTO.SevenDayDTO data) {
                dialog.dismiss();
                if (data != null) {
                    signDateStr = data.getDate();
                    signDate(data.getDate(), data.getCoin());
                } else {
                    signDateStr = getCurrentDateToString(System.currentTimeMillis() + "");
                    signDate(signDateStr, "");
                }
            }

            @Override
            public void clickSignReplen(SignListResultData.DataDTO.SevenDayDTO data) {
                dialog.dismiss();
                if (data != null) {
                    signDateStr = data.getDate();
                    signDate(data.getDate(), data.getCoin());
                }
            }

            @Override
            public void clickAward(SignListResultData.DataDTO.SevenDayDTO data) {
                dialog.dismiss();
                if (data != null && data.getGiftInfo() != null) {
                    if ("0".equals(data.getGiftInfo().getPrizingStatus())) {
                        getSignAward(data.getGiftInfo().getPrizingType());
                    }
                }
            }
        });
        dialog.show();
    }

    private SignResultDialog signResultDialog;
    private TaskNewDialogFragment taskNewDialogFragment;
    private TaskNewDialogFragment taskNormalDialogFragment;

    /***
     * 获取用户信息
     */
    public void getMyInfo() {
        // Skipped when the token is empty. The reply, code 20, stores the fetched steamid and
        // retries the pending claim.
        if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
            NetThread netThread = new NetThread(myHandler);
            netThread.getMyInfo(20, DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }
    }

    /**
     * After a 200 reply the fetched steamid is written into the cached user and getSignAward runs
     * again with currentAwardType. If that steamid is still empty, the bind page opens again.
     */
    private void parseInfoJson(String json) {
        if (json == null || "".equals(json)) {
            return;
        }
        if (GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            MyInfoData data = new Gson().fromJson(json, MyInfoData.class);
            if (data != null && data.getData() != null) {
                DataHelper.getInstance().getUserinfo().setSteamid(data.getData().getSteamid());
                getSignAward(currentAwardType);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds seven fixed missions with num and experience set to 0, which initBaseData appends
     * after the server's common missions. Tapping one routes its gourl through jumpToActivity, as
     * with server missions.
     */
    private List<MissionData> localMission() {
        List<MissionData> list = new ArrayList<>();
        MissionData missionData1 = new MissionData();
        missionData1.setTitle("评论被选为神评");
        missionData1.setPrize(300);
        missionData1.setNum(0);
        missionData1.setExperience(0);
        missionData1.setGourl("index");
        MissionData missionData2 = new MissionData();
        missionData2.setTitle("动态或文章被人点赞");
        missionData2.setPrize(1);
        missionData2.setNum(0);
        missionData2.setExperience(0);
        missionData2.setGourl("index");
        MissionData missionData3 = new MissionData();
        missionData3.setTitle("动态或文章被人评论");
        missionData3.setPrize(3);
        missionData3.setNum(0);
        missionData3.setExperience(0);
        missionData3.setGourl("index");
        MissionData missionData4 = new MissionData();
        missionData4.setTitle("游戏评价被人点赞");
        missionData4.setPrize(1);
        missionData4.setNum(0);
        missionData4.setExperience(0);
        missionData4.setGourl("oday");
        MissionData missionData5 = new MissionData();
        missionData5.setTitle("游戏评价被人评论");
        missionData5.setPrize(3);
        missionData5.setNum(0);
        missionData5.setExperience(0);
        missionData5.setGourl("oday");
        MissionData missionData6 = new MissionData();
        missionData6.setTitle("发布的投票有人参与");
        missionData6.setPrize(1);
        missionData6.setNum(0);
        missionData6.setExperience(0);
        missionData6.setGourl("index");
        MissionData missionData7 = new MissionData();
        missionData7.setTitle("游戏单被点赞");
        missionData7.setPrize(1);
        missionData7.setNum(0);
        missionData7.setExperience(0);
        missionData7.setGourl("gamelist");
        list.add(missionData1);
        list.add(missionData2);
        list.add(missionData3);
        list.add(missionData4);
        list.add(missionData5);
        list.add(missionData6);
        list.add(missionData7);
        return list;
    }

    @Override
    public void onDestroy() {
        // Afterwards it dismisses the success dialog and calls onDestroy on the normal-task dialog
        // fragment when those fields are set.
        super.onDestroy();
        if (taskNormalDialogFragment != null) {
            taskNormalDialogFragment.onDestroy();
        }
        if (signResultDialog != null) {
            signResultDialog.dismiss();
        }
    }
}
