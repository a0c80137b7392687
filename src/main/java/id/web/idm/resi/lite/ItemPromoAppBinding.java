/*
 * Holds the views of one promotion row, so the adapter fills them without lookups. PromoTest reads
 * the name, tagline, icon and both store buttons through PromoViewHolder.binding.
 */
package id.web.idm.resi.lite;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the promotion row (layout item_promo_app), in the generated style.
 */
public final class ItemPromoAppBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView appTagline;
    public final Button miGetappsButton;
    public final Button playStoreButton;

    /**
     * Every view arrives ready-made and unchecked, so whoever inflates the row must have found
     * each view first.
     */
    public ItemPromoAppBinding(LinearLayout rootView, ImageView appIcon, TextView appName, TextView appTagline,
            Button miGetappsButton, Button playStoreButton) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.appTagline = appTagline;
        this.miGetappsButton = miGetappsButton;
        this.playStoreButton = playStoreButton;
    }

    /**
     * Returns the row's top LinearLayout, which is the view a holder wraps.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
