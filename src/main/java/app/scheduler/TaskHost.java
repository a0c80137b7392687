/*
 * Builds a scheduler host around the given context, wiring an elapsed-time clock and its ticker at
 * construction and refusing background running. initHandler runs prepare() and then lazily
 * attaches a main-looper handler.
 */
package app.scheduler;

import util.TaskHelper;
import handler.MainHandler;
import task.TaskRunnable;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Objects;

public
final class TaskHost extends BaseTaskHost {
    public MainHandler handler;

    public
    final ElapsedClock clock;

    public
    final TaskRunnable pendingTask = new TaskRunnable(8, this);

    public
    final TaskHelper helper;

    public boolean enabled = true;

    public
    TaskHost(HostContext context) {
        super(context);

        ElapsedClock clock = new ElapsedClock();
        clock.owner = this;
        HostContext host = this.context;
        clock.ticker = new ClockTicker(clock, host, 0);

        // fails fast if the host has no clock
        Objects.requireNonNull(host.clock);

        // Start and last time take one shared reading, so the first measured interval begins at
        // zero.
        clock.lastTime = clock.startTime = SystemClock.elapsedRealtime();
        this.clock = clock;
        this.helper = new TaskHelper(12, this, false);
    }

    @Override
    public final boolean allowsBackground() {
        return false;
    }

    public
    final void initHandler() {
        this.prepare();

        // prepare() runs on every call, but the handler is created only once and then reused.
        if (this.handler == null)
            this.handler = new MainHandler(Looper.getMainLooper(), 4);
    }
}
