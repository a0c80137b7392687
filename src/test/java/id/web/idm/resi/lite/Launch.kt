/*
 * Produces two reports of one run: an indented text tree from describe, and a PNG of the main
 * window with the latest dialog drawn centred on top. The order matters. The dialog must exist
 * before it is described or drawn, and an optional lookup must finish before the screen is read.
 */
package id.web.idm.resi.lite

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start command (README): MainActivity under Robolectric, with the network up, against the
 * tracking-server stand-in. Prints what the screen shows and saves a picture of it to target/.
 * With -Dresi=NUMBER it types that number and presses Check first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launch {
    /**
     * Walks the tree depth-first and adds two spaces of indent per level. A view that is INVISIBLE
     * or GONE is skipped together with its whole subtree.
     */
    private fun describe(view: View, indent: String = "") {
        if (view.visibility != View.VISIBLE) return
        // Views without a positive id, such as View.NO_ID (-1), print their class name instead of
        // a resource entry name.
        val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName
        when {
            // A TextView prints its text, or its hint in parentheses when the text is empty. A
            // view with neither, like a plain layout, prints only if it has a content description,
            // as modeButton does, shown in brackets.
            view is TextView && (view.text.isNotEmpty() || view.hint != null) ->
                println("$indent$name: ${view.text.ifEmpty { "(${view.hint})" }}")
            view.contentDescription != null -> println("$indent$name [${view.contentDescription}]")
        }
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).forEach { describe(group.getChildAt(it), "$indent  ") } }
    }

    @Test
    fun start() {
        val activity = launch(networkUp = true)
        // Waiting for the dialog that a networked start shows keeps the later getLatestDialog from
        // returning null.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        System.getProperty("resi")?.let { number ->
            activity.binding.trackingInput.setText(number)
            activity.binding.checkButton.performClick()
            // The progress bar turning GONE marks the end of the lookup, so the printout already
            // shows its result.
            waitUntil { activity.binding.progressBar.visibility == View.GONE }
        }
        val screen = activity.window.decorView
        println("== Main screen (courier list: ${activity.binding.courierInput.adapter.count} couriers)")
        describe(screen)
        // The !! fails the run if the dialog has no window.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        println("== Dialog")
        describe(dialog)

        // The bitmap matches the screen's size. The NATIVE graphics mode is what makes draw
        // produce real pixels here.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        screen.draw(canvas)
        // An alpha of 120 out of 255 darkens the screen by about 47 percent, behind the dialog.
        canvas.drawColor(Color.argb(120, 0, 0, 0))
        // Centres the dialog. For example, a 1000-pixel-wide screen and a 600-pixel dialog give a
        // left offset of 200.
        canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
        dialog.draw(canvas)
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Picture: target/main-screen.png")
    }
}
