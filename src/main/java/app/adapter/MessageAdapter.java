/*
 * Displays a list of ContactInfo rows in a RecyclerView. onCreateViewHolder inflates item_message
 * and wraps it in a MessageHolder that finds its two TextViews once, and onBindViewHolder copies
 * each item's title and phone into them. The list is kept by reference, so the row count follows
 * the caller's list, and the caller must notify the adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.melmerix.dtv.R;

import app.model.ContactInfo;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ContactInfo> items;

    public MessageAdapter(Context context, List<ContactInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MessageHolder.
        MessageHolder messageHolder = (MessageHolder) holder;
        ContactInfo item = items.get(position);

        messageHolder.messageText.setText(item.title);
        messageHolder.phoneText.setText(item.phone);

    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        public TextView messageText;
        public TextView phoneText;

        public MessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.meesageTV);
            phoneText = itemView.findViewById(R.id.phoneTV);

        }
    }
}
