package net.miberen.catrepair.ui.fragment.square.child;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.gson.Gson;
import com.renlaria.fragmentation.SupportFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.miberen.catrepair.adapter.MessageListAdapter;
import net.miberen.catrepair.data.message.MessageListData;
import net.miberen.catrepair.data.message.MessageNotReadData;
import net.miberen.catrepair.data.message.MessageNotReadResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.FragmentMessagecenterBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.ui.activity.ChatActivity;
import net.miberen.catrepair.ui.activity.MessageLikeAndReplyActivity;
import net.miberen.catrepair.ui.activity.NewAttentionActivity;
import net.miberen.catrepair.ui.activity.OtherPersonalHomepageActivity;
import net.miberen.catrepair.ui.activity.StrangerMessageActivity;
import net.miberen.catrepair.ui.activity.SystemNotificationActivity;
import net.miberen.catrepair.util.GsonCodeUtil;
import net.miberen.catrepair.view.customheader.ClassicsHeader;

/**
 * Message centre: the likes, replies and new-follower entries with their unread counts, over the
 * list of private conversations. In the list, "system" opens the system notices, "strange" the
 * letters from strangers, any other id the chat with that user. Both requests run again on every
 * resume and on pull to refresh.
 */
public class MessageCenterFragment extends SupportFragment {
    private FragmentMessagecenterBinding binding;
    private MessageListAdapter adapter;

    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || binding == null) {
                return;
            }
            // 113 is the unread-count request, 1000 the conversation list.
            switch (msg.what) {
                case 113:
                    parseNotReadJson(msg.getData().getString("json"));
                    break;
                case 1000:
                    binding.refreshLayout.finishRefresh();
                    parseJson(msg.getData().getString("json"));
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessagecenterBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The back arrow only shows on the message centre's own screen, not inside the main tab.
        if (getParentFragment() == null) {
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivBack.setOnClickListener(v -> {
                getActivity().finish();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }

        binding.clLike.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MessageLikeAndReplyActivity.class);
            intent.putExtra("arg_type", "1");
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clReply.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MessageLikeAndReplyActivity.class);
            intent.putExtra("arg_type", "2");
            startActivity(intent);
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clAttention.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), NewAttentionActivity.class));
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setHeaderHeight(60);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNotReadList();
                getMsgList();
            }
        });

        binding.brvMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter(getContext());
        adapter.setListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void clickItem(String chatId) {
                if ("system".equals(chatId)) {
                    startActivity(new Intent(getContext(), SystemNotificationActivity.class));
                } else if ("strange".equals(chatId)) {
                    startActivity(new Intent(getContext(), StrangerMessageActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("arg_id", chatId);
                    startActivity(intent);
                }
            }

            @Override
            public void clickUser(String chatId) {
                if (!"system".equals(chatId)) {
                    Intent intent = new Intent(getContext(), OtherPersonalHomepageActivity.class);
                    intent.putExtra("arg_id", chatId);
                    startActivity(intent);
                }
            }
        });
        binding.brvMessageList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getNotReadList();
        getMsgList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void getNotReadList() {
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null) {
            return;
        }
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByMessageNotRead(113, DataHelper.getInstance().getUserinfo().getToken());
        thread.start();
    }

    /**
     * Type "0" is the main conversation list; strangers ("1") are one "strange" row in it.
     */
    private void getMsgList() {
        if (DataHelper.getInstance().getUserinfo() == null || DataHelper.getInstance().getUserinfo().getToken() == null) {
            return;
        }
        NetThread thread = new NetThread(myHandler);
        thread.SetParamByMessageList(1000, DataHelper.getInstance().getUserinfo().getToken(), "0");
        thread.start();
    }

    private void parseNotReadJson(String json) {
        if (TextUtils.isEmpty(json) || GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            MessageNotReadResultData result = new Gson().fromJson(json, MessageNotReadResultData.class);
            if (result != null && result.getData() != null) {
                MessageNotReadData data = result.getData();
                showNum(binding.tvLikeNum, data.getUpvoteunread());
                showNum(binding.tvReplyNum, data.getCommentunread());
                showNum(binding.tvAttentionNum, data.getFollowunread());
            }
        } catch (Exception e) {
        }
    }

    private void showNum(TextView tvNum, String count) {
        int num = NumberParseUtil.parseInt(count, 0);
        if (num > 0) {
            tvNum.setText(String.valueOf(num));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    private void parseJson(String json) {
        if (TextUtils.isEmpty(json) || GsonCodeUtil.getInstance().parseCode(json) != 200) {
            return;
        }
        try {
            MessageListData data = new Gson().fromJson(json, MessageListData.class);
            if (data != null && data.getData() != null) {
                binding.clMsglist.setVisibility(data.getData().size() > 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(data.getData());
            }
        } catch (Exception e) {
        }
    }
}
