/*
 * Gson-mapped developer details with a name and two optional store URLs; equality compares all
 * three, and hashCode combines them in the same order.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperInfo {

    @SerializedName("google_play_url")
    private String googlePlayUrl;

    @SerializedName("mi_getapps_url")
    private String miGetappsUrl;

    @SerializedName("name")
    private String name;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeveloperInfo)) {
            return false;
        }
        DeveloperInfo developerInfo = (DeveloperInfo) obj;
        return Intrinsics.areEqual(this.name, developerInfo.name) && Intrinsics.areEqual(this.googlePlayUrl, developerInfo.googlePlayUrl) && Intrinsics.areEqual(this.miGetappsUrl, developerInfo.miGetappsUrl);
    }

    public final int hashCode() {
        // Only name is dereferenced without a guard, so a missing name throws NullPointerException
        // here, while a null URL adds 0. With both URLs null the result is name.hashCode()*31*31.
        int nameHash = this.name.hashCode() * 31;
        String playUrl = this.googlePlayUrl;
        int combinedHash = (nameHash + (playUrl == null ? 0 : playUrl.hashCode())) * 31;
        String getappsUrl = this.miGetappsUrl;
        return combinedHash + (getappsUrl != null ? getappsUrl.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("DeveloperInfo(name=").append(this.name)
                .append(", googlePlayUrl=").append(this.googlePlayUrl).append(", miGetappsUrl=").append(this.miGetappsUrl).append(")").toString();
    }
}
