/*
 * Builds one bottom-bar tab from an inflated binding, choosing by type which image view holds the
 * icon. It hides the unread dot and the avatar header, then runs updateHeader and
 * setSelected(false), so a new tab starts in the unselected look. setSelected changes the title
 * style along with the framework's selected state. updateHeader reads the stored user again on
 * every call, so for type 2 the host must call it again after sign-in or sign-out to switch
 * between avatar and icon.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import net.miberen.catrepair.R;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.database.UserInfo;
import net.miberen.catrepair.databinding.BottombarTabBinding;

/**
 * One tab of the BottomBar: an icon over a title. type 1 is a plain tab; type 2 shows the signed-in
 * user's avatar in place of the icon (updateHeader); type 3 is the centre slot, whose icon sits in
 * iv_sendMsg.
 */
public class BottomBarTab extends FrameLayout {
    private final BottombarTabBinding binding;
    /**
     * Fixed at construction; both the icon placement here and updateHeader branch on it.
     */
    private final int type;

    public BottomBarTab(Context context, int icon, String title, int type) {
        super(context);
        this.type = type;
        // Inflated with attach set to true, so the tab layout becomes this FrameLayout's child.
        binding = BottombarTabBinding.inflate(LayoutInflater.from(context), this, true);
        binding.name.setText(title);
        binding.ivImgCircle.setVisibility(View.GONE);
        if (type == 3) {
            binding.ivSendMsg.setImageResource(icon);
            binding.ivSendMsg.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
        } else {
            binding.image.setImageResource(icon);
            binding.ivSendMsg.setVisibility(View.GONE);
        }
        // Hidden for every type first; only updateHeader can show it, and only for type 2.
        binding.clHeader.setVisibility(View.GONE);
        updateHeader();
        // Calls the override below, so the title starts in the normal colour and regular weight.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        binding.name.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.dn_color_magic_sel : R.color.dn_color_magic_normal));
        binding.name.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * Type 2 only: shows the avatar of the signed-in user, or the icon when nobody is signed in
     * or the user has no avatar.
     */
    public void updateHeader() {
        if (type != 2) {
            return;
        }
        UserInfo user = DataHelper.getInstance().getUserinfo();
        // Both a non-empty token and a non-empty image URL are needed; if either is missing, the
        // tab falls back to the icon.
        if (user != null && !TextUtils.isEmpty(user.getToken()) && !TextUtils.isEmpty(user.getImg())) {
            binding.clHeader.setVisibility(View.VISIBLE);
            binding.image.setVisibility(View.GONE);
            // Each call starts a new load into civHeader, so calling updateHeader again reloads
            // the avatar.
            Glide.with(binding.civHeader).load(user.getImg()).into(binding.civHeader);
        } else {
            binding.clHeader.setVisibility(View.GONE);
            binding.image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The red dot for unread messages.
     */
    public void setMsgCircle(boolean show) {
        binding.ivImgCircle.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
