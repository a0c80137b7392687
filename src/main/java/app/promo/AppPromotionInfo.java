package app.promo;

import java.util.List;

public final class AppPromotionInfo {

    @Q3.b_2("applications")
    private List<PromotedApp> applications;

    @Q3.b_2("developer_info")
    private DeveloperInfo developerInfo;

    public final List<PromotedApp> getApplications() {
        return this.applications;
    }

    /**
     * equals compares both fields null-safely, but hashCode dereferences both, so applications and
     * developerInfo must be set before hashing.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPromotionInfo)) {
            return false;
        }
        AppPromotionInfo appPromotionInfo = (AppPromotionInfo) obj;
        return z4.g_2.a(this.developerInfo, appPromotionInfo.developerInfo) && z4.g_2.a(this.applications, appPromotionInfo.applications);
    }

    /**
     * Example: hash = developerInfo.hashCode() * 31 + applications.hashCode().
     */
    public final int hashCode() {
        return this.applications.hashCode() + (this.developerInfo.hashCode() * 31);
    }

    public final String toString() {
        return "AppPromotionInfo(developerInfo=" + this.developerInfo + ", applications=" + this.applications + ")";
    }
}
