package app.review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Completion of the in-app review request posted by MainActivityTask (action 3): once Play has
 * handed over the [ReviewInfo], the review flow is launched over [activity]; a failed request
 * shows nothing. [kind] is the listener kind the activity passes (16).
 */
class ReviewCompleteListener(
    val kind: Int,
    val activity: Activity,
    val manager: ReviewManager,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        }
    }
}
