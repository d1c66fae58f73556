/*
 * Narrows the map rows of a FilterableMapAdapter to those whose names contain the query, ignoring
 * case. performFiltering reads the full list from the static FilterableMapAdapter.maps and builds
 * the visible list. publishResults stores that list in the static filteredMaps and has the adapter
 * redraw.
 */
package app.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import model.MapItem;

public final class MapFilter extends Filter {
    private final FilterableMapAdapter adapter;

    public MapFilter(FilterableMapAdapter mapAdapter) {
        this.adapter = mapAdapter;
    }

    /**
     * Filter calls this off the UI thread; it reads the shared full list and builds a separate
     * result list.
     */
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        // The result goes to publishResults, which swaps the list on the UI thread.
        ArrayList visible;
        // An empty query passes maps itself rather than a copy, so filteredMaps then refers to the
        // same object.
        if (query.isEmpty()) {
            visible = FilterableMapAdapter.maps;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = FilterableMapAdapter.maps.iterator();
            while (it.hasNext()) {
                MapItem item = (MapItem) it.next();
                // Both strings are lowercased with the default locale, e.g. the query "city"
                // matches the name "Ninja City".
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(item);
                }
            }
            visible = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = visible;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replaces the list that getItemCount and onBindViewHolder read; notifyDataSetChanged then
        // rebinds every visible row.
        FilterableMapAdapter.filteredMaps = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
