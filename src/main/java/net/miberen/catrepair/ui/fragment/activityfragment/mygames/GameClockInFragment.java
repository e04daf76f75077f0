/*
 * Shows the signed-in user's game clock-in statistics: totals, a month-by-month calendar of signed
 * days, the games played in a chosen month and four category lists of games. onCreateView wires
 * every RecyclerView to its adapter, builds the calendar skeleton in signList, then requests the
 * current month. The network thread replies through myHandler, whose message is parsed by Gson and
 * applied by initData. Tapping a month in the calendar strip repeats the request for that month,
 * and each reply marks matching days in the same signList before handing it back to the calendar
 * adapter.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.mygames;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.FragmentTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.miberen.catrepair.adapter.clockin.ClockInGameAdapter;
import net.miberen.catrepair.adapter.clockin.ClockInGameSignAdapter;
import net.miberen.catrepair.adapter.clockin.ClockInSignListAdapter;
import net.miberen.catrepair.data.clockin.ClockInGameData;
import net.miberen.catrepair.data.clockin.ClockInListData;
import net.miberen.catrepair.data.clockin.ClockInSignData;
import net.miberen.catrepair.data.clockin.ClockInSignDateData;
import net.miberen.catrepair.data.clockin.ClockInSignMonthData;
import net.miberen.catrepair.data.clockin.ClockInSignYearData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentGameclockinBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.activity.MyGamesActivity;
import net.miberen.catrepair.util.UtilURL;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GameClockInFragment extends Fragment{
    /**
     * Set in onCreateView and used by every method that updates views; initData assumes it is
     * still set when a reply is handled.
     */
    private FragmentGameclockinBinding binding;

    private ClockInSignListAdapter signListAdapter;//签到
    private ClockInGameSignAdapter gameSignAdapter;
    private ClockInGameAdapter playingAdapter;//进行中
    private ClockInGameAdapter finishAdapter;//已通关
    private ClockInGameAdapter allAdapter;//全部
    private ClockInGameAdapter giveUpAdapter;//放弃
    /**
     * Calendar data built by prepareData, updated by getSignDataList and shared with the calendar
     * adapter and MyGamesActivity. Years are ordered newest first, and months within a year run
     * from the latest down to January.
     */
    private List<ClockInSignYearData> signList = new ArrayList<>();
    private String month;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static GameClockInFragment newInstance(){
        final Bundle args = new Bundle();
        final GameClockInFragment fragment = new GameClockInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGameclockinBinding.inflate(inflater,container,false);
        // Order matters: initView creates the adapters and prepareData fills signList before
        // loadData starts the request, so both are ready when the reply is handled.
        initView();
        prepareData();
        loadData(UtilURL.getFormatCurrentYearAndMonth());
        return binding.getRoot();
    }

    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal strip of months taken from signList; tapping a month reloads the statistics
        // for that month.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvLogList.setLayoutManager(manager);
        signListAdapter = new ClockInSignListAdapter(getContext());
        signListAdapter.setClickListener(new ClockInSignListAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignMonthData monthData,String year) {
                if(monthData == null)return;
                String month = monthData.getMonth();
                // Month labels are stored without padding, for example "3", while request dates
                // use two digits, so "3" becomes "03" and the request reads year-03.
                if(month.length() == 1){
                    month = "0"+month;
                }
                loadData(year+"-"+month);
            }
        });
        binding.rvLogList.setAdapter(signListAdapter);


        // Vertical list of the games signed in the selected month, filled from the month map in
        // initData.
        LinearLayoutManager gameSignManager = new LinearLayoutManager(getContext());
        binding.rvList.setLayoutManager(gameSignManager);
        gameSignAdapter = new ClockInGameSignAdapter(getContext());
        gameSignAdapter.setClickListener(new ClockInGameSignAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInSignData gameData) {
                if(gameData == null)return;
                Intent intent = new Intent(getContext(),AppXsActivity.class);
                // Passes the entry's id under the key "json" to AppXsActivity; the four category
                // lists below pass getOdayid instead.
                intent.putExtra("json",gameData.getId());
                startActivity(intent);
            }
        });
        binding.rvList.setAdapter(gameSignAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvPlayingList.setLayoutManager(manager1);
        // The decoration is added only when none is attached, so a second pass over the same view
        // cannot stack extra spacing.
        if (binding.rvPlayingList.getItemDecorationCount() == 0) {
            binding.rvPlayingList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(getContext(), 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    final int itemCount = state.getItemCount();
                    final int position = parent.getChildLayoutPosition(view);
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // The first item gets 10dp on its left and every item gets 10dp on its right,
                    // so the row has 10dp at both ends and between neighbours. Items without a
                    // layout position get no offset.
                    if (position == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                }
            });
        }
        // Category "1" in getGameList and in the totaltype counts. Tapping a game opens
        // AppXsActivity with its getOdayid value.
        playingAdapter = new ClockInGameAdapter(getContext());
        playingAdapter.setClickListener(new ClockInGameAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInGameData gameData) {
                if(gameData == null )return;
                Intent intent = new Intent(getContext(),AppXsActivity.class);
                intent.putExtra("json",gameData.getOdayid());
                startActivity(intent);
            }
        });
        binding.rvPlayingList.setAdapter(playingAdapter);


        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvFinishList.setLayoutManager(manager2);
        // Same spacing decoration as the playing list, used here for category "2".
        if (binding.rvFinishList.getItemDecorationCount() == 0) {
            binding.rvFinishList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(getContext(), 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    final int itemCount = state.getItemCount();
                    final int position = parent.getChildLayoutPosition(view);
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    if (position == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                }
            });
        }
        finishAdapter = new ClockInGameAdapter(getContext());
        finishAdapter.setClickListener(new ClockInGameAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInGameData gameData) {
                if(gameData == null )return;
                Intent intent = new Intent(getContext(),AppXsActivity.class);
                intent.putExtra("json",gameData.getOdayid());
                startActivity(intent);
            }
        });
        binding.rvFinishList.setAdapter(finishAdapter);


        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvAllList.setLayoutManager(manager3);
        // Same spacing decoration, used here for category "3".
        if (binding.rvAllList.getItemDecorationCount() == 0) {
            binding.rvAllList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(getContext(), 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    final int itemCount = state.getItemCount();
                    final int position = parent.getChildLayoutPosition(view);
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    if (position == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                }
            });
        }
        allAdapter = new ClockInGameAdapter(getContext());
        allAdapter.setClickListener(new ClockInGameAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInGameData gameData) {
                if(gameData == null )return;
                Intent intent = new Intent(getContext(),AppXsActivity.class);
                intent.putExtra("json",gameData.getOdayid());
                startActivity(intent);
            }
        });
        binding.rvAllList.setAdapter(allAdapter);

        LinearLayoutManager manager4 = new LinearLayoutManager(getContext());
        manager4.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvGiaveUpList.setLayoutManager(manager4);
        // Same spacing decoration, used here for category "4".
        if (binding.rvGiaveUpList.getItemDecorationCount() == 0) {
            binding.rvGiaveUpList.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(getContext(), 10);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    final int itemCount = state.getItemCount();
                    final int position = parent.getChildLayoutPosition(view);
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    if (position == 0) {
                        outRect.left = space;
                    }
                    outRect.right = space;
                }
            });
        }
        giveUpAdapter = new ClockInGameAdapter(getContext());
        giveUpAdapter.setClickListener(new ClockInGameAdapter.ClickListener() {
            @Override
            public void clickItem(ClockInGameData gameData) {
                if(gameData == null )return;
                Intent intent = new Intent(getContext(),AppXsActivity.class);
                intent.putExtra("json",gameData.getOdayid());
                startActivity(intent);
            }
        });
        binding.rvGiaveUpList.setAdapter(giveUpAdapter);
    }

    /**
     * Each call starts a fresh NetThread. The reply comes back as a message whose what is 1001 and
     * is handled by myHandler.
     */
    private void loadData(String date){
        NetThread network = new NetThread(myHandler);
        // Request code 1001 is the what value the handler's matching case listens for. The token
        // comes from the stored user info, so a null user info would throw here.
        network.SetClockInData(1001,date, DataHelper.getInstance().getUserinfo().getToken());
        network.start();
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the fragment. initData then runs on that thread and updates views.
     */
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Replies are dropped once the host activity is gone or closing, since applying them
            // would touch views that are being torn down.
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())return;
            switch (msg.what) {
                case 0: {
                    String json = msg.getData().getString("json");
                    break;
                }
                case 1001:{
                    String jsonData = msg.getData().getString("json");
                    // The reply body arrives in the message bundle under "json".
                    parseJson(jsonData);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String json){
        // Empty or missing bodies are ignored, and the screen keeps its last state.
        if(json == null || "".equals(json)){
            return;
        }
        ClockInListData data = null;
        try{
            Gson g = new Gson();
            data = g.fromJson(json, ClockInListData.class);
            // Only a response whose code is 200 is applied. Any parse error, or any other code,
            // leaves the screen unchanged because the catch discards the exception.
            if(data != null && data.getCode().intValue() == 200){
                initData(data);
            }
        }catch (Exception ex){

        }
    }

    /**
     * Applies one successful response in this order: totals, category counts, the month's games,
     * signed days and then the four category lists. MyGamesActivity also receives the response
     * together with signList.
     */
    private void initData(ClockInListData data){
        // Without a data block, only the calendar is refreshed, with no days newly marked. Counts
        // and lists keep their previous content.
        if(data.getData() == null){
            getSignDataList(new ArrayList<String>());
            return;
        }
        // The host is expected to be MyGamesActivity; any other host would make this cast throw.
        MyGamesActivity activity = (MyGamesActivity)getActivity();
        if(activity != null){
            activity.setGameClockData(data,signList);
        }
        binding.tvNum.setText(data.getData().getTotalgame()+"");
        binding.tvGameTime.setText(data.getData().getTotaltime()+"小时");
        binding.tvGameMonthTime.setText(data.getData().getMonthtime()+"小时");
        // The totaltype keys "1" to "4" map to the playing, finished, all and given-up counts.
        // Each count is written to both its number view and its title view, and unknown keys are
        // ignored.
        Map<String, Integer> integerMap = data.getData().getTotaltype();
        if(integerMap != null){
            for (Map.Entry<String, Integer> entry : integerMap.entrySet()) {
                String key = entry.getKey();
                Integer value = entry.getValue();
                if("1".equals(key)){
                    binding.tvPlayingNum.setText(value+"");
                    binding.tvPlayingNumTitle.setText(value+"");
                }else if("2".equals(key)){
                    binding.tvFinishNum.setText(value+"");
                    binding.tvFinishNumTitle.setText(value+"");
                }else if("3".equals(key)){
                    binding.tvAllNum.setText(value+"");
                    binding.tvAllNumTitle.setText(value+"");
                }else if("4".equals(key)){
                    binding.tvGiveUpNum.setText(value+"");
                    binding.tvGiveUpNumTitle.setText(value+"");
                }
            }
        }

        // A missing month map shows the empty placeholder instead of the month list and its
        // titles.
        Map<String, List<ClockInSignData>> listMap = data.getData().getMonth();
        if(listMap != null){
            //签到游戏部分
            binding.llEmptyMonth.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvListTitle.setVisibility(View.VISIBLE);
            binding.viewMonthTime.setVisibility(View.VISIBLE);
            binding.tvGameMonthTimeTitle.setVisibility(View.VISIBLE);

            for (Map.Entry<String, List<ClockInSignData>> entry : listMap.entrySet()) {
                String key = entry.getKey();
                List<ClockInSignData> value = entry.getValue();
                // A key such as year-05 splits into the year and "05", which gives the title 05月.
                if(key != null && key.contains("-")){
                    String[] keys = key.split("-");
                    if(keys.length > 1){
                        binding.tvListTitle.setText(keys[1]+"月");
                    }
                }
                if(value != null){
                    // Each non-null entry replaces the adapter's whole list, so when there are
                    // several month keys, the one iterated last is what shows.
                    gameSignAdapter.setList(value);
                    // With more than 10 entries, the list is made as tall as the screen; with 10
                    // or fewer, its height is left as it was.
                    if(value.size() > 10){
                        int height = getResources().getDisplayMetrics().heightPixels;
                        ViewGroup.LayoutParams params = binding.rvList.getLayoutParams();
                        params.height = height;
                        binding.rvList.setLayoutParams(params);
                    }
                    gameSignAdapter.notifyDataSetChanged();
                }
            }
        }else{
            binding.llEmptyMonth.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            binding.tvListTitle.setVisibility(View.GONE);
            binding.viewMonthTime.setVisibility(View.GONE);
            binding.tvGameMonthTimeTitle.setVisibility(View.GONE);
        }
        //用户签到日期部分
        getSignDataList(data.getData().getList());

        // Each category list is shown only when it is non-empty. Otherwise its placeholder is
        // shown, and the adapter keeps its old, now hidden, items.
        List<ClockInGameData> playingList = getGameList(data,"1");
        if(playingList != null && playingList.size() != 0){
            playingAdapter.setList(playingList);
            playingAdapter.notifyDataSetChanged();
            binding.rvPlayingList.setVisibility(View.VISIBLE);
            binding.llEmptyPlaying.setVisibility(View.GONE);
        }else{
            binding.rvPlayingList.setVisibility(View.GONE);
            binding.llEmptyPlaying.setVisibility(View.VISIBLE);
        }
        List<ClockInGameData> finishList = getGameList(data,"2");
        if(finishList != null && finishList.size() != 0){
            finishAdapter.setList(finishList);
            finishAdapter.notifyDataSetChanged();
            binding.rvFinishList.setVisibility(View.VISIBLE);
            binding.llEmptyFinish.setVisibility(View.GONE);
        }else{
            binding.rvFinishList.setVisibility(View.GONE);
            binding.llEmptyFinish.setVisibility(View.VISIBLE);
        }
        List<ClockInGameData> allList = getGameList(data,"3");
        if(allList != null && allList.size() != 0){
            allAdapter.setList(allList);
            allAdapter.notifyDataSetChanged();
            binding.rvAllList.setVisibility(View.VISIBLE);
            binding.llEmptyAll.setVisibility(View.GONE);
        }else{
            binding.rvAllList.setVisibility(View.GONE);
            binding.llEmptyAll.setVisibility(View.VISIBLE);
        }
        List<ClockInGameData> giveUpList = getGameList(data,"4");
        if(giveUpList != null && giveUpList.size() != 0){
            giveUpAdapter.setList(giveUpList);
            giveUpAdapter.notifyDataSetChanged();
            binding.rvGiaveUpList.setVisibility(View.VISIBLE);
            binding.llEmptyGiveUp.setVisibility(View.GONE);
        }else{
            binding.rvGiaveUpList.setVisibility(View.GONE);
            binding.llEmptyGiveUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks every day in signList whose date string equals one of the given dates; for example,
     * "…-03-07" matches the day built for the 7th of month 3. Flags are only ever set to true, so
     * days marked by earlier replies stay marked. A null list skips the marking but still pushes
     * signList to the calendar adapter.
     */
    private void getSignDataList(List<String> signDataList){
        if(signDataList != null){
            for(int i = 0;i<signDataList.size();i++){
                String days = signDataList.get(i);
                // The whole calendar is scanned for each date, so the cost grows with the number
                // of dates times the number of days built.
                for(int j = 0;j<signList.size();j++){
                    ClockInSignYearData signYearData = signList.get(j);
                    List<ClockInSignMonthData> monthDataList = signYearData.getList();
                    for (int k = 0; k < monthDataList.size(); k++) {
                        ClockInSignMonthData monthData = monthDataList.get(k);
                        List<ClockInSignDateData> list = monthData.getList();
                        for (int l = 0; l < list.size(); l++) {
                            ClockInSignDateData dateData = list.get(l);
                            if(days.equals(dateData.getDate())){
                                dateData.setSign(true);
                            }
                        }
                    }
                }
            }
        }
        signListAdapter.setList(signList);
        signListAdapter.notifyDataSetChanged();
    }

    /**
     * Builds signList as one entry per year, each holding its months and each month holding one
     * entry per day with a date string of the form year-MM-dd. How many years appear depends on
     * how far the current year is past oldYear, as traced below.
     */
    private void  prepareData(){
        String oldYear = "2024";
        int allMonthNum = 6;//默认6月
        signList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year  = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // After oldYear, allMonthNum grows past 6 by twelve for each elapsed year plus the current
        // month; for example, two years later in March it is 6 + 24 + 3 = 33. Only whether it
        // exceeds 6 is used below.
        if(year > Integer.parseInt(oldYear)){
            allMonthNum += (year - 2024)*12+month;
        }else if(year == Integer.parseInt(oldYear)){
            // In oldYear itself, tag is month - 6, which reaches 6 only in December (12 - 6),
            // raising allMonthNum to 18. Earlier months, and years before oldYear, keep 6.
            int tag = month - allMonthNum;
            if(tag >= 6){
                allMonthNum += month;
            }
        }
        if(allMonthNum > 6){
            // tag counts whole years since oldYear and selects which branch below builds the list.
            int tag = year - Integer.parseInt(oldYear);
            if(tag > 0){
                for(int i = 0;i < tag; i++){
                    // Two or more years after oldYear: the first pass appends the full oldYear,
                    // each pass before the last puts the following full year at the front, and the
                    // last pass puts the current year, up to this month, at the front. Two years
                    // later in March this gives the current year (Mar..Jan), then oldYear + 1,
                    // then oldYear.
                    if(tag > 1){
                        if(i == 0){
                            ClockInSignYearData signDateData = new ClockInSignYearData();
                            signDateData.setYear("2024");

                            List<ClockInSignMonthData> list = new ArrayList<>();
                            for(int j = 0; j<12; j++){
                                ClockInSignMonthData data = new ClockInSignMonthData();
                                int k = 12 - j;
                                // month1 is the zero-padded month used in date strings, while
                                // setMonth keeps the unpadded number.
                                String month1 = k < 10 ? "0"+k : ""+k;
                                data.setMonth(k+"");
                                // Day counts come from getMonthLastDay for that exact year, so
                                // February gets 29 days in a leap year.
                                int dayNum = getMonthLastDay(2024,k);//月天数
                                data.setMonthDayNum(dayNum);
                                List<ClockInSignDateData> list1 = new ArrayList<>();
                                for(int l = 0;l < dayNum;l++){
                                    int m = l + 1;
                                    String day = m <10 ? "0"+m : ""+m;
                                    ClockInSignDateData dateData = new ClockInSignDateData();

                                    dateData.setDate("2024"+"-"+month1+"-"+day);
                                    list1.add(dateData);
                                }
                                data.setList(list1);
                                list.add(data);
                                signDateData.setList(list);
                            }
                            signList.add(signDateData);
                        }

                        if(i < tag - 1){
                            // y runs from oldYear + 1 up to the year before the current one.
                            int y = 2024 + i + 1;
                            ClockInSignYearData signDateData = new ClockInSignYearData();
                            signDateData.setYear(y+"");
                            List<ClockInSignMonthData> list = new ArrayList<>();
                            for(int j = 0; j<12; j++){
                                ClockInSignMonthData data = new ClockInSignMonthData();
                                int k = 12 - j;
                                String month1 = k < 10 ? "0"+k : ""+k;
                                data.setMonth(k+"");
                                int dayNum = getMonthLastDay(y,k);//月天数
                                data.setMonthDayNum(dayNum);
                                List<ClockInSignDateData> list1 = new ArrayList<>();
                                for(int l = 0;l < dayNum;l++){
                                    int m = l + 1;
                                    String day = m <10 ? "0"+m : ""+m;
                                    ClockInSignDateData dateData = new ClockInSignDateData();

                                    dateData.setDate(y+"-"+month1+"-"+day);
                                    list1.add(dateData);
                                }
                                data.setList(list1);
                                list.add(data);
                                signDateData.setList(list);
                            }
                            signList.add(0,signDateData);
                        }else if(i == tag - 1){
                            ClockInSignYearData signDateData = new ClockInSignYearData();
                            signDateData.setYear(year+"");

                            List<ClockInSignMonthData> list = new ArrayList<>();
                            // The current year only gets months from now back to January; for
                            // example, month 3 builds March, February and January.
                            for(int j = 0; j<month; j++){
                                ClockInSignMonthData data = new ClockInSignMonthData();
                                int k = month - j;
                                String month1 = k < 10 ? "0"+k : ""+k;
                                data.setMonth(k+"");
                                int dayNum = getMonthLastDay(year,k);//月天数
                                data.setMonthDayNum(dayNum);
                                List<ClockInSignDateData> list1 = new ArrayList<>();
                                for(int l = 0;l < dayNum;l++){
                                    int m = l + 1;
                                    String day = m <10 ? "0"+m : ""+m;
                                    ClockInSignDateData dateData = new ClockInSignDateData();

                                    dateData.setDate(year+"-"+month1+"-"+day);
                                    list1.add(dateData);
                                }
                                data.setList(list1);
                                list.add(data);
                                signDateData.setList(list);
                            }
                            signList.add(0,signDateData);
                        }

                    }else{
                        // Exactly one year after oldYear: i is 0, so the full oldYear is appended
                        // and the current year, up to this month, goes in front of it.
                        int y = 2024 + i;
                        ClockInSignYearData signDateData = new ClockInSignYearData();
                        signDateData.setYear(y+"");

                        List<ClockInSignMonthData> list = new ArrayList<>();
                        for(int j = 0; j<12; j++){
                            ClockInSignMonthData data = new ClockInSignMonthData();
                            int k = 12 - j;
                            String month1 = k < 10 ? "0"+k : ""+k;
                            data.setMonth(k+"");
                            int dayNum = getMonthLastDay(y,k);//月天数
                            data.setMonthDayNum(dayNum);
                            List<ClockInSignDateData> list1 = new ArrayList<>();
                            for(int l = 0;l < dayNum;l++){
                                int m = l + 1;
                                String day = m <10 ? "0"+m : ""+m;
                                ClockInSignDateData dateData = new ClockInSignDateData();

                                dateData.setDate(y+"-"+month1+"-"+day);
                                list1.add(dateData);
                            }
                            data.setList(list1);
                            list.add(data);
                            signDateData.setList(list);
                        }
                        signList.add(signDateData);


                        ClockInSignYearData signDateData1 = new ClockInSignYearData();
                        signDateData1.setYear(year+"");

                        List<ClockInSignMonthData> list1 = new ArrayList<>();
                        for(int j = 0; j<month; j++){
                            ClockInSignMonthData data = new ClockInSignMonthData();
                            int k = month - j;
                            String month1 = k < 10 ? "0"+k : ""+k;
                            data.setMonth(k+"");
                            int dayNum = getMonthLastDay(year,k);//月天数
                            data.setMonthDayNum(dayNum);
                            List<ClockInSignDateData> list2 = new ArrayList<>();
                            for(int l = 0;l < dayNum;l++){
                                int m = l + 1;
                                String day = m <10 ? "0"+m : ""+m;
                                ClockInSignDateData dateData = new ClockInSignDateData();

                                dateData.setDate(year+"-"+month1+"-"+day);
                                list2.add(dateData);
                            }
                            data.setList(list2);
                            list1.add(data);
                            signDateData1.setList(list1);
                        }
                        signList.add(0,signDateData1);
                    }
                }
            }else{
                // Still oldYear but in December: a single full year, from December down to
                // January.
                ClockInSignYearData signDateData = new ClockInSignYearData();
                signDateData.setYear(Integer.parseInt(oldYear) + "");

                List<ClockInSignMonthData> list = new ArrayList<>();
                for(int j = 0; j<12; j++){
                    ClockInSignMonthData data = new ClockInSignMonthData();
                    int k = 12 - j;
                    String dayS = k < 10 ? "0"+k : ""+k;
                    data.setMonth(k+"");
                    int dayNum = getMonthLastDay(Integer.parseInt(oldYear),k);//月天数
                    data.setMonthDayNum(dayNum);
                    List<ClockInSignDateData> list1 = new ArrayList<>();
                    for(int l = 0;l < dayNum;l++){
                        int m = l + 1;
                        String day = m <10 ? "0"+m : ""+m;
                        ClockInSignDateData dateData = new ClockInSignDateData();

                        dateData.setDate(oldYear+"-"+dayS+"-"+day);
                        list1.add(dateData);
                    }
                    data.setList(list1);
                    list.add(data);
                    signDateData.setList(list);
                }
                signList.add(signDateData);
            }
        }else{
            // Reached in 2024 before December and in any year before 2024. It builds up to
            // allMonthNum (6) months counting down from the current month, stopping at month 1, and
            // labels them 2024, then appends the full year 2023 after them.
            ClockInSignYearData signDateData = new ClockInSignYearData();
            signDateData.setYear(Integer.parseInt(oldYear) + "");

            List<ClockInSignMonthData> list = new ArrayList<>();
            // For example, in month 4 the loop stops at month 1 after 4 passes, giving April to
            // January; in month 9 it stops after 6 passes, giving September to April.
            for(int j = 0; j<allMonthNum && j<month; j++){
                ClockInSignMonthData data = new ClockInSignMonthData();
                int k = month - j;
                String month1 = k < 10 ? "0"+k : ""+k;
                data.setMonth(k+"");
                int dayNum = getMonthLastDay(Integer.parseInt(oldYear),k);//月天数
                data.setMonthDayNum(dayNum);
                List<ClockInSignDateData> list1 = new ArrayList<>();
                for(int l = 0;l < dayNum;l++){
                    int m = l + 1;
                    String day = m <10 ? "0"+m : ""+m;
                    ClockInSignDateData dateData = new ClockInSignDateData();

                    dateData.setDate(oldYear+"-"+month1+"-"+day);
                    list1.add(dateData);
                }
                data.setList(list1);
                list.add(data);
                signDateData.setList(list);
            }
            signList.add(signDateData);

            ClockInSignYearData signDateData1 = new ClockInSignYearData();
            signDateData1.setYear("2023");

            List<ClockInSignMonthData> list1 = new ArrayList<>();
            for(int j = 0; j<12; j++){
                ClockInSignMonthData data = new ClockInSignMonthData();
                int k = 12 - j;
                String month1 = k < 10 ? "0"+k : ""+k;
                data.setMonth(k+"");
                int dayNum = getMonthLastDay(2023,k);//月天数
                data.setMonthDayNum(dayNum);
                List<ClockInSignDateData> list2 = new ArrayList<>();
                for(int l = 0;l < dayNum;l++){
                    int m = l + 1;
                    String day = m <10 ? "0"+m : ""+m;
                    ClockInSignDateData dateData = new ClockInSignDateData();

                    dateData.setDate("2023"+"-"+month1+"-"+day);
                    list2.add(dateData);
                }
                data.setList(list2);
                list1.add(data);
                signDateData1.setList(list1);
            }
            signList.add(signDateData1);
        }
    }

    /**
     * Returns the number of days in the given month (1 to 12) of the given year.
     */
    public int getMonthLastDay(int year, int month){
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, year);
        ca.set(Calendar.MONTH, month - 1); // 注意：calendar中月份值的取值范围为0-11
        // Day 1 is set first so that today's day cannot spill into the next month when the month
        // changes, as the 31st would when moved to February.
        ca.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling the day back by one wraps within the month to its last day without changing
        // month or year; for example, February of a leap year gives 29.
        ca.roll(Calendar.DAY_OF_MONTH, -1);
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Collects every game filed under the given category key from the nested game map and returns
     * an empty list rather than null when nothing matches. It needs data.getData() to be non-null,
     * which initData checks before calling.
     */
    private List<ClockInGameData> getGameList(ClockInListData data,String type){
        List<ClockInGameData> list = new ArrayList<>();
        if(data.getData().getGame() != null){
            for (Map.Entry<String, Map<String,Map<String, ClockInGameData>>> entry0 : data.getData().getGame().entrySet()) {
                Map<String,Map<String, ClockInGameData>> gameSet = entry0.getValue();
                if(gameSet != null){
                    for (Map.Entry<String, Map<String, ClockInGameData>> entry : gameSet.entrySet()) {
                        String key = entry.getKey();
                        Map<String, ClockInGameData> data1 = entry.getValue();
                        // The outer key is never looked at. For example, with type "2", the map
                        // {"a":{"1":{…},"2":{g1,g2}},"b":{"2":{g3}}} yields g1, g2 and g3.
                        if(key.equals(type)){
                            if(data1 != null){
                                for (Map.Entry<String, ClockInGameData> gameDataEntry : data1.entrySet()) {
                                    list.add(gameDataEntry.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 页面监控相关Start
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override here calls super first and then reports the event to the
        // ThinkingData FragmentTrackHelper for page tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The created view is handed to the tracker along with the saved state.
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes signalled through this call are reported too, so hosts that use it
        // are tracked as well.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 页面监控相关End
     */
}
