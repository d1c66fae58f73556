/*
 * Narrows the addon rows of a FilterableAddonAdapter to those whose names contain the query,
 * ignoring case. performFiltering reads the full list from the static
 * FilterableAddonAdapter.addons and builds the visible list. publishResults then stores that list
 * in the static filteredAddons and has the adapter redraw.
 */
package app.list;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;

import model.Addon;

public final class AddonFilter extends Filter {
    private final FilterableAddonAdapter adapter;

    public AddonFilter(FilterableAddonAdapter addonAdapter) {
        this.adapter = addonAdapter;
    }

    /**
     * Filter runs this off the UI thread; it only reads the shared full list and builds a separate
     * result list.
     */
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        // The result goes to publishResults, which swaps the list on the UI thread.
        ArrayList visible;
        // An empty query passes the full list itself rather than a copy, so filteredAddons then
        // refers to the same object as addons.
        if (query.isEmpty()) {
            visible = FilterableAddonAdapter.addons;
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = FilterableAddonAdapter.addons.iterator();
            while (it.hasNext()) {
                Addon addon = (Addon) it.next();
                // Both sides are lowercased with the default locale before the substring test,
                // e.g. the query "PACK" matches the name "Ninja Pack".
                if (addon.name.toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(addon);
                }
            }
            visible = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = visible;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Replacing the static list changes what getItemCount and onBindViewHolder read;
        // notifyDataSetChanged then rebinds every visible row.
        FilterableAddonAdapter.filteredAddons = (ArrayList) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
