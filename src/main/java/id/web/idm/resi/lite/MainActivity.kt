/*
 * Runs the app's single parcel tracking screen. onCreate applies the saved night mode, builds the
 * courier list and its lookup maps, wires buttons and text watchers to helper classes, and loads
 * an ad. When a network is up, it also fetches a promotion list in the background. The companion
 * holds extensions that write a status line and a bulleted history into binding's two text views,
 * plus detectCourier, which maps an airway bill number to a courier code. binding and the courier
 * maps are lateinit and set only in onCreate, so the extensions and listeners depend on onCreate
 * having run.
 */
package id.web.idm.resi.lite

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.promo.ActionClickListener
import app.promo.ActionClickListener2
import app.promo.ApiHolder
import app.promo.ClearIconWatcher
import app.promo.Courier
import app.promo.CourierCodeWatcher
import app.promo.ImageResultHandler
import app.promo.PromoAppAdapter
import app.promo.ResiResponse
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.textfield.TextInputLayout
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Hides resultText so history from an earlier lookup does not stay on screen under a new
         * message.
         */
        @JvmStatic
        fun MainActivity.showStatus(message: String) {
            binding.statusText.visibility = View.VISIBLE
            binding.resultText.visibility = View.GONE
            binding.statusText.text = message
        }

        @JvmStatic
        fun MainActivity.showTrackingResult(response: ResiResponse) {
            binding.statusText.visibility = View.VISIBLE
            binding.resultText.visibility = View.VISIBLE
            // Ambil status dari entri pertama riwayat, atau status umum respons
            val history = response.raw?.data?.history?.takeIf { it.isNotEmpty() }
            // Falls back to the response-level status only when there is no history or its first
            // entry has a null status.
            val lastStatus = history?.firstOrNull()?.status ?: response.status
            // Spaces are removed and case folded so "Out For Delivery" becomes "outfordelivery"; a
            // null status becomes "unknown" and lands in the else branch.
            val normalizedStatus = lastStatus?.replace(" ", "")?.lowercase() ?: "unknown"
            // Branches are tried in order and the first contains() match wins, so substring
            // checks, not exact equality, decide the label.
            val (statusLabel, emoji) = when {
                normalizedStatus.contains("inforeceived") || normalizedStatus.contains("pending") ->
                    "Dalam Proses" to "📦"
                normalizedStatus.contains("intransit") || normalizedStatus.contains("outfordelivery") ->
                    "Dalam Perjalanan" to "🚚💨"
                normalizedStatus.contains("delivered") -> "Terkirim" to "✅"
                normalizedStatus.contains("failedattempt") || normalizedStatus.contains("returntosender")
                        || normalizedStatus.contains("exception") -> "Gagal Kirim / Retur" to "\u26a0\ufe0f"
                else -> "Status Tidak Diketahui" to "❓"
            }
            binding.statusText.text = "$emoji $statusLabel"
            // Tanpa riwayat, tampilkan pesan kosong
            if (history == null || history.isEmpty()) {
                binding.resultText.text = getString(R.string.error_no_result)
                return
            }
            // Tampilkan riwayat sebagai string multiline dengan poin
            val historyText = StringBuilder()
            for (item in history) {
                // Each entry becomes a bullet with its date, the message indented on the next
                // line, and a blank line after it.
                historyText.append("• ${item.date}\n  ${item.message}\n\n")
            }
            binding.resultText.text = historyText.toString()
        }

        /**
         * Returns a courier code that is a key of courierByCode, or null when no rule matches.
         * Prefixes are compared on the upper-cased input, so "spx123" matches too.
         */
        @JvmStatic
        fun detectCourier(awb: String): String? {
            val awbUpper = awb.uppercase()
            val isAllDigits = awb.isNotEmpty() && awb.all { it.isDigit() }
            return when {
                // && binds tighter than ||, so any "SPX" prefix matches alone, while "ID" needs
                // only digits after it: "ID123" gives spx, but "IDD123" fails here and reaches the
                // "ide" rule.
                awbUpper.startsWith("SPX") || awbUpper.startsWith("ID") && awb.length > 2 && awb.drop(2).all { it.isDigit() } -> "spx"
                awbUpper.startsWith("JD") || awbUpper.startsWith("JP") -> "jnt"
                awbUpper.startsWith("JNAP-") || awbUpper.startsWith("TJE") -> "jne"
                awbUpper.startsWith("IDD") -> "ide"
                awbUpper.startsWith("NLID") -> "ninja"
                // This prefix check runs before the length rules, so a 14-digit number starting
                // "00" yields sicepat rather than reaching the anteraja check.
                awbUpper.startsWith("00") -> "sicepat"
                // A 14-digit number not starting "100" returns null here and does not fall through
                // to the 11-digit rule.
                isAllDigits && awb.length == 14 -> {
                    when {
                        awb.startsWith("100") -> "anteraja"
                        else -> null
                    }
                }
                isAllDigits && awb.length == 11 -> "pos"
                else -> null
            }
        }
    }

    /**
     * A field initializer registers the launcher while the activity is being constructed, which
     * meets the rule that registration happen before the activity is started.
     */
    @JvmField
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImageResultHandler(this)
    )

    @JvmField
    var cameraUri: Uri? = null

    lateinit var binding: MainBinding
    /**
     * Created with the activity and closed in onDestroy; it must not be used after that.
     */
    @JvmField
    val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * These three are set together in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courierList: List<Courier>
    lateinit var courierByName: Map<String, Courier>
    lateinit var courierByCode: Map<String, Courier>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Settings
        val prefs = getSharedPreferences("settings", MODE_PRIVATE)
        // With no saved value, light mode is used.
        val savedNightMode = prefs.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        // Applied before the layout is inflated so views are created with the chosen theme.
        AppCompatDelegate.setDefaultNightMode(savedNightMode)
        // Initialize view
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.hide()
        // Only with an active network connection
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // activeNetwork is null when the device is offline, and then no promotion request is made.
        if (activeNetwork != null) {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            // getNetworkCapabilities may return null; only Wi-Fi, cellular or Ethernet transports
            // start the request.
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                lifecycleScope.launch { checkUpdate() }
            }
        }
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Night mode button
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            binding.modeButton.setImageResource(R.drawable.ic_dark_mode)
            binding.modeButton.contentDescription = getString(R.string.switch_light_mode)
        } else {
            binding.modeButton.setImageResource(R.drawable.ic_light_mode)
            binding.modeButton.contentDescription = getString(R.string.switch_dark_mode)
        }
        binding.modeButton.setOnClickListener(ActionClickListener(this, 3))
        binding.resultText.movementMethod = ScrollingMovementMethod()
        // Ads
        MobileAds.initialize(this) { }
        binding.adView.loadAd(AdRequest.Builder().build())
        // Tracking couriers
        val couriers = listOf(
            Courier("spx", "Shopee Express"),
            Courier("anteraja", "Anteraja"),
            Courier("jne", "JNE Express"),
            Courier("jnt", "J&T Express"),
            Courier("sicepat", "SiCepat Express"),
            Courier("ninja", "Ninja Xpress"),
            Courier("pos", "POS Indonesia"),
            Courier("sap", "SAP Express"),
            Courier("lex", "Lazada Logistics"),
            Courier("lion", "Lion Parcel"),
            Courier("ide", "ID Express"),
            Courier("wahana", "Wahana Prestasi Logistik"),
            Courier("tiki", "TIKI"),
        )
        courierList = couriers
        // associateBy keeps the last item for a repeated key; names and codes here are all
        // distinct, so each maps to one courier.
        courierByName = couriers.associateBy { it.name }
        courierByCode = courierList.associateBy { it.code }
        val courierNames = couriers.map { it.name }
        val adapterCourier = ArrayAdapter(this, android.R.layout.simple_list_item_1, courierNames)
        binding.courierInput.setAdapter(adapterCourier)
        // Passing false sets the text without filtering the dropdown. "Auto Detect" is not a key
        // of courierByName.
        binding.courierInput.setText("Auto Detect", false)
        //  Check button
        binding.checkButton.setOnClickListener(ActionClickListener(this, 0))
        // Clear icon input
        binding.clearIcon.setOnClickListener(ActionClickListener(this, 1))
        binding.inputLayout.setStartIconOnClickListener(ActionClickListener(this, 2))
        // Both this watcher and ClearIconWatcher below are attached to trackingInput, so each edit
        // notifies both, in the order they were added.
        binding.trackingInput.addTextChangedListener(CourierCodeWatcher(this))
        // End icon
        binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.inputLayout.endIconDrawable = getDrawable(android.R.drawable.ic_menu_camera)
        binding.inputLayout.endIconContentDescription = getString(R.string.camera_barcode)
        binding.inputLayout.setEndIconOnClickListener(ActionClickListener2(binding.trackingInput, 2, this))
        binding.trackingInput.addTextChangedListener(ClearIconWatcher(binding.inputLayout, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recognizer after the activity is torn down.
        textRecognizer.close()
    }

    /**
     * Shows the developer's other apps from the promotion list in a dialog. A failed request or an
     * empty list shows nothing; it starts before binding is set, so it touches no view of it.
     */
    private suspend fun checkUpdate() {
        // Any exception, including a network failure, becomes null so the coroutine ends quietly.
        val apps = try {
            ApiHolder.getApi().getPromotionInfo(getString(R.string.promo_url)).body()?.applications
        } catch (e: Exception) {
            null
        }
        // The request may finish after the activity is gone; a dialog cannot attach to a destroyed
        // activity's window.
        if (apps.isNullOrEmpty() || isDestroyed) return
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // The dialog body is a plain RecyclerView listing each returned application.
        list.adapter = PromoAppAdapter(apps)
        AlertDialog.Builder(this).setTitle(R.string.promo_title).setView(list)
            .setPositiveButton(R.string.close, null).show()
    }
}
