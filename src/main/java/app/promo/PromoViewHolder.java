package app.promo;

import androidx.recyclerview.widget.RecyclerView;

import id.web.idm.resi.lite.ItemPromoAppBinding;

/**
 * Holds the row binding, whose root view is passed to the base class.
 */
public final class PromoViewHolder extends RecyclerView.ViewHolder {
    public final ItemPromoAppBinding binding;

    public PromoViewHolder(ItemPromoAppBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
