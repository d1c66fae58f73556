package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

/**
 * Failure of MainActivityOld's review request (for example on a device without the Play Store).
 * It only logs: the screen goes on without a review.
 */
public final class ReviewFailureListener implements OnFailureListener {

    public final MainActivityOld activity;

    public ReviewFailureListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("ReviewFailureListener", "review not available: " + e);
    }
}
