/*
 * Both fields are final and set once, so code that finds the task queued can still read its kind
 * and target.
 */
package task;

/**
 * A task held for its target until it is posted; running it does nothing more.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
