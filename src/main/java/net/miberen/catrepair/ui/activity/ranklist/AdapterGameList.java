/*
 * Shows game cards built from SalesAdapter.GameData. Each card loads its image with Glide at a
 * fixed size given to the constructor and lays a half-transparent cover over cards that are not
 * chosen. It shows the game name on a dark strip and marks the rank with a medal image or
 * "No.<rank>" text. A tap passes the card's position to an OnGameClickListener. Each holder copies
 * that listener when it is created, so SetGameClickListener has to be called before the list
 * creates its holders.
 */
package net.miberen.catrepair.ui.activity.ranklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.CornerImageView;

public class AdapterGameList extends RecyclerView.Adapter<AdapterGameList.ViewHolder> {
    private ArrayList<SalesAdapter.GameData> mGameDatas;
    private View mView;
    private Context mContext;
    private OnGameClickListener mListener;
    private int ShowWidth = 0;
    private int ShowHeight = 0;

    /**
     * sw and sh are used unchanged as the layout width and height of both the image and the cover
     * on every card, so the two views overlap exactly.
     */
    public AdapterGameList(ArrayList<SalesAdapter.GameData> gamedatas, Context con, int sw, int sh) {
        mGameDatas = gamedatas;
        mContext = con;
        ShowHeight = sh;
        ShowWidth = sw;
    }

    @NonNull
    @Override
    public AdapterGameList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_lists, parent, false);
        mView = view;
        // mListener is read here, not at bind time, so a holder created before
        // SetGameClickListener keeps the value the field had then.
        return new AdapterGameList.ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterGameList.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SalesAdapter.GameData data = mGameDatas.get(position);
        holder.ly_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the position captured when this holder was last bound, through the
                // listener copied into the holder.
                holder.listener.OnGameClick(position);
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        // The same LayoutParams object is edited and then set back so the view takes the new size;
        // the cover below gets identical dimensions so it lines up over the image.
        ViewGroup.LayoutParams lp = holder.iv_game_img.getLayoutParams();

        lp.width = ShowWidth;
        lp.height = ShowHeight;

        holder.iv_game_img.setLayoutParams(lp);

        lp = holder.v_cover.getLayoutParams();
        lp.width = ShowWidth;
        lp.height = ShowHeight;
        holder.v_cover.setLayoutParams(lp);

        Glide.with(mContext).load(data.Img).into(holder.iv_game_img);
        GradientDrawable bottomRadius = new GradientDrawable();
        // Corner radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // this rounds only the two top corners by 10px; the fill is half-transparent black.
        bottomRadius.setCornerRadii(new float[]{10,10,10,10,0,0,0,0});
        bottomRadius.setColor(Color.parseColor("#80000000"));
        holder.v_cover.setBackgroundDrawable(bottomRadius);
        // A chosen card shows its image undimmed and every other card keeps the dark cover. Both
        // branches set visibility because recycled holders keep the previous item's state.
        if (data.isChoosed) {

            holder.v_cover.setVisibility(View.GONE);
        } else {
            holder.v_cover.setVisibility(View.VISIBLE);
        }

        GradientDrawable bgDrawable = new GradientDrawable();
        // Rounds only the bottom-right and bottom-left corners, the opposite of the cover's shape,
        // with the same half-transparent black fill behind the name.
        bgDrawable.setCornerRadii(new float[]{0,0,0,0,10,10,10,10});
        bgDrawable.setColor(Color.parseColor("#80000000"));

        holder.tv_game_name.setBackgroundDrawable(bgDrawable);
        holder.tv_game_name.setText(data.gameChiName);

        setImageSign(holder, data.rank_level);
    }

    @Override
    public int getItemCount() {
        return mGameDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ly_game;
        TextView tv_game_name;
        TextView tv_game_rank;
        CornerImageView iv_game_img;
        ImageView iv_game_rank;
        View v_cover;
        OnGameClickListener listener;

        public ViewHolder(View view, OnGameClickListener listener) {
            super(view);
            tv_game_name = (TextView) view.findViewById(R.id.game_name);
            tv_game_rank = (TextView) view.findViewById(R.id.tv_rank);
            iv_game_img = (CornerImageView) view.findViewById(R.id.game_img);
            iv_game_rank = (ImageView) view.findViewById(R.id.iv_rank);
            v_cover = view.findViewById(R.id.cover);
            ly_game = (LinearLayout) view.findViewById(R.id.game);
            this.listener = listener;
        }
    }

    // Ranks 1-3 show a medal image, other ranks show "No.<rank>" text
    private void setImageSign(AdapterGameList.ViewHolder holder, int rank) {
        // Each branch sets both views' visibility, so a recycled holder never shows the medal and
        // the text together. For example, rank 7 hides the image and shows "No.7", and rank 0 or a
        // negative rank also falls through to the text form.
        switch (rank) {
            case 1:
                holder.iv_game_rank.setVisibility(View.VISIBLE);
                holder.tv_game_rank.setVisibility(View.GONE);
                holder.iv_game_rank.setImageResource(R.mipmap.no1);
                break;
            case 2:
                holder.iv_game_rank.setVisibility(View.VISIBLE);
                holder.tv_game_rank.setVisibility(View.GONE);
                holder.iv_game_rank.setImageResource(R.mipmap.no2);
                break;
            case 3:
                holder.iv_game_rank.setVisibility(View.VISIBLE);
                holder.tv_game_rank.setVisibility(View.GONE);
                holder.iv_game_rank.setImageResource(R.mipmap.no3);
                break;
            default:
                holder.iv_game_rank.setVisibility(View.GONE);
                holder.tv_game_rank.setVisibility(View.VISIBLE);
                holder.tv_game_rank.setText("No." + String.valueOf(rank));
                break;
        }
    }

    /**
     * Affects only holders created after this call, since onCreateViewHolder copies the listener
     * into each new holder.
     */
    public void SetGameClickListener(OnGameClickListener listener) {
        mListener = listener;
    }

    public interface OnGameClickListener {
        void OnGameClick(int position);
    }

}
