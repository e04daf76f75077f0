/*
 * Shows a row of platform icons. Each platform name in the list passed to setPlatList is looked up
 * in a fixed name table, and the icon at the same index is set on that item. A name that is not in
 * the table leaves the image view untouched.
 */
package net.miberen.catrepair.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.miberen.catrepair.R;
import net.miberen.catrepair.databinding.AdapterSalesoonPlatBinding;

public class SaleSoonPlatAdapter extends RecyclerView.Adapter<SaleSoonPlatAdapter.ViewHolder> {
    private Context context;
    /**
     * Parallel to ptimgs: both arrays hold 29 entries, and index t of one pairs with index t of
     * the other. Adding a name therefore needs an icon at the same position.
     */
    private String[] ptnames= {"PC", "PS3", "PS2", "XBOX360", "Wii", "NGC", "PSP", "NDS", "3DS", "PSV", "Wii U", "PS4", "XBOXONE", "HTCVive", "OculusRift","PlayStationVR","3Glasses","GearVR","ANTVR","RazerOSVR","DeePoon","CardBoard","Switch","VR","PS5", "Xbox Series X","XSX","XBOXSERIESX","Switch2"};
    /**
     * Several names share one icon; for example, "PSP" at index 6 maps to xs_psv and "Switch" at
     * index 22 maps to xs_switch.
     */
    private int[] ptimgs = {R.mipmap.xs_pc, R.mipmap.xs_ps, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_wiiu, R.mipmap.xs_other,
            R.mipmap.xs_psv, R.mipmap.xs_psv, R.mipmap.xs_3ds, R.mipmap.xs_psv, R.mipmap.xs_wiiu, R.mipmap.xs_ps, R.mipmap.xs_xbox, R.mipmap.xs_vr, R.mipmap.xs_vr,R.mipmap.xs_ps
            ,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_vr,R.mipmap.xs_switch,R.mipmap.xs_vr,R.mipmap.xs_ps,
            R.mipmap.xs_xbox,R.mipmap.xs_xbox,R.mipmap.xs_xbox, R.mipmap.xs_switch2};
    private List<String> platList = new ArrayList<>();

    public SaleSoonPlatAdapter(Context context){
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public SaleSoonPlatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSalesoonPlatBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull SaleSoonPlatAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        platList.get(position);
        int len = ptnames.length;
        // Matching is exact and case-sensitive. The loop does not stop at a match, but the names
        // are all distinct, so at most one icon is set.
        for(int t=0;t<len;t++){
            if(platList.get(position).equals(ptnames[t])){
                holder.binding.ivPlatImg.setImageResource(ptimgs[t]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return platList == null ? 0 : platList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        AdapterSalesoonPlatBinding binding;

        public ViewHolder(@NonNull AdapterSalesoonPlatBinding b) {
            super(b.getRoot());
            this.binding = b;
        }

    }

    /**
     * Stored by reference without notifying. SaleSoonItemAdapter calls this before setAdapter, so
     * the first layout already sees the list.
     */
    public void setPlatList(List<String> platList) {
        this.platList = platList;
    }
}
