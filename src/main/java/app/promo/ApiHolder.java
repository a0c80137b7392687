package app.promo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {
    public static final Lazy apiLazy = LazyKt.lazy(new ApiServiceFactory());

    /**
     * ApiServiceFactory.a() returns a proxy implementing PromoApi, so this cast holds.
     */
    public static final PromoApi getApi() {
        return (PromoApi) apiLazy.getValue();
    }
}
