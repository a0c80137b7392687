package app.promo;

import C2.G_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.web.idm.resi.lite.R;

import java.util.List;

import u0.S_2;
import u0.w_2;

/**
 * Shows one row per PromotedApp. The list is held as given, not copied.
 */
public final class PromoAppAdapter extends w_2 {

    public final List<PromotedApp> apps;

    public PromoAppAdapter(List<PromotedApp> list) {
        z4.g_2.e(list, "apps");
        this.apps = list;
    }

    @Override
    public final int a() {
        return this.apps.size();
    }

    @Override
    public final void c(S_2 holder, int position) {
        PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
        // The app must have a storeLinks object, since it is read below without a null check.
        PromotedApp promotedApp = this.apps.get(position);
        z4.g_2.e(promotedApp, "app");
        R1.o_2 appBinding = promoViewHolder.binding;

        TextView textView = (TextView) appBinding.t;
        View selectedButton = (Button) appBinding.v;
        View fbutton2 = (Button) appBinding.w;

        textView.setText(promotedApp.getName());
        ((TextView) appBinding.u).setText(promotedApp.getTagline());

        Context context = promoViewHolder.a.getContext();
        v1.f_2.c(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        com.bumptech.glide.n_2 manager = com.bumptech.glide.b_2.a(context).u.b(context);
        String iconUrl = promotedApp.getIconUrl();
        manager.getClass();

        // The request is typed to Drawable, so the Drawable target branch below is the one taken.
        com.bumptech.glide.l_2 requestBuilder = (com.bumptech.glide.l_2) new com.bumptech.glide.l_2(manager.q, manager, Drawable.class, manager.r)
                .z(iconUrl).l();
        ImageView imageView = (ImageView) appBinding.s;
        requestBuilder.getClass();
        v1.m_2.a();

        // Applies the transformation matching the view's scale type unless one was already set.
        r1.a_2 requestOptions;
        // Each case works on a clone, so requestBuilder's own options stay unchanged.
        // CENTER_INSIDE and FIT_XY use the same pair, and FIT_CENTER, FIT_START and FIT_END share
        // another.
        if (!r1.a_2.i(requestBuilder.q, 2048) && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().j(i1.n_2.d, new i1.h_2());
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().j(i1.n_2.c, new i1.i());
                    requestOptions.E = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().j(i1.n_2.b, new i1.u_2());
                    requestOptions.E = true;
                    break;
                case FIT_XY:
                    requestOptions = requestBuilder.clone().j(i1.n_2.c, new i1.i());
                    requestOptions.E = true;
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }

        com.bumptech.glide.g_2 glideContext = requestBuilder.J;
        Class cls = requestBuilder.I;
        glideContext.c.getClass();

        s1.a_2 target;
        if (Bitmap.class.equals(cls)) {
            target = new s1.a_2(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                // Only Bitmap or Drawable result classes get a target. Any other class ends the
                // bind with this exception.
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new s1.a_2(imageView, 1);
        }
        requestBuilder.y(target, requestOptions);

        // Each store button is shown only when its link exists and set to GONE (8) otherwise. Both
        // branches set visibility on every bind.
        if (promotedApp.getStoreLinks().getGooglePlay() != null) {
            fbutton2.setVisibility(0);
            fbutton2.setOnClickListener(new ActionClickListener2(promotedApp, 0, promoViewHolder));
        } else {
            fbutton2.setVisibility(8);
        }
        if (promotedApp.getStoreLinks().getMiGetapps() != null) {
            selectedButton.setVisibility(0);
            selectedButton.setOnClickListener(new ActionClickListener2(promotedApp, 1, promoViewHolder));
            return;
        }
        selectedButton.setVisibility(8);
    }

    @Override
    public final S_2 d(ViewGroup Group) {
        // Inflated without attaching, so the parent supplies only layout parameters.
        View inflateView = LayoutInflater.from(Group.getContext()).inflate(2131427378, Group, false);
        // missingId is advanced before each lookup, so the exception names the first view not
        // found. For example, a missing app_tagline reports R.id.app_tagline's resource name.
        int missingId = R.id.app_icon;
        ImageView imageView = (ImageView) G_2.a(inflateView, R.id.app_icon);
        if (imageView != null) {
            missingId = R.id.app_name;
            TextView textView = (TextView) G_2.a(inflateView, R.id.app_name);
            if (textView != null) {
                missingId = R.id.app_tagline;
                TextView textView2 = (TextView) G_2.a(inflateView, R.id.app_tagline);
                if (textView2 != null) {
                    missingId = R.id.mi_getapps_button;
                    Button button = (Button) G_2.a(inflateView, R.id.mi_getapps_button);
                    if (button != null) {
                        missingId = R.id.play_store_button;
                        Button button2 = (Button) G_2.a(inflateView, R.id.play_store_button);
                        if (button2 != null) {
                            R1.o_2 appBinding = new R1.o_2((LinearLayout) inflateView, imageView, textView, textView2, button, button2, 8);
                            return new PromoViewHolder(appBinding);
                        }
                    }
                }
            }
        }

        // Reached only when one of the five views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
    }
}
