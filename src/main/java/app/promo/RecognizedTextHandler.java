/*
 * Acts as the success listener for text recognition. It either puts one word into the activity's
 * tracking field or shows a toast; it never does both.
 */
package app.promo;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import id.web.idm.resi.lite.MainActivity;

/**
 * Receives the text recognized in a picture. The first word that MainActivity.detectCourier knows
 * goes into the tracking field, where CourierCodeWatcher then picks its courier.
 */
public final class RecognizedTextHandler implements OnSuccessListener<Text> {
    public final MainActivity activity;

    public RecognizedTextHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(Text text) {
        // Any run of spaces or line breaks splits words. For example, "Resi: JP1234567890" becomes
        // "Resi:" and "JP1234567890", and the picture test expects only the number to reach the
        // field.
        for (String word : text.getText().split("\\s+")) {
            if (MainActivity.detectCourier(word) != null) {
                this.activity.binding.trackingInput.setText(word);
                // Returning here keeps later matches from overwriting the first one and skips the
                // toast.
                return;
            }
        }
        Toast.makeText(this.activity, "Nomor resi tidak ditemukan pada gambar.", Toast.LENGTH_SHORT).show();
    }
}
