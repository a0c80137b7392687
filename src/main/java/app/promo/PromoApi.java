/*
 * Retrofit declaration of two suspending GET calls: one fetches promotion data from a full URL,
 * the other queries track with courier and code parameters.
 */
package app.promo;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PromoApi {

    @GET
    public abstract Object getPromotionInfo(@Url String url, Continuation<? super Response<AppPromotionInfo>> continuation);

    @GET("track")
    public abstract Object trackShipment(@Query("courier") String courier, @Query("code") String code, Continuation<? super Response<ResiResponse>> continuation);
}
