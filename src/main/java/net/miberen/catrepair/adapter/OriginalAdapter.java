/*
 * Binds ThreadInfoData posts into list rows. Each row shows the nickname, an optional title, a
 * score panel for topic type "7" and an optional single cover image for post types "1" and "2". It
 * also shows the reply count and a like count. The like icon comes from the like records on
 * DataHelper's user info. Tapping it flips that local record, updates the icon and the displayed
 * count immediately, and reports "del" or "positive" to the listener. With an empty token it asks
 * the listener to start login instead. Every listener callback carries the post and its bind-time
 * position.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ThreadInfoData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.AdapterOriginallistBinding;
import net.miberen.catrepair.tool.NumberParseUtil;
import net.miberen.catrepair.util.UIUtil;
import net.miberen.catrepair.view.GlideRoundTransform;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class OriginalAdapter extends BaseByRecyclerViewAdapter<ThreadInfoData, BaseByViewHolder<ThreadInfoData>> {

    private Context context;

    /**
     * Optional; every handler checks it for null before calling out.
     */
    private OnItemClickListener listener;

    public OriginalAdapter(Context context){
        this.context = context;
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * clickZan's status is "del" when a like is removed and "positive" when one is added.
     */
    public interface OnItemClickListener{
        void clickItem(ThreadInfoData data, int position);

        void clickUser(ThreadInfoData data, int position);

        void clickZan(ThreadInfoData data,String status, int position);

        void clickLogin(ThreadInfoData data, int position);
    }

    @Override
    public BaseByViewHolder<ThreadInfoData> onCreateViewHolder(ViewGroup viewGroup, int i) {
        // All rows share adapter_originallist, so the viewType argument is unused.
        return new ViewHolder(viewGroup, R.layout.adapter_originallist);
    }

    private class ViewHolder extends  BaseByViewHolder<ThreadInfoData> {

        ViewHolder(ViewGroup parent, int res) { super(parent, res);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<ThreadInfoData> holder, ThreadInfoData data, int position) {
            // Binds the generated binding to the already-inflated itemView on every bind, so the
            // views are looked up again each time.
            AdapterOriginallistBinding binding = AdapterOriginallistBinding.bind(holder.itemView);
            // Row taps go through OnDoubleClickListener, and the item is reported from its
            // onNoDoubleClick callback rather than a plain onClick.
            binding.consLayout.setOnClickListener(new OnDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (listener != null) {
                        listener.clickItem(data, position);
                    }
                }
            });

            binding.nickname.setText(data.getNickname());
            binding.nickname.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clickUser(data, position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            //标题
            if (data.getTitle().isEmpty()) {
                // An empty title hides the title view entirely; getTitle must not be null here
                // because isEmpty is called on it.
                binding.articleTitle.setVisibility(View.GONE);
            } else {
                binding.articleTitle.setVisibility(View.VISIBLE);
                binding.articleTitle.setText(data.getTitle());
            }
            //评测分数
            binding.clPublicTestScore.setVisibility(View.GONE);
            // For topic type "7" the score panel is shown and the ring progress is the score times
            // ten, e.g. a score of 8 sets progress 80.
            if ("7".equals(data.getTopictype())) {
                binding.clPublicTestScore.setVisibility(View.VISIBLE);
                binding.tvPublicTestScoreNum.setText(data.getCtscore() + "");
                int num = data.getCtscore() * 10;
                binding.pvPublicTest.setProgress(num);
                binding.pvPublicTest.setGradientColors(Color.parseColor("#0062ff"), Color.parseColor("#00235c"));
                binding.pvPublicTest.setStrokeWidth(UIUtil.dip2px(context,7));
            } else {
                binding.clPublicTestScore.setVisibility(View.GONE);
            }



            // The single-image view is reset to hidden on every bind, so only the type branches
            // below can show it on a recycled row.
            binding.civSimple.setVisibility(View.GONE);
// 如果是标题+单张图片
            if ("1".equals(data.getType())) {
                //最后的值为图片数量
                int TopImgTotal = data.getTopimg().getTotal();
                //设置大区贴+评测+标题+图片+文字不显示
                binding.clPublicTestScore.setVisibility(View.GONE);

                // For type "1" only a total of exactly one shows the image, and only when the
                // first address is non-empty. Any other count leaves it hidden, and the score
                // panel is hidden even for topic type "7".
                if (TopImgTotal != 0) {
                    if (TopImgTotal == 1) {
                        if ("".equals(data.getTopimg().getPics().get(0))) {
                            binding.civSimple.setVisibility(View.GONE);
                        } else {
                            binding.civSimple.setVisibility(View.VISIBLE);
                            SetPicParams(data.getTopimg().getPics().get(0), binding.civSimple, 2);
                        }
                    }
                }
            }

            //仅图片帖（无标题）
            else if ("2".equals(data.getType())) {
                // For type "2" a zero total hides the score panel. Otherwise the first picture is
                // shown whenever its address is non-empty, whatever the total is.
                if (data.getTopimg().getTotal() == 0) {
                    binding.clPublicTestScore.setVisibility(View.GONE);
                } else {
                    if ("".equals(data.getTopimg().getPics().get(0))) {
                        binding.civSimple.setVisibility(View.GONE);
                        binding.clPublicTestScore.setVisibility(View.GONE);
                    } else {
                        binding.civSimple.setVisibility(View.VISIBLE);
                        // The score panel is shown again after the image only in this branch, so a
                        // type "2" post with an empty first address never shows a score.
                        SetPicParams(data.getTopimg().getPics().get(0), binding.civSimple, 2);

                        //大区贴+评测
                        if ("7".equals(data.getTopictype())) {
                            binding.clPublicTestScore.setVisibility(View.VISIBLE);
                            binding.tvPublicTestScoreNum.setText(data.getCtscore() + "");
                            int num = data.getCtscore() * 10;
                            binding.pvPublicTest.setProgress(num);
                            binding.pvPublicTest.setGradientColors(Color.parseColor("#0062ff"), Color.parseColor("#00235c"));
                            binding.pvPublicTest.setStrokeWidth(UIUtil.dip2px(context,7));
                        } else {
                            binding.clPublicTestScore.setVisibility(View.GONE);
                        }
                    }
                }
            }

            //评论数
            binding.commentCount.setText(data.getReplies());

            // The count shown is the post's positive evaluations; the click handler later reads it
            // back from this text instead of from the data.
            binding.textDing.setText(data.getEvaluate().getPositive() + "");
            // Whether the row looks liked comes from the user's local like records under kind 1
            // and this post's id, not from the post data.
            if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1, data.getId())) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                binding.textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else{
                Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                binding.textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }

            binding.textDing.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A non-empty token is treated as signed in; otherwise the like is not
                            // toggled and clickLogin is sent instead.
                            if (!DataHelper.getInstance().getUserinfo().getToken().isEmpty()) {
                                //已点赞
                                if (DataHelper.getInstance().getUserinfo().isFindLikeStatus(1,data.getId())){
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding2);
                                    binding.textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    // The local record is removed before the listener hears "del",
                                    // so an immediate rebind already draws the unliked icon.
                                    DataHelper.getInstance().getUserinfo().RemoveLikeStatus(1, data.getId());
                                    if (listener != null) {
                                        listener.clickZan(data, "del", position);
                                    }
                                    // Parses the displayed count with a fallback of 0 and only
                                    // decrements when it is positive, e.g. "12" becomes "11" while
                                    // "0" stays as is.
                                    int count = NumberParseUtil.parseInt(binding.textDing.getText().toString(), 0);
                                    if (count > 0) {
                                        binding.textDing.setText((count - 1) + "");
                                    }
                                }else {
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.new_square_ding1);
                                    binding.textDing.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    DataHelper.getInstance().getUserinfo().AddLikeStatus(1, data.getId());
                                    if (listener != null) {
                                        listener.clickZan(data, "positive", position);
                                    }
                                    int count = NumberParseUtil.parseInt(binding.textDing.getText().toString(), 0);
                                    // Increments the displayed count, e.g. "12" becomes "13"; text
                                    // that fails to parse counts as 0 and shows "1".
                                    binding.textDing.setText((count + 1) + "");
                                }
                            } else {
                                if (listener != null) {
                                    listener.clickLogin(data,position);
                                }
                            }
                            // Every tap on the like button, including the login case, is recorded
                            // by the ThinkingData click tracker.
                            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        }
                    }
            );
        }
    }

    /**
     * Both branches round corners with radius 8 and skip disk caching; type 1 uses the square
     * ic_error image and any other type the rectangle one. Both callers in this adapter pass 2.
     */
    private void SetPicParams(String picurl, ImageView imageView, int type) {
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, 8);
        RequestOptions options = new RequestOptions();
        if (type == 1) {
            options.placeholder(R.mipmap.ic_error)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(glideRoundTransform)
                    .error(R.mipmap.ic_error);
        } else {
            options.placeholder(R.mipmap.ic_error_rectangle)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(glideRoundTransform)
                    .error(R.mipmap.ic_error_rectangle);
        }
        Glide.with(context)
                .load(picurl)
                .apply(options)
                .into(imageView);
    }

}
