/*
 * Messages posted to this handler run on the thread of the given looper. The constructor stores
 * kind, and nothing in this class reads it.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper, tagged with the kind of messages it serves.
 */
public final class MainHandler extends Handler {
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
