/*
 * Renders the chat-record selection list for sharing an AI dialogue. Each AIDialogueMessage row
 * shows a selected or unselected icon based on isShareSelect, next to the message content. Content
 * is drawn as in the share preview: role "user" shows the question block; otherwise firstType 0
 * renders Markdown through RichText, 2 loads an image with Glide, and 1 puts the text into the
 * plain answer view. The adapter never toggles selection itself. A row tap hands the item and
 * position to ClickListener, so the icon changes only after the caller updates isShareSelect and
 * notifies the adapter.
 */
package net.miberen.catrepair.adapter.aigl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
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
import net.miberen.catrepair.databinding.AdapterAiglChatshareSelectBinding;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;

/**
 * AIGL对话分享-选择聊天记录
 */
public class AIGLChatShareSelectAdapter extends RecyclerView.Adapter<AIGLChatShareSelectAdapter.ViewHolder> {

    /**
     * Context for RichText, Glide, the error drawable and starting the image viewer.
     */
    private Context context;
    private List<AIDialogueMessage> list = new ArrayList<>();
    /**
     * Optional receiver for row taps; when it is null, taps are only tracked.
     */
    private ClickListener clickListener;

    public AIGLChatShareSelectAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAiglChatshareSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon is read from the model on every bind, so selection survives recycling as long
        // as the model flag is kept current.
        if(list.get(position).isShareSelect()){
            holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_select);
        }else {
            holder.binding.ivSelect.setImageResource(R.mipmap.iv_aigl_chat_unselect);
        }

        // Only the exact role "user" selects the user block; anything else, null included, is
        // drawn as an AI message.
        if("user".equals(list.get(position).getRole())){
            holder.binding.clUser.setVisibility(View.VISIBLE);
            holder.binding.clAi.setVisibility(View.GONE);
            holder.binding.tvUserQues.setText(list.get(position).getContent());
        }else {
            holder.binding.clUser.setVisibility(View.GONE);
            holder.binding.clAi.setVisibility(View.VISIBLE);


            // This layout has no welcome block; types 0 and 1 both show clAiText, and a type
            // outside 0 to 2 leaves both AI sub-blocks as the recycled holder had them.
            if(list.get(position).getFirstType()==0){
                //文字
                holder.binding.clAiText.setVisibility(View.VISIBLE);
                holder.binding.clAiImageText.setVisibility(View.GONE);
                try {
                    // All rows except the last get their answer text cleared first; the last row
                    // keeps its old text until RichText replaces it.
                    if(position < (list.size() - 1)){
                        holder.binding.tvAnswerText.setText("");
                    }

                    // Markdown rendering with cached, non-autoplaying, center-cropped images,
                    // rounded by 10 with a border of 1; images that fail show the error drawable.
                    RichText.fromMarkdown(list.get(position).getContent())
                            .bind(context)
                            .borderRadius(10)
                            .cache( CacheType.all)
                            .autoPlay( false)
                            .errorImage(new DrawableGetter() {
                                @Override
                                public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                                    return context.getResources().getDrawable(R.mipmap.ic_error_rectangle);
                                }
                            })
                            .imageClick(new OnImageClickListener() {
                                @Override
                                public void imageClicked(List<String> imageUrls, int position) {
                                    // Starts ShowWebImageActivity with the message's image URLs
                                    // and the tapped image's index.
                                    Intent intent = new Intent();
                                    String urls = "";
                                    // Each URL is prefixed with a comma, so three URLs a, b and c
                                    // become ",a,b,c".
                                    for(int i = 0; i < imageUrls.size(); i ++){
                                        urls += ("," + imageUrls.get(i));
                                    }
                                    intent.putExtra("image_urls", urls);
                                    // Here position is the index within imageUrls, not the adapter
                                    // row.
                                    intent.putExtra("position", position);
                                    intent.putExtra("image_type", false);
                                    //这里表示在上下文中点击图片
                                    intent.setClass(context,ShowWebImageActivity.class);
                                    context.startActivity(intent);
                                }
                            })
                            .imageGetter(new DefaultImageGetter())
                            .borderSize( 1)
                            .scaleType(ImageHolder.ScaleType.center_crop)
                            .size(Integer.MIN_VALUE,Integer.MIN_VALUE)
                            .into(holder.binding.tvAnswerText);

                } catch (Exception e) {
                    // Errors from the Markdown chain are logged under the tag "msg" and swallowed,
                    // so the bind continues.
                    Log.e("msg","出错了 " + e.getMessage());
                }

            }else if (list.get(position).getFirstType()==2){
                //图片
                holder.binding.clAiText.setVisibility(View.GONE);
                holder.binding.clAiImageText.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(list.get(position).getImageUrl())
                        .into(holder.binding.civImageText);
            }else if (list.get(position).getFirstType()==1){
                //文字
                holder.binding.tvAnswerText.setText(list.get(position).getContent());
                // The type 1 content was set just above as plain text into the same view that
                // Markdown answers use, so any Markdown syntax in it shows as typed.
                holder.binding.clAiText.setVisibility(View.VISIBLE);
                holder.binding.clAiImageText.setVisibility(View.GONE);
            }
        }

        // The lambda captures the position from this bind, so after inserts or removals the
        // adapter must be notified for rows to rebind with current positions.
        holder.itemView.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.clickItem(list.get(position), position);
            }
            // Analytics tracking runs on every tap, whether or not a listener is set.
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);

        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Swaps in the caller's list without notifying; follow it with a notify call.
     */
    public void setList(List<AIDialogueMessage> list) {
        this.list = list;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private AdapterAiglChatshareSelectBinding binding;
        public ViewHolder(AdapterAiglChatshareSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for row taps; pos is the adapter position at the time of the bind.
     */
    public interface ClickListener{
        void clickItem(AIDialogueMessage item, int pos);
    }
}
