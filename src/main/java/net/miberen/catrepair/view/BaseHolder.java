/*
 * Inflating with parent supplies the parent's layout params; attaching is left to RecyclerView,
 * which adds the item view itself.
 */
package net.miberen.catrepair.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的 ViewHolder 基类：按 layoutId 把条目布局加载进 parent（不挂上去）作为 itemView。
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(int layoutId, ViewGroup parent, int viewType) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
