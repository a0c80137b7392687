/*
 * Follows the picture path from end to end. A test draws text into a PNG with java.awt and hands
 * it to MainActivity as the result of the chooser that the end icon opens. It then waits for
 * recognition to fill the tracking field and for the courier to be picked. Results are delivered
 * through Robolectric's record of started activities and receiveResult, and recognition finishes
 * asynchronously, so checks poll with waitUntil. Cancelling, unreadable input and the end icon's
 * changing description are covered as well.
 */
package id.web.idm.resi.lite

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class PictureTest {
    /** FileProvider keeps its roots per process, but Robolectric gives each test a new cache folder. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @After
    fun close() = closeLaunched()

    /** A PNG of black text on white, as a camera or a gallery would hand it over. */
    private fun picture(text: String): ByteArray {
        // Text starts 20 pixels in, on baseline 80 of a 120-pixel height, and drawString does not
        // wrap, so a string that is too long is cut at the right edge.
        val image = BufferedImage(900, 120, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.WHITE
        graphics.fillRect(0, 0, 900, 120)
        graphics.color = Color.BLACK
        graphics.font = Font(Font.SANS_SERIF, Font.PLAIN, 48)
        graphics.drawString(text, 20, 80)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * Found by Material's id inside the TextInputLayout. Clicking it opens the chooser when the
     * field is empty and clears the field when it holds text.
     */
    private fun endIcon(activity: MainActivity): View =
        activity.binding.inputLayout.findViewById(MaterialR.id.text_input_end_icon)

    /** Taps the end icon on the empty field and answers the chooser it starts. */
    private fun answerChooser(activity: MainActivity, resultCode: Int, data: Intent?): Intent {
        // The field must be empty here, otherwise the click only clears it and no chooser is
        // recorded.
        endIcon(activity).performClick()
        // Reading the next started-for-result activity consumes it, so each click's intent can be
        // read only once.
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // Delivers the result to the activity as if the chooser had returned, matched to the
        // intent it was started with.
        shadowOf(activity).receiveResult(chooser, resultCode, data)
        return chooser
    }

    private fun pickedDocument(bytes: ByteArray): Intent {
        // A real temporary file behind a file Uri, so the content resolver opens it as it would a
        // picked document.
        val file = File.createTempFile("picked", ".png").apply { writeBytes(bytes) }
        return Intent().setData(Uri.fromFile(file))
    }

    @Test
    fun pickedPictureAndCameraPhotoFillTheField() {
        val activity = launch()
        // Recognition splits "Resi: JP1234567890" into two words, only the number lands in the
        // field, and the watcher then picks J&T Express.
        val chooser = answerChooser(activity, Activity.RESULT_OK, pickedDocument(picture("Resi: JP1234567890")))
        waitUntil { activity.binding.trackingInput.text.toString() == "JP1234567890" }
        assertEquals("J&T Express", activity.binding.courierInput.text.toString())
        // The chooser's main intent is ACTION_OPEN_DOCUMENT. The camera capture comes first among
        // the initial intents, and its output extra must equal activity.cameraUri.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java)!![0]
        assertEquals(activity.cameraUri, camera.getParcelableExtra("output", Uri::class.java))

        // The camera returns no data: the picture is read from the Uri it was given.
        endIcon(activity).performClick()
        // The first click cleared the field left filled by the previous step; it did not open a
        // chooser.
        assertEquals("", activity.binding.trackingInput.text.toString())
        // With the field now empty, this click starts the chooser again, and the intent read next
        // is the one this click started.
        endIcon(activity).performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        // The photo must be written to cameraUri before the result arrives, because a null data
        // intent makes the activity read that Uri.
        activity.contentResolver.openOutputStream(activity.cameraUri!!)!!.use { it.write(picture("Resi 10012345678901")) }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        // Here the recognized words are "Resi" and a 14-digit number starting with 100, which
        // detectCourier assigns to Anteraja.
        waitUntil { activity.binding.trackingInput.text.toString() == "10012345678901" }
        assertEquals("Anteraja", activity.binding.courierInput.text.toString())
    }

    @Test
    fun cancelledPickDoesNothing() {
        val activity = launch()
        // A cancelled result must leave the field empty and show no toast at all.
        answerChooser(activity, Activity.RESULT_CANCELED, null)
        assertEquals("", activity.binding.trackingInput.text.toString())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreadablePicturesShowToasts() {
        val activity = launch()
        // Readable text with no number in it: recognition succeeds, so the handler's not-found
        // toast is expected.
        answerChooser(activity, Activity.RESULT_OK, pickedDocument(picture("Terima kasih")))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Nomor resi tidak ditemukan pada gambar." }
        // Bytes that are not an image make recognition fail. The toast then starts with a fixed
        // prefix followed by the error text.
        answerChooser(activity, Activity.RESULT_OK, pickedDocument("bukan gambar".toByteArray()))
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Gagal membaca teks: ") == true }
        assertEquals("", activity.binding.trackingInput.text.toString())
    }

    @Test
    fun endIconDescriptionFollowsTheField() {
        val activity = launch()
        val layout = activity.binding.inputLayout
        activity.binding.trackingInput.setText("JP1234567890")
        // Both expected descriptions are fixed string resources given by numeric id: one applies
        // while the field holds text, the other after the end icon has cleared it.
        assertEquals(activity.getString(0x7f100032), layout.endIconContentDescription)
        endIcon(activity).performClick()
        assertEquals("", activity.binding.trackingInput.text.toString())
        assertEquals(activity.getString(0x7f1000e9), layout.endIconContentDescription)
    }
}
