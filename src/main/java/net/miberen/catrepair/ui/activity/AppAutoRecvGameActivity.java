/*
 * The two DataHelper lists are the only state. Taps change ischeck on the game objects directly,
 * and refresh hands the adapters fresh Item copies from toItems every time. onCreate draws
 * whatever DataHelper already holds, then starts a NetThread; its reply arrives as message 20 on
 * myHandler and refills the lists in RetAutoRecvGames. Select-all taps, item taps and the reply
 * all end in refresh, which must follow any change for the screen to match.
 */
package net.miberen.catrepair.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;
import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.adapter.AutoRecvGamesAdapter;
import net.miberen.catrepair.data.autorecvgamedata;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityAutorecvgameBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;

/**
 * 喜加一：列出 DataHelper 里的 Epic 与 Steam 限免游戏，可单选或全选，领取时在浏览器里打开所选
 * 游戏的商店页。商店账号登录（cookie、切换账号）本应用做不了，这两块隐藏。
 */
public class AppAutoRecvGameActivity extends AppCompatActivity {

    private ActivityAutorecvgameBinding binding;
    private AutoRecvGamesAdapter epicAdapter;
    private AutoRecvGamesAdapter steamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAutorecvgameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.left.setOnClickListener(v -> {
            finish();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.layoutCookie.setVisibility(View.GONE);
        binding.clChangeAccount.setVisibility(View.GONE);

        // These are the DataHelper list objects themselves, not copies; the listeners below keep
        // them, which works because RetAutoRecvGames only clears and refills the same lists.
        final List<autorecvgamedata> epicGames = DataHelper.getInstance().vEpicgames;
        final List<autorecvgamedata> steamGames = DataHelper.getInstance().vSteamgames;
        // The adapters must exist before the first refresh, which calls setData on them.
        epicAdapter = initList(binding.epicRecycler, epicGames);
        steamAdapter = initList(binding.steamRecycler, steamGames);

        binding.textEpicAll.setText("全选");
        binding.textSteamAll.setText("全选");
        binding.textEpicGet.setText("领取");
        binding.textSteamGet.setText("领取");
        // When every game is already checked, a tap unchecks all; otherwise it checks all. An
        // empty list never counts as all checked, so a tap there changes nothing.
        View.OnClickListener epicAll = v -> {
            checkAll(epicGames, !isAllChecked(epicGames));
            refresh();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        };
        binding.chEpicAll.setOnClickListener(epicAll);
        binding.textEpicAll.setOnClickListener(epicAll);
        View.OnClickListener steamAll = v -> {
            checkAll(steamGames, !isAllChecked(steamGames));
            refresh();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        };
        binding.chSteamAll.setOnClickListener(steamAll);
        binding.textSteamAll.setOnClickListener(steamAll);
        binding.textEpicGet.setOnClickListener(v -> {
            openChecked(epicGames);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.textSteamGet.setOnClickListener(v -> {
            openChecked(steamGames);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        refresh();

        // 限免游戏是设置记录 155，回来后按 differentiatestores 分进两个列表
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByAutoRecvGames(20, 155);
        thread.start();
    }

    private void RetAutoRecvGames(String json) {
        // A null or empty reply leaves the lists and the screen as they are.
        if (json == null || "".equals(json))
            return;
        try {
            // A parse failure jumps to the catch before the lists are cleared, so the old games
            // stay shown.
            List<autorecvgamedata> games = new Gson().fromJson(json, new TypeToken<List<autorecvgamedata>>() {
            }.getType());
            DataHelper.getInstance().vEpicgames.clear();
            DataHelper.getInstance().vSteamgames.clear();
            for (autorecvgamedata game : games) {
                // Games whose differentiatestores is neither "epic" nor "steam", or is null, are
                // dropped; calling equals on the literal keeps a null value from throwing.
                if ("epic".equals(game.differentiatestores)) {
                    DataHelper.getInstance().vEpicgames.add(game);
                } else if ("steam".equals(game.differentiatestores)) {
                    DataHelper.getInstance().vSteamgames.add(game);
                }
            }
            refresh();
        } catch (Exception e) {
        }
    }

    /**
     * A Handler made with no arguments binds to the looper of the thread that builds the activity,
     * the main thread, so RetAutoRecvGames runs there and may touch views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 20) {
                RetAutoRecvGames(msg.getData().getString("json"));
            }
            super.handleMessage(msg);
        }
    };

    private AutoRecvGamesAdapter initList(XRecyclerView recyclerView, final List<autorecvgamedata> games) {
        AutoRecvGamesAdapter adapter = new AutoRecvGamesAdapter(this);
        recyclerView.verticalLayoutManager(this);
        recyclerView.setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<AutoRecvGamesAdapter.Item, AutoRecvGamesAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, AutoRecvGamesAdapter.Item model, int tag, AutoRecvGamesAdapter.ViewHolder holder) {
                // 点标题或图片都切换勾选
                if (position < games.size()) {
                    // position indexes the live game list in the same order toItems built the
                    // adapter's items, so the tapped row's game flips; a position past the end is
                    // ignored.
                    games.get(position).ischeck = !games.get(position).ischeck;
                    refresh();
                }
            }
        });
        return adapter;
    }

    /**
     * Redraws both lists, their select-all marks and the empty views from the game lists.
     */
    private void refresh() {
        List<autorecvgamedata> epicGames = DataHelper.getInstance().vEpicgames;
        List<autorecvgamedata> steamGames = DataHelper.getInstance().vSteamgames;
        // Rebuilding both adapters every time means each row's check state always comes from
        // ischeck on the game objects.
        epicAdapter.setData(toItems(epicGames));
        steamAdapter.setData(toItems(steamGames));
        // An empty list shows its no-data view and hides the get row; a non-empty list does the
        // reverse.
        binding.epicNoData.setVisibility(epicGames.isEmpty() ? View.VISIBLE : View.GONE);
        binding.epicGetData.setVisibility(epicGames.isEmpty() ? View.GONE : View.VISIBLE);
        binding.steamNoData.setVisibility(steamGames.isEmpty() ? View.VISIBLE : View.GONE);
        binding.steamGetData.setVisibility(steamGames.isEmpty() ? View.GONE : View.VISIBLE);
        binding.chEpicAll.setImageResource(isAllChecked(epicGames) ? R.mipmap.autorecv_sel : R.mipmap.autorecv_unsel);
        binding.chSteamAll.setImageResource(isAllChecked(steamGames) ? R.mipmap.autorecv_sel : R.mipmap.autorecv_unsel);
    }

    private List<AutoRecvGamesAdapter.Item> toItems(List<autorecvgamedata> games) {
        List<AutoRecvGamesAdapter.Item> items = new ArrayList<>();
        for (autorecvgamedata game : games) {
            // gamename is the title when it is set; otherwise name is used.
            String title = TextUtils.isEmpty(game.gamename) ? game.name : game.gamename;
            items.add(new AutoRecvGamesAdapter.Item(title, game.picture, game.ischeck));
        }
        return items;
    }

    private boolean isAllChecked(List<autorecvgamedata> games) {
        if (games.isEmpty()) {
            return false;
        }
        for (autorecvgamedata game : games) {
            if (!game.ischeck) {
                return false;
            }
        }
        return true;
    }

    private void checkAll(List<autorecvgamedata> games, boolean check) {
        for (autorecvgamedata game : games) {
            game.ischeck = check;
        }
    }

    /**
     * 在浏览器里打开每个已勾选游戏的商店页
     */
    private void openChecked(List<autorecvgamedata> games) {
        int opened = 0;
        for (autorecvgamedata game : games) {
            // Unchecked games and games with an empty storelink are skipped; a link no installed
            // app can open throws and is skipped without being counted.
            if (game.ischeck && !TextUtils.isEmpty(game.storelink)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.storelink)));
                    opened++;
                } catch (Exception ignored) {
                }
            }
        }
        // The toast appears whenever nothing opened, which covers both an empty selection and
        // selections without a usable link.
        if (opened == 0) {
            GlobalToast.showToastShort("请先选择要领取的游戏");
        }
    }
}
