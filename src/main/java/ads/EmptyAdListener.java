/*
 * Listens for AdMob banner events but overrides only load failure, and ignores it.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyAdListener extends AdListener {
    public EmptyAdListener() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
