package app.promo;

/**
 * One promoted app read from "name", "icon_url", "tagline" and "store_links".
 */
public final class PromotedApp {
    @Q3.b_2("icon_url")
    private String iconUrl;
    @Q3.b_2("name")
    private String name;
    @Q3.b_2("store_links")
    private StoreLinks storeLinks;
    @Q3.b_2("tagline")
    private String tagline;

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final StoreLinks getStoreLinks() {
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
        return z4.g_2.a(this.name, promotedApp.name) && z4.g_2.a(this.iconUrl, promotedApp.iconUrl) && z4.g_2.a(this.tagline, promotedApp.tagline) && z4.g_2.a(this.storeLinks, promotedApp.storeLinks);
    }

    /**
     * All four fields are dereferenced, so none may be null when hashing. The result is ((name *
     * 31 + iconUrl) * 31 + tagline) * 31 + storeLinks.
     */
    public final int hashCode() {
        return this.storeLinks.hashCode() + ((this.tagline.hashCode() + ((this.iconUrl.hashCode() + (this.name.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PromotedApp(name=" + this.name + ", iconUrl=" + this.iconUrl + ", tagline=" + this.tagline + ", storeLinks=" + this.storeLinks + ")";
    }
}
