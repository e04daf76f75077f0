/*
 * A callback base for item clicks that receives the position, the view and typed data; DUMMY is a
 * shared instance that does nothing.
 */
package net.miberen.catrepair.view.customadapter;

import android.view.View;

public abstract class OnItemClickListener<T> {
    public static final OnItemClickListener DUMMY = new OnItemClickListener<Object>() {
        @Override
        public void onClick(int positoin, View view, Object data) {
        }
    };
    public abstract void onClick(int positoin, View view, T data);



}
