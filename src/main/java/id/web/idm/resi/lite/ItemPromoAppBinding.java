package id.web.idm.resi.lite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the promotion row (layout item_promo_app), in the generated style. The
 * one-letter fields are the names that PromoAppAdapter and PromoViewHolder read the views under.
 */
public final class ItemPromoAppBinding {
    private final LinearLayout rootView;
    public final ImageView appIcon;
    public final TextView appName;
    public final TextView appTagline;
    public final Button miGetappsButton;
    public final Button playStoreButton;
    public final View r, s, t, u, v, w;

    public ItemPromoAppBinding(LinearLayout rootView, ImageView appIcon, TextView appName, TextView appTagline,
            Button miGetappsButton, Button playStoreButton) {
        this.r = this.rootView = rootView;
        this.s = this.appIcon = appIcon;
        this.t = this.appName = appName;
        this.u = this.appTagline = appTagline;
        this.v = this.miGetappsButton = miGetappsButton;
        this.w = this.playStoreButton = playStoreButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
