package app.list;

import android.widget.Filter;

import java.util.ArrayList;

import model.Skin;

/**
 * A case-insensitive name search for SkinsAdapter that writes its result into the adapter's
 * static filteredSkins, like MapFilter.
 */
public final class SkinsFilter extends Filter {
    private final SkinsAdapter adapter;

    public SkinsFilter(SkinsAdapter skinsAdapter) {
        this.adapter = skinsAdapter;
    }

    /**
     * An empty query restores skins itself. Otherwise matches keep their order.
     */
    public FilterResults performFiltering(CharSequence charSequence) {
        String query = charSequence.toString();
        // The result goes to publishResults, which swaps the list on the UI thread.
        ArrayList<Skin> visible;
        if (query.isEmpty()) {
            visible = SkinsAdapter.skins;
        } else {
            ArrayList<Skin> arrayList = new ArrayList<>();
            for (Skin skin : SkinsAdapter.skins) {
                if (skin.name.toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(skin);
                }
            }
            visible = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = visible;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        SkinsAdapter.filteredSkins = (ArrayList<Skin>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
