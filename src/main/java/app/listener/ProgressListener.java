package app.listener;

/** Receives the figures DispatchTask hands on. */
public interface ProgressListener {
    void onProgress(long state, long total, long response, boolean done);
}
