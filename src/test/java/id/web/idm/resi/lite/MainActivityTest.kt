package id.web.idm.resi.lite

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsCouriersAndLightModeButton() {
        val activity = launch()
        val binding = activity.binding
        assertEquals(13, binding.courierInput.adapter.count)
        assertEquals("Auto Detect", binding.courierInput.text.toString())
        assertEquals(activity.getString(R.string.switch_dark_mode), binding.modeButton.contentDescription)
    }
}
