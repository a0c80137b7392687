/*
 * Shows a list of promoted apps in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * the row layout, checks its five child views and wraps them in a binding held by PromoViewHolder.
 * onBindViewHolder fills in the name and tagline, loads the icon through Glide with a
 * transformation taken from the ImageView's scale type, and then wires the store buttons to
 * ActionClickListener2 with ids 0 and 1.
 */
package app.promo;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import id.web.idm.resi.lite.ItemPromoAppBinding;
import id.web.idm.resi.lite.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromoAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed, with no copy, and read directly by getItemCount and onBindViewHolder.
     */
    public final List<PromotedApp> apps;

    public PromoAppAdapter(List<PromotedApp> list) {
        Intrinsics.checkNotNullParameter(list, "apps");
        this.apps = list;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
        // The position comes from RecyclerView and must be below apps.size().
        PromotedApp promotedApp = this.apps.get(position);
        Intrinsics.checkNotNullParameter(promotedApp, "app");
        ItemPromoAppBinding appBinding = promoViewHolder.binding;

        TextView textView = appBinding.appName;
        View miGetappsButton = appBinding.miGetappsButton;
        View playStoreButton = appBinding.playStoreButton;

        textView.setText(promotedApp.getName());
        appBinding.appTagline.setText(promotedApp.getTagline());

        // Glide needs a context, and checkNotNull throws with the message below when it is null.
        Context context = promoViewHolder.itemView.getContext();
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        RequestManager manager = Glide.with(context);
        String iconUrl = promotedApp.getIconUrl();

        RequestBuilder<Drawable> requestBuilder = manager.as(Drawable.class).load(iconUrl);
        ImageView imageView = appBinding.appIcon;
        // Throws if this runs off the main thread.
        Util.assertMainThread();

        // Applies the transformation matching the view's scale type unless one was already set.
        BaseRequestOptions<?> requestOptions;
        // An explicit transformation already on the request wins, and the clone leaves the
        // original builder untouched. For example, a CENTER_CROP icon gets optionalCenterCrop,
        // while CENTER, MATRIX and other scale types reach the default branch and keep the request
        // as it is.
        if (!requestBuilder.isTransformationSet() && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    requestOptions = requestBuilder.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    requestOptions = requestBuilder.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    requestOptions = requestBuilder.clone().optionalFitCenter();
                    break;
                // FIT_XY maps to center-inside here, the same as CENTER_INSIDE.
                case FIT_XY:
                    requestOptions = requestBuilder.clone().optionalCenterInside();
                    break;
                default:
                    requestOptions = requestBuilder;
                    break;
            }
        } else {
            requestOptions = requestBuilder;
        }

        // cls is Drawable, so the Bitmap test fails, the assignability test passes, and a
        // DrawableImageViewTarget is always chosen.
        Class cls = Drawable.class;

        ImageViewTarget target;
        if (Bitmap.class.equals(cls)) {
            target = new BitmapImageViewTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(cls)) {
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
        }
        // Loads iconUrl into the row's icon with the options chosen above.
        requestBuilder.apply(requestOptions).into(target);

        // Each store button is shown only when its link exists and set to GONE otherwise. Both
        // branches set visibility on every bind.
        if (promotedApp.getStoreLinks().getGooglePlay() != null) {
            playStoreButton.setVisibility(View.VISIBLE);
            // A new listener on each bind captures this row's app and replaces any listener left
            // from an app previously shown in the recycled row.
            playStoreButton.setOnClickListener(new ActionClickListener2(promotedApp, 0, promoViewHolder));
        } else {
            playStoreButton.setVisibility(View.GONE);
        }
        if (promotedApp.getStoreLinks().getMiGetapps() != null) {
            miGetappsButton.setVisibility(View.VISIBLE);
            miGetappsButton.setOnClickListener(new ActionClickListener2(promotedApp, 1, promoViewHolder));
            // The early return only skips the GONE line below.
            return;
        }
        miGetappsButton.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches it itself.
        View inflateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_app, parent, false);
        // missingId follows the lookup in the order icon, name, tagline, Mi GetApps button, Play
        // Store button, so the exception below names the first absent view.
        int missingId = R.id.app_icon;
        ImageView appIcon = inflateView.findViewById(R.id.app_icon);
        if (appIcon != null) {
            missingId = R.id.app_name;
            TextView appName = inflateView.findViewById(R.id.app_name);
            if (appName != null) {
                missingId = R.id.app_tagline;
                TextView appTagline = inflateView.findViewById(R.id.app_tagline);
                if (appTagline != null) {
                    missingId = R.id.mi_getapps_button;
                    Button miGetappsButton = inflateView.findViewById(R.id.mi_getapps_button);
                    if (miGetappsButton != null) {
                        missingId = R.id.play_store_button;
                        Button playStoreButton = inflateView.findViewById(R.id.play_store_button);
                        if (playStoreButton != null) {
                            // The root is cast to LinearLayout, so the row layout's root must be
                            // one.
                            ItemPromoAppBinding appBinding = new ItemPromoAppBinding((LinearLayout) inflateView, appIcon, appName, appTagline, miGetappsButton, playStoreButton);
                            return new PromoViewHolder(appBinding);
                        }
                    }
                }
            }
        }

        // getResourceName turns the missing ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
    }
}
