/*
 * Stores the supplier without checking it. TaskHostTest expects the TaskHost constructor to throw
 * NullPointerException when the supplier is null.
 */
package app.scheduler;

import java.util.function.LongSupplier;

/**
 * What a host runs in: its clock, which gives the current time in milliseconds.
 */
public final class HostContext {
    public final LongSupplier clock;

    public HostContext(LongSupplier clock) {
        this.clock = clock;
    }
}
