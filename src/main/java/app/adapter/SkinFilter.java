package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.Skin;

/**
 * Filters SkinAdapter rows with a case-insensitive substring match on the title.
 */
public final class SkinFilter extends Filter {
    public final SkinAdapter adapter;

    public SkinFilter(SkinAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so "ice" matches "Ice Temple". constraint must not be null.
        // An empty pattern restores the full list as the same object.
        final String filterPattern = constraint.toString().toLowerCase();
        // The result goes to publishResults, which swaps the list on the UI thread.
        ArrayList<Skin> visible;
        if (filterPattern.isEmpty()) {
            visible = SkinAdapter.items;
        } else {
            ArrayList<Skin> filtered = new ArrayList<>();
            for (Skin item : SkinAdapter.items) {
                if (item.name.toLowerCase().contains(filterPattern)) {
                    filtered.add(item);
                }
            }
            visible = filtered;
        }
        FilterResults results = new FilterResults();
        results.values = visible;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread: the rows bind from the new list only from here on, then every row
        // is redrawn.
        SkinAdapter.visibleItems = (ArrayList<Skin>) results.values;
        adapter.notifyDataSetChanged();
    }
}
