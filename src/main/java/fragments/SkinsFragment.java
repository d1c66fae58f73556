package fragments;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melretix.ninjagoskinmodminecraft.ui.newui.ListSkinsctivityNew;

import org.json.JSONException;

import java.util.ArrayList;

import app.download.SkinsResponseListener;
import app.list.SkinsAdapter;

import model.Skin;

/**
 * The skins tab of MainActivityNew: the "Skin" entries of the JSON, and a button that opens the
 * skins list screen.
 */
public class SkinsFragment extends CategoryFragment {

    @Override
    Class<?> listScreen() {
        return ListSkinsctivityNew.class;
    }

    @Override
    RecyclerView.Adapter<?> adapter(FragmentActivity activity, String json) throws JSONException {
        ArrayList<Skin> skins = new ArrayList<>();
        SkinsResponseListener.parseSkins(json, skins);
        return new SkinsAdapter(activity, skins);
    }
}
