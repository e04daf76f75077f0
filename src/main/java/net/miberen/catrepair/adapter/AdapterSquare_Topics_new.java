/*
 * Shows TopicRecommendData items in search_hotnews_item_new rows, each with its title and a corner
 * label chosen by the item's tips string. Tips "1", "2" and "3" show the label with a matching
 * triangle image, background and text. "0" and "4" hide it. The cl_topicall container is made
 * clickable through the base ClickableRecyclerViewAdapter with the position and the item.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.topic.TopicRecommendData;
import net.miberen.catrepair.view.customadapter.ClickableRecyclerViewAdapter;

public class AdapterSquare_Topics_new extends ClickableRecyclerViewAdapter<TopicRecommendData,AdapterSquare_Topics_new.TextHolder> {
    private LayoutInflater inflater;
    private Context context;

    public AdapterSquare_Topics_new(Context context) {
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_hotnews_item_new,parent, false);
        return new TextHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        TopicRecommendData item = getItem(position);

        holder.tv_title.setText(item.getTitle());

        // The tips value is compared with "x".equals, so a null value matches no branch instead of
        // throwing. Any value outside "0" to "4", including null, changes none of the label views,
        // so a recycled holder keeps the label of the item it showed before.
        if("0".equals(item.getTips()))
        {
            holder.cl_tag.setVisibility(View.GONE);
        }
        else if("1".equals(item.getTips()))
        {
            // The triangle image, background and text are set together so the three parts of the
            // label match each other.
            holder.view_triangle.setImageResource(R.drawable.triangle_topic_hot);
            holder.tv_tag.setBackgroundResource(R.drawable.bg_topiclabel_hot);
            holder.tv_tag.setText("HOT");
            holder.cl_tag.setVisibility(View.VISIBLE);
        }
        else if("2".equals(item.getTips()))
        {
            holder.view_triangle.setImageResource(R.drawable.triangle_topic_act);
            holder.tv_tag.setBackgroundResource(R.drawable.bg_topiclabel_act);
            // Shows the activity label, using the act triangle and background.
            holder.tv_tag.setText("活动");
            holder.cl_tag.setVisibility(View.VISIBLE);
        }
        else if("3".equals(item.getTips()))
        {
            holder.view_triangle.setImageResource(R.drawable.triangle_topic_prize);
            holder.tv_tag.setBackgroundResource(R.drawable.bg_topiclabel_prize);
            // Shows the lottery label, using the prize triangle and background.
            holder.tv_tag.setText("抽奖");
            holder.cl_tag.setVisibility(View.VISIBLE);
        }else if("4".equals(item.getTips()))
        {
            // The vote text is set, but the label container stays hidden, so nothing of it is
            // visible for tips "4".
            holder.tv_tag.setText("投票");
            holder.cl_tag.setVisibility(View.GONE);
        }

        // Clicks are attached to the whole cl_topicall container, not only to the title.
        enableClickOnView(position,  holder.cl_topicall, getItem(position));
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_tag;
        private ImageView iv_logo,view_triangle;
        private ConstraintLayout cl_tag,cl_topicall;


        public TextHolder(View view) {
            super(view);
            // Each view is looked up once per holder, so binding does not repeat findViewById.
            iv_logo =(ImageView) view.findViewById(R.id.iv_logo);
            tv_title =(TextView)view.findViewById(R.id.tv_title);
            view_triangle=(ImageView)view.findViewById(R.id.view_triangle);
            tv_tag =(TextView)view.findViewById(R.id.tv_tag);
            cl_tag=(ConstraintLayout)view.findViewById(R.id.cl_tag);
            cl_topicall =  (ConstraintLayout) view.findViewById(R.id.cl_topicall);
        }
    }

    /**
     * Colours every non-overlapping occurrence of query orange. For "hot topic hot" and "hot",
     * spans cover 0–3 and 10–13, then indexOf returns -1 and the loop exits. An empty query stops
     * at once because start equals end.
     */
    private SpannableString getClickableSpan(String totalString, String query){
        SpannableString spannableString = new SpannableString(totalString);
        int indexEnd = 0;
        while(true) {
            int indexStart = totalString.indexOf(query, indexEnd);
            indexEnd = indexStart + query.length();
            if (indexStart == -1 || indexEnd == -1 || indexStart == indexEnd)
                break;

            if (indexStart <= indexEnd) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6600")), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
