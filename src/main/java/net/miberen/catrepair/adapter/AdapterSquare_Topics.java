/*
 * Shows SquareTopicData search results in the search_hotnews_item row layout, with the index
 * number and tag image always hidden. A name without a keyword is rendered as HTML. With a
 * keyword, getClickableSpan paints each occurrence of the keyword in the raw name orange. The
 * topic_name_layout container is made clickable through the base ClickableRecyclerViewAdapter with
 * the position and the item.
 */
package net.miberen.catrepair.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.SquareTopicData;
import net.miberen.catrepair.view.customadapter.ClickableRecyclerViewAdapter;

public class AdapterSquare_Topics extends ClickableRecyclerViewAdapter<SquareTopicData,AdapterSquare_Topics.TextHolder> {

    private LayoutInflater inflater;
    private Context context;


    public AdapterSquare_Topics(Context context) {
        this.context=context;
        inflater= LayoutInflater.from(context);
    }

    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_hotnews_item,parent, false);
        return new TextHolder(view);
    }

    public void onBindViewHolder(TextHolder holder, final int position) {
        SquareTopicData item = getItem(position);

        holder.tag.setVisibility(View.GONE);
        holder.indexView.setVisibility(View.GONE);

        // A null or empty keyword uses the HTML path. Markup is rendered only there; the highlight
        // path keeps the name as literal characters.
        if(item.keyword==null||item.keyword.isEmpty())
        {
            Spanned html = Html.fromHtml(item.name);
            holder.textView.setText(html);
        }
        else {
            holder.textView.setText(getClickableSpan(item.name,item.keyword));
        }

        // getItem is called again rather than reusing item; both return the entry at the same
        // position.
        enableClickOnView(position, holder.layout, getItem(position));
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView indexView;
        private ImageView tag;
        private RelativeLayout layout;
        public TextHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_item);
            indexView=(TextView)view.findViewById(R.id.tv_index);
            tag=(ImageView)view.findViewById(R.id.tag);
            layout = (RelativeLayout)view.findViewById(R.id.topic_name_layout);
        }
    }



    /**
     * Marks each non-overlapping match, scanning left to right. Example: in "aaaa" with query
     * "aa", spans land on 0–2 and 2–4. The scan from 4 finds nothing, indexOf returns -1 and the
     * loop stops.
     */
    private SpannableString getClickableSpan(String totalString, String query){
        SpannableString spannableString = new SpannableString(totalString);
        int indexEnd = 0;
        while(true) {
            int indexStart = totalString.indexOf(query, indexEnd);
            // Searching resumes at the end of the current match. When the query is empty, start
            // equals end, which ends the loop at once.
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
