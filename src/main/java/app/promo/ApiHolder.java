package app.promo;

public abstract class ApiHolder {
    public static final m4.g_2 apiLazy = new m4.g_2(new ApiServiceFactory());

    /**
     * ApiServiceFactory.a() returns a proxy implementing PromoApi, so this cast holds.
     */
    public static final PromoApi getApi() {
        return (PromoApi) apiLazy.a();
    }
}
