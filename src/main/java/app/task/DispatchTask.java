/*
 * Packages one progress report as a Runnable. run passes the stored state, total, response and
 * done flag to the ProgressListener, and does nothing when the listener is null.
 */
package app.task;

import app.listener.ProgressListener;

public final class DispatchTask implements Runnable {
    public final long state;
    public final long total;
    public final long response;
    public final ProgressListener listener;
    /**
     * Passed through unchanged as the last argument of onProgress.
     */
    public final boolean done;

    public DispatchTask(final ProgressListener listener, final long state, final long total,
                        final long response, final boolean done) {
        this.listener = listener;
        this.state = state;
        this.total = total;
        this.response = response;
        this.done = done;
    }

    @Override
    public void run() {
        if (listener != null) listener.onProgress(state, total, response, done);
    }
}
