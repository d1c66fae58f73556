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
        if (query.isEmpty()) {
            SkinsAdapter.filteredSkins = SkinsAdapter.skins;
        } else {
            ArrayList<Skin> arrayList = new ArrayList<>();
            for (Skin skin : SkinsAdapter.skins) {
                if (skin.name.toLowerCase().contains(query.toLowerCase())) {
                    arrayList.add(skin);
                }
            }
            SkinsAdapter.filteredSkins = arrayList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = SkinsAdapter.filteredSkins;
        return filterResults;
    }

    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        SkinsAdapter.filteredSkins = (ArrayList<Skin>) filterResults.values;
        this.adapter.notifyDataSetChanged();
    }
}
