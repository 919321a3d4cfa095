package kotlinx.coroutines

import kotlinx.coroutines.internal.m
import kotlinx.coroutines.internal.o

/**
 * List head that holds the handler nodes of a job.
 */
class xa : m(), fa {

    /**
     * Describes this list with the given state and all handler nodes it contains.
     */
    fun a(state: String): String {
        val builder = StringBuilder()
        builder.append("List{")
        builder.append(state)
        builder.append("}[")
        var first = true
        // The walk starts at e() and stops on reaching this head again, so the head itself is
        // never printed.
        var node = e() as o
        while (node != this) {
            // Only qa nodes are printed, and skipped nodes do not affect comma placement.
            if (node is qa<*>) {
                if (first) {
                    first = false
                } else {
                    builder.append(", ")
                }
                builder.append(node)
            }
            node = node.f()
        }
        return builder.append("]").toString()
    }

    /**
     * Two nodes print as "List{Active}[n1, n2]".
     */
    override fun toString(): String = a("Active")

    override fun a(): xa = this

    override fun h(): Boolean = true
}
