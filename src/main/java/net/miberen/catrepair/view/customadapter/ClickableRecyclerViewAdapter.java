/*
 * Keeps a list of items and one tap listener. getItemCount and getItem read that list, and a
 * subclass's bind code calls enableClickOnView so that a tap on a row's view reaches the listener
 * with that row's data.
 */
package net.miberen.catrepair.view.customadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list of T whose rows report taps to one OnItemClickListener.
 * Subclasses call enableClickOnView for each view that should be tappable.
 */
public abstract class ClickableRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<T> data = new ArrayList<>();
    /**
     * Never null, because both the start value and the setter's null case use DUMMY, so onClick
     * always has a target.
     */
    @SuppressWarnings("unchecked")
    private OnItemClickListener<T> onItemClickListener = OnItemClickListener.DUMMY;

    /**
     * Keeps the given list itself; callers change it and then call notifyDataSetChanged.
     */
    public void setData(ArrayList<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @SuppressWarnings("unchecked")
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener == null ? OnItemClickListener.DUMMY : onItemClickListener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A tap on view reports position, that view and item to the listener.
     */
    protected void enableClickOnView(final int position, View view, final T item) {
        // The field is read at tap time, so a listener set after binding still gets the tap;
        // position and item are the values passed at binding.
        view.setOnClickListener(v -> onItemClickListener.onClick(position, v, item));
    }
}
