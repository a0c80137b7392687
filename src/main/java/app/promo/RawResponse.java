/*
 * Gson fills data from the reply's "data" key and history from its "history" list. Neither getter
 * checks anything, so a key that is absent leaves its field null and that getter returns null.
 */
package app.promo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The courier's raw reply inside ResiResponse, read from "data", whose "history" lists the
 * shipment's HistoryItem entries.
 */
public final class RawResponse {

    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public static final class Data {

        @SerializedName("history")
        private List<HistoryItem> history;

        public final List<HistoryItem> getHistory() {
            return this.history;
        }
    }
}
