/*
 * Shows a list of strings in a RecyclerView the same way the first news bar adapter does, but
 * inflates news_bar_second_item. That layout must also hold a TextView with id tv_news_item,
 * because the holder looks it up once and binding writes the string at each position into it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.melmerix.dtv.R;

import java.util.List;

public class NewsBarSecondAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;

    public NewsBarSecondAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the caller's list on every call, so it tracks that list's
        // current size.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_bar_second_item, parent, false);
        return new NewsBarSecondHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NewsBarSecondHolder instances.
        NewsBarSecondHolder newsBarSecondHolder = (NewsBarSecondHolder) holder;
        String item = items.get(position);

        newsBarSecondHolder.textView.setText(item);
    }

    public class NewsBarSecondHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public NewsBarSecondHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_news_item);
        }
    }
}
