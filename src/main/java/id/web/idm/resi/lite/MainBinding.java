/*
 * Inflates the main layout once and looks up every view that the activity and the tests use. The
 * public fields all point into the tree under getRoot, so tests that act through activity.binding,
 * such as typing into trackingInput or clicking checkButton, change the live screen.
 */
package id.web.idm.resi.lite;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout main, in the generated style.
 */
public final class MainBinding {
    private final LinearLayout rootView;
    public final AdView adView;
    public final Button checkButton;
    public final ImageButton clearIcon;
    public final MaterialAutoCompleteTextView courierInput;
    public final TextView hintText;
    public final TextInputLayout inputLayout;
    public final ImageButton modeButton;
    public final ProgressBar progressBar;
    public final TextView resultText;
    public final TextView statusText;
    public final TextInputEditText trackingInput;

    /**
     * The constructor is private, so inflate is the only way to build this class. findViewById
     * returns null for an id the layout lacks, so that field would be null instead of raising an
     * error.
     */
    private MainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.adView = rootView.findViewById(R.id.ad_view);
        this.checkButton = rootView.findViewById(R.id.check_button);
        this.clearIcon = rootView.findViewById(R.id.clear_icon);
        this.courierInput = rootView.findViewById(R.id.courier_input);
        this.hintText = rootView.findViewById(R.id.hint_text);
        this.inputLayout = rootView.findViewById(R.id.input_layout);
        this.modeButton = rootView.findViewById(R.id.mode_button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.resultText = rootView.findViewById(R.id.result_text);
        this.statusText = rootView.findViewById(R.id.status_text);
        this.trackingInput = rootView.findViewById(R.id.tracking_input);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the root unattached. The cast requires
        // the layout's root to be a LinearLayout and throws ClassCastException otherwise.
        return new MainBinding((LinearLayout) inflater.inflate(R.layout.main, null, false));
    }
}
