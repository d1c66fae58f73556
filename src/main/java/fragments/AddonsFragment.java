package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.ListAddonsActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.list.AddonAdapter;

import model.Addon;

import network.ApiRequest;

/**
 * The add-ons tab of MainActivityNew: the "Addons" entries of the JSON in a two-column grid, and
 * a button that opens the add-ons list screen (with its search).
 */
public class AddonsFragment extends Fragment {

    public RecyclerView recyclerView;
    public ArrayList<Addon> addons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final FragmentActivity activity = requireActivity();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        view.findViewById(R.id.btnOpenList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ListAddonsActivityNew.class));
            }
        });

        addons = new ArrayList<>();
        JsonSource.load(activity, new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The keys AddonsResponseCallback reads.
                    JSONArray array = new JSONObject((String) response).getJSONArray("Addons");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject addonObj = array.getJSONObject(i);
                        addonObj.getInt("id");
                        addons.add(new Addon(addonObj.getString("name_add"), addonObj.getString("add_url"),
                                addonObj.getString("addB_url"), addonObj.getString("addR_url"),
                                addonObj.getString("view_add"), addonObj.getString("des_add")));
                    }
                    recyclerView.setAdapter(new AddonAdapter(activity, addons));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
}
