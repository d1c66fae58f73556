/*
 * Calls performFiltering directly on each of the six list filters and checks that the list each
 * adapter shows keeps its full size. The full list and the shown list of each adapter are the same
 * object. If performFiltering removed anything from the shown list, the count would drop and the
 * test would fail. Each filter is built with a null adapter, so the test passes only if
 * performFiltering works without one.
 */
package app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.BehaviorAdapter;
import app.adapter.BehaviorFilter;
import app.adapter.MapAdapter;
import app.adapter.MapFilter;
import app.adapter.SkinAdapter;
import app.adapter.SkinFilter;
import app.list.AddonFilter;
import app.list.FilterableAddonAdapter;
import app.list.FilterableMapAdapter;
import app.list.SkinsAdapter;
import app.list.SkinsFilter;
import model.Addon;
import model.MapItem;
import model.Skin;

import static org.junit.Assert.assertEquals;

/**
 * Every list search filters on the filter's own thread: the list the rows bind from changes only in
 * publishResults, on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    @Test
    public void performFilteringLeavesTheShownListAlone() {
        Skin kai = new Skin();
        kai.name = "Kai";
        Skin jay = new Skin();
        jay.name = "Jay";
        // items and visibleItems point to one list, so any change performFiltering made to the
        // full list would also show in visibleItems.
        SkinAdapter.items = SkinAdapter.visibleItems = new ArrayList<>(Arrays.asList(kai, jay));
        SkinsAdapter.skins = SkinsAdapter.filteredSkins = SkinAdapter.items;
        ArrayList<MapItem> maps = new ArrayList<>(Arrays.asList(new MapItem("Castle", "", "", ""), new MapItem("Sky", "", "", "")));
        MapAdapter.items = MapAdapter.visibleItems = FilterableMapAdapter.maps = FilterableMapAdapter.filteredMaps = maps;
        ArrayList<Addon> addons = new ArrayList<>(Arrays.asList(new Addon("Cars", "", "", "", "", ""), new Addon("Guns", "", "", "", "", "")));
        BehaviorAdapter.items = BehaviorAdapter.visibleItems = FilterableAddonAdapter.addons = FilterableAddonAdapter.filteredAddons = addons;

        // 2 is the unfiltered count of each list. Only publishResults, which these calls never
        // reach, may replace the shown list.
        new SkinFilter(null).performFiltering("ka");
        assertEquals(2, SkinAdapter.visibleItems.size());
        new SkinsFilter(null).performFiltering("ka");
        assertEquals(2, SkinsAdapter.filteredSkins.size());
        new MapFilter(null).performFiltering("sky");
        assertEquals(2, MapAdapter.visibleItems.size());
        new app.list.MapFilter(null).performFiltering("sky");
        assertEquals(2, FilterableMapAdapter.filteredMaps.size());
        new BehaviorFilter(null).performFiltering("gun");
        assertEquals(2, BehaviorAdapter.visibleItems.size());
        new AddonFilter(null).performFiltering("gun");
        assertEquals(2, FilterableAddonAdapter.filteredAddons.size());
    }
}
