/*
 * One entry of a shipment's history as mapped by Gson, holding a status, a date and a message, all
 * kept as strings. The getters expose them, and equality covers all three.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {

    @SerializedName("date")
    private String date;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public final String getDate() {
        return this.date;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryItem)) {
            return false;
        }
        HistoryItem historyItem = (HistoryItem) obj;
        return Intrinsics.areEqual(this.status, historyItem.status) && Intrinsics.areEqual(this.date, historyItem.date) && Intrinsics.areEqual(this.message, historyItem.message);
    }

    public final int hashCode() {
        // Works out to status*31*31 + date*31 + message; every field is dereferenced, so any
        // missing key makes this throw NullPointerException.
        return this.message.hashCode() + ((this.date.hashCode() + (this.status.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return new StringBuilder("HistoryItem(status=").append(this.status)
                .append(", date=").append(this.date).append(", message=").append(this.message).append(")").toString();
    }
}
