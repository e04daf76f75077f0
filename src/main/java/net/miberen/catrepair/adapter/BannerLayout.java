/*
 * Has no state or behaviour of its own; it only groups the click callback interface.
 */
package net.miberen.catrepair.adapter;

/**
 * Banner callbacks shared by the banner adapters; the adapters report the tapped page's data
 * index through OnBannerItemClickListener.
 */
public class BannerLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
