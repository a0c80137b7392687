/*
 * Builds the shared PromoApi through ApiServiceFactory on first use and returns that instance on
 * each getApi call.
 */
package app.promo;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ApiHolder {
    public static final Lazy<PromoApi> apiLazy = LazyKt.lazy(new ApiServiceFactory());

    public static final PromoApi getApi() {
        return apiLazy.getValue();
    }
}
