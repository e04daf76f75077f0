/*
 * Inflates layout_oauth_customview into itself through view binding when built from code.
 * attachToParent is true, so the inflated views become this ConstraintLayout's children and the
 * binding object is not kept.
 */
package net.miberen.catrepair.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.miberen.catrepair.databinding.LayoutOauthCustomviewBinding;

/**
 * 一键登录授权页上的自定义区域：其他手机号登录、QQ / 微信登录入口（layout_oauth_customview）。
 */
public class OauthCustomView extends ConstraintLayout {

    public OauthCustomView(Context context) {
        super(context);
        LayoutOauthCustomviewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
