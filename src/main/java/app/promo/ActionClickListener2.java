/*
 * One click handler serves three kinds of button, chosen by actionId. An id of 0 opens the app's
 * Google Play link and 1 opens its Mi GetApps link. Any other id either clears a text field or,
 * when the field is empty, starts an image pick. The subject and owner fields are cast according
 * to that id, so a caller must pair 0 or 1 with a PromotedApp and a PromoViewHolder, and any other
 * id with a TextInputEditText and a MainActivity. A mismatch throws ClassCastException only when
 * the button is clicked, and checked exceptions from the handler escape undeclared through
 * sneakyThrow.
 */
package app.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.textfield.TextInputEditText;

import id.web.idm.resi.lite.MainActivity;

import java.io.File;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; PromoAppAdapter passes 0 for the Play Store button and 1 for
     * the Mi GetApps button.
     */
    public final int actionId;
    public final Object subject;
    public final Object owner;

    public ActionClickListener2(Object subject, int actionId, Object owner) {
        this.actionId = actionId;
        this.subject = subject;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.actionId) {
                case 0:
                    final PromotedApp promotedApp = (PromotedApp) this.subject;
                    final PromoViewHolder promoViewHolder = (PromoViewHolder) this.owner;

                    // The link is parsed as given, and PromoAppAdapter attaches this listener only
                    // when getGooglePlay is non-null.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotedApp.getStoreLinks().getGooglePlay()));
                    promoViewHolder.itemView.getContext().startActivity(intent);
                    break;
                case 1:
                    final PromotedApp promotedApp2 = (PromotedApp) this.subject;
                    final PromoViewHolder promoViewHolder2 = (PromoViewHolder) this.owner;

                    Intent miIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotedApp2.getStoreLinks().getMiGetapps()));
                    promoViewHolder2.itemView.getContext().startActivity(miIntent);
                    break;
                default:
                    TextInputEditText textInputEditText = (TextInputEditText) this.subject;

                    MainActivity mainActivity = (MainActivity) this.owner;
                    CharSequence text = textInputEditText.getText();
                    // A null or empty field starts an image pick, and any text makes the click
                    // clear the field instead.
                    if (text == null || text.length() == 0) {
                        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        pickIntent.setType("image/*");

                        File imagesDir = new File(mainActivity.getCacheDir(), "images");
                        imagesDir.mkdirs();
                        File tmpFile = File.createTempFile("cam_", ".jpg", imagesDir);

                        String authority = mainActivity.getPackageName() + ".fileprovider";
                        // The content URI is kept on the activity so ImageResultHandler can read
                        // the captured photo when the camera returns no data.
                        Uri uri = mainActivity.cameraUri = FileProvider.getUriForFile(mainActivity, authority, tmpFile);

                        // The camera intent goes in as an extra initial choice, so the chooser
                        // lists camera apps next to the document picker.
                        Intent[] initialIntents = new Intent[1];
                        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        initialIntents[0] = captureIntent;
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // The camera app may read and write the file.
                        captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        Intent chooserIntent = Intent.createChooser(pickIntent, "Pilih sumber gambar");
                        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
                        try {
                            // ActivityNotFoundException is caught here, so a device with no
                            // matching app shows a toast instead of reaching the outer rethrow.
                            mainActivity.launcher.launch(chooserIntent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(mainActivity, "Tidak ada aplikasi kamera/galeri.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        textInputEditText.setText("");
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // An IOException from createTempFile ends up here and leaves onClick undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is checked at runtime and the original throwable
        // is thrown; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
