/*
 * Gives each screen a shared setup and a few helpers. onCreate hands the launch intent to the push
 * tracking helper, makes the status bar transparent, and asks the subclass for its view binding.
 * It then sets the binding's root as the content view and calls initView, then initData. The
 * helpers show a toast or a one-line centred snackbar over the root view, and start other
 * activities by class, with optional extras or a request code. onNewIntent passes later intents to
 * the same tracking helper.
 */
package net.miberen.catrepair.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.android.material.snackbar.Snackbar;

import net.miberen.catrepair.R;
import net.miberen.catrepair.util.NetUtil;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Holds the activity itself and is set in onCreate. The toast and intent helpers use it, so
     * they only work after onCreate has run.
     */
    protected Activity mContext;
    /**
     * Stays null until onCreate fills it from getViewBinding. showCenterSnackbar reads its root.
     */
    protected VB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        NetUtil.setWindowStatusBarColor(this, R.color.transparent);
        // getViewBinding must return a non-null binding, because getRoot is called on it at once.
        // initView runs after the content view is set, and initData runs after initView.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    /**
     * 绑定 ViewBinding
     */
    protected abstract VB getViewBinding();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showCenterSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        // The cast relies on the snackbar view's layout params being FrameLayout params; centring
        // and wrap-content width are set on them.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.CENTER;
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundResource(R.drawable.bg_white_radius_6);

        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTextColor(Color.WHITE);
        // setPadding takes pixels, so the 16 is not scaled for screen density. With at most one
        // line, longer messages are cut off.
        textView.setPadding(16, 0, 16, 0);
        textView.setMaxLines(1);
        snackbar.show();
    }

    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * A null extras bundle is skipped, so the intent only names the target class.
     */
    protected void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * The request code comes back to this activity's onActivityResult with the target's result.
     */
    protected void startActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        startActivityForResult(intent, requestCode);
    }

    protected void startActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(mContext, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
