/*
 * Supplies CategoryFragment with the add-ons list screen for its button, and with a grid adapter
 * built from the "Addons" array of the JSON document that JsonSource loads. CategoryFragment calls
 * adapter once that document arrives and sets the result on its grid.
 */
package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.list.AddonAdapter;

import model.Addon;

/**
 * The add-ons tab of MainActivityNew: the "Addons" entries of the JSON, and a button that opens
 * the add-ons list screen.
 */
public class AddonsFragment extends CategoryFragment {

    @Override
    Class<?> listScreen() {
        return ListAddonsActivityNew.class;
    }

    /**
     * A missing "Addons" key or any missing field throws JSONException, which CategoryFragment
     * catches, so the grid gets no adapter rather than a partial list. The id is read only so that
     * an entry without a numeric id fails; its value is dropped.
     */
    @Override
    RecyclerView.Adapter<?> adapter(FragmentActivity activity, String json) throws JSONException {
        ArrayList<Addon> addons = new ArrayList<>();
        // The keys AddonsResponseCallback reads.
        JSONArray array = new JSONObject(json).getJSONArray("Addons");
        for (int i = 0; i < array.length(); i++) {
            JSONObject addonObj = array.getJSONObject(i);
            addonObj.getInt("id");
            addons.add(new Addon(addonObj.getString("name_add"), addonObj.getString("add_url"),
                    addonObj.getString("addB_url"), addonObj.getString("addR_url"),
                    addonObj.getString("view_add"), addonObj.getString("des_add")));
        }
        return new AddonAdapter(activity, addons);
    }
}
