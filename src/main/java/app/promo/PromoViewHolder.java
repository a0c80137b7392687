package app.promo;

import android.widget.LinearLayout;

import u0.S_2;

/**
 * Holds the row binding, whose r view is passed to the base class.
 */
public final class PromoViewHolder extends S_2 {
    public final R1.o_2 binding;

    public PromoViewHolder(R1.o_2 myBinding) {
        super((LinearLayout) myBinding.r);
        this.binding = myBinding;
    }
}
