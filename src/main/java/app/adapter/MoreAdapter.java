/*
 * Shows MoreItem entries as rows with a title and a Picasso-loaded image, and opens each row's
 * link in whatever app handles it when tapped. It has no filter, so rows come straight from the
 * static items list.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;

import java.util.List;

import model.MoreItem;

import com.squareup.picasso.Picasso;

public final class MoreAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Static, so the latest constructor's list is the one every instance binds from and counts.
     */
    public static List<MoreItem> items;

    public MoreAdapter(Context context, List<MoreItem> items) {
        MoreAdapter.items = items;
        this.context = context;
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public RelativeLayout container;

        public MoreViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.username);
            icon = v.findViewById(R.id.imageView);
            // The view with this id must be a RelativeLayout in more_list, or the assignment
            // throws ClassCastException.
            container = v.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_list, parent, false);
        return new MoreViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder mholder, final int position) {
        if (mholder instanceof MoreViewHolder) {
            final MoreItem item = items.get(position);
            MoreViewHolder holder = (MoreViewHolder) mholder;
            holder.title.setText(item.title);
            Picasso.get().load(item.image).into(holder.icon, null);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = item.link;
                        // ACTION_VIEW with the parsed link lets the platform choose the handling
                        // app; startActivity throws ActivityNotFoundException when no app can
                        // handle it.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
