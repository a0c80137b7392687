package app.promo;

/**
 * Result type of trackShipment, read from "status", "message" and "raw".
 */
public final class ResiResponse {

    @Q3.b_2("message")
    private String message;

    @Q3.b_2("raw")
    private RawResponse raw;

    @Q3.b_2("status")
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
        return z4.g_2.a(this.status, resiResponse.status) && z4.g_2.a(this.message, resiResponse.message) && z4.g_2.a(this.raw, resiResponse.raw);
    }

    /**
     * status must be non-null to hash, while a missing message or raw adds 0. The result is
     * (status * 31 + message) * 31 + raw.
     */
    public final int hashCode() {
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
