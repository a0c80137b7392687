/*
 * Checks tracking lookups against the server StandIn runs, and the pure rules behind them: the
 * status text showTrackingResult chooses and the courier detectCourier chooses. lookUp types a
 * number, presses Check and waits for the progress bar to hide, which marks the end of a request
 * whether it succeeded or failed. Each test restarts the server on its fixed port and closes its
 * activities afterwards.
 */
package id.web.idm.resi.lite

import android.view.View
import app.promo.ResiResponse
import com.google.gson.Gson
import id.web.idm.resi.lite.MainActivity.Companion.showTrackingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    @Before
    fun startServer() = StandIn.start()

    @After
    fun close() = closeLaunched()

    private fun lookUp(number: String): MainActivity {
        val activity = launch()
        activity.binding.trackingInput.setText(number)
        activity.binding.checkButton.performClick()
        waitUntil { activity.binding.progressBar.visibility == View.GONE }
        return activity
    }

    @Test
    fun foundNumberShowsStatusAndHistory() {
        val binding = lookUp("JP1234567890").binding
        // The newest entry comes first. Each entry is a bullet with its time, then an indented
        // description, then a blank line.
        assertEquals("🚚💨 Dalam Perjalanan", binding.statusText.text.toString())
        assertEquals(
            "• 2026-12-14 09:10\n  Paket diberangkatkan dari Jakarta\n\n• 2026-12-13 17:02\n  Paket diterima di gerai Tangerang\n\n",
            binding.resultText.text.toString()
        )
    }

    @Test
    fun notFoundFallsBackToTheCourierThatHoldsIt() {
        // The number looks like J&T's but is found at JNE, whose name then replaces the courier
        // field.
        val binding = lookUp("JP7770001111").binding
        assertEquals("✅ Terkirim", binding.statusText.text.toString())
        assertEquals("JNE Express", binding.courierInput.text.toString())
    }

    @Test
    fun notFoundAnywhereShowsTheFirstReplysMessage() {
        val binding = lookUp("JP0000000000").binding
        // When no courier has the number, the message from the first reply, the one for jnt, is
        // shown and the history view hides.
        assertEquals("Resi JP0000000000 tidak ditemukan di kurir jnt.", binding.statusText.text.toString())
        assertEquals(View.GONE, binding.resultText.visibility)
    }

    @Test
    fun failedRequestsShowTheirMessages() {
        // A missing folder makes the server answer 500, shown with its reason phrase.
        StandIn.start(Paths.get("stubs", "no-such-folder"))
        assertEquals("Gagal mengambil data: Internal Server Error", lookUp("JP1234567890").binding.statusText.text.toString())
        // With the server stopped, the request itself fails and a different prefix is shown.
        StandIn.stop()
        val status = lookUp("JP1234567890").binding.statusText.text.toString()
        // Kotlin's assert is checked only when JVM assertions are enabled.
        assert(status.startsWith("Terjadi kesalahan: ")) { status }
    }

    @Test
    fun emptyFieldShowsToastAndAsksNothing() {
        val activity = launch()
        // An empty field stops before any request: a toast asks for a number, the progress bar
        // stays GONE and the hint stays visible.
        activity.binding.checkButton.performClick()
        assertEquals(activity.getString(R.string.enter_tracking_id), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.progressBar.visibility)
        assertEquals(View.VISIBLE, activity.binding.hintText.visibility)
    }

    @Test
    fun statusRules() {
        val activity = launch()
        // Feeds parsed JSON straight into showTrackingResult without the network and returns the
        // status line.
        fun shown(json: String): String {
            activity.showTrackingResult(Gson().fromJson(json, ResiResponse::class.java))
            return activity.binding.statusText.text.toString()
        }
        // The reply's own status is Delivered in every case, so each expected text shows that the
        // newest history status wins over it.
        fun history(status: String) = """{"status": "Delivered", "raw": {"data": {"history": [{"status": "$status"}]}}}"""
        assertEquals("📦 Dalam Proses", shown(history("Info Received")))
        assertEquals("🚚💨 Dalam Perjalanan", shown(history("Out For Delivery")))
        // Lower-case "delivered" still maps to delivered, so this match ignores case.
        assertEquals("✅ Terkirim", shown(history("delivered")))
        assertEquals("\u26a0\ufe0f Gagal Kirim / Retur", shown(history("Return To Sender")))
        assertEquals("❓ Status Tidak Diketahui", shown(history("Lost")))
        // Without history the reply's own status counts, and the result says there is none.
        assertEquals("✅ Terkirim", shown("""{"status": "Delivered", "raw": {"data": {"history": []}}}"""))
        assertEquals(activity.getString(R.string.error_no_result), activity.binding.resultText.text.toString())
        // An empty object has neither a status nor a history, and gives the unknown status.
        assertEquals("❓ Status Tidak Diketahui", shown("{}"))
    }

    @Test
    fun detectCourierRules() {
        // Prefix matches ignore case, as "spx123", "jp123" and "TJE123" show.
        assertEquals("spx", MainActivity.detectCourier("spx123"))
        assertEquals("jnt", MainActivity.detectCourier("jp123"))
        assertEquals("jne", MainActivity.detectCourier("TJE123"))
        assertEquals("ide", MainActivity.detectCourier("IDD123"))
        assertEquals("ninja", MainActivity.detectCourier("NLID123"))
        // Prefix rules come before the length rules.
        assertEquals("sicepat", MainActivity.detectCourier("00123456789012"))
        assertEquals("anteraja", MainActivity.detectCourier("10012345678901"))
        // A 14-digit number with neither the 00 nor the 100 prefix gives null, so at 14 digits
        // length alone picks no courier.
        assertNull(MainActivity.detectCourier("20012345678901"))
        // Eleven digits give pos, while ten give null.
        assertEquals("pos", MainActivity.detectCourier("12345678901"))
        assertNull(MainActivity.detectCourier("1234567890"))
        // An empty string gives null instead of throwing.
        assertNull(MainActivity.detectCourier(""))
    }
}
