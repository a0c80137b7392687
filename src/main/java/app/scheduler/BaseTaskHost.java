/*
 * Keeps the HostContext it was built with for its whole life. Subclasses may override prepare and
 * must answer allowsBackground; TaskHostTest expects TaskHost to answer false.
 */
package app.scheduler;

/**
 * Base of a host that runs tasks for a HostContext. Subclasses say whether their tasks may run in
 * the background.
 */
public abstract class BaseTaskHost {
    public final HostContext context;

    public BaseTaskHost(HostContext context) {
        this.context = context;
    }

    /**
     * Called before the host sets up its handler; a hook for subclasses, doing nothing here.
     */
    public void prepare() {
    }

    public abstract boolean allowsBackground();
}
