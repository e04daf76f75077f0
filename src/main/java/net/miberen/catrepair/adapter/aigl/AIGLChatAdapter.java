/*
 * Binds a list of chat messages into a RecyclerView, showing user messages as a question bubble
 * and assistant messages as a Markdown answer, a generated image, or a welcome text, with loading
 * indicators until a message is marked finished. The host fills the adapter with setList, then
 * updates the last assistant message in place through setAnswer or setImageTestAnswer; none of
 * these methods notify the adapter, so the host must trigger the rebind. Every row action (copy,
 * share, like, voice, image download, reanswer, game picks, suggested questions) is forwarded to
 * one ClickListener. A shared share-selection flag switches rows into a tap-to-select mode, and
 * the last position gets extra treatment such as delayed reveal, follow-up controls and
 * suggestions.
 */
package net.miberen.catrepair.adapter.aigl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.ai.AIDialogueMessage;
import net.miberen.catrepair.data.ai.AIGameData;
import net.miberen.catrepair.databinding.AdapterAiglChatBinding;
import net.miberen.catrepair.databinding.ItemGameDetailSelectGoodsOptionBinding;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;
import net.miberen.catrepair.ui.activity.aichat.AIGLActivity;

public class AIGLChatAdapter extends RecyclerView.Adapter<AIGLChatAdapter.ViewHolder> {

    /**
     * Used for Glide, resources, animations and starting the image viewer; the other-games branch
     * also casts it to AIGLActivity, so that branch throws ClassCastException if the adapter was
     * built with any other Context.
     */
    private Context context;
    /**
     * Owned by the adapter and never null; setList copies references into it, so the message
     * objects are shared with the caller and the setters below change the caller's messages too.
     */
    private List<AIDialogueMessage> list = new ArrayList<>();
    private ClickListener clickListener;
    /**
     * Read only while binding, so changing it through setShareSelect has no visible effect until
     * the host rebinds the rows; while true it also blocks the long-press and share-answer
     * callbacks.
     */
    private boolean isShareSelect = false;
    /**
     * Copy of the most recent touch on any answer text, shared by all rows and handed to clickLong
     * together with the pressed view.
     */
    private MotionEvent motionEvent;

    public AIGLChatAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every view type; which half (user or AI) is shown is
        // decided per bind by the message role.
        return new ViewHolder(AdapterAiglChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Any role other than "user", including unknown ones, maps to type 1.
        if ("user".equals(list.get(position).getRole())) {
            return 0;
        } else {
            return 1;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Three role cases: "user" shows only the question bubble, "assistant" runs the whole
        // block below, and any other role skips both, so only the selection tick and voice icon
        // below are updated for it.
        if ("user".equals(list.get(position).getRole())) {
            holder.binding.clUser.setVisibility(View.VISIBLE);
            holder.binding.clAi.setVisibility(View.GONE);
            holder.binding.tvUserQues.setText(list.get(position).getContent());
        } else if ("assistant".equals(list.get(position).getRole())) {
            holder.binding.clUser.setVisibility(View.GONE);
            holder.binding.clAi.setVisibility(View.VISIBLE);

            // Null or empty content means the answer has not arrived yet: a finished message hides
            // all loaders and shows the image-text action buttons, while an unfinished one shows
            // the rotating image placeholder for tid "2" or the GIF spinner otherwise.
            if (list.get(position).getContent() == null || "".equals(list.get(position).getContent())){
                if (list.get(position).isLoadFinish()){
                    holder.binding.ivLoading.setVisibility(View.GONE);

                    holder.binding.ivImageTextLoadBg.setVisibility(View.GONE);
                    holder.binding.ivImageTextLoading.setVisibility(View.GONE);
                    holder.binding.ivImageTextLoading.clearAnimation();
                    holder.binding.tvImageTextLoading.setVisibility(View.GONE);
                    holder.binding.clImageTextDownload.setVisibility(View.VISIBLE);
                    holder.binding.clImageTextShare.setVisibility(View.VISIBLE);
                    holder.binding.llAiImageTextReply.setVisibility(View.VISIBLE);
                }else {
                    if ("2".equals(list.get(position).getTid())){
                        holder.binding.ivLoading.setVisibility(View.GONE);
                        holder.binding.clAiImageText.setVisibility(View.VISIBLE);

                        holder.binding.ivImageTextLoadBg.setVisibility(View.VISIBLE);
                        holder.binding.ivImageTextLoading.setVisibility(View.VISIBLE);
                        holder.binding.tvImageTextLoading.setVisibility(View.VISIBLE);
                        holder.binding.clImageTextDownload.setVisibility(View.GONE);
                        holder.binding.clImageTextShare.setVisibility(View.GONE);
                        holder.binding.llAiImageTextReply.setVisibility(View.GONE);
                        // A linear interpolator keeps the rotation speed constant; the animation
                        // is cleared again once the message is finished, otherwise the recycled
                        // view would keep spinning.
                        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.imgrotate_animation);
                        LinearInterpolator lin = new LinearInterpolator();
                        operatingAnim.setInterpolator(lin);
                        holder.binding.ivImageTextLoading.startAnimation(operatingAnim);
                    }else {
                        holder.binding.ivLoading.setVisibility(View.VISIBLE);
                        Glide.with(context).asGif().load(R.mipmap.iv_ai_loading).into(holder.binding.ivLoading);
                    }
                }
            } else {
                holder.binding.ivLoading.setVisibility(View.GONE);
            }
            // For messages flagged with firstLoading 1, only an unfinished message in the last
            // position shows the spinner and hides the text (INVISIBLE keeps its space), revealing
            // it after 500 ms; for a list of 4, position 3 is delayed while positions 0 to 2 show
            // text at once.
            if (list.get(position).getFirstLoading() == 1) {
                if (list.get(position).isLoadFinish()) {
                    holder.binding.ivLoading.setVisibility(View.GONE);
                    holder.binding.tvAnswerText.setVisibility(View.VISIBLE);
                } else {
                    if (position < list.size() - 1) {
                        holder.binding.ivLoading.setVisibility(View.GONE);
                        holder.binding.tvAnswerText.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.ivLoading.setVisibility(View.VISIBLE);
                        Glide.with(context).asGif().load(R.mipmap.iv_ai_loading).into(holder.binding.ivLoading);
                        holder.binding.tvAnswerText.setVisibility(View.INVISIBLE);
                        try {
                            // The runnable captures this holder, so it toggles the views even if
                            // the holder has been rebound to another message within the 500 ms.
                            holder.binding.ivLoading.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.binding.ivLoading.setVisibility(View.GONE);
                                    holder.binding.tvAnswerText.setVisibility(View.VISIBLE);
                                }
                            },500);
                        }catch (Exception e){

                        }
                    }
                }
            }

            try {
                // Rows before the last are cleared first; the last row keeps its current text
                // while the new Markdown is bound over it.
                if (position < list.size() - 1) {
                    holder.binding.tvAnswerText.setText("");
                }
                // Renders the content as Markdown into tvAnswerText with rounded, bordered,
                // center-cropped images, caching everything and not auto-playing animated images;
                // any exception is logged and the row keeps whatever text it had.
                RichText.fromMarkdown(list.get(position).getContent()).bind(context).borderRadius(10f).cache(CacheType.all).autoPlay(false)
                        .errorImage(new DrawableGetter() {
                            @Override
                            public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                                // Every image that fails to load is replaced with the same error
                                // drawable.
                                return context.getResources().getDrawable(R.mipmap.ic_error_rectangle);
                            }
                        })
                        .imageClick(new OnImageClickListener() {
                            @Override
                            public void imageClicked(List<String> list, int position) {
                                Intent intent = new Intent();
                                // Builds a comma-joined string that starts with a comma, for
                                // example ["a","b"] gives ",a,b"; the position passed here is the
                                // tapped image's index in that list, not the adapter position.
                                String urls = "";
                                for (int i = 0; i < list.size(); i++){
                                    urls = urls + "," + list.get(i);
                                }
                                intent.putExtra("image_urls",urls);
                                intent.putExtra("position",position);
                                intent.putExtra("image_type",false);
                                intent.setClass(context, ShowWebImageActivity.class);
                                context.startActivity(intent);
                            }
                        })
                        .imageGetter(new DefaultImageGetter())
                        .borderSize(1)
                        .scaleType(ImageHolder.ScaleType.center_crop)
                        .size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(holder.binding.tvAnswerText);
            } catch (Exception e) {
                Log.e("msg", "出错了 " + e.getMessage());
            }

            // Returning true consumes every touch that reaches clAiText itself, so its own click
            // and long-click handling never run; touches on its children are still dispatched to
            // them first.
            holder.binding.clAiText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            holder.binding.tvAnswerText.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The event is copied because the framework reuses the instance after
                    // dispatch; returning false lets text selection and the long-click listener
                    // still see the touch.
                    motionEvent = MotionEvent.obtain(event);
                    return false;
                }
            });
            holder.binding.tvAnswerText.setTextIsSelectable(true);
            // Returning true marks the long press handled, which keeps TextView from starting its
            // built-in selection even when clickLong is skipped for welcome messages (firstType 1)
            // or in share-select mode.
            holder.binding.tvAnswerText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null && list.get(position).getFirstType() != 1 && !isShareSelect){
                        clickListener.clickLong(list.get(position).getContent(),position,0,holder.binding.tvAnswerText,motionEvent);
                    }
                    return true;
                }
            });

            // Installs the callback that shows a toast when the selection menu's copy item is
            // used.
            holder.binding.tvAnswerText.setCustomSelectionActionModeCallback(new SelectionActionModeCallback());
            holder.binding.clAnswerReply.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickReanswer();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.rlCopyReply.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickCopyAnswer(list.get(position).getContent());
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Toggles the message's playing flag and swaps the icon before notifying: a playing
            // message sends type 2 (stop), an idle one sends type 1 (start); the first argument 1
            // marks this button, while clPlayVoice2 always sends 2 and start 1.
            holder.binding.clPlayVoice.setOnClickListener(v -> {
                if (clickListener != null) {
                    int type = 2;
                    if (list.get(position).isPlayingVoice()) {
                        holder.binding.ivPlayVoice.setImageResource(R.mipmap.iv_ai_voice_play_reply);
                        type = 2;
                        list.get(position).setPlayingVoice(false);
                    } else {
                        Glide.with(context).asGif().load(R.mipmap.iv_ai_voiceplaying).into(holder.binding.ivPlayVoice);
                        type = 1;
                        list.get(position).setPlayingVoice(true);
                    }
                    clickListener.clickPlayVoice(1, list.get(position).getContent(), position, type);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.clPlayVoice2.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickPlayVoice(2, list.get(position).getContent(), position, 1);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.clShareReply.setOnClickListener(v -> {
                if (clickListener != null && !isShareSelect) {
                    clickListener.clickShareAnswer(list.get(position).getContent(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });

            // The game chip and image-text action buttons appear only once the message is
            // finished.
            if (list.get(position).isLoadFinish()) {
                if (list.get(position).getGame() != null) {
                    holder.binding.llGame.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position).getGame().getCoverImage()).error(R.mipmap.iv_ai_defaultgame).into(holder.binding.civGame);
                    holder.binding.tvGameName.setText(list.get(position).getGame().getName());
                    holder.binding.llGame.setOnClickListener(v -> {
                        if (clickListener != null) {
                            clickListener.clickChangeGame(list.get(position).getGame());
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    holder.binding.llGame.setVisibility(View.GONE);
                }

                if ("2".equals(list.get(position).getTid())){
                    holder.binding.clImageTextDownload.setVisibility(View.VISIBLE);
                    holder.binding.clImageTextShare.setVisibility(View.VISIBLE);
                    holder.binding.llAiImageTextReply.setVisibility(View.VISIBLE);
                }
            } else {
                holder.binding.llGame.setVisibility(View.GONE);
                // Resets the image to its placeholder while loading so a recycled holder does not
                // keep showing an earlier message's picture.
                holder.binding.civImageText.setImageResource(R.drawable.bg_imagetext_load);
                if ("2".equals(list.get(position).getTid())){
                    holder.binding.clImageTextDownload.setVisibility(View.GONE);
                    holder.binding.clImageTextShare.setVisibility(View.GONE);
                    holder.binding.llAiImageTextReply.setVisibility(View.GONE);
                }
            }

            // Like and dislike send the rendered text from the view (type 1 like, 2 dislike), not
            // the raw Markdown content; the highlighted state is set only on the view and is not
            // stored in the message.
            holder.binding.clLike.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickLike(1, holder.binding.tvAnswerText.getText().toString(), position);
                }
                holder.binding.clLike.setBackgroundResource(R.drawable.bg_ai_like);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "点赞");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.clDislike.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickLike(2, holder.binding.tvAnswerText.getText().toString(), position);
                }
                holder.binding.ivDislike.setImageResource(R.mipmap.iv_ai_dislike_select_new);
                TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catnest", "点踩");
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.clImageTextDownload.setOnClickListener(v -> {
                if (clickListener != null) {
                    // Both download and share hand over the message's imageUrl, which
                    // setImageTestAnswer fills in.
                    clickListener.loadLoadImage(list.get(position).getImageUrl(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.clImageTextShare.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickShareImage(list.get(position).getImageUrl(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.civImageText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null) {
                        clickListener.clickShareImage(list.get(position).getImageUrl(), position);
                    }
                    return false;
                }
            });
            holder.binding.civImageText.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickAIImageItem(list.get(position).getImageUrl(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.llAiImageTextReply.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.clickReanswer();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            // firstType 1 is the welcome layout: every action and the answer text are hidden and
            // the content goes into the welcome text instead; tid "1" picks the plain background
            // and any other tid the select variant.
            if (list.get(position).getFirstType() == 1) {
                holder.binding.clAnswerReply.setVisibility(View.GONE);
                holder.binding.clPlayVoice.setVisibility(View.GONE);
                holder.binding.clPlayVoice2.setVisibility(View.GONE);
                holder.binding.clAnswerReply.setVisibility(View.GONE);
                holder.binding.clSuggest.setVisibility(View.GONE);
                holder.binding.rlCopyReply.setVisibility(View.GONE);
                holder.binding.clDislike.setVisibility(View.GONE);
                holder.binding.clShareReply.setVisibility(View.GONE);
                holder.binding.clAiImageText.setVisibility(View.GONE);
                holder.binding.tvAnswerText.setVisibility(View.GONE);
                holder.binding.clWelText.setVisibility(View.VISIBLE);
                holder.binding.tvWelText.setText(list.get(position).getContent());
                holder.binding.clAiText.setVisibility(View.GONE);
                if ("1".equals(list.get(position).getTid())){
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                }else {
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                }
            }else if (list.get(position).getFirstType() == 2){
                if (list.get(position).isLoadFinish()){
                    holder.binding.clAiImageText.setVisibility(View.VISIBLE);
                    holder.binding.tvAnswerText.setVisibility(View.GONE);
                    holder.binding.civImageText.setImageResource(R.drawable.bg_imagetext_load);
                    Glide.with(context).load(list.get(position).getImageUrl()).into(holder.binding.civImageText);
                    holder.binding.clAiText.setVisibility(View.GONE);

                    holder.binding.ivImageTextLoadBg.setVisibility(View.GONE);
                    holder.binding.ivImageTextLoading.setVisibility(View.GONE);
                    holder.binding.ivImageTextLoading.clearAnimation();
                    holder.binding.tvImageTextLoading.setVisibility(View.GONE);
                    holder.binding.clImageTextDownload.setVisibility(View.VISIBLE);
                    holder.binding.clImageTextShare.setVisibility(View.VISIBLE);
                    holder.binding.llAiImageTextReply.setVisibility(View.VISIBLE);
                }else {
                    holder.binding.clAiText.setVisibility(View.VISIBLE);

                    holder.binding.ivImageTextLoadBg.setVisibility(View.VISIBLE);
                    holder.binding.ivImageTextLoading.setVisibility(View.VISIBLE);
                    holder.binding.tvImageTextLoading.setVisibility(View.VISIBLE);
                    holder.binding.clImageTextDownload.setVisibility(View.GONE);
                    holder.binding.clImageTextShare.setVisibility(View.GONE);
                    holder.binding.llAiImageTextReply.setVisibility(View.GONE);
                    Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.imgrotate_animation);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    holder.binding.ivImageTextLoading.startAnimation(operatingAnim);
                }
                if ("1".equals(list.get(position).getTid())){
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                }else {
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                }
                holder.binding.clWelText.setVisibility(View.GONE);
                // This overrides the reply button's visibility set just above, so only the last
                // row shows it, whether or not its image has finished.
                if (position == list.size() - 1){
                    holder.binding.llAiImageTextReply.setVisibility(View.VISIBLE);
                }else {
                    holder.binding.llAiImageTextReply.setVisibility(View.GONE);
                }
            } else {
                // Plain text answers get their action bar only once finished, and the follow-up
                // button and hint only on the last row.
                if (list.get(position).isLoadFinish()) {
                    holder.binding.clPlayVoice.setVisibility(View.VISIBLE);
                    holder.binding.clPlayVoice2.setVisibility(View.GONE);
                    holder.binding.clSuggest.setVisibility(View.GONE);
                    holder.binding.clAnswerReply.setVisibility(View.VISIBLE);
                    holder.binding.rlCopyReply.setVisibility(View.VISIBLE);
                    holder.binding.clDislike.setVisibility(View.VISIBLE);
                    holder.binding.clShareReply.setVisibility(View.VISIBLE);
                    if (position == list.size() - 1) {
                        holder.binding.clAnswerTextBtn.setVisibility(View.VISIBLE);
                        holder.binding.tvAiCreateHint.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.clAnswerTextBtn.setVisibility(View.GONE);
                        holder.binding.tvAiCreateHint.setVisibility(View.GONE);
                    }
                } else {
                    holder.binding.clPlayVoice.setVisibility(View.GONE);
                    holder.binding.clPlayVoice2.setVisibility(View.GONE);
                    holder.binding.clSuggest.setVisibility(View.GONE);
                    holder.binding.clAnswerReply.setVisibility(View.GONE);
                    holder.binding.rlCopyReply.setVisibility(View.GONE);
                    holder.binding.clDislike.setVisibility(View.GONE);
                    holder.binding.clShareReply.setVisibility(View.GONE);
                    if ("2".equals(list.get(position).getTid())){
                        holder.binding.ivLoading.setVisibility(View.GONE);
                        holder.binding.clAiText.setVisibility(View.GONE);
                    }
                }
                // tid "2" swaps the text container for the image container regardless of load
                // state, overriding the choices made just above.
                if ("2".equals(list.get(position).getTid())){
                    holder.binding.clAiImageText.setVisibility(View.VISIBLE);
                    holder.binding.clAiText.setVisibility(View.GONE);
                }else {
                    holder.binding.clAiImageText.setVisibility(View.GONE);
                    holder.binding.clAiText.setVisibility(View.VISIBLE);
                }
                holder.binding.clRecommendedGame.setVisibility(View.GONE);
                holder.binding.tvAnswerText.setVisibility(View.VISIBLE);
                holder.binding.clWelText.setVisibility(View.GONE);
                if ("1".equals(list.get(position).getTid())){
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw);
                }else {
                    holder.binding.clAiText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                    holder.binding.llWelText.setBackgroundResource(R.drawable.bg_ai_aiansw_select);
                }
            }

            if (list.get(position).getOther_games() != null && list.get(position).getOther_games().size() > 0) {
                if (list.get(position).isLoadFinish()) {
                    holder.binding.clOtherGames.setVisibility(View.GONE);
                } else {
                    holder.binding.clOtherGames.setVisibility(View.GONE);
                }
                // Chips are rebuilt on every bind, so the old ones are removed first or a recycled
                // holder would accumulate duplicates.
                holder.binding.lwlGamelist.removeAllViews();
                for (int i = 0; i < list.get(position).getOther_games().size(); i++) {
                    AIGLActivity activity = (AIGLActivity) context;
                    if (activity != null) {
                        TextView textView = ItemGameDetailSelectGoodsOptionBinding.inflate(activity.getLayoutInflater(), holder.binding.lwlGamelist, true).getRoot();
                        textView.setText(list.get(position).getOther_games().get(i).getName());
                        try {
                            Glide.with(context).load(list.get(position).getOther_games().get(i).getCoverImage()).error(R.mipmap.iv_ai_defaultgame).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(context.getResources(), String.valueOf(resource));
                                    textView.setCompoundDrawables(rd, null, null, null);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The loop index is copied into an effectively final local so the
                        // anonymous listener can capture it.
                        int finalI = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.clickOtherGame(list.get(position).getOther_games().get(finalI));
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
                            }
                        });
                    }
                }
            } else {
                holder.binding.clOtherGames.setVisibility(View.GONE);
            }
            // Suggested questions show only on the last row, with a fresh adapter and layout
            // manager created on each bind.
            if (list.get(position).getRecommendList() != null && list.get(position).getRecommendList().size() > 0){
                if (position < list.size() - 1){
                    holder.binding.llMoreInters.setVisibility(View.GONE);
                }else {
                    holder.binding.llMoreInters.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holder.binding.rvInterested.setLayoutManager(linearLayoutManager);
                    AIGLMoreInterestedAdapter moreInterestedAdapter = new AIGLMoreInterestedAdapter();
                    moreInterestedAdapter.setList(list.get(position).getRecommendList());
                    moreInterestedAdapter.setClickListener(new AIGLMoreInterestedAdapter.ClickListener() {
                        @Override
                        public void clickItem(int position, String text) {
                            if (clickListener != null){
                                clickListener.clickRecoQues(text);
                            }
                        }
                    });
                    holder.binding.rvInterested.setAdapter(moreInterestedAdapter);
                }
            }else {
                holder.binding.llMoreInters.setVisibility(View.GONE);
            }

        }
        // In share-select mode a tap on the row or on the answer text flips the message's own flag
        // and tick, then reports it; outside the mode both listeners are removed so taps do
        // nothing.
        if (isShareSelect) {
            holder.binding.ivSelect.setVisibility(View.VISIBLE);
            if (list.get(position).isShareSelect()) {
                holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_select);
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_unselect);
            }
            holder.binding.clAll.setOnClickListener(v -> {
                if (list.get(position).isShareSelect()) {
                    holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_unselect);
                    list.get(position).setShareSelect(false);
                } else {
                    holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_select);
                    list.get(position).setShareSelect(true);
                }
                if (clickListener != null) {
                    clickListener.clickSelectItem(list.get(position).getContent(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.binding.tvAnswerText.setOnClickListener(v -> {
                if (list.get(position).isShareSelect()) {
                    holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_unselect);
                    list.get(position).setShareSelect(false);
                } else {
                    holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_select);
                    list.get(position).setShareSelect(true);
                }
                if (clickListener != null) {
                    clickListener.clickSelectItem(list.get(position).getContent(), position);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            holder.binding.ivSelect.setVisibility(View.GONE);
            holder.binding.clAll.setOnClickListener(null);
            holder.binding.tvAnswerText.setOnClickListener(null);
        }

        // Restores the voice icon from the message flag, so a recycled holder shows the correct
        // playing state.
        if (list.get(position).isPlayingVoice()) {
            Glide.with(context).asGif().load(R.mipmap.iv_ai_voiceplaying).into(holder.binding.ivPlayVoice);
        } else {
            holder.binding.ivPlayVoice.setImageResource(R.mipmap.iv_ai_voice_play_reply);
        }
    }

    /**
     * Only the last message is updated, and only when its role is "assistant"; an empty list or
     * any other role is a no-op.
     */
    public void setAnswer(String answer) {
        if (list != null) {
            int count = list.size();
            if (count > 0) {
                if ("assistant".equals(list.get(count - 1).getRole())) {
                    list.get(count - 1).setContent(answer);
                }
            }
        }
    }
    /**
     * Turns the last assistant message into an image answer (firstType 2); the URL is stored as
     * content too, so the empty-content loading branch no longer applies on the next bind.
     */
    public void setImageTestAnswer(String imageUrl){
        if (list != null) {
            int count = list.size();
            if (count > 0) {
                if ("assistant".equals(list.get(count - 1).getRole())) {
                    list.get(count - 1).setFirstType(2);
                    list.get(count - 1).setImageUrl(imageUrl);
                    list.get(count - 1).setContent(imageUrl);
                }
            }
        }
    }
    /**
     * Clears and refills the adapter's own list; a null argument makes addAll throw
     * NullPointerException after the old contents are already cleared.
     */
    public void setList(List<AIDialogueMessage> list) {
        if (this.list != null) {
            this.list.clear();
        }
        this.list.addAll(list);
    }

    @Override
    public int getItemCount() {
        // The list is created at construction and never reassigned, so the null check never yields
        // 0 on its own.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AdapterAiglChatBinding binding;

        public ViewHolder(@NonNull AdapterAiglChatBinding chatBinding) {
            super(chatBinding.getRoot());
            binding = chatBinding;
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only stores the flag; the host must rebind rows to show or hide the selection ticks.
     */
    public void setShareSelect(boolean shareSelect) {
        isShareSelect = shareSelect;
    }

    public boolean isShareSelect() {
        return isShareSelect;
    }

    public interface ClickListener {
        public void clickReanswer();

        public void clickCopyAnswer(String text);

        public void clickShareAnswer(String text, int position);

        public void clickChangeGame(AIGameData game);

        public void clickSuggest(String text, int position);

        /**
         * This adapter passes 1 for like and 2 for dislike.
         */
        public void clickLike(int type, String text, int position);

        /**
         * This adapter passes type 1 from clPlayVoice and 2 from clPlayVoice2; isStart is 1 to
         * start and 2 to stop.
         */
        public void clickPlayVoice(int type, String text, int position, int isStart);

        public void clickSelectItem(String text, int position);

        public void clickAIImageItem(String url, int position);

        /**
         * This adapter always passes index 0 and the last copied touch event as positionView.
         */
        public void clickLong(String text, int position,int index, TextView view, MotionEvent positionView);

        public void loadLoadImage(String url, int position);
        public void clickShareImage(String url, int position);

        public void clickOtherGame(AIGameData game);

        public void operateTextFinish(int position);

        public void clickMoreInter();
        public void clickRecoQues(String text);
    }

    /**
     * 监听文本选择菜单，点击“复制”时提示复制成功
     */
    private class SelectionActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            //返回true才会展示
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        /**
         * Matches the copy item by its title "复制", so the toast depends on the menu showing that
         * exact text; returning false leaves the item unhandled, so the system still performs the
         * copy.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item != null) {
                if ("复制".equals(item.getTitle())) {
                    GlobalToast.showToastShort("复制成功");
                }
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }
}
