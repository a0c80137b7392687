package app.promo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import id.web.idm.resi.lite.MainActivity;

import java.util.concurrent.Executor;

/**
 * This class serves two roles. onActivityResult receives the picker result and starts text
 * recognition, and onFailure reports a failed recognition task. Each run registers a fresh
 * instance for the failure role.
 */
public final class ImageResultHandler implements ActivityResultCallback<ActivityResult>, OnFailureListener {
    public final MainActivity activity;

    public ImageResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        Toast.makeText(this.activity, "Gagal membaca teks: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK is handled, so a cancelled pick does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            Uri uri;
            // Without returned data the picture was taken with the camera into the prepared URI.
            if (intent == null || (uri = intent.getData()) == null) {
                uri = activity.cameraUri;
            }
            // With neither returned data nor a prepared camera URI there is nothing to read, and
            // no message is shown.
            if (uri != null) {
                try {
                    InputImage inputImage = InputImage.fromFilePath(activity, uri);
                    Task<Text> textTask = activity.textRecognizer.process(inputImage);

                    OnSuccessListener<Text> successListener = new RecognizedTextHandler(activity);
                    Executor executor = TaskExecutors.MAIN_THREAD;

                    textTask.addOnSuccessListener(executor, successListener);
                    textTask.addOnFailureListener(executor, new ImageResultHandler(activity));
                } catch (Exception ex) {
                    Toast.makeText(activity, "Gagal memuat gambar: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
