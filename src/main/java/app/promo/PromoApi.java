package app.promo;

import k5.N_2;

import m5.y_2;

/**
 * The trailing continuation and Object return are the Kotlin suspend-function shape.
 */
public interface PromoApi {

    @m5.f_2
    public abstract Object getPromotionInfo(@y_2 String url, q4.c_2<? super N_2<AppPromotionInfo>> continuation);

    @m5.f_2("track")
    public abstract Object trackShipment(@m5.t_2("courier") String courier, @m5.t_2("code") String code, q4.c_2<? super N_2<ResiResponse>> continuation);
}
