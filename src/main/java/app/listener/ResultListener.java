package app.listener;

/** Receives a pair of byte counts, as CallbackHandler delivers them on the main thread. */
public interface ResultListener {
    void onResult(long first, long second);
}
