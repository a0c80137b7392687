/*
 * Mutable fields with no logic. A new TaskHost's clock has startTime equal to lastTime.
 */
package app.scheduler;

/**
 * Elapsed time of a host, measured from startTime to lastTime.
 */
public final class ElapsedClock {
    public BaseTaskHost owner;
    public ClockTicker ticker;
    public long startTime;
    public long lastTime;
}
