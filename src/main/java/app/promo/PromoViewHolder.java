package app.promo;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import id.web.idm.resi.lite.ItemPromoAppBinding;

/**
 * Holds the row binding, whose r view is passed to the base class.
 */
public final class PromoViewHolder extends RecyclerView.ViewHolder {
    public final ItemPromoAppBinding binding;

    public PromoViewHolder(ItemPromoAppBinding myBinding) {
        super((LinearLayout) myBinding.r);
        this.binding = myBinding;
    }
}
