/*
 * Shows the user's Steam friends in two side-by-side lists, rvSteamFriends and rvMxFriends, filled
 * row for row from one reply and kept scrolling together. getSteamFriends starts a NetThread only
 * when a user token is stored, and the reply reaches getJson through myHandler. For each friend
 * entry, getJson adds one item to each list, substituting a blank item when the second half is
 * missing, so row i in one list always lines up with row i in the other. Two scroll listeners
 * mirror each list's scroll deltas onto the other. They share viewIsScrolling and the two touch
 * flags, so only one list drives the scroll at a time.
 */
package net.miberen.catrepair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.SteamInfoMxFriendsListAdapter;
import net.miberen.catrepair.adapter.SteamInfoSteamFriendsListAdapter;
import net.miberen.catrepair.data.steaminfo.SteamFirendListData;
import net.miberen.catrepair.data.steaminfo.SteamFriendData;
import net.miberen.catrepair.data.steaminfo.SteamFriendMxData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivitySteaminfoFriendsBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.util.NetUtil;
import net.miberen.catrepair.util.UIUtil;

public class SteamInfoFriendsActivity extends AppCompatActivity {
    private ActivitySteaminfoFriendsBinding binding;
    /**
     * Adapter for the left list, filled with each friend entry's Steam data.
     */
    private SteamInfoSteamFriendsListAdapter steamFriendsListAdapter;
    /**
     * Adapter for the right list; it always holds exactly as many items as the left one.
     */
    private SteamInfoMxFriendsListAdapter mxFriendsListAdapter;
    /**
     * Request code passed to NetThread and matched in the handler to pick out the friends reply.
     */
    private static final int STEAMFRIENDS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        binding = ActivitySteaminfoFriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        getSteamFriends();
    }

    private void initView() {
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.rvSteamFriends.setLayoutManager(new LinearLayoutManager(SteamInfoFriendsActivity.this));
        // Adds a bottom gap under every item except the last; this decoration and the one on the
        // other list must stay identical, or the paired rows drift apart.
        if (binding.rvSteamFriends.getItemDecorationCount() == 0) {
            binding.rvSteamFriends.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamInfoFriendsActivity.this,15);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int spanCount = itemCount-1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if(childAdapterPosition==RecyclerView.NO_POSITION) {return;}
                    if (childAdapterPosition!=spanCount){
                        outRect.bottom = space;
                    }
                }
            });
        }
        steamFriendsListAdapter = new SteamInfoSteamFriendsListAdapter(this);
        steamFriendsListAdapter.setClickListener(new SteamInfoSteamFriendsListAdapter.ClickListener() {
            @Override
            public void clickItem(String url) {
            }
        });
        binding.rvSteamFriends.setAdapter(steamFriendsListAdapter);
        binding.rvMxFriends.setLayoutManager(new LinearLayoutManager(SteamInfoFriendsActivity.this));
        if (binding.rvMxFriends.getItemDecorationCount() == 0) {
            binding.rvMxFriends.addItemDecoration(new RecyclerView.ItemDecoration() {
                final int space = UIUtil.dip2px(SteamInfoFriendsActivity.this,15);
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int itemCount = state.getItemCount();
                    int spanCount = itemCount-1;
                    int childAdapterPosition = parent.getChildLayoutPosition(view);
                    if(childAdapterPosition==RecyclerView.NO_POSITION){ return;}
                    if (childAdapterPosition!=spanCount){
                        outRect.bottom = space;
                    }
                }
            });
        }
        mxFriendsListAdapter = new SteamInfoMxFriendsListAdapter(this);
        mxFriendsListAdapter.setClickListener(new SteamInfoMxFriendsListAdapter.ClickListener() {
            @Override
            public void clickInvite(String url) {
                // The invite action in the right list opens the invite-new-users screen.
                Intent intent = new Intent(SteamInfoFriendsActivity.this,InviteNewUsersActvitiy.class);
                startActivity(intent);
            }

            @Override
            public void clickItem(String url) {
            }
        });
        binding.rvMxFriends.setAdapter(mxFriendsListAdapter);
        // Attached to rvSteamFriends. Once that list has been touched, it claims the scroll when
        // the flag is free (-1) and mirrors its deltas onto rvMxFriends. viewIsScrolling starts at
        // -1, so either list can drive the first scroll.
        SelfScrolListener selfScrolListener = new SelfScrolListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (firstIsTouched){
                    if(viewIsScrolling==-1){
                        viewIsScrolling = 0;
                    }
                    if(viewIsScrolling==0){
                        binding.rvMxFriends.scrollBy(dx,dy);
                    }
                }
            }
        };
        // Mirrors the right list onto the left. When the left list is driving, its scrollBy call
        // fires this listener, but viewIsScrolling is then 0, which is not 1, so the delta is not
        // bounced back and the two lists cannot feed each other endlessly.
        SelfScrolListener selfScrolListener1 = new SelfScrolListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (secondIsTouched){
                    if(viewIsScrolling==-1){
                        viewIsScrolling = 1;
                    }
                    if(viewIsScrolling==1){
                        binding.rvSteamFriends.scrollBy(dx,dy);
                    }
                }

            }
        };
        // Both touch listeners return false, so the RecyclerView still receives the gesture; they
        // only mark that a list has been touched, and the flags are never cleared afterwards.
        binding.rvSteamFriends.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                firstIsTouched = true;
                return false;
            }
        });
        binding.rvMxFriends.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                secondIsTouched = true;
                return false;
            }
        });
        binding.rvSteamFriends.addOnScrollListener(selfScrolListener);
        binding.rvMxFriends.addOnScrollListener(selfScrolListener1);


    }
    // -1 when idle; 0 while the Steam list drives the synced scroll, 1 while the other list does
    int viewIsScrolling = -1;
    /**
     * Set by the touch listeners; until a list has been touched, its scroll events are not
     * mirrored onto the other list.
     */
    boolean firstIsTouched = false;
    boolean secondIsTouched = false;
    /**
     * Base class for both listeners. Whenever the list it is attached to settles to idle, it
     * releases the shared lock by resetting viewIsScrolling to -1, so the next scroll can be
     * claimed by either list.
     */
    public class SelfScrolListener extends RecyclerView.OnScrollListener{
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if(newState==RecyclerView.SCROLL_STATE_IDLE){
                viewIsScrolling = -1;
            }
        }
    }

    private void getSteamFriends() {
        // Without a stored token no request is made and the layout keeps its initial visibility.
        if(!DataHelper.getInstance().getUserinfo().getToken().isEmpty()){
            NetThread netThread = new NetThread(myHandler);
            netThread.getSteamFriends(STEAMFRIENDS,DataHelper.getInstance().getUserinfo().getToken());
            netThread.start();
        }
    }

    @SuppressLint("HandlerLeak")
    Handler myHandler= new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Replies arriving after the screen is finishing or destroyed are dropped before any
            // view is touched.
            if(isFinishing() || isDestroyed()){return;}
            switch (msg.what){
                case STEAMFRIENDS:
                    String json = msg.getData().getString("json");
                    getJson(json);
                    break;
                case 0:
                    String errorMsg = msg.getData().getString("json");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getJson(String json) {
        if(isFinishing() || isDestroyed()){return;}
        if(json==null||"".equals(json)){
            return;
        }
        int resultCode = GsonCodeUtil.getInstance().parseCode(json);
        switch (resultCode){
            case 200:
                SteamFirendListData jsonObject = new Gson().fromJson(json, SteamFirendListData.class);
                // Any non-null data array shows the friends layout, even one with zero entries, in
                // which case both adapters are simply given empty lists.
                if (jsonObject!=null&&jsonObject.getData()!=null){
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.clFriends.setVisibility(View.VISIBLE);
                    List<SteamFriendData> list = new ArrayList<>();
                    List<SteamFriendMxData> list1 = new ArrayList<>();
                    int size = jsonObject.getData().size();
                    for (int i = 0; i < size; i++) {
                        // The Steam part of entry i goes to the left list and its counterpart to
                        // the right list at the same index, which keeps the rows paired.
                        list.add(jsonObject.getData().get(i).getSteam());
                        SteamFriendMxData steamFriendMxData = new SteamFriendMxData();
                        // When an entry has no second half, a blank item with empty avatar and
                        // name is added so that the right list does not fall behind the left one.
                        if (jsonObject.getData().get(i).getMx()!=null){
                            steamFriendMxData.setAvatarfull(jsonObject.getData().get(i).getMx().getAvatarfull());
                            steamFriendMxData.setPersonaname(jsonObject.getData().get(i).getMx().getPersonaname());
                        }else {
                            steamFriendMxData.setAvatarfull("");
                            steamFriendMxData.setPersonaname("");
                        }

                        list1.add(steamFriendMxData);
                    }
                    // Both lists are replaced and refreshed together, so they never show different
                    // numbers of rows.
                    steamFriendsListAdapter.setList(list);
                    steamFriendsListAdapter.notifyDataSetChanged();
                    mxFriendsListAdapter.setList(list1);
                    mxFriendsListAdapter.notifyDataSetChanged();

                }else {
                    // A 200 reply without data shows the empty view in place of the friends
                    // layout.
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.clFriends.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this,intent);
    }
}
