/*
 * Binds a vertical list of sales ranking pages. Each page shows a shared title and time, a
 * horizontal carousel of games, and a detail panel for the chosen game. onBindViewHolder sizes the
 * panel, fills it through updateGameDetail, and then builds the carousel in
 * ViewHolder.initAdapter. A game tap writes the new index into SalesData.nCurChose and the
 * isChoosed flags, then refills the panel and refreshes the carousel. The adapter and its pop-ups
 * mutate the SalesData objects in mSalesDatas directly. The share and directory actions call
 * mlistener, which setOnDirListener must supply beforehand.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.App;
import net.miberen.catrepair.ApplicationUtil;
import net.miberen.catrepair.R;
import net.miberen.catrepair.custombanner.CenterScrollListener;
import net.miberen.catrepair.custombanner.OverFlyingLayoutManager;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.AppLoginActivity;
import net.miberen.catrepair.ui.activity.AppXsActivity;
import net.miberen.catrepair.ui.dialog.CustomPermissionDialog;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.CornerImageView;
import net.miberen.catrepair.view.Private_popWindow;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Each list position is one SalesData page. Positions are read straight from mSalesDatas, so
 * changes to that list need a matching notify call on this adapter.
 */
public class SalesAdapter extends  RecyclerView.Adapter<SalesAdapter.ViewHolder>{

    /**
     * The backing list passed by the caller. Selections made in the carousel are written back into
     * its elements.
     */
    ArrayList<SalesData>   mSalesDatas=null;
    private Context mContext;
    private String  title;
    private String  time;
    /**
     * Width in pixels of the chosen game's cover, scaled from a 375-unit design width. The
     * carousel adapter receives this value too.
     */
    private int           ShowWidth;
    private int           ShowHeight;
    private View          mView;
    /**
     * Only the most recently opened directory pop-up is held here. Each tap on the directory
     * button replaces it.
     */
    private Sales_Directory_popwindow popwindow=null;
    /**
     * Shared by the share button and the directory pop-up. The share click calls it without a null
     * check, so it must be set before the first tap.
     */
    Sales_Directory_popwindow.OnDirSelctedListener mlistener;
    private Handler myHandler=null;
    public void setOnDirListener(Sales_Directory_popwindow.OnDirSelctedListener listener)
    {
        mlistener=listener;
    }

    /**
     * title and time are shown unchanged on every page. The cover size is computed once here from
     * the screen width.
     */
    public SalesAdapter(ArrayList<SalesData> mSalesDatas, Context mContext,String title,String time,Handler myHandler) {
        this.mSalesDatas = mSalesDatas;
        this.mContext = mContext;
        this.title=title;
        this.time=time;
        // Multiplying before dividing keeps precision. For a 1080 px screen: 1080*79/375 = 227
        // after integer truncation.
        ShowWidth=UIUtil.getScreenWidth(mContext)*79/375;
        // Keeps the 79:105 cover aspect ratio. Continuing the example: 227*105/79 = 301.
        ShowHeight=ShowWidth*105/79;
        this.myHandler = myHandler;
    }
    /**
     * One ranked game inside a page.
     */
    public static class GameData
    {
        public String  gameChiName;
        public String  gameEngName;
        public String  odayid;
        /**
         * Read by setImageSign: 1 to 3 show a medal image, and any other value shows "No." plus
         * the number.
         */
        public int       rank_level;
        /**
         * Read by setImageView to pick the trend icon: 1 to 3 map to z1 to z3, and any other value
         * falls back to z4.
         */
        public int       rank_change_type;
        public  String   shopUrl;
        public  String   bbsUrl;
        /**
         * Marks the carousel's selected game. The game-click handler clears every other entry's
         * flag and sets this one.
         */
        boolean         isChoosed=false;
        public  String   Img;
        public String    descripType;
        public String    descripPublic;
        public String    descripPlatform;
    }
    public static class SalesData
    {
        public  String     title;
        public  int        pid;
        public  String     bgImg;
        /**
         * Parsed by updateGameDetail as "red,green,blue,alpha". Alpha is a fraction, and there
         * must be at least four comma-separated parts.
         */
        public  String     bgColor;
        /**
         * Must hold at least nCurChose+1 entries, since updateGameDetail indexes it without a
         * bounds check.
         */
        public  ArrayList<GameData> arrayGameData=new ArrayList<>();;
        /**
         * Index of the game shown in the detail panel. It starts at the first game and is updated
         * when a carousel item is clicked.
         */
        public  int                 nCurChose=0;
    }

    /**
     * Holds the page's views and its own inner carousel. The carousel is rebuilt on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView         iv_back;
        ImageView         iv_share;
        ImageView         iv_bg;
        ImageView         iv_down;
        TextView          tv_title;
        TextView          tv_time;
        TextView          tv_rank;
        CornerImageView          iv_Game;
        ImageView           iv_rank;
        TextView            tv_directory;
        TextView            tv_xia_says;
        TextView            tv_bbs;
        TextView            tv_buy;
        TextView            tv_cur_title;
        TextView            tv_chs_name;
        TextView            tv_eng_name;
        TextView            tv_type;
        TextView            tv_public;
        TextView            tv_platform;
        LinearLayout        ly_game_detail;
        RecyclerView        mRecyclerView;

        /**
         * Stays null until initAdapter runs. onBindViewHolder attaches the game-click listener
         * only after that call.
         */
        AdapterGameList     mAdapter=null;
        /**
         * The outer page index, recorded so the game-click callback can find its SalesData without
         * the bind-time position.
         */
        int parentposition=0;
        private OverFlyingLayoutManager mOverFlyingLayoutManager;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_back=(ImageView) itemView.findViewById(R.id.back);
            iv_share=(ImageView) itemView.findViewById(R.id.share);
            iv_bg=(ImageView) itemView.findViewById(R.id.bg_img);
            iv_Game=(CornerImageView)
                      itemView.findViewById(R.id.game_img);
            iv_rank=(ImageView) itemView.findViewById(R.id.img_rank);
            iv_down=(ImageView) itemView.findViewById(R.id.down_img);
            tv_title=(TextView) itemView.findViewById(R.id.title);
            tv_time=(TextView) itemView.findViewById(R.id.time);
            tv_rank=(TextView) itemView.findViewById(R.id.tv_rank);
            tv_directory=(TextView) itemView.findViewById(R.id.directory);
            tv_xia_says=(TextView) itemView.findViewById(R.id.says);
            tv_bbs=(TextView) itemView.findViewById(R.id.bbs);
            tv_buy=(TextView) itemView.findViewById(R.id.shop);
            tv_cur_title=(TextView) itemView.findViewById(R.id.game_title);
            tv_chs_name=(TextView) itemView.findViewById(R.id.game_chs_name);
            tv_eng_name=(TextView) itemView.findViewById(R.id.game_eng_name);
            tv_type=(TextView) itemView.findViewById(R.id.geme_type);
            tv_public=(TextView) itemView.findViewById(R.id.geme_public);
            tv_platform=(TextView) itemView.findViewById(R.id.geme_platform);
            ly_game_detail=(LinearLayout) itemView.findViewById(R.id.game_detail);
            mRecyclerView=(RecyclerView) itemView.findViewById(R.id.recyclerView);

        }

        /**
         * Each call creates a fresh AdapterGameList over the page's game list and a new layout
         * manager. The carousel therefore always reflects the current page's data.
         */
        public void initAdapter(Context context,int poposition,ArrayList<GameData> datas) {
            parentposition=poposition;
            mAdapter = new AdapterGameList(datas, context, ShowWidth,ShowHeight);
            // The layout manager is created before being attached so that its angle can be set
            // first. Infinite scrolling is turned off only after it is attached.
            mOverFlyingLayoutManager = new OverFlyingLayoutManager(context, 1f, 0, 0);
            mOverFlyingLayoutManager.setAngle(0);
            mRecyclerView.setFocusableInTouchMode(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(mOverFlyingLayoutManager);
            mOverFlyingLayoutManager.setInfinite(false);
            mRecyclerView.addOnScrollListener(new CenterScrollListener());
        }
    }

    /**
     * The inflated view is kept in mView as well. The directory pop-up therefore anchors to
     * whichever item view was inflated last.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(net.miberen.catrepair.R.layout.adapter_sales_volume, parent, false);
        return new ViewHolder(mView);
    }


    /**
     * The order matters: updateGameDetail fills the panel first, then initAdapter creates
     * holder.mAdapter, and only then can the game-click listener be attached to it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each page's background image is loaded from its own SalesData. title and time come from
        // the adapter.
        SalesData gdata =mSalesDatas.get(position);
        Glide.with(mContext).load(gdata.bgImg).into(holder.iv_bg);
        holder.tv_title.setText(title);
        holder.tv_time.setText(time);
        ViewGroup.LayoutParams params=holder.ly_game_detail.getLayoutParams();
        // The detail panel is 212*11/3750 of the screen width. For 1080 px: 2332*1080/3750 = 671.
        params.width=212*11*UIUtil.getScreenWidth(mContext)/3750;
        // The division is integer math before the Float wrap, so the height is 671*225/212 = 712
        // for the example above. This keeps a 212:225 ratio.
        params.height=new Float(params.width*225/212).intValue();
        holder.ly_game_detail.setLayoutParams(params);
        updateGameDetail(holder,position);

        //初始化横幅RecyclerView
        holder.initAdapter(mContext,position,gdata.arrayGameData);
        //回退事件
        holder.iv_back.setOnClickListener(new View.OnClickListener() {
            // The back button runs onBackPressed before setting the slide transition, then calls
            // finish. Analytics is recorded last.
            @Override
            public void onClick(View v) {
                ((Activity)mContext).onBackPressed();
                ((Activity)mContext).overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                ((Activity)mContext).finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        //分享事件
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            // Sharing is handed to the external listener. This adapter does not build any share
            // content itself.
            @Override
            public void onClick(View v) {
                mlistener.share();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        //目录显示
        holder.tv_directory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one pop-up row per page in mSalesDatas, carrying each page's title and
                // pid. The page bound at this holder's position is flagged as chosen.
                ArrayList<Sales_Directory_popwindow.ListData>  listDatas=new ArrayList<>();
                for(int i=0;i<mSalesDatas.size();i++)
                {
                    Sales_Directory_popwindow.ListData data=new Sales_Directory_popwindow.ListData();
                    // The position compared here is the one captured when this holder was bound.
                    if(i==position)
                        data.nChosed=1;
                    else
                        data.nChosed=0;
                    data.strName=mSalesDatas.get(i).title;
                    data.nType=mSalesDatas.get(i).pid;
                    listDatas.add(data);
                }
                // The pop-up passes the selected row to mlistener, so page switching is left to
                // the listener.
                popwindow=new Sales_Directory_popwindow(mContext,listDatas,mlistener);
                popwindow.showAsDropDown(mView);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
            }
        });
        //游戏点击事件
        if(holder.mAdapter!=null) {
            // The listener can be attached only because initAdapter has just created
            // holder.mAdapter.
            holder.mAdapter.SetGameClickListener(new AdapterGameList.OnGameClickListener() {
                @Override
                public void OnGameClick(int nCurChose) {
                    // parentposition is used instead of the bind-time position so the callback
                    // reads the page this holder currently shows.
                    int nPosition=holder.parentposition;
                    SalesData gdata =mSalesDatas.get(nPosition);
                    gdata.nCurChose=nCurChose;
                    // Makes exactly one game flagged. For nCurChose 2 in a list of 4, only index 2
                    // is true.
                    for(int i=0;i<gdata.arrayGameData.size();i++)
                    {
                        if(nCurChose==i)
                            gdata.arrayGameData.get(i).isChoosed=true;
                        else
                            gdata.arrayGameData.get(i).isChoosed=false;
                    }
                    // The detail panel is rebuilt before the carousel refreshes, so the carousel
                    // redraws with the updated flags.
                    updateGameDetail(holder,nPosition);
                    holder.mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mSalesDatas.size();
    }
    /**
     * Places the rank-change icon on the right side of the given TextView, using the icon's
     * natural size.
     */
    private void setImageView(TextView tv,int nType)
    {
        Drawable Changetype;
        switch (nType)
        {
            // default shares the case 0 branch. Any value outside 1 to 3, including negatives,
            // shows z4.
            default:
            case 0:
                Changetype=mContext.getResources().getDrawable(R.mipmap.z4);
                break;
            case 1:
                Changetype=mContext.getResources().getDrawable(R.mipmap.z1);
                break;
            case 2:
                Changetype=mContext.getResources().getDrawable(R.mipmap.z2);
                break;
            case 3:
                Changetype=mContext.getResources().getDrawable(R.mipmap.z3);
                break;
        }
        tv.setCompoundDrawablesWithIntrinsicBounds(null,null,Changetype,null);
    }
    /**
     * Toggles between a medal image and a text label, hiding one of the two views each time.
     */
    private void setImageSign(ViewHolder holder, int nRank)
    {
        switch (nRank)
        {
            // For ranks other than 1 to 3 the text label is used. For example, rank 7 shows
            // "No.7", and rank 0 shows "No.0".
            default:
                holder.iv_rank.setVisibility(View.GONE);
                holder.tv_rank.setVisibility(View.VISIBLE);
                holder.tv_rank.setText("No."+nRank);
                break;

            case 1:
                holder.iv_rank.setVisibility(View.VISIBLE);
                holder.tv_rank.setVisibility(View.GONE);
                holder.iv_rank.setImageResource(R.mipmap.no1);
                break;
            case 2:
                holder.iv_rank.setVisibility(View.VISIBLE);
                holder.tv_rank.setVisibility(View.GONE);
                holder.iv_rank.setImageResource(R.mipmap.no2);
                break;
            case 3:
                holder.iv_rank.setVisibility(View.VISIBLE);
                holder.tv_rank.setVisibility(View.GONE);
                holder.iv_rank.setImageResource(R.mipmap.no3);
                break;
        }
    }
    /**
     * Fills the panel from the page's currently chosen game. The click listeners rebuilt here
     * capture that game, so they change along with the selection.
     */
    private  void updateGameDetail(ViewHolder holder, int nPosition)
    {
        //游戏详细的介绍
        SalesData gdata =mSalesDatas.get(nPosition);
        holder.tv_cur_title.setText(gdata.title);
        // A null bgColor, or one with fewer than four parts, throws here before anything else is
        // shown.
        String[] strArray= gdata.bgColor.split(",");
        // The alpha fraction is scaled to 0 to 255 and truncated. For example, "30,40,50,0.5"
        // gives alpha 127, red 30, green 40 and blue 50.
        int nAlpha= Float.valueOf(255*NumberParseUtil.parseFloat(strArray[3],0)).intValue();
        int nRed=NumberParseUtil.parseInt(strArray[0],0);
        int nGreen=NumberParseUtil.parseInt(strArray[1],0);
        int nBlue=NumberParseUtil.parseInt(strArray[2],0);
        int nColor=Color.argb(nAlpha,nRed,nGreen,nBlue);
        GradientDrawable drawable = new GradientDrawable();
        // Android takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Only the two right corners are rounded, with a 10 px radius.
        drawable.setCornerRadii(new float[] {0,0,10,10,10,10,0,0});
        drawable.setColor(nColor);
        holder.ly_game_detail.setBackgroundDrawable(drawable);
        // nCurChose must be a valid index. An empty game list throws here.
        GameData gameData = gdata.arrayGameData.get(gdata.nCurChose);
        // Sets the chosen game's flag without clearing the others. The carousel click handler does
        // the clearing.
        gameData.isChoosed=true;
        holder.tv_chs_name.setText(gameData.gameChiName);
        holder.tv_eng_name.setText(gameData.gameEngName);
        holder.tv_type.setText(gameData.descripType);
        holder.tv_platform.setText(gameData.descripPlatform);
        holder.tv_public.setText(gameData.descripPublic);
        ViewGroup.LayoutParams parm=holder.iv_Game.getLayoutParams();
        parm.width=ShowWidth;
        parm.height=ShowHeight;
        holder.iv_Game.setLayoutParams(parm);
        Glide.with(mContext)
                .load(gameData.Img)
                .into(holder.iv_Game);
        // The rank badge and the trend icon both come from the same chosen game.
        setImageSign(holder,gameData.rank_level);
        setImageView(holder.tv_chs_name,gameData.rank_change_type);
        if (!gameData.shopUrl.equals("") && !gameData.shopUrl.equals("null") && gdata.pid!=3)
        {
            holder.tv_buy.setVisibility(View.GONE);
        }else{
            holder.tv_buy.setVisibility(View.GONE);
        }
        // This listener is replaced on every updateGameDetail call, so it always refers to the
        // current page.
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the stored protocol flag is false, a consent pop-up appears first. Otherwise
                // the flow goes straight to the login check.
                if(!DataHelper.getInstance().getProtocol()) {
                    // The pop-up reports 0 for one choice and any other value for the other. Only
                    // the non-zero branch saves consent.
                    final Private_popWindow.OnItemClickListener listener = new Private_popWindow.OnItemClickListener() {
                        public void OnClick(int position) {
                            if (position == 0) {
                                // A permission explanation dialog is shown only when the app's
                                // channel meta-data equals this value.
                                if("qihoo".equals(UtilURL.getAppMetaData(mContext.getApplicationContext(), "UMENG_CHANNEL"))){
                                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(mContext.getApplicationContext());
                                    builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                    builder.setTitle("申请授权");

                                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                                        }
                                    });
                                    builder.setNegativeButton("关闭", (dialog, which) -> {
                                            dialog.dismiss();
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                    });
                                    builder.create().show();
                                }
                                // Returns without saving consent, so the consent pop-up appears
                                // again on the next tap.
                                return;
                            } else {
                                if("qihoo".equals(UtilURL.getAppMetaData(mContext.getApplicationContext(), "UMENG_CHANNEL"))){
                                    CustomPermissionDialog.Builder builder = new CustomPermissionDialog.Builder(mContext.getApplicationContext());
                                    builder.setMessage("需要开启读取位置信息权限，以提供推送信息");
                                    builder.setTitle("申请授权");

                                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);

                                        }
                                    });
                                    builder.setNegativeButton("关闭", (dialog, which) -> {
                                            dialog.dismiss();
                                            ThinkingDataAutoTrackHelper.trackDialog(dialog, which);
                                    });
                                    builder.create().show();
                                }
                                // Consent is saved before the third-party setup runs, so later
                                // taps take the accepted branch.
                                DataHelper.getInstance().saveProtocol(true);
                                App app = ApplicationUtil.getUILApplication(mContext);
                                if (app != null) {
                                    app.initThird();
                                }
                                // A user without a token is sent to the login activity, with a
                                // "next" extra set to "show".
                                if (DataHelper.getInstance(mContext).getUserinfo().getToken().isEmpty()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("next", "show");
                                    intent.setClass(mContext, AppLoginActivity.class);
                                    mContext.startActivity(intent);
                                } else {
                                    if (DataHelper.getInstance().isUnderExamination(mContext)) {
                                        return;
                                    }
                                    DataHelper.getInstance(mContext).getUserinfo().getUid();
                                }
                            }
                        }
                    };
                    // The application context is passed to the pop-up rather than the Activity.
                    final Private_popWindow private_popWindow = new Private_popWindow(listener, mContext.getApplicationContext());
                    // The pop-up is shown after a 30 ms delay through the view's message queue,
                    // anchored under the buy button.
                    holder.tv_buy.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            private_popWindow.showAsDropDown(holder.tv_buy);
                        }
                    }, 30);

                }else {
                    // Same login check as after consent: an empty token opens the login screen.
                    if (DataHelper.getInstance(mContext).getUserinfo().getToken().isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra("next", "show");
                        intent.setClass(mContext, AppLoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Analytics is recorded here as well because this branch returns before
                        // reaching the final tracking call.
                        if (DataHelper.getInstance().isUnderExamination(mContext)) {
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                            return;
                        }
                        DataHelper.getInstance(mContext).getUserinfo().getUid();
                    }
                }
                // Tracks the click for every path that does not return early.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        if (!gameData.bbsUrl.equals("") && gdata.pid!=3)
        {
            holder.tv_bbs.setVisibility(View.GONE);
        }else{
            holder.tv_bbs.setVisibility(View.GONE);
        }
        // The forum button returns to the main screen. It sends a message to the App's main
        // handler, then closes this Activity with result code 1.
        holder.tv_bbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries what = 10 and a bundle with "json" set to "bq". No message
                // is sent if the App instance is unavailable.
                Message msg = new Message();
                Bundle b = new Bundle();
                b.putString("json", "bq");
                msg.setData(b);
                msg.what = 10;
                App app = ApplicationUtil.getUILApplication(mContext);
                if (app!=null)
                {
                    app.getMyMainHandler().sendMessage(msg);
                }
                ((Activity)mContext).setResult(1);
                ((Activity)mContext).onBackPressed();
                ((Activity)mContext).overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                ((Activity)mContext).finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        // pid 3 switches this button from a detail link to a download action. Other pids open the
        // detail screen.
        if(gdata.pid!=3) {
            holder.tv_xia_says.setText("详情");
            // The detail button is visible only when the game has a non-empty odayid, which is
            // passed on as the "json" extra.
            if (!gameData.odayid.equals("")) {
                holder.tv_xia_says.setVisibility(View.VISIBLE);
            } else {
                holder.tv_xia_says.setVisibility(View.GONE);
            }
            //详情
            holder.tv_xia_says.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("json",gameData.odayid);
                    intent.setClass(mContext,AppXsActivity.class);
                    mContext.startActivity(intent);
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                }
            });
        }else
        {
            // In pid 3 mode the button is hidden, but its click listener is still set, according
            // to whether odayid is empty.
            holder.tv_xia_says.setText("下载");
            holder.tv_xia_says.setVisibility(View.GONE);
            // An empty odayid means the download target is the game's shopUrl.
            if(gameData.odayid.equals("")){
                holder.tv_xia_says.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String shopUrl = gameData.shopUrl;
                        // For a logged-in user the shop URL is rewritten through
                        // UtilURL.GetQQH5URL with the user's token. Otherwise the raw shopUrl is
                        // used.
                        if (!DataHelper.getInstance(mContext).getUserinfo().getToken().equals("")){
                            shopUrl = UtilURL.GetQQH5URL(DataHelper.getInstance(mContext).getUserinfo().getToken(), gameData.shopUrl);
                        }
                        Intent intent = new Intent();
                        // Opens the URL with the system VIEW action, so whichever app handles the
                        // link receives it.
                        intent.setAction("android.intent.action.VIEW");//设置Action
                        intent.setData(Uri.parse(shopUrl));
                        mContext.startActivity(intent);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
            }
            else{
                holder.tv_xia_says.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent.putExtra("id",gameData.odayid);
                        intent.putExtra("pos",1);
                        mContext.startActivity(intent);
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
            }
        }
    }
    /**
     * Reports whether a package is known to the PackageManager. Null or empty names return false
     * without a lookup.
     */
    public boolean isApkInstalled(Context context,String strPackage) {
        if (TextUtils.isEmpty(strPackage)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their
            // data, so those count as installed here.
            context.getPackageManager().getApplicationInfo(strPackage, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


}
