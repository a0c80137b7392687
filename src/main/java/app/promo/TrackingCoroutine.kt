package app.promo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Type 0 runs the block directly; any other type runs it on the IO dispatcher
class TrackingCoroutine(
    private val type: Int,
    private val block: suspend () -> Any?
) {
    /**
     * Type 1 re-enters with type 0, so the block runs once, on the IO dispatcher.
     */
    suspend fun run(): Any? {
        return when (type) {
             0 -> block()
            else -> withContext(Dispatchers.IO) { 
                TrackingCoroutine(0, block).run() 
            }
        }
    }
}
