package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.Addon;

/**
 * Filters BehaviorAdapter rows with a case-insensitive substring match on the title.
 */
public final class BehaviorFilter extends Filter {
    public final BehaviorAdapter adapter;

    public BehaviorFilter(BehaviorAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so "ice" matches "Ice Temple". constraint must not be null,
        // because toString is called on it. An empty pattern restores the full list as the same
        // object.
        final String filterPattern = constraint.toString().toLowerCase();
        if (filterPattern.isEmpty()) {
            BehaviorAdapter.visibleItems = BehaviorAdapter.items;
        } else {
            ArrayList<Addon> filtered = new ArrayList<>();
            for (Addon name : BehaviorAdapter.items) {
                if (name.name.toLowerCase().contains(filterPattern)) {
                    filtered.add(name);
                }
            }
            BehaviorAdapter.visibleItems = filtered;
        }
        FilterResults results = new FilterResults();
        results.values = BehaviorAdapter.visibleItems;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering has already set visibleItems. This repeats the assignment with the same
        // object and then redraws every row.
        BehaviorAdapter.visibleItems = (ArrayList<Addon>) results.values;
        adapter.notifyDataSetChanged();
    }
}
