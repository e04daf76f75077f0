/*
 * Shows a confirmation dialog for spending points on a test application, with an optional ticket.
 * initView reads the detail data and builds a highlighted prompt. It then sets the ticket button
 * to one of two modes: exchange, or a use/unuse toggle. The toggle stores the ticket's order id in
 * useTicket, and the apply button passes it to the listener together with the test id and title.
 * The listener must be set through setOnItemClickListener before any taps. Without it, the
 * exchange button does nothing except log the click, and the apply button only closes the dialog.
 */
package net.miberen.catrepair.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.publictest.PublicTestDetailData;
import net.miberen.catrepair.tool.TDAnlyticsUtil;
import net.miberen.catrepair.view.BaseDialogFragment;
import net.miberen.catrepair.view.OnDoubleClickListener;

public class PublicTestApplyDialogFragment extends BaseDialogFragment implements View.OnClickListener{
    private View view;
    Context context;
    private PublicTestDetailData data;
    /**
     * Ticket order id sent with the application; it stays empty unless the ticket toggle is on.
     */
    private String useTicket = "";
    /**
     * Toggle state of the ticket button; each tap flips it and keeps useTicket in step.
     */
    private boolean readUseTicket = false;
    /**
     * Ticket count supplied by the caller; zero forces the exchange mode regardless of the ticket
     * data.
     */
    private int bzqNum = 0;
    public PublicTestApplyDialogFragment(Context context,PublicTestDetailData data,int bzqNum) {
        this.context = context;
        this.data = data;
        this.bzqNum = bzqNum;
    }

    @Override
    protected void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialogfragment_publictest_apply;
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

        TextView tv_title =(TextView) view.findViewById(R.id.tv_title);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        RecyclerView rv_ticketList = (RecyclerView) view.findViewById(R.id.rv_ticketList);
        TextView tv_apply = (TextView) view.findViewById(R.id.tv_apply);
        TextView tv_ticketName = (TextView) view.findViewById(R.id.tv_ticketName);
        TextView tv_ticketMsg = (TextView) view.findViewById(R.id.tv_ticketMsg);
        TextView tv_endTime = (TextView) view.findViewById(R.id.tv_endTime);
        TextView tv_ticketGet = (TextView) view.findViewById(R.id.tv_ticketGet);
        String jf = data.getData().getInfo().getCoins() + "积分";
        String name = data.getData().getInfo().getTitle();
        // The prefix "您确认使用 " is six characters, so the points text starts at index 6.
        String text = "您确认使用 " + jf + " 申请“" + name + "”的测试资格";
        SpannableString spannableString = new SpannableString(text);
        //应用粗体样式
        int startFont = 6;
        // Example: 100 coins gives jf "100积分" (5 characters), so the points range is 6 to 11, end
        // exclusive.
        int endFont = startFont + jf.length();
        //设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2a5eff")),startFont, endFont,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan boldFont = new StyleSpan(android.graphics.Typeface.BOLD);
        spannableString.setSpan(boldFont, startFont, endFont, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Continuing the example, index 14 is the opening quote, because " 申请" fills 11 to 13, and
        // the name starts at 15. For the name "ABC" the range is 14 to 19, which covers both
        // quotes and the name.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292929")),endFont + 3, endFont + 4 + name.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldFont, endFont + 3, endFont + 4 + name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);
        // With no tickets the button offers exchange. It hands the full detail data to the
        // listener and closes, but only if a listener is set.
        if(bzqNum == 0) {
            tv_ticketGet.setText("兑换");
            tv_ticketGet.setBackgroundResource(R.drawable.btn_sendmsg);
            tv_ticketGet.setOnClickListener(clicked -> {
                if(null != mListener) {
                    mListener.clickJumpTicketExchange(data);
                    dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(clicked);
            });
        } else if(null != data.getData().getBzq()) {
            // Content and title replace the layout's text only when they are non-empty; otherwise
            // the layout's own text stays.
            if(data.getData().getBzq().getContent() != null && !"".equals(data.getData().getBzq().getContent()))
                tv_ticketMsg.setText(data.getData().getBzq().getContent());
            if(data.getData().getBzq().getTitle() != null && !"".equals(data.getData().getBzq().getTitle()))
                tv_ticketName.setText(data.getData().getBzq().getTitle());
            tv_ticketGet.setText("使用");
            // The first tap stores the ticket's order id and marks it as used. The next tap clears
            // it back to "" and restores the label and background. An analytics event is sent only
            // when the ticket is switched on.
            tv_ticketGet.setOnClickListener(clicked -> {
                if(readUseTicket) {
                    readUseTicket = false;
                    useTicket = "";
                    tv_ticketGet.setText("使用");
                    tv_ticketGet.setBackgroundResource(R.drawable.btn_sendmsg);
                } else {
                    readUseTicket = true;
                    useTicket = data.getData().getBzq().getComorderid();
                    tv_ticketGet.setText("已使用");
                    tv_ticketGet.setBackgroundResource(R.drawable.btn_publictest_ready);
                    TDAnlyticsUtil.getInstance().sendTDAnlyticsData("catreviews","使用必中券");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(clicked);
            });
        } else {
            tv_ticketGet.setText("兑换");
            tv_ticketGet.setBackgroundResource(R.drawable.btn_sendmsg);
            tv_ticketGet.setOnClickListener(clicked -> {
                if(null != mListener) {
                    mListener.clickJumpTicketExchange(data);
                    dismiss();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(clicked);
            });
        }
        tv_apply.setOnClickListener(clicked -> {
            if(null != mListener) {
                // The id is turned into a String by concatenation. The ticket is whatever the
                // toggle left in useTicket, "" when unused.
                mListener.apply(""+data.getData().getInfo().getId(),data.getData().getInfo().getTitle(),useTicket);
            }
            // Closes whether or not a listener handled the application.
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(clicked);
        });
    }

    @Override
    public void onClick(View v) {
        // Only the view with id ok_text closes the dialog; every click is still reported to
        // analytics.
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
        void apply(String id,String title,String ticket);
        void clickJumpTicketExchange(PublicTestDetailData item);
        void onClosePopwindow();
    }
}
