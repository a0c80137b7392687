/*
 * Gson-mapped promoted application with a display name, an icon URL, a tagline and its store
 * links. PromoAppAdapter reads these to fill a row, and ActionClickListener2 reads the store links
 * to open a store page.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PromotedApp {
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("store_links")
    private StoreLinks storeLinks;
    @SerializedName("tagline")
    private String tagline;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final StoreLinks getStoreLinks() {
        // PromoAppAdapter calls getGooglePlay and getMiGetapps on the result without a null check,
        // so a missing store_links object fails at bind time.
        return this.storeLinks;
    }

    public final String getTagline() {
        return this.tagline;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotedApp)) {
            return false;
        }
        PromotedApp promotedApp = (PromotedApp) obj;
        return Intrinsics.areEqual(this.name, promotedApp.name) && Intrinsics.areEqual(this.iconUrl, promotedApp.iconUrl) && Intrinsics.areEqual(this.tagline, promotedApp.tagline) && Intrinsics.areEqual(this.storeLinks, promotedApp.storeLinks);
    }

    public final int hashCode() {
        // Folds name, iconUrl, tagline and storeLinks in that order, multiplying by 31 at each
        // step. Every field is dereferenced, so a missing key throws NullPointerException here.
        return this.storeLinks.hashCode() + ((this.tagline.hashCode() + ((this.iconUrl.hashCode() + (this.name.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PromotedApp(name=" + this.name + ", iconUrl=" + this.iconUrl + ", tagline=" + this.tagline + ", storeLinks=" + this.storeLinks + ")";
    }
}
