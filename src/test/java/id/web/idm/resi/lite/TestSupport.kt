/*
 * Shared helpers for the Robolectric tests. StandIn runs the tracking server, launch starts
 * MainActivity and records its controller, closeLaunched tears the controllers down, and waitUntil
 * polls the main looper. Tests call launch, wait for asynchronous results with waitUntil, and call
 * closeLaunched in their After step.
 */
package id.web.idm.resi.lite

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.TrackingServer
import java.nio.file.Path
import java.nio.file.Paths

/** The tracking server stand-in for a whole run, on the one port that the app's base URL names. */
object StandIn {
    private val data: Path = Paths.get("stubs", "data")
    /**
     * Port 0 lets the system choose a free port. server must stay declared before url, because url
     * reads it while the object initializes.
     */
    private var server: TrackingServer? = TrackingServer(0, data)
    /**
     * The property is set once, on first touch, so every later server must reuse this port.
     */
    private val url = server!!.baseUrl().also { System.setProperty("resi.api.url", it) }

    /** Serves the folder (the stand-in's own data by default) again, on the same port. */
    fun start(folder: Path = data) {
        // Stopping first frees the port before the new server binds it.
        stop()
        // Takes the port from the URL. For a URL ending in ":4567/", substringAfterLast gives
        // "4567/" and trimEnd leaves 4567.
        server = TrackingServer(url.substringAfterLast(':').trimEnd('/').toInt(), folder)
    }

    fun stop() {
        // A second stop does nothing, since server is already null.
        server?.stop()
        server = null
    }
}

/**
 * Every controller that launch creates, kept until closeLaunched. The list is shared by all tests
 * in the same JVM.
 */
private val launched = mutableListOf<ActivityController<MainActivity>>()

/** Starts MainActivity; the network reports Wi-Fi only when networkUp, so only then the update check runs. */
fun launch(networkUp: Boolean = false): MainActivity {
    // Touching StandIn starts it and sets resi.api.url before the app first reads its base URL.
    StandIn.hashCode()
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    // With networkUp false the capabilities stay empty, with no transport at all.
    if (networkUp) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // setup runs create, start, postCreate, resume and visible, so the activity is fully shown on
    // return.
    return Robolectric.buildActivity(MainActivity::class.java).also { launched += it }.setup().get()
}

/** Destroys a test's activities, which AppCompat's night mode would otherwise recreate in later tests. */
fun closeLaunched() {
    // Activities already destroyed, like the one the night-mode toggle ends, are skipped. Only
    // live ones go through pause, stop and destroy.
    launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    launched.clear()
}

/** Runs the main looper until the condition holds, while the app's background work goes on. */
fun waitUntil(condition: () -> Boolean) {
    // The limit is 15 seconds. check throws IllegalStateException with "timed out" once it passes,
    // which fails the test.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep lets background threads post their results before the next idle.
        Thread.sleep(10)
    }
}
