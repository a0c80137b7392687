/*
 * Swaps a text field's end icon and its accessibility description after every edit. A field that
 * holds text gets a clear icon with the clear-text label, and an empty field gets a camera icon
 * with the barcode-camera label.
 */
package app.promo;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import id.web.idm.resi.lite.MainActivity;
import id.web.idm.resi.lite.R;

public final class ClearIconWatcher implements TextWatcher {
    public final MainActivity activity;
    public final TextInputLayout inputLayout;

    public ClearIconWatcher(TextInputLayout inputLayout, MainActivity activity) {
        this.inputLayout = inputLayout;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable counts as empty and so yields the camera icon and label.
        boolean hasText = editable != null && editable.length() != 0;
        Drawable drawable = this.activity.getDrawable(hasText ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_camera);

        this.inputLayout.setEndIconDrawable(drawable);
        this.inputLayout.setEndIconContentDescription(this.activity.getString(hasText ? R.string.clear_text : R.string.camera_barcode));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
