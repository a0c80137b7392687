/*
 * Gson-mapped pair of optional store links: a null link makes PromoAppAdapter hide the matching
 * button, and a non-null one is opened by ActionClickListener2.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StoreLinks {

    @SerializedName("google_play")
    private String googlePlay;

    @SerializedName("mi_getapps")
    private String miGetapps;

    public final String getGooglePlay() {
        return this.googlePlay;
    }

    public final String getMiGetapps() {
        return this.miGetapps;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreLinks)) {
            return false;
        }
        StoreLinks storeLinks = (StoreLinks) obj;
        return Intrinsics.areEqual(this.googlePlay, storeLinks.googlePlay) && Intrinsics.areEqual(this.miGetapps, storeLinks.miGetapps);
    }

    public final int hashCode() {
        String playLink = this.googlePlay;
        // Both links may be null and then count as 0, so hashing never throws; with only
        // googlePlay set the result is googlePlay.hashCode()*31.
        int playHash = (playLink == null ? 0 : playLink.hashCode()) * 31;
        String getappsLink = this.miGetapps;
        return playHash + (getappsLink != null ? getappsLink.hashCode() : 0);
    }

    public final String toString() {
        return "StoreLinks(googlePlay=" + this.googlePlay + ", miGetapps=" + this.miGetapps + ")";
    }
}
