/*
 * Shows a history of coin records. Each row shows the record's type id as its title, its time, and
 * its coin amount, which is signed and colored by direction. Rows are bound by the base adapter
 * through onBaseBindView.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.exchange.CoinRecordListData;
import net.miberen.catrepair.tool.NumberParseUtil;

public class ScoreRecordsAdapter extends BaseByRecyclerViewAdapter<CoinRecordListData.DataDTO.ListDTO, BaseByViewHolder<CoinRecordListData.DataDTO.ListDTO>> {
    private Context context;

    public ScoreRecordsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseByViewHolder<CoinRecordListData.DataDTO.ListDTO> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_scorerecord, viewType);
    }

    private class ViewHolder extends BaseByViewHolder<CoinRecordListData.DataDTO.ListDTO> {

        ViewHolder(ViewGroup parent, int itemLayout, int viewId) {
            super(parent, itemLayout);

        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<CoinRecordListData.DataDTO.ListDTO> holder, CoinRecordListData.DataDTO.ListDTO data, int position) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvCoins = holder.getView(R.id.tv_coins);
            tvTitle.setText(data.getTypeid());
            tvTime.setText(data.getAddtime());
            // Any exception while parsing or styling is swallowed, leaving the coin view as it was
            // before this step.
            try {
                // The amount is parsed only to choose the sign and color; the text shown is the
                // raw string. Non-negative values, zero included, get a "+" and the message color,
                // so "5" becomes "+5". Negative values keep their own minus sign, such as "-3",
                // and use the game-list color.
                Long coins = NumberParseUtil.parseLong(data.getCoin(),0L);
                if(coins>=0){
                    tvCoins.setText("+"+data.getCoin());
                    tvCoins.setTextColor(context.getResources().getColor(R.color.dn_color_message_num));
                }else{
                    tvCoins.setText(data.getCoin());
                    tvCoins.setTextColor(context.getResources().getColor(R.color.dn_color_gamelist_num));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
