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
        if (filterPattern.isEmpty()) {
            SkinAdapter.visibleItems = SkinAdapter.items;
        } else {
            ArrayList<Skin> filtered = new ArrayList<>();
            for (Skin name : SkinAdapter.items) {
                if (name.name.toLowerCase().contains(filterPattern)) {
                    filtered.add(name);
                }
            }
            SkinAdapter.visibleItems = filtered;
        }
        FilterResults results = new FilterResults();
        results.values = SkinAdapter.visibleItems;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering has already set visibleItems. This repeats the assignment with the same
        // object and then redraws every row.
        SkinAdapter.visibleItems = (ArrayList<Skin>) results.values;
        adapter.notifyDataSetChanged();
    }
}
