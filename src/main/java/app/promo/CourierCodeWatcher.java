/*
 * After each edit of the tracking number, asks MainActivity.detectCourier for a courier code. When
 * a code is found and also present in the activity's code map, the watcher writes that courier's
 * name into the courier field.
 */
package app.promo;

import android.text.Editable;
import android.text.TextWatcher;

import id.web.idm.resi.lite.MainActivity;
import id.web.idm.resi.lite.MainBinding;

import java.util.Map;

public final class CourierCodeWatcher implements TextWatcher {
    public final MainActivity activity;

    public CourierCodeWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than failing.
        String courierCode = MainActivity.detectCourier(String.valueOf(editable));
        // A null code, or one missing from the map, leaves the courier field unchanged.
        if (courierCode != null) {
            Map<String, Courier> courierByCode = this.activity.getCourierByCode();
            Courier courier = courierByCode.get(courierCode);
            if (courier != null) {
                String name = courier.name;

                MainBinding binding = this.activity.getBinding();
                binding.courierInput.setText(name, false);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
