package taskflow

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

/** Play services task names, untyped as the merged callbacks use them. */
typealias CompletedTask = Task<Any?>

typealias SuccessStep = SuccessContinuation<Any?, Any?>
