/*
 * Each ThreadInfoData is bound into one recycled card view. onBaseBindView first hides the sets
 * this card never uses. Each bind step then sets its own views to visible or gone in both
 * branches, so nothing from a holder's previous thread stays on screen. Like state lives in
 * DataHelper's user info (type 1 for threads, type 2 for featured comments). A tap updates that
 * record, the icon, the shown count and the bean together, then tells the listener. The listener
 * may be null, and every call checks it at tap time.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.data.topic.TopicData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterRecommentlistNewBinding;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.UtilURL;
import net.miberen.catrepair.view.OnDoubleClickListener;

/**
 * Thread cards of the home recommend list (layout adapter_recommentlist_new, plain card set: the
 * Shenpin, Vote and BigImg sets stay hidden). A card shows author, title, text, the first picture,
 * game and topic labels, like/comment/share and the featured comment (shenping) with its own like.
 * Taps go to RecommentListener.
 */
public class RecommentNewListAdapter extends BaseByRecyclerViewAdapter<ThreadInfoData, BaseByViewHolder<ThreadInfoData>> {

    /**
     * Used for Glide requests and drawable lookups.
     */
    private final Context context;
    /**
     * Screen width in pixels; a card picture is a third of it wide, 4:3.
     */
    private final int width;
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    private RecommentListener recommentListener;

    public RecommentNewListAdapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    public void setRecommentListener(RecommentListener recommentListener) {
        this.recommentListener = recommentListener;
    }

    /**
     * Stable ids come from the thread id, so setHasStableIds(true) keeps rows matched to their
     * threads; a non-numeric id falls back to its hash.
     */
    @Override
    public long getItemId(int position) {
        // A missing item or id falls back to the position. For example, id "12345" gives 12345 and
        // id "a1b" gives "a1b".hashCode().
        ThreadInfoData item = getItemData(position);
        if (item == null || item.getId() == null) {
            return position;
        }
        try {
            return Long.parseLong(item.getId());
        } catch (NumberFormatException e) {
            return item.getId().hashCode();
        }
    }

    @Override
    public BaseByViewHolder<ThreadInfoData> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout and holder.
        return new ViewHolder(parent, R.layout.adapter_recommentlist_new);
    }

    private class ViewHolder extends BaseByViewHolder<ThreadInfoData> {
        private final AdapterRecommentlistNewBinding binding;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Binds the view that super inflated from layoutId.
            binding = AdapterRecommentlistNewBinding.bind(itemView);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<ThreadInfoData> holder, ThreadInfoData bean, int position) {
            // Nothing is bound for a null bean.
            if (bean == null) {
                return;
            }
            // Runs first; the steps after it set visibility only on the views they own.
            hideOtherSets();
            bindHeader(bean);
            bindBody(bean);
            bindLabels(bean);
            bindOperation(bean);
            bindShenping(bean, position);

            // The position passed to jumpDetail is the one from this bind.
            binding.clAll.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (recommentListener != null) {
                        recommentListener.jumpDetail(bean.getId(), bean.getType(), position);
                    }
                }
            });
        }

        /**
         * Sets held by the layout for other card styles; nothing in this adapter makes them
         * visible again.
         */
        private void hideOtherSets() {
            binding.llShenpin.setVisibility(View.GONE);
            binding.llVote.setVisibility(View.GONE);
            binding.clBigImg.setVisibility(View.GONE);
            binding.lineAd.setVisibility(View.GONE);
            binding.clHeader.setVisibility(View.GONE);
            binding.articleTitle.setVisibility(View.GONE);
            binding.clShowImg.setVisibility(View.GONE);
            binding.clPublicTestScore.setVisibility(View.GONE);
            binding.clShowMore.setVisibility(View.GONE);
            binding.textCai.setVisibility(View.GONE);
            binding.imageOk.setVisibility(View.GONE);
        }

        private void bindHeader(ThreadInfoData bean) {
            binding.clHeaderNormal.setVisibility(View.VISIBLE);
            Glide.with(context).load(bean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.civHaderNormal);
            // Nickname first, then username, then empty text when both are missing.
            String name = !TextUtils.isEmpty(bean.getNickname()) ? bean.getNickname() : bean.getUsername();
            binding.tvName.setText(name == null ? "" : name);
            // 匿名帖不显示等级，也不能进主页
            boolean anonymous = "1".equals(bean.getAnonymity());
            // For example, grade "5" shows "Lv.5"; anonymous threads and empty grades hide the
            // badge.
            if (!anonymous && !TextUtils.isEmpty(bean.getGrade())) {
                binding.tvUserGrade.setVisibility(View.VISIBLE);
                binding.tvUserGrade.setText("Lv." + bean.getGrade());
            } else {
                binding.tvUserGrade.setVisibility(View.GONE);
            }
            // Shared by the avatar and the name. An anonymous thread's tap opens nothing but is
            // still passed to click tracking.
            View.OnClickListener userClick = v -> {
                if (!anonymous && recommentListener != null) {
                    recommentListener.clickUserHead(bean.getUid());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            };
            binding.civHaderNormal.setOnClickListener(userClick);
            binding.tvName.setOnClickListener(userClick);
            // An empty ceil skips the conversion, and a null result from it also shows as empty
            // text.
            String time = TextUtils.isEmpty(bean.getCeil()) ? "" : UtilURL.getShortInterval(bean.getCeil());
            binding.listViewItemAddtime.setText(time == null ? "" : time);
        }

        private void bindBody(ThreadInfoData bean) {
            binding.lineText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getTitle())) {
                binding.listViewItemTitleview.setVisibility(View.VISIBLE);
                binding.listViewItemTitleview.setText(bean.getTitle());
            } else {
                binding.listViewItemTitleview.setVisibility(View.GONE);
            }
            // HTML markup is reduced to plain text and trimmed; null content becomes "".
            String content = bean.getContent() == null ? "" : Html.fromHtml(bean.getContent()).toString().trim();
            // 投票帖在正文前加"投票"标签
            if (bean.getHasvote() == 1) {
                List<String> tags = new ArrayList<>();
                tags.add("投票");
                binding.listViewItemContentview.setVisibility(View.VISIBLE);
                // On a vote thread the tag is shown even when the text is empty.
                binding.listViewItemContentview.setContentAndTag(content, tags);
            } else if (!content.isEmpty()) {
                binding.listViewItemContentview.setVisibility(View.VISIBLE);
                binding.listViewItemContentview.setText(content);
            } else {
                binding.listViewItemContentview.setVisibility(View.GONE);
            }

            String pic = null;
            // Only the first picture is used, and only when total is positive and the list is
            // non-empty; an empty first entry also hides the picture box.
            if (bean.getTopimg() != null && bean.getTopimg().getTotal() > 0
                    && bean.getTopimg().getPics() != null && !bean.getTopimg().getPics().isEmpty()) {
                pic = bean.getTopimg().getPics().get(0);
            }
            if (!TextUtils.isEmpty(pic)) {
                binding.rlImg.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = binding.listViewItemImageview.getLayoutParams();
                // For example, width 1080 gives a 360 by 270 picture; with width 0 the layout's
                // own size is kept.
                if (params != null && width > 0) {
                    params.width = width / 3;
                    params.height = width / 4;
                    binding.listViewItemImageview.setLayoutParams(params);
                }
                // A failed load shows ic_error.
                Glide.with(context).load(pic).error(R.mipmap.ic_error).into(binding.listViewItemImageview);
            } else {
                binding.rlImg.setVisibility(View.GONE);
            }
            // The video mark appears whenever iframeurl is non-empty.
            binding.ivVideo.setVisibility(TextUtils.isEmpty(bean.getIframeurl()) ? View.GONE : View.VISIBLE);
        }

        private void bindLabels(ThreadInfoData bean) {
            // 关联游戏：有版块 id 用版块名，否则用游戏名
            String gameName = null;
            // Forum id "0" counts as no forum. With a real forum id the forum name is used even if
            // it is empty, and the label then hides without falling back to gname.
            if (!TextUtils.isEmpty(bean.getForumid()) && !"0".equals(bean.getForumid())) {
                gameName = bean.getForumname();
            } else if (!TextUtils.isEmpty(bean.getGname())) {
                gameName = bean.getGname();
            }
            if (!TextUtils.isEmpty(gameName)) {
                binding.clGameLabel.setVisibility(View.VISIBLE);
                binding.tvGameName.setText(gameName);
                // The game image comes from gimg, whichever name was chosen.
                Glide.with(context).load(bean.getGimg()).into(binding.ivGameImage);
                binding.clGameLabel.setOnClickListener(v -> {
                    if (recommentListener != null) {
                        // Reports odayid, not the forum id.
                        recommentListener.clickGame(bean.getOdayid());
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.clGameLabel.setVisibility(View.GONE);
            }

            // Only the first topic with a non-empty id is shown; null entries and the remaining
            // topics are skipped.
            TopicData topic = null;
            if (bean.getTopic() != null) {
                for (TopicData item : bean.getTopic()) {
                    if (item != null && !TextUtils.isEmpty(item.getId())) {
                        topic = item;
                        break;
                    }
                }
            }
            if (topic != null) {
                final String topicId = topic.getId();
                binding.clTopicLabel.setVisibility(View.VISIBLE);
                binding.tvTopicName.setText(topic.getTitle());
                binding.clTopicLabel.setOnClickListener(v -> {
                    if (recommentListener != null) {
                        recommentListener.clickTopic(topicId);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                binding.clTopicLabel.setVisibility(View.GONE);
            }
            // Must run after both labels are set; the container hides when neither child is
            // visible.
            boolean hasLabel = binding.clGameLabel.getVisibility() == View.VISIBLE
                    || binding.clTopicLabel.getVisibility() == View.VISIBLE;
            binding.clLabel.setVisibility(hasLabel ? View.VISIBLE : View.GONE);
        }

        private void bindOperation(ThreadInfoData bean) {
            binding.layoutDc.setVisibility(View.VISIBLE);
            // A null count shows "0" in both comment views.
            String replies = bean.getReplies() == null ? "0" : bean.getReplies();
            binding.commentCount.setText(replies);
            binding.numComment.setText(replies);
            int likes = bean.getEvaluate() != null ? bean.getEvaluate().getPositive() : 0;
            binding.textDing.setText(likes + "");
            // The starting icon comes from the local like record for the thread id, not from the
            // bean.
            setLikeIcon(binding.textDing, DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, bean.getId()));
            // 点赞需登录；图标、本地点赞记录、计数和监听一起更新
            binding.textDing.setOnClickListener(v -> {
                // An empty token means no login, so the tap only asks the listener to log in and
                // nothing is changed.
                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    if (recommentListener != null) {
                        recommentListener.login();
                    }
                } else if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, bean.getId())) {
                    DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, bean.getId());
                    bean.setPositive(false);
                    setLikeIcon(binding.textDing, false);
                    // The new count is computed from the shown text, not from the bean: "7"
                    // becomes 6. It is written back to evaluate so that a later bind shows the
                    // same number.
                    int count = changeCount(binding.textDing, -1);
                    if (bean.getEvaluate() != null) {
                        bean.getEvaluate().setPositive(count);
                    }
                    if (recommentListener != null) {
                        // The action string is "del" for an unlike and "positive" for a like.
                        recommentListener.clickZan(bean.getId(), "del");
                    }
                } else {
                    DataHelper.getInstance().getUserinfo().AddLikeStatus(1, bean.getId());
                    bean.setPositive(true);
                    setLikeIcon(binding.textDing, true);
                    int count = changeCount(binding.textDing, 1);
                    if (bean.getEvaluate() != null) {
                        bean.getEvaluate().setPositive(count);
                    }
                    if (recommentListener != null) {
                        recommentListener.clickZan(bean.getId(), "positive");
                    }
                }
                // Tracked on every branch, the login prompt included.
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            binding.textShare.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (recommentListener != null) {
                        // Passes the whole bean, not just its id.
                        recommentListener.clickShare(bean);
                    }
                }
            });
        }

        private void bindShenping(ThreadInfoData bean, int position) {
            // Without featured text the whole block hides and no like is bound.
            if (TextUtils.isEmpty(bean.getShenping())) {
                binding.clShenpin.setVisibility(View.GONE);
                return;
            }
            binding.clShenpin.setVisibility(View.VISIBLE);
            binding.tvMsg.setText(bean.getShenping());
            // Featured text without an entity id keeps the block but hides its like counter.
            if (bean.getShenpingzan() == null || TextUtils.isEmpty(bean.getShenpingzan().getEntityid())) {
                binding.tvShenpinZan.setVisibility(View.GONE);
                return;
            }
            final String entityId = bean.getShenpingzan().getEntityid();
            binding.tvShenpinZan.setVisibility(View.VISIBLE);
            binding.tvShenpinZan.setText(bean.getShenpingzan().getEvaluate() + "");
            setLikeIcon(binding.tvShenpinZan, DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, entityId));
            // 神评点赞记在第 2 类点赞里，经 PraiseClick(位置, 评论 id, 动作) 发出
            binding.tvShenpinZan.setOnClickListener(v -> {
                if (DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                    if (recommentListener != null) {
                        recommentListener.login();
                    }
                } else {
                    // Liked state is read at tap time, so repeated taps alternate between like and
                    // unlike.
                    boolean liked = DataHelper.getInstance().getUserinfo().isFindLikeStatus(2, entityId);
                    if (liked) {
                        DataHelper.getInstance().getUserinfo().RemoveLikeStatus(2, entityId);
                    } else {
                        DataHelper.getInstance().getUserinfo().AddLikeStatus(2, entityId);
                    }
                    setLikeIcon(binding.tvShenpinZan, !liked);
                    // For example, a shown "3" becomes 2 when liked and 4 when not liked; the
                    // result is stored back in the bean.
                    int count = changeCount(binding.tvShenpinZan, liked ? -1 : 1);
                    bean.getShenpingzan().setEvaluate(count);
                    if (recommentListener != null) {
                        // Both calls happen on every tap, in this order.
                        recommentListener.PraiseClick(position, entityId, liked ? "del" : "positive");
                        recommentListener.clickCommentZan(entityId);
                    }
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void setLikeIcon(TextView view, boolean liked) {
        // A liked item uses new_square_ding1 and any other item uses new_square_ding2; the icon is
        // placed before the text at its intrinsic size.
        Drawable drawable = context.getResources().getDrawable(liked ? R.mipmap.new_square_ding1 : R.mipmap.new_square_ding2);
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Adds delta to the number shown (unparsable text counts as 0, never below 0) and returns it.
     */
    private int changeCount(TextView view, int delta) {
        // For example, "12" with +1 gives 13, and "abc" with -1 gives max(-1, 0) = 0.
        int count = Math.max(NumberParseUtil.parseInt(view.getText().toString(), 0) + delta, 0);
        view.setText(count + "");
        return count;
    }

    public interface RecommentListener {
        void clickUserHead(String id);

        void clickShare(ThreadInfoData item);

        /**
         * 神评点赞：cid 为评论 id，sid 为动作 positive / del
         */
        void PraiseClick(int position, String cid, String sid);

        /**
         * From this adapter type is "positive" or "del".
         */
        void clickZan(String id, String type);

        void clickCommentZan(String entityid);

        void login();

        /**
         * type is the thread's own type, and positon is the adapter position from bind time.
         */
        void jumpDetail(String id, String type, int positon);

        void jumpAllTopic();

        void clickGame(String id);

        void clickTopic(String id);

        void jumpTopicId(int id, String name);
    }
}
