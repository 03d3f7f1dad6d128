/*
 * Shows a list of plain strings in a RecyclerView, one per news_bar_first_item row. Each created
 * row is wrapped in a NewsBarFirstHolder that caches its tv_news_item TextView, and binding sets
 * that view's text to the string at the position. The list is kept by reference, and a null list
 * makes getItemCount throw.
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

public class NewsBarFirstAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;

    public NewsBarFirstAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row get its layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.news_bar_first_item, parent, false);
        return new NewsBarFirstHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsBarFirstHolder newsBarFirstHolder = (NewsBarFirstHolder) holder;
        String item = items.get(position);

        newsBarFirstHolder.textView.setText(item);
    }

    public class NewsBarFirstHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public NewsBarFirstHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_news_item);
        }
    }
}
