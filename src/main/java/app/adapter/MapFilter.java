package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;

import model.MapItem;

/**
 * Filters MapAdapter rows with a case-insensitive substring match on the title.
 */
public final class MapFilter extends Filter {
    public final MapAdapter adapter;

    public MapFilter(MapAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so "ice" matches "Ice Temple". constraint must not be null.
        // An empty pattern restores the full list as the same object.
        final String filterPattern = constraint.toString().toLowerCase();
        if (filterPattern.isEmpty()) {
            MapAdapter.visibleItems = MapAdapter.items;
        } else {
            ArrayList<MapItem> filtered = new ArrayList<>();
            for (MapItem name : MapAdapter.items) {
                if (name.name.toLowerCase().contains(filterPattern)) {
                    filtered.add(name);
                }
            }
            MapAdapter.visibleItems = filtered;
        }
        FilterResults results = new FilterResults();
        results.values = MapAdapter.visibleItems;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering has already set visibleItems. This repeats the assignment with the same
        // object and then redraws every row.
        MapAdapter.visibleItems = (ArrayList<MapItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
