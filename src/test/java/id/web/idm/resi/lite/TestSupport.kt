package id.web.idm.resi.lite

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.TrackingServer
import java.nio.file.Path
import java.nio.file.Paths

/** The tracking server stand-in for all tests of a run, on one port that the app's base URL names. */
object StandIn {
    val data: Path = Paths.get("stubs", "data")
    private var port = 0
    private var server: TrackingServer? = null

    fun start(folder: Path = data) {
        server?.stop()
        server = TrackingServer(port, folder).also {
            port = it.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
            System.setProperty("resi.api.url", it.baseUrl())
        }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Runs the main looper until the condition holds, while the app's background work goes on. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
