package app.promo;

import R4.w_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import k5.H_2;
import k5.O_2;

/**
 * Builds the PromoApi implementation as a dynamic proxy over a client configured with the fixed
 * base URL below.
 */
public final class ApiServiceFactory implements y4.a_2 {
    @Override
    public final Object a() {

        ArrayList converters = new ArrayList();
        ArrayList callAdapters = new ArrayList();
        R4.q_2 urlBuilder = new R4.q_2(0);
        urlBuilder.e(null, "https://tracking.example/");
        R4.r_2 baseUrl = urlBuilder.b();

        ArrayList pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        converters.add(new l5.a_2(new P3.m_2()));
        w_2 factory = new w_2();
        M.n_2 callbackExecutor = H_2.a;

        k5.a_2 platform = H_2.c;

        ArrayList callAdapterFactories = new ArrayList(callAdapters);
        List defaultCallAdapters = platform.a(callbackExecutor);
        callAdapterFactories.addAll(defaultCallAdapters);

        List defaultConverters = platform.b();
        // Capacity is defaults + 1 + added converters, so one added converter and two defaults
        // give 4. Entries keep this order: k5.b_2, then the l5.a_2 converter, then the defaults.
        ArrayList converterFactories = new ArrayList(defaultConverters.size() + 1 + converters.size());
        converterFactories.add(new k5.b_2(0));
        converterFactories.addAll(converters);
        converterFactories.addAll(defaultConverters);
        List unmodifiableList = Collections.unmodifiableList(converterFactories);
        List list = Collections.unmodifiableList(callAdapterFactories);
        defaultCallAdapters.size();

        R1.o_2 retrofit = new R1.o_2(factory, baseUrl, unmodifiableList, list, callbackExecutor);
        // Proxy.newProxyInstance below accepts only interfaces, so this is checked first.
        if (!PromoApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Rejects generic type parameters on the API interface and all its super-interfaces.
        ArrayDeque needsValidation = new ArrayDeque(1);
        needsValidation.add(PromoApi.class);
        while (!needsValidation.isEmpty()) {
            Class current = (Class) needsValidation.removeFirst();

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
        return Proxy.newProxyInstance(PromoApi.class.getClassLoader(), new Class[]{PromoApi.class}, new O_2(retrofit));
    }
}
