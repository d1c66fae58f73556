package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListMapActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.list.MapAdapter;

import model.MapItem;

/**
 * The maps tab of MainActivityNew: the "Maps" entries of the JSON, and a button that opens the
 * maps list screen.
 */
public class MapsFragment extends CategoryFragment {

    @Override
    Class<?> listScreen() {
        return ListMapActivityNew.class;
    }

    @Override
    RecyclerView.Adapter<?> adapter(FragmentActivity activity, String json) throws JSONException {
        ArrayList<MapItem> maps = new ArrayList<>();
        // The keys MapsResponseCallback reads.
        JSONArray array = new JSONObject(json).getJSONArray("Maps");
        for (int i = 0; i < array.length(); i++) {
            JSONObject mapObj = array.getJSONObject(i);
            mapObj.getInt("id");
            maps.add(new MapItem(mapObj.getString("name_map"), mapObj.getString("map_url"),
                    mapObj.getString("view_map"), mapObj.getString("des_map")));
        }
        return new MapAdapter(activity, maps);
    }
}
