/*
 * Gson-mapped reply to the tracking request, with a status string, an optional message and a raw
 * payload of type RawResponse; equality covers all three.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResiResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("raw")
    private RawResponse raw;

    @SerializedName("status")
    private String status;

    public final String getMessage() {
        return this.message;
    }

    public final RawResponse getRaw() {
        return this.raw;
    }

    public final String getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResiResponse)) {
            return false;
        }
        ResiResponse resiResponse = (ResiResponse) obj;
        return Intrinsics.areEqual(this.status, resiResponse.status) && Intrinsics.areEqual(this.message, resiResponse.message) && Intrinsics.areEqual(this.raw, resiResponse.raw);
    }

    public final int hashCode() {
        // Only status is dereferenced without a guard, and a null message or raw adds 0; with both
        // null the result is status.hashCode()*31*31.
        int statusHash = this.status.hashCode() * 31;
        String msg = this.message;
        int combinedHash = (statusHash + (msg == null ? 0 : msg.hashCode())) * 31;
        RawResponse rawResponse = this.raw;
        return combinedHash + (rawResponse != null ? rawResponse.hashCode() : 0);
    }

    public final String toString() {
        return "ResiResponse(status=" + this.status + ", message=" + this.message + ", raw=" + this.raw + ")";
    }
}
