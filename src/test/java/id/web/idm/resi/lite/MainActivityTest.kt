/*
 * Checks MainActivity's start state and simple controls, with each test launching a fresh activity
 * without network. The After step closes the launched activities and resets the default night mode
 * to off. That setting is static in AppCompatDelegate and one test turns it on, so leaving it set
 * would restyle activities started in later tests.
 */
package id.web.idm.resi.lite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun close() {
        closeLaunched()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun startShowsCouriersAndLightModeButton() {
        val activity = launch()
        val binding = activity.binding
        // The dropdown must hold exactly 13 entries, so adding or removing a courier changes this
        // number.
        assertEquals(13, binding.courierInput.adapter.count)
        assertEquals("Auto Detect", binding.courierInput.text.toString())
        assertEquals(activity.getString(R.string.switch_dark_mode), binding.modeButton.contentDescription)
    }

    @Test
    fun typingPicksTheCourier() {
        val binding = launch().binding
        binding.trackingInput.setText("JP1234567890")
        assertEquals("J&T Express", binding.courierInput.text.toString())
        binding.trackingInput.setText("10012345678901")
        assertEquals("Anteraja", binding.courierInput.text.toString())
        // A number that no rule recognizes keeps the previous pick instead of returning to Auto
        // Detect.
        binding.trackingInput.setText("XYZ")
        assertEquals("Anteraja", binding.courierInput.text.toString())
    }

    @Test
    fun pasteTakesTheClipboardsText() {
        val activity = launch()
        val paste = activity.binding.inputLayout.findViewById<View>(MaterialR.id.text_input_start_icon)
        paste.performClick()
        // With an empty clipboard the paste icon only reports it by toast. The second click, after
        // a clip is set, copies the clip's text into the field.
        assertEquals("Clipboard kosong!", ShadowToast.getTextOfLatestToast())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("resi", "JP1234567890"))
        paste.performClick()
        assertEquals("JP1234567890", activity.binding.trackingInput.text.toString())
    }

    @Test
    fun nightModeTogglesIsStoredAndAppliedAtTheNextStart() {
        val activity = launch()
        activity.binding.modeButton.performClick()
        // The click ends with the activity destroyed, so the test waits for that before reading
        // the global mode.
        waitUntil { activity.isDestroyed }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
        // getInt returns -1 when night_mode is missing. That differs from MODE_NIGHT_YES, so the
        // assert fails if the mode was not stored.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("night_mode", -1))
        // A second launch reads the stored mode, so its button now offers light mode, and one more
        // click stores MODE_NIGHT_NO.
        val next = launch()
        assertEquals(next.getString(R.string.switch_light_mode), next.binding.modeButton.contentDescription)
        next.binding.modeButton.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getInt("night_mode", -1))
    }

    @Test
    fun websiteIconOpensTheTrackingUrl() {
        val activity = launch()
        // Clicking clearIcon is expected to start an ACTION_VIEW intent. nextStartedActivity
        // returns the intent Robolectric recorded, or null if none was started.
        activity.binding.clearIcon.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(activity.getString(R.string.tracking_url)), intent.data)
    }
}
