package kotlinx.coroutines

/**
 * Completion handler node that belongs to the job [a].
 */
abstract class qa<J : ka>(
    job: J
) : x(), W, fa {
    /**
     * b() casts this job to ra, so it must be one.
     */
    @JvmField
    val a: J = job

    /**
     * Removes this node from its job.
     */
    override fun b() {
        (a as ra).a(this)
    }

    override fun a(): xa? = null

    override fun h(): Boolean = true
}
