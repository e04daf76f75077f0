/*
 * Shows two blocks of system requirements: a lowest block filled from the ZD fields and a
 * recommended block filled from the TJ fields of an XSSettings. initView binds every text view and
 * fills it from the matching field. Each block is shown or hidden based only on its CPU field. The
 * left icon closes the dialog. A click on ok_text also closes it, and every click passed to
 * onClick is reported to analytics.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.XSSettings;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class SettingDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    private TextView textSystem,textCpu,textMem,textDisplay,textHD;
    private LinearLayout ll_recommend,ll_lowest;
    private TextView textSystem1,textCpu1,textMem1,textDisplay1,textHD1;
    private View view;
    Context context;
    /**
     * Defaults to an empty settings object, so the no-argument constructor still has something
     * non-null to read.
     */
    private XSSettings s_settins = new XSSettings();
    public SettingDialogFragment() {
    }

    public SettingDialogFragment(Context context, XSSettings s_settins) {
        this.context = context;
        this.s_settins = s_settins;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.settingdialogfragment;
    }

    @Override
    protected void initView(View v) {
        view = v;
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onStop();
                dismiss();
            }
        });

        textSystem = (TextView) view.findViewById(R.id.config_system);
        textCpu = (TextView) view.findViewById(R.id.config_cpu);
        textMem = (TextView) view.findViewById(R.id.config_mem);
        textDisplay = (TextView) view.findViewById(R.id.config_display);
        textHD = (TextView) view.findViewById(R.id.config_HD);
        ll_recommend = (LinearLayout) view.findViewById(R.id.ll_recommend);

        textSystem1 = (TextView) view.findViewById(R.id.config_system1);
        textCpu1 = (TextView) view.findViewById(R.id.config_cpu1);
        textMem1 = (TextView) view.findViewById(R.id.config_mem1);
        textDisplay1 = (TextView) view.findViewById(R.id.config_display1);
        textHD1 = (TextView) view.findViewById(R.id.config_HD1);
        ll_lowest = (LinearLayout) view.findViewById(R.id.ll_lowest);
        // Hides the lowest block when its CPU text is null or empty, even if the other ZD fields
        // have values. Its texts are filled either way.
        if(s_settins.ZDCpu == null || "".equals(s_settins.ZDCpu)) {
            ll_lowest.setVisibility(View.GONE);
        } else {
            ll_lowest.setVisibility(View.VISIBLE);
        }
        textSystem.setText(s_settins.ZDSys);
        textCpu.setText(s_settins.ZDCpu);
        textMem.setText(s_settins.ZDMem);
        textDisplay.setText(s_settins.ZDVid);
        textHD.setText(s_settins.ZDHar);

        // The recommended block uses the same rule, based on TJCpu alone.
        if(s_settins.TJCpu == null || "".equals(s_settins.TJCpu)) {
            ll_recommend.setVisibility(View.GONE);
        } else {
            ll_recommend.setVisibility(View.VISIBLE);
        }
        textSystem1.setText(s_settins.TJSys);
        textCpu1.setText(s_settins.TJCpu);
        textMem1.setText(s_settins.TJMem);
        textDisplay1.setText(s_settins.TJVid);
        textHD1.setText(s_settins.TJHar);

    }

    @Override
    public void onClick(View v) {

        // Only ok_text closes the dialog; any other view reaching this method is just logged.
        if(v.getId() == R.id.ok_text) {
            dismiss();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v,"");
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClickOKPop(String id,String title,String ticket);
        void onClosePopwindow();
    }
}
