/*
 * Shows price entries, each with a country name, a flag image loaded by Glide from the item's
 * countrysvg address, and a price string. Items are read from the data list and context inherited
 * from the xrecyclerview RecyclerAdapter. Every bound holder is marked non-recyclable.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;

public class PriceSVGRecAdapter extends RecyclerAdapter<PriceSVGRecAdapter.Item, PriceSVGRecAdapter.ViewHolder> {

    public static final int TAG_CLICK = 0;
    public PriceSVGRecAdapter(Context context) {
        super(context);
    }

    /**
     * Plain holder for one row's country name, flag image address and preformatted price text.
     */
    public static class Item {
        private String country;
        private String countrysvg;
        private String price;

        public Item(String country,String countrysvg, String price) {
            this.country = country;
            this.countrysvg = countrysvg;
            this.price = price;
        }
    }

    @Override
    public PriceSVGRecAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_price, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PriceSVGRecAdapter.ViewHolder holder, int position) {
        // data and context are fields inherited from RecyclerAdapter and are not declared here.
        Item item = data.get(position);
        holder.tv_country.setText(item.country);
        holder.tv_price.setText(item.price);

        //SVG
        Glide.with(context)
                .load(item.countrysvg)
                .into(holder.tv_img);
        // Marks the holder non-recyclable, so RecyclerView does not return it to the pool for
        // reuse by another position.
        holder.setIsRecyclable(false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView tv_country,tv_price;
        ImageView tv_img;
        public ViewHolder(View itemView) {
            super(itemView);
            // Field names do not match widget types: tv_img is the flag ImageView, found by the
            // country_svg id.
            tv_country = itemView.findViewById(R.id.country);
            tv_price = itemView.findViewById(R.id.price);
            tv_img = itemView.findViewById(R.id.country_svg);
        }
    }
}
