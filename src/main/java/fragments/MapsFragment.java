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
import com.melretix.ninjagoskinmodminecraft.ui.newui.ListMapActivityNew;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.list.MapAdapter;

import model.MapItem;

import network.ApiRequest;

/**
 * The maps tab of MainActivityNew: the "Maps" entries of the JSON in a two-column grid, and a
 * button that opens the maps list screen (with its search).
 */
public class MapsFragment extends Fragment {

    public RecyclerView recyclerView;
    public ArrayList<MapItem> maps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final FragmentActivity activity = requireActivity();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        view.findViewById(R.id.btnOpenList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ListMapActivityNew.class));
            }
        });

        maps = new ArrayList<>();
        JsonSource.load(activity, new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The keys MapsResponseCallback reads.
                    JSONArray array = new JSONObject((String) response).getJSONArray("Maps");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject mapObj = array.getJSONObject(i);
                        mapObj.getInt("id");
                        maps.add(new MapItem(mapObj.getString("name_map"), mapObj.getString("map_url"),
                                mapObj.getString("view_map"), mapObj.getString("des_map")));
                    }
                    recyclerView.setAdapter(new MapAdapter(activity, maps));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
}
