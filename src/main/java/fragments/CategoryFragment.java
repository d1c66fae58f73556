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

import org.json.JSONException;

/**
 * A home tab of MainActivityNew: its category of the JSON in a two-column grid, and a button that
 * opens the category's list screen (with its search).
 */
abstract class CategoryFragment extends Fragment {

    public RecyclerView recyclerView;

    /** The list screen the button opens. */
    abstract Class<?> listScreen();

    /** The grid's adapter over the category's entries of the JSON document. */
    abstract RecyclerView.Adapter<?> adapter(FragmentActivity activity, String json) throws JSONException;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        final FragmentActivity activity = requireActivity();

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        view.findViewById(R.id.btnOpenList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, listScreen()));
            }
        });

        JsonSource.load(activity, response -> {
            try {
                recyclerView.setAdapter(adapter(activity, (String) response));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        return view;
    }
}
