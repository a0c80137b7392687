package app.promo;

/**
 * One history entry read from the "status", "date" and "message" keys.
 */
public final class HistoryItem {

    @Q3.b_2("date")
    private String date;

    @Q3.b_2("message")
    private String message;

    @Q3.b_2("status")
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
        return z4.g_2.a(this.status, historyItem.status) && z4.g_2.a(this.date, historyItem.date) && z4.g_2.a(this.message, historyItem.message);
    }

    /**
     * All three fields are dereferenced, so none may be null when hashing. The result is (status *
     * 31 + date) * 31 + message.
     */
    public final int hashCode() {
        return this.message.hashCode() + ((this.date.hashCode() + (this.status.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return androidx.datastore.preferences.protobuf.f_2.n(new StringBuilder("HistoryItem(status=").append(this.status)
                .append(", date=").append(this.date).append(", message="), this.message, ")");
    }
}
