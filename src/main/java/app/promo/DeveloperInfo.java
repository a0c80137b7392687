package app.promo;

public final class DeveloperInfo {

    @Q3.b_2("google_play_url")
    private String googlePlayUrl;

    @Q3.b_2("mi_getapps_url")
    private String miGetappsUrl;

    @Q3.b_2("name")
    private String name;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeveloperInfo)) {
            return false;
        }
        DeveloperInfo developerInfo = (DeveloperInfo) obj;
        return z4.g_2.a(this.name, developerInfo.name) && z4.g_2.a(this.googlePlayUrl, developerInfo.googlePlayUrl) && z4.g_2.a(this.miGetappsUrl, developerInfo.miGetappsUrl);
    }

    /**
     * name is hashed without a null check and must be set, while each missing store URL adds 0.
     * Result is (name * 31 + playUrl) * 31 + getappsUrl, using each string's hashCode.
     */
    public final int hashCode() {
        int nameHash = this.name.hashCode() * 31;
        String playUrl = this.googlePlayUrl;
        int combinedHash = (nameHash + (playUrl == null ? 0 : playUrl.hashCode())) * 31;
        String getappsUrl = this.miGetappsUrl;
        return combinedHash + (getappsUrl != null ? getappsUrl.hashCode() : 0);
    }

    public final String toString() {
        return androidx.datastore.preferences.protobuf.f_2.n(new StringBuilder("DeveloperInfo(name=").append(this.name)
                .append(", googlePlayUrl=").append(this.googlePlayUrl).append(", miGetappsUrl="), this.miGetappsUrl, ")");
    }
}
