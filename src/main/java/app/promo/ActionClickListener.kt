/*
 * Handles taps for four kinds of button, chosen by the mode given at construction: 0 starts a
 * shipment lookup, 1 opens the tracking web page, 2 pastes clipboard text into the tracking field,
 * and any other value flips the night theme. Each branch reads and changes the given
 * MainActivity's views directly. Lookups hand off to TrackingFetchTask, which finishes the UI
 * changes begun here.
 */
package app.promo

import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope

import id.web.idm.resi.lite.MainActivity
import id.web.idm.resi.lite.R

import kotlinx.coroutines.launch

class ActionClickListener(
    private val activity: MainActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                val tracking = binding.trackingInput.text.toString().trim()
                if (tracking.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.enter_tracking_id), Toast.LENGTH_SHORT).show()
                    return
                }
                val selectedCourierName = binding.courierInput.text.toString()
                // The courier is picked in three steps: the exact name typed in the courier field,
                // else the code detectCourier guesses from the tracking id, else the first courier
                // in the list. For example, a blank courier field plus an id detectCourier cannot
                // match falls through to the first entry.
                val selected = activity.courierByName[selectedCourierName] 
                    ?: MainActivity.detectCourier(tracking)?.let { activity.courierByCode[it] } 
                    ?: activity.courierList.first()
                val courier = selected.code
                // Only the spinner stays visible and old output is cleared; TrackingFetchTask
                // hides the spinner again on every outcome.
                binding.hintText.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                binding.statusText.visibility = View.GONE
                binding.resultText.visibility = View.GONE
                binding.resultText.text = ""
                // lifecycleScope cancels the lookup when the activity is destroyed, including by
                // recreate in the theme branch.
                activity.lifecycleScope.launch {
                    TrackingFetchTask(activity, courier, tracking).run()
                }
            }
            1 -> {
                val trackingUrl = activity.getString(R.string.tracking_url)
                activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(trackingUrl)))
            }
            2 -> {
                val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                val clip = clipboard.primaryClip
                // Only the first clip item is read, and its text is null for non-text clips, which
                // takes the toast branch.
                val pasteData = clip?.getItemAt(0)?.text
                if (pasteData != null) {
                    activity.binding.trackingInput.setText(pasteData)
                } else {
                    Toast.makeText(activity, "Clipboard kosong!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val currentMode = AppCompatDelegate.getDefaultNightMode()
                // Any mode other than YES, such as following the system, becomes YES, so the first
                // tap always turns night mode on.
                val newMode = if (currentMode == AppCompatDelegate.MODE_NIGHT_YES) {
                    AppCompatDelegate.MODE_NIGHT_NO
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
                val prefs = activity.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE)
                // The choice is saved before it is applied, because recreate rebuilds the activity
                // right after.
                prefs.edit().putInt("night_mode", newMode).apply()
                AppCompatDelegate.setDefaultNightMode(newMode)
                activity.recreate()
            }
        }
    }
}
