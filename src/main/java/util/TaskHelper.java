/*
 * An immutable record of kind, host and the started flag, fixed at construction with no checks on
 * any of them.
 */
package util;

/**
 * Helper bound to the host it works for.
 */
public final class TaskHelper {
    public final int kind;
    public final Object host;
    public final boolean started;

    public TaskHelper(int kind, Object host, boolean started) {
        this.kind = kind;
        this.host = host;
        this.started = started;
    }
}
