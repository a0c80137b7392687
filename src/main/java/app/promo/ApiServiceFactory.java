package app.promo;

import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the PromoApi implementation as a dynamic proxy over a client configured with the fixed
 * base URL below.
 * The system property resi.api.url, where set, takes its place.
 */
public final class ApiServiceFactory implements Function0<PromoApi> {
    @Override
    public final PromoApi invoke() {

        ArrayList<Converter.Factory> converters = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("resi.api.url", "https://tracking.example/"));

        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        converters.add(GsonConverterFactory.create(new Gson()));
        OkHttpClient client = new OkHttpClient();

        // Retrofit puts its built-in converters first, then the added Gson converter, then the
        // platform's defaults.
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        builder.converterFactories().addAll(converters);
        Retrofit retrofit = builder.build();
        // Retrofit's proxy accepts only interfaces, so this is checked first.
        if (!PromoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Rejects generic type parameters on the API interface and all its super-interfaces.
        ArrayDeque<Class<?>> needsValidation = new ArrayDeque<>(1);
        needsValidation.add(PromoApi.class);
        while (!needsValidation.isEmpty()) {
            Class<?> current = needsValidation.removeFirst();

            if (current.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(current.getName());
                if (current != PromoApi.class) {
                    message.append(" which is an interface of ");
                    message.append(PromoApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }

            // Super-interfaces are queued, so a type parameter anywhere up the chain is found. The
            // queue empties once the hierarchy is walked.
            Collections.addAll(needsValidation, current.getInterfaces());
        }
        return retrofit.create(PromoApi.class);
    }
}
