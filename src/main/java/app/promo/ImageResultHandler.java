package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import id.web.idm.resi.lite.MainActivity;

/**
 * This class serves two roles. c receives the picker result and starts text recognition, and A
 * reports a failed recognition task. Each run registers a fresh instance for the failure role.
 */
public final class ImageResultHandler implements e.b_2, K2.e_2 {
    public final MainActivity activity;

    public ImageResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void A(Exception exc) {
        int companion = MainActivity.Companion;
        Toast.makeText(this.activity, "Gagal membaca teks: " + exc.getMessage(), 0).show();
    }

    @Override
    public void c(Object obj) {
        e.a_2 result = (e.a_2) obj;
        int companion = MainActivity.Companion;
        // Only result code -1 (Activity.RESULT_OK) is handled, so a cancelled pick does nothing.
        if (result.q == -1) {
            Intent intent = result.r;
            MainActivity activity = this.activity;
            Uri uri;
            // Without returned data the picture was taken with the camera into the prepared URI.
            if (intent == null || (uri = intent.getData()) == null) {
                uri = activity.trackingUri;
            }
            // With neither returned data nor a prepared camera URI there is nothing to read, and
            // no message is shown.
            if (uri != null) {
                try {
                    e4.a_2 inputImage = e4.a_2.a(activity, uri);
                    K2.l_2 textTask = activity.trackingRepository.h(inputImage);

                    G3.k_2 onSuccessListener = new G3.k_2(3, activity);
                    G3.b_2 successListener = new G3.b_2(7, onSuccessListener);
                    A1.i executor = K2.i.a;

                    textTask.b(executor, successListener);
                    textTask.a(executor, new ImageResultHandler(activity));
                } catch (Exception ex) {
                    Toast.makeText(activity, "Gagal memuat gambar: " + ex.getMessage(), 0).show();
                }
            }
        }
    }
}
