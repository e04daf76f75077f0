/*
 * Shows a two-tab pager for one game with a back button, then restyles itself from game data
 * fetched over the network. initView connects the tabs to the adapter, picks the starting page
 * from the static openType, and calls readXSBasedata last. That request runs on a NetThread, and
 * its reply reaches myHandler as message 3. getXSBaseData parses the reply and hands off to
 * updatebaseViews, which sets the background colour and the adapter's game name.
 */
package net.miberen.catrepair.ui.fragment.activityfragment.xs.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlaria.fragmentation.SimpleFragment;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.XSPagerFragmentAdapter;
import net.miberen.catrepair.data.XSBaseData;
import net.miberen.catrepair.data.XSOdayData;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.util.TabLayoutUtil;
import net.miberen.catrepair.view.OnDoubleClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPagerXSFragment extends SimpleFragment {
    private static final String ARG_TYPE = "arg_type";
    private TabLayout mTab;
    private ViewPager mViewPager;
    /**
     * gameId and openType are static. Each newInstance call overwrites them for every instance.
     * The tab choice reads these fields, not the Bundle.
     */
    private static String gameId ;
    private static int openType = 1;//1 default, 2 selects the second tab
    private TabLayoutUtil tabUtil;

    private XSBaseData gameBaseData;
    private RelativeLayout layout_all;
    private XSPagerFragmentAdapter xsPagerFragmentAdapter;

    /**
     * Resets the static openType to 1, so an instance from this factory opens on the first tab
     * even after an earlier call with 2.
     */
    public static ViewPagerXSFragment newInstance(String gameId) {
        ViewPagerXSFragment.gameId = gameId;
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,gameId);
        ViewPagerXSFragment fragment = new ViewPagerXSFragment();
        fragment.setArguments(args);
        openType = 1;
        return fragment;
    }

    public static ViewPagerXSFragment newInstance(String gameId,int _openType) {
        ViewPagerXSFragment.gameId = gameId;
        ViewPagerXSFragment.openType = _openType;
        Bundle args = new Bundle();
        args.putString(ARG_TYPE,gameId);
        ViewPagerXSFragment fragment = new ViewPagerXSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xs_fragment_main_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTab = (TabLayout) findViewById(R.id.tab);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        layout_all = (RelativeLayout) findViewById(R.id.layout_all);
        // setupWithViewPager below rebuilds the tab bar from the adapter's pages, so these two
        // empty tabs get replaced.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        // The adapter takes the game id from the arguments Bundle, not from the static field,
        // along with the two tab title strings.
        xsPagerFragmentAdapter = new XSPagerFragmentAdapter(getChildFragmentManager(),
                getArguments().getString(ARG_TYPE),getString(R.string.xs_game),getString(R.string.xs_square));

        mViewPager.setAdapter(xsPagerFragmentAdapter);
        mTab.setupWithViewPager(mViewPager);


        ImageView  iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent();

                // Sets result code 101 with an empty Intent before the activity finishes, running
                // any exit transition.
                getActivity().setResult(101,intent);
                ActivityCompat.finishAfterTransition(getActivity());
            }
        });

        // Only openType 2 opens on the second page, index 1. Every other value, including the
        // default 1, opens on the first.
        if(openType==2){
            mViewPager.setCurrentItem(1);
        }else{
            mViewPager.setCurrentItem(0);
        }

        tabUtil = TabLayoutUtil.build(mTab);
        tabUtil.setTextSizes(16, 15);
        tabUtil.enableChangeStyle();
        tabUtil.setOnSelectedListener(new TabLayoutUtil.OnSelectedListener() {
            @Override
            public void onSelected(String tabName) {
                // The analytics event is sent only when the selected tab's text equals this
                // literal. The comparison is null-safe because the literal is the receiver.
                if("社区".equals(tabName)){
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("game_details", "切换社区");
                }
            }
        });


        // Runs last, after the adapter exists, so updatebaseViews can pass the game name to it.
        readXSBasedata();
    }

    private void getXSBaseData(String strResult){
        try {
            // The reply is parsed twice. It is first read as a JSONObject to check the code, then
            // read with Gson into XSBaseData, whose own code must also be 200. A reply that isn't
            // a JSON object, or has no int code, lands in the catch and changes nothing.
            if(strResult.isEmpty())return;
            JSONObject jsonobj = new JSONObject(strResult);
            int code = jsonobj.getInt("code");
            if (code == 200) {
                if (strResult != null && !"".equals(strResult)) {
                    Gson gson =new Gson();
                    gameBaseData =gson.fromJson(strResult, XSBaseData.class);
                    if(gameBaseData != null && gameBaseData.getCode()==200){
                        updatebaseViews();
                    }
                }

            }
        } catch (JSONException e) {

        }

    }

    private void updatebaseViews(){
        // The reply can arrive after the user has left, so nothing is updated once the activity is
        // gone or finishing.
        if(getActivity() == null || getActivity().isFinishing())return;
        XSOdayData data = gameBaseData.getData().getXsOdayData();
        // Colour and name are applied together, and only when a colour string is present.
        // Color.parseColor accepts forms such as "#1A2B3C".
        if(data!=null && data.getColor()!=null){
            layout_all.setBackgroundColor(Color.parseColor(data.getColor()));

            if(xsPagerFragmentAdapter!=null){
                xsPagerFragmentAdapter.setGameName(data.getName());
            }
        }

    }
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment. Messages are dropped while the activity is missing, finishing
     * or destroyed.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg)

        {
            if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()){

            }else{

                switch (msg.what) {
                    case 0:
                        String strResult = msg.getData().getString("json");
                        break;
                    case 3:
                        String strResultByDetail = msg.getData().getString("json");
                        getXSBaseData(strResultByDetail);
                        break;

                }
                super.handleMessage(msg);
            }


        }
    };

    private void readXSBasedata(){
        NetThread thread = new NetThread(myHandler);
        // Request code 3 matches the case 3 branch in myHandler, which receives the reply JSON
        // under the key "json".
        thread.SetParamByXS(3,getArguments().getString(ARG_TYPE));
        thread.start();
    }

}
