/*
 * Gson-mapped body of the promotion request, holding the promoted applications and the developer
 * details; equality and hashing cover both fields.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppPromotionInfo {

    @SerializedName("applications")
    private List<PromotedApp> applications;

    @SerializedName("developer_info")
    private DeveloperInfo developerInfo;

    public final List<PromotedApp> getApplications() {
        return this.applications;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPromotionInfo)) {
            return false;
        }
        AppPromotionInfo appPromotionInfo = (AppPromotionInfo) obj;
        return Intrinsics.areEqual(this.developerInfo, appPromotionInfo.developerInfo) && Intrinsics.areEqual(this.applications, appPromotionInfo.applications);
    }

    public final int hashCode() {
        // Both fields are dereferenced, so hashing an instance whose JSON lacked either key throws
        // NullPointerException, while equals treats two nulls as equal.
        return this.applications.hashCode() + (this.developerInfo.hashCode() * 31);
    }

    public final String toString() {
        return "AppPromotionInfo(developerInfo=" + this.developerInfo + ", applications=" + this.applications + ")";
    }
}
