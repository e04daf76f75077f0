/*
 * Renders a read-only preview of a shared AI dialogue as a list of AIDialogueMessage rows. Each
 * row inflates one layout that holds both a user block and an AI block, and onBindViewHolder shows
 * one and hides the other based on the message role. AI rows then pick a sub-block by
 * getFirstType: 0 renders Markdown through RichText, 2 loads an image URL with Glide, and 1 shows
 * a fixed-style welcome text. The list is replaced as a whole through setList, and the adapter
 * keeps no selection or click state of its own.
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
import net.miberen.catrepair.databinding.AdapterAiglChatshareBinding;
import net.miberen.catrepair.ui.activity.ShowWebImageActivity;

/**
 * AI攻略-分享话题(预览)
 */
public class AIGLChatShareAdapter extends RecyclerView.Adapter<AIGLChatShareAdapter.ViewHolder> {

    /**
     * Context used for RichText binding, Glide requests, the error drawable and launching the
     * image viewer.
     */
    private Context context;
    /**
     * Starts as an empty list so binding works before setList is called; after setList it is the
     * caller's list object itself.
     */
    private List<AIDialogueMessage> list = new ArrayList<>();

    public AIGLChatShareAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same binding, and all visibility switching happens in bind, so
        // one holder type serves every message.
        return new ViewHolder(AdapterAiglChatshareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the exact role "user" counts as a user message; any other role, including null,
        // falls through to the AI branch.
        if("user".equals(list.get(position).getRole())){
            holder.binding.clUser.setVisibility(View.VISIBLE);
            holder.binding.clAi.setVisibility(View.GONE);
            holder.binding.tvUserQues.setText(list.get(position).getContent());
        }else {
            holder.binding.clUser.setVisibility(View.GONE);
            holder.binding.clAi.setVisibility(View.VISIBLE);

            // Each type branch sets the visibility of all three sub-blocks, because a recycled
            // holder may still show another message's block; a firstType other than 0, 1 or 2
            // changes none of them.
            if(list.get(position).getFirstType()==0){
                //文字
                holder.binding.clAiText.setVisibility(View.VISIBLE);
                holder.binding.clAiImageText.setVisibility(View.GONE);
                holder.binding.clWelText.setVisibility(View.GONE);
                try {
                    // Every row except the last has its text cleared before RichText renders into
                    // it; the last row keeps its previous text until the render replaces it.
                    if(position < (list.size() - 1)){
                        holder.binding.tvAnswerText.setText("");
                    }

                    // Content is parsed as Markdown; images are cached, not auto-played,
                    // center-cropped with a radius of 10 and a border of 1, and an image that
                    // fails to load is replaced by the error drawable.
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
                                    // Opens ShowWebImageActivity with every image URL from this
                                    // message and the index of the tapped one.
                                    Intent intent = new Intent();
                                    String urls = "";
                                    // Puts a comma before each URL, so ["a.png","b.png"] becomes
                                    // ",a.png,b.png" and an empty list gives "".
                                    for(int i = 0; i < imageUrls.size(); i ++){
                                        urls += ("," + imageUrls.get(i));
                                    }
                                    intent.putExtra("image_urls", urls);
                                    // Here position is the tapped image's index inside imageUrls;
                                    // it shadows the adapter row position.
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
                    // Any failure while building or rendering the Markdown is logged and
                    // swallowed, so one bad message does not stop the list from binding.
                    Log.e("msg","出错了 " + e.getMessage());
                }

            }else if (list.get(position).getFirstType()==2){
                //图片
                holder.binding.clAiText.setVisibility(View.GONE);
                holder.binding.clAiImageText.setVisibility(View.VISIBLE);
                holder.binding.clWelText.setVisibility(View.GONE);
                // Glide ties the request to the adapter's context, and loading into civImageText
                // replaces any earlier request on that view when the holder is recycled.
                Glide.with(context)
                        .load(list.get(position).getImageUrl())
                        .into(holder.binding.civImageText);
            }else if (list.get(position).getFirstType()==1){
                //欢迎语，设置固定样式
                holder.binding.tvWelText.setText(list.get(position).getContent());
                // The welcome text above is set as plain text without Markdown parsing, and the
                // three visibility calls leave only clWelText showing.
                holder.binding.clAiText.setVisibility(View.GONE);
                holder.binding.clAiImageText.setVisibility(View.GONE);
                holder.binding.clWelText.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList was given null.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the backing list without notifying, so callers must call a notify method afterwards
     * for the RecyclerView to redraw.
     */
    public void setList(List<AIDialogueMessage> list) {
        this.list = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Generated view binding for the row layout, giving bind direct access to every block it
         * toggles.
         */
        private AdapterAiglChatshareBinding binding;
        public ViewHolder(AdapterAiglChatshareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
