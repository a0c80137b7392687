/*
 * Immutable code-and-name pair, which CourierCodeWatcher looks up by code so it can show the name.
 */
package app.promo;

import kotlin.jvm.internal.Intrinsics;

public final class Courier {
    public final String code;
    public final String name;

    public Courier(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Courier)) {
            return false;
        }
        Courier courier = (Courier) obj;
        return Intrinsics.areEqual(this.code, courier.code) && Intrinsics.areEqual(this.name, courier.name);
    }

    public final int hashCode() {
        // Throws NullPointerException if either field is null, though equals accepts nulls; the
        // result is code.hashCode()*31 + name.hashCode().
        return this.name.hashCode() + (this.code.hashCode() * 31);
    }

    public final String toString() {
        return "Courier(code=" + this.code + ", name=" + this.name + ")";
    }
}
