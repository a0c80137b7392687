/*
 * An immutable link between a clock and a host. The constructor checks none of its three values,
 * kind included.
 */
package app.scheduler;

/**
 * Ties an ElapsedClock to the host whose clock advances it.
 */
public final class ClockTicker {
    public final ElapsedClock clock;
    public final HostContext host;
    public final int kind;

    public ClockTicker(ElapsedClock clock, HostContext host, int kind) {
        this.clock = clock;
        this.host = host;
        this.kind = kind;
    }
}
