/*
 * BaseAdapter over the smiley pack named by flag: findSmileyTextByFlag supplies the count and the
 * items, and each cell shows the pack's mSmileyToShow bitmap for that text if there is one. The
 * adapter keeps only the context and the flag, so its grid reflects whatever SmileyParser holds at
 * the moment a cell is drawn.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import net.miberen.catrepair.data.SmileyData;
import net.miberen.catrepair.databinding.EmojiExpressionCellBinding;

/**
 * The cells of one smiley pack's grid, in the pack's text order. A smiley whose picture is not
 * loaded yet shows its text instead. The pack is looked up on every call, so a pack filled later
 * shows after notifyDataSetChanged.
 */
public class SimleyAdapter extends BaseAdapter {
    private final Context mContext;
    private final String mFlag;

    public SimleyAdapter(Context context, String flag) {
        mContext = context;
        mFlag = flag;
    }

    /**
     * A pack that can't be found gives 0, so the grid shows empty instead of failing.
     */
    @Override
    public int getCount() {
        SmileyData data = SmileyParser.findSmileyTextByFlag(mFlag);
        return data == null ? 0 : data.mSmileyTexts.size();
    }

    /**
     * The smiley text at position, the text that goes into the input box.
     */
    @Override
    public Object getItem(int position) {
        SmileyData data = SmileyParser.findSmileyTextByFlag(mFlag);
        if (data == null || position < 0 || position >= data.mSmileyTexts.size()) {
            return null;
        }
        return data.mSmileyTexts.get(position);
    }

    /**
     * The position serves as the id, so ids stay stable only while the pack's text order doesn't
     * change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiExpressionCellBinding binding;
        // The binding is stored as the root view's tag, so a recycled cell reuses its views
        // without another inflate; a convertView is taken to have come from this adapter.
        if (convertView == null) {
            binding = EmojiExpressionCellBinding.inflate(LayoutInflater.from(mContext), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (EmojiExpressionCellBinding) convertView.getTag();
        }
        String text = (String) getItem(position);
        SmileyData data = SmileyParser.findSmileyTextByFlag(mFlag);
        // Either the pack or the text can be null here, for a pack that has vanished or a position
        // out of range; both cases fall through to the text branch.
        Bitmap bitmap = (data == null || text == null) ? null : data.mSmileyToShow.get(text);
        if (bitmap != null) {
            binding.imageTitle.setImageBitmap(bitmap);
            binding.imageTitle.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
        } else {
            // A recycled cell may still show the previous smiley's picture, so the picture is
            // cleared and hidden before the text is shown.
            binding.imageTitle.setImageDrawable(null);
            binding.imageTitle.setVisibility(View.GONE);
            binding.image.setText(text);
            binding.image.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }
}
