package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.D
import kotlinx.coroutines.internal.w

/**
 * Task that resumes a dispatched continuation with the state it holds.
 */
abstract class U<T>(
    /**
     * The resume mode of this task.
     */
    @JvmField
    var a: Int
) : kotlinx.coroutines.c.i() {

    /**
     * Returns the exception carried by [state], or null when the state is not exceptional.
     */
    fun c(state: Any?): Throwable? =
        (state as? u)?.a

    final override fun run() {
        // Read before the try so the finally can call l() even when the body throws.
        val taskContext = b
        try {
            val dispatched = d() as Q<T>
            val continuation = dispatched.f
            val context = continuation.context
            // Only cancellable resume modes look at the job of the context
            val job = if (Ba.a(a)) context[ka.c] else null
            val state = e()
            val countOrElement = D.b(context, dispatched.d)
            try {
                // When the job's h() is false, the continuation fails with job.i() and the stored
                // state is ignored, even if it was a success.
                if (job != null && !job.h()) {
                    continuation.resumeWith(Result.failure(job.i()))
                } else {
                    val exception = c(state)
                    if (exception != null) {
                        // The exception is passed through w.a with the continuation before
                        // resuming.
                        continuation.resumeWith(Result.failure(w.a(exception, continuation)))
                    } else {
                        continuation.resumeWith(Result.success(d<T>(state)))
                    }
                }
            } finally {
                // Hands the value from D.b back to D.a even when resumeWith throws.
                D.a(context, countOrElement)
            }
        } catch (e: Throwable) {
            // Anything thrown while resuming is rethrown as P naming this task.
            throw P("Unexpected exception running $this", e)
        } finally {
            // Runs on every path, including after P is thrown.
            taskContext.l()
        }
    }

    /**
     * The continuation this task resumes.
     */
    abstract fun d(): Continuation<T>

    /**
     * Converts a successful state into the value the continuation is resumed with.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> d(state: Any?): T = state as T

    /**
     * The state the continuation is resumed with.
     */
    abstract fun e(): Any?
}
