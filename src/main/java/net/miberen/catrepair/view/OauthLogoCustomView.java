/*
 * Inflates layout_oauth_logo_customview into itself through view binding when built from code.
 * attachToParent is true, so the inflated views become this ConstraintLayout's children and the
 * binding object is not kept.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.miberen.catrepair.databinding.LayoutOauthLogoCustomviewBinding;

/**
 * 一键登录授权页 logo 下方的标题和说明（layout_oauth_logo_customview）。
 */
public class OauthLogoCustomView extends ConstraintLayout {

    public OauthLogoCustomView(Context context) {
        super(context);
        LayoutOauthLogoCustomviewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
