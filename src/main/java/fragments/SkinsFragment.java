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
import com.melretix.ninjagoskinmodminecraft.ui.newui.ListSkinsctivityNew;

import org.json.JSONException;

import java.util.ArrayList;

import app.download.SkinsResponseListener;
import app.list.SkinsAdapter;

import model.Skin;

import network.ApiRequest;

/**
 * The skins tab of MainActivityNew: the "Skin" entries of the JSON in a two-column grid, and a
 * button that opens the skins list screen (with its search).
 */
public class SkinsFragment extends Fragment {

    public RecyclerView recyclerView;
    public ArrayList<Skin> skins;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final FragmentActivity activity = requireActivity();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        view.findViewById(R.id.btnOpenList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, ListSkinsctivityNew.class));
            }
        });

        skins = new ArrayList<>();
        JsonSource.load(activity, new ApiRequest.ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                try {
                    SkinsResponseListener.parseSkins((String) response, skins);
                    recyclerView.setAdapter(new SkinsAdapter(activity, skins));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
}
