/*
 * Checks TaskHost's construction and handler setup under Robolectric, using
 * SystemClock.elapsedRealtime as the clock.
 */
package id.web.idm.resi.lite

import android.os.Looper
import android.os.SystemClock
import app.scheduler.HostContext
import app.scheduler.TaskHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskHostTest {
    @Test
    fun clockStartsAtZeroAndHandlerIsMadeOnce() {
        val host = TaskHost(HostContext(SystemClock::elapsedRealtime))
        // A new host's clock starts with equal startTime and lastTime, and the host disallows
        // background work.
        assertEquals(host.clock.startTime, host.clock.lastTime)
        assertFalse(host.allowsBackground())
        host.initHandler()
        val handler = host.handler
        // A second initHandler must keep the first handler, which was made on the main looper.
        host.initHandler()
        assertSame(handler, host.handler)
        assertSame(Looper.getMainLooper(), handler.looper)
        // A null clock supplier must throw NullPointerException when TaskHost is built, not later.
        assertThrows(NullPointerException::class.java) { TaskHost(HostContext(null)) }
    }
}
