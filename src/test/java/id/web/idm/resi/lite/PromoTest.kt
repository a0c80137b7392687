/*
 * Checks the promotion dialog that a networked start shows, whose contents come from the data
 * folder StandIn serves. Before each test StandIn restarts on its fixed port. After each test the
 * dialog is dismissed and the activities are closed, so neither lingers into the next test.
 */
package id.web.idm.resi.lite

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promo.PromoViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PromoTest {
    @Before
    fun startServer() = StandIn.start()

    @After
    fun close() {
        ShadowDialog.getLatestDialog()?.dismiss()
        closeLaunched()
    }

    /**
     * A depth-first search that returns the first view of the given type, the receiver included,
     * or null when there is none.
     */
    private fun View.find(type: Class<out View>): View? = if (type.isInstance(this)) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /**
     * The taller h1000dp screen gives the RecyclerView room for all three rows. A RecyclerView
     * creates only the rows that fit, so on a shorter screen the count could stay below 3 and the
     * wait would time out.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun dialogListsTheAppsWithTheirStoreButtons() {
        val activity = launch(networkUp = true)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val list = ShadowDialog.getLatestDialog().window!!.decorView.find(RecyclerView::class.java) as RecyclerView
        // Rows exist only after the list data has arrived and layout has run, so the test waits
        // instead of counting at once.
        waitUntil { list.childCount == 3 }
        // Reads each row through PromoViewHolder.binding, so renaming that field breaks this test.
        val rows = (0 until 3).map { (list.getChildViewHolder(list.getChildAt(it)) as PromoViewHolder).binding }
        assertEquals(listOf("Catatan Belanja", "Kalkulator Ongkir", "Jadwal Cuaca"), rows.map { it.appName.text.toString() })
        assertEquals("Hitung ongkos kirim", rows[1].appTagline.text.toString())
        // Expected buttons per row: the first row shows both, the second only Play Store, the
        // third only GetApps.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.miGetappsButton.visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.playStoreButton.visibility })
        // Icons are set asynchronously, so the test waits until every ImageView has a drawable.
        waitUntil { rows.all { it.appIcon.drawable != null } }

        // Each store button opens its app's link from the server data with ACTION_VIEW.
        rows[1].playStoreButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.example/ongkir"), intent.data)
        rows[2].miGetappsButton.performClick()
        assertEquals(Uri.parse("https://getapps.example/cuaca"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun serverDownShowsNoDialog() {
        // With StandIn stopped, every request fails.
        StandIn.stop()
        val activity = launch(networkUp = true)
        // Fifty rounds of idling with 20 ms pauses give about one second for the failed request to
        // settle before asserting that no dialog appeared.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(ShadowDialog.getLatestDialog())
        // Courier detection still works after the failed promotion load.
        activity.binding.trackingInput.setText("JP1234567890")
        assertEquals("J&T Express", activity.binding.courierInput.text.toString())
    }
}
