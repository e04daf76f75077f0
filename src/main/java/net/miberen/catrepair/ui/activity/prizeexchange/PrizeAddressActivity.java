/*
 * Collects a prize delivery address from four text fields and sends it to the server on a
 * background NetThread, whose reply comes back through myHandler. The save button checks the
 * fields in order (name, phone, area, detail) and stops at the first empty one with a toast. Only
 * when all four are filled does saveAddressData start the request. A reply with what 1000 goes to
 * parseJson, where a code of 200 returns the new address id through setResult and finishes. The
 * back arrow does not close the screen directly; it asks for confirmation through closeHint.
 */
package net.miberen.catrepair.ui.activity.prizeexchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import cn.thinkingdata.analytics.aop.push.TAPushTrackHelper;

import com.google.gson.Gson;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.exchange.AddressEditResultData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.databinding.ActivityPrizeaddressBinding;
import net.miberen.catrepair.http.NetThread;
import net.miberen.catrepair.tool.GlobalToast;
import net.miberen.catrepair.util.NetUtil;

public class PrizeAddressActivity extends AppCompatActivity {
    /**
     * Set in onCreate before initView runs; every listener and the handler reach the views through
     * this binding.
     */
    private ActivityPrizeaddressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAPushTrackHelper.onCreateIntent(this);
        super.onCreate(savedInstanceState);
        NetUtil.setWindowStatusBarColor(this, R.color.white);
        binding = ActivityPrizeaddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, because the listeners attach to the views of the binding
        // that was just inflated.
        initView();
    }


    private void initView() {
        // Opens the confirmation dialog instead of finishing, so the user can choose to stay and
        // finish the form.
        binding.left.setOnClickListener(view -> {
            closeHint();
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restores the placeholder whenever the field becomes empty, for example after the
                // last character is deleted; non-empty input leaves the hint as it is.
                if (s.length() == 0) {
                    binding.etName.setHint("收件人姓名");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.etPhone.setHint("手机号");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.etArea.setHint("省、市、区、街道");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counter is written only in the non-empty branch; an empty field just
                // gets its hint back.
                if (s.length() == 0) {
                    binding.etAddress.setHint("小区、写字楼、门牌号等");
                } else {
                    // Shows the current length against 500, so 37 characters give "37/500".
                    binding.tvAddressNum.setText(s.length() + "/500");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Every exit, including each failed check, reports the click to the analytics helper
        // before returning, so every tap is tracked whether or not a save starts.
        binding.tvSave.setOnClickListener(view -> {
            String name = binding.etName.getText().toString();
            // The checks run in form order, so with both name and phone empty only the name toast
            // appears.
            if (name == null || "".equals(name)) {
                GlobalToast.showToastShort("请先输入收件人姓名");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String phone = binding.etPhone.getText().toString();
            if (phone == null || "".equals(phone)) {
                GlobalToast.showToastShort("请先输入电话号码");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String area = binding.etArea.getText().toString();
            if (area == null || "".equals(area)) {
                GlobalToast.showToastShort("请先输入地址");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String address = binding.etAddress.getText().toString();
            if (address == null || "".equals(address)) {
                GlobalToast.showToastShort("请先输入具体地址地址");
                ThinkingDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Reached only when all four fields are non-empty.
            saveAddressData(name, phone, area, address);
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so it is left only
     * through its buttons. 取消 keeps the form open; 确定 finishes the activity.
     */
    private void closeHint() {
        new AlertDialog.Builder(this).setCancelable(false).setTitle("提醒").setMessage("您还没有提交地址那！").
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, i);
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                        // This path sets no result, unlike a successful save in parseJson, which
                        // sets 0x65 with the aid extra.
                        finish();
                        ThinkingDataAutoTrackHelper.trackDialog(dialog, i);
                    }
                }).show();
    }

    private void saveAddressData(String name, String phone, String area, String address) {
        // Area and detail are joined with no separator, so "X District" and "No. 5" become "X
        // DistrictNo. 5".
        String address_detail = area + address;
        NetThread netThread = new NetThread(myHandler);
        // 1000 matches the case in myHandler that parses the reply; the token comes from the
        // stored user info.
        netThread.SetAddressEdit(1000, name, phone, address_detail, "0", DataHelper.getInstance().getUserinfo().getToken());
        netThread.start();
    }

    /**
     * Built as a field initializer on the main thread, so handleMessage runs on the UI thread and
     * may touch views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // On API 17 and above, replies that arrive once the activity is finishing or destroyed
            // are dropped, so a late reply cannot call setResult or finish on a dead screen. Below
            // 17 the whole guard is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
            }
            switch (msg.what) {
                case 0: {
                    String strResult = msg.getData().getString("json");
                    break;
                }
                case 1000: {
                    Bundle b = msg.getData();
                    String strResult = b.getString("json");
                    // parseJson handles null, empty and malformed replies itself.
                    parseJson(strResult);
                    break;
                }
            }
            super.handleMessage(msg);
        }
    };

    private void parseJson(String json) {
        // A missing or empty reply is ignored and the form stays open, so the user can tap save
        // again.
        if (json == null || "".equals(json)) {
            return;
        }
        // Malformed JSON, or a success reply without data, throws inside the try and is ignored;
        // the form then stays open with no message.
        try {
            AddressEditResultData bean = new Gson().fromJson(json, AddressEditResultData.class);
            if (bean != null) {
                if (bean.getCode() == 200) {
                    Intent intent = new Intent();
                    // The aid is sent as a string, so aid 57 becomes "57"; result code 0x65 is 101
                    // in decimal.
                    intent.putExtra("aid", "" + bean.getData().getAid());
                    setResult(0x65, intent);
                    finish();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives intents re-delivered to this instance to the push-tracking helper, matching the
        // onCreate call for the first intent.
        TAPushTrackHelper.onNewIntent(this, intent);
    }
}
