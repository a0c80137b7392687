/*
 * Looks up a shipment through ApiHolder, first with the given courier and then, if that courier
 * reports NotFound, with each other courier in turn. Each request runs on the IO dispatcher via
 * TrackingCoroutine and is bounded by its own 12-second timeout. The first answer that is
 * successful, has a body and is not NotFound is shown. Otherwise a status message is shown. Every
 * path, including a thrown exception, hides the progress bar.
 */
package app.promo

import android.view.View

import id.web.idm.resi.lite.MainActivity
import id.web.idm.resi.lite.MainActivity.Companion.showStatus
import id.web.idm.resi.lite.MainActivity.Companion.showTrackingResult
import id.web.idm.resi.lite.R

import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.Response

class TrackingFetchTask(
    private val activity: MainActivity,
    private val courierCode: String,
    private val trackingNumber: String
) {
    suspend fun run() {
        val binding = activity.binding
        try {
            // Try primary courier
            val primaryResult = withTimeoutOrNull(12000L) {
                // withTimeoutOrNull yields null once 12000 ms pass, and that null flows into the
                // else branch as "timeout".
                TrackingCoroutine(1) {
                    ApiHolder.getApi().trackShipment(courierCode, trackingNumber)
                }.run()
            }
            
            val primaryResponse = primaryResult as Response<ResiResponse>?
            val data = primaryResponse?.body()
            // Both an HTTP success code and a non-null body are needed; anything else, including a
            // timeout, skips the fallback search.
            if (primaryResponse?.isSuccessful == true && data != null) {
                if (!data.getStatus().equals("NotFound", ignoreCase = true)) {
                    binding.progressBar.visibility = View.GONE
                    activity.showTrackingResult(data)
                    return
                }
                
                // Not found, try other couriers
                binding.statusText.visibility = View.VISIBLE
                binding.statusText.text = activity.getString(R.string.info_not_found_checking_courier)
                
                var found: ResiResponse? = null
                var successCourier: Courier? = null
                
                for (courier in activity.courierList) {
                    if (courier.code == courierCode) continue
                    
                    // The fallback couriers are tried one after another, each with its own
                    // timeout. With five other couriers, the worst case is about 60 seconds.
                    val courierResult = withTimeoutOrNull(12000L) {
                        TrackingCoroutine(1) {
                            ApiHolder.getApi().trackShipment(courier.code, trackingNumber)
                        }.run()
                    }
                    
                    val courierResponse = courierResult as Response<ResiResponse>?
                    val courierBody = courierResponse?.body()
                    // A timeout or failure for one courier just moves on to the next.
                    if (courierResponse?.isSuccessful == true && courierBody != null && !courierBody.getStatus().equals("NotFound", ignoreCase = true)) {
                        found = courierBody
                        successCourier = courier
                        break
                    }
                }
                
                if (found != null) {
                    binding.progressBar.visibility = View.GONE
                    activity.showTrackingResult(found)
                    // successCourier is always set together with found, so the non-null assertion
                    // holds; passing false keeps the field from filtering its dropdown.
                    binding.courierInput.setText(successCourier!!.name, false)
                } else {
                    binding.progressBar.visibility = View.GONE
                    // The message comes from the primary courier's NotFound body, not from any
                    // fallback reply.
                    val message = data.getMessage() ?: "Informasi tidak ditemukan"
                    activity.showStatus(message)
                }
            } else {
                binding.progressBar.visibility = View.GONE
                val errMsg = primaryResponse?.message() ?: "timeout"
                activity.showStatus("Gagal mengambil data: $errMsg")
            }
        } catch (e: Exception) {
            binding.progressBar.visibility = View.GONE
            activity.showStatus("Terjadi kesalahan: ${e.message}")
        }
    }
}
