/*
 * Lists public tests with a cover, a title and one of three state panels: not started, running or
 * finished. The panel is chosen by comparing the clock with the item's start and end times, which
 * are in seconds. Running rows get a CountDownTimer that rewrites the day, hour, minute and second
 * digits each second through refreshCountdown. Each timer is held twice, in the holder's rowTimer
 * and in timerMap under its bind position. Rebinding, onViewRecycled and cancelAllTimers cancel
 * timers through these references, so a recycled row stops updating views it no longer shows.
 */
package net.miberen.catrepair.adapter.publictest;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.publictest.PublicTestListData;
import net.miberen.catrepair.view.CornerImageView;

public class PublicTestListAdapter extends BaseByRecyclerViewAdapter<PublicTestListData.DataDTO, BaseByViewHolder<PublicTestListData.DataDTO>> {

    private OnItemClickListener listener;
    private Context context;
    /**
     * Keyed by the position a row was bound at. An entry is removed on recycle, when its timer
     * finishes past the end time, or by cancelAllTimers. Rebinding that position to an item that
     * is not running only cancels the entry and leaves it in the map.
     */
    private Map<Integer,CountDownTimer> timerMap;

    public PublicTestListAdapter(Context context) {
        this.context = context;
        timerMap=new HashMap<>();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseByViewHolder<PublicTestListData.DataDTO> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_publictest_list);
    }

    @Override
    public void onViewRecycled(@NonNull BaseByViewHolder<PublicTestListData.DataDTO> holder) {
        super.onViewRecycled(holder);
        // Cancelling the holder's own timer works even when the adapter position is already gone.
        if (holder instanceof ViewHolder && ((ViewHolder) holder).rowTimer != null) {
            ((ViewHolder) holder).rowTimer.cancel();
            ((ViewHolder) holder).rowTimer = null;
        }
        // getAdapterPosition can return NO_POSITION for a row that has already been removed. In
        // that case only the rowTimer above is stopped.
        int position = holder.getAdapterPosition();
        // 更多错误处理, position = NO_POSITION, timerMap.get(position) = null
        if (position != RecyclerView.NO_POSITION) {
            if (timerMap.get(position) != null) {
                timerMap.get(position).cancel();
                timerMap.remove(position);
            }
        }
    }

    /**
     * Cancels every timer stored in the map and empties it.
     */
    public void cancelAllTimers() {
        for (CountDownTimer timer : timerMap.values()) {
            if (timer != null) {
                timer.cancel();
            }
        }
        timerMap.clear();
    }
    private void SetPicParams(String imageUrl, android.widget.ImageView image){
        // Disk caching is off, so each bind reloads the image unless Glide's memory cache already
        // holds it. The same image shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_error_rectangle)//占位图
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.ic_error_rectangle);//加载失败图片

        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(image);
    }
    public interface OnItemClickListener {
        void ClickItem(PublicTestListData.DataDTO dataDTO);
    }

    private class ViewHolder extends BaseByViewHolder<PublicTestListData.DataDTO> {

        private CountDownTimer rowTimer;

        ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void onBaseBindView(BaseByViewHolder<PublicTestListData.DataDTO> holder, PublicTestListData.DataDTO item, int position) {
            CornerImageView civ_image = (CornerImageView) holder.getView(R.id.civ_img);//封面
            TextView tv_title= (TextView) holder.getView(R.id.tv_title);//标题
            ConstraintLayout cl_notStart= (ConstraintLayout) holder.getView(R.id.cl_notStart);
            ConstraintLayout cl_being= (ConstraintLayout) holder.getView(R.id.cl_being);
            TextView tv_timeDay= (TextView) holder.getView(R.id.tv_timeDay);
            TextView tv_timeHour= (TextView) holder.getView(R.id.tv_timeHour);
            TextView tv_timeMin= (TextView) holder.getView(R.id.tv_timeMin);
            TextView tv_timeSec= (TextView) holder.getView(R.id.tv_timeSec);
            ConstraintLayout cl_finish= (ConstraintLayout) holder.getView(R.id.cl_finish);

            SetPicParams(item.getImg(),civ_image);
            tv_title.setText(item.getTitle());
            // Both this holder's earlier timer and any timer stored for this position are stopped
            // before the new state is chosen, so no old timer keeps writing into these TextViews.
            if(rowTimer!=null){
                rowTimer.cancel();
                rowTimer=null;
            }
            if(timerMap.get(position)!=null){
                timerMap.get(position).cancel();
            }
            // getFtime and getStime are in seconds and are multiplied by 1000L to compare with the
            // millisecond clock. A clock exactly at the start or end time falls into the running
            // branch.
            long current=System.currentTimeMillis();
            if(current>item.getFtime()*1000L){//结束
                cl_notStart.setVisibility(View.GONE);
                cl_being.setVisibility(View.GONE);
                cl_finish.setVisibility(View.VISIBLE);
            }else if(current<item.getStime()*1000L){//未开始
                cl_notStart.setVisibility(View.VISIBLE);
                cl_being.setVisibility(View.GONE);
                cl_finish.setVisibility(View.GONE);
            }else{//进行中
                cl_notStart.setVisibility(View.GONE);
                cl_being.setVisibility(View.VISIBLE);
                cl_finish.setVisibility(View.GONE);
                // The remaining time is counted in whole seconds. With the end time 90 s ahead of
                // now, interval is 90000 ms and the timer ticks every 1000 ms.
                long interval =(item.getFtime()-System.currentTimeMillis()/1000)*1000L;
                CountDownTimer timer = new CountDownTimer(interval, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes from the wall clock rather than from
                        // millisUntilFinished, so a late tick still shows the true remaining time.
                        refreshCountdown(item.getFtime(),tv_timeDay,tv_timeHour,tv_timeMin,tv_timeSec);
                    }

                    @Override
                    public void onFinish() {
                        //倒计时结束，按结束时间显示
                        if(System.currentTimeMillis()>item.getFtime()*1000L){
                            cl_notStart.setVisibility(View.GONE);
                            cl_being.setVisibility(View.GONE);
                            cl_finish.setVisibility(View.VISIBLE);
                            timerMap.remove(position);
                        }
                    }
                };
                timer.start();
                // Overwrites any entry for this position; that earlier timer was already cancelled
                // above.
                timerMap.put(position,timer);
                rowTimer=timer;
            }


            // The click hands out the item captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.ClickItem(item);
                    }
                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }
    /**
     * Splits the seconds left until endTs into two-digit fields, and shows zero for an end time
     * already past. Example: 93784 s gives 1 day, 2 h, 3 min and 4 s, shown as "01", "02", "03"
     * and "04".
     */
    private void refreshCountdown(long endTs, TextView tv_timeDay,TextView tv_timeHour,TextView tv_timeMin,TextView tv_timeSec) {
        long nowTs =System.currentTimeMillis()/1000;
        long intervalSec =endTs<nowTs ? 0 : (endTs-nowTs);
        long timeDay =intervalSec / 86400;
        long remainIntervalSec =(intervalSec-timeDay*86400);
        long timeHour = remainIntervalSec / 3600;
        remainIntervalSec = remainIntervalSec - timeHour * 3600;
        long timeMin = remainIntervalSec / 60;
        remainIntervalSec = remainIntervalSec - timeMin * 60;
        long timeSec = remainIntervalSec;

        // Each field keeps only its last two digits, so 123 days shows "23". Hours, minutes and
        // seconds stay below 60, so they are unaffected.
        long timeDayTen =(timeDay/10)%10;
        long timeDayOne=timeDay%10;
        long timeHourTen =(timeHour/10)%10;
        long timeHourOne=timeHour%10;
        long timeMinTen =(timeMin/10)%10;
        long timeMinOne=timeMin%10;
        long timeSecTen =(timeSec/10)%10;
        long timeSecOne=timeSec%10;
        tv_timeDay.setText(""+timeDayTen+timeDayOne);
        tv_timeHour.setText(""+timeHourTen+timeHourOne);
        tv_timeMin.setText(""+timeMinTen+timeMinOne);
        tv_timeSec.setText(""+timeSecTen+timeSecOne);
    }

    private void SetRoundHeadIcon(String imageUrl, ImageView image){
        // Loads the image with a circular crop and no placeholder or cache settings.
        Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
    }

}
