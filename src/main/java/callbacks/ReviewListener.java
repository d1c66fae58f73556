package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.melretix.ninjagoskinmodminecraft.ui.old.MainActivityOld;

/**
 * Answer to MainActivityOld's review request. On success the ReviewInfo is kept in the activity
 * and the in-app review flow is started with it. A failed request is left to
 * ReviewFailureListener.
 */
public final class ReviewListener implements OnCompleteListener<ReviewInfo> {

    public final MainActivityOld activity;

    public ReviewListener(MainActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            activity.setReviewInfo(task.getResult());
            activity.getReviewManager().launchReviewFlow(activity, activity.getReviewInfo());
        }
    }
}
