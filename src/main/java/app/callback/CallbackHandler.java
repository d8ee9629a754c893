/*
 * Delivers two-number results to a ResultListener on the main thread. A message whose what is 1
 * carries a LongPair in obj, and its two values go to onResult. Any other message goes to the base
 * Handler.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.listener.ResultListener;
import app.model.LongPair;

public class CallbackHandler extends Handler {
    public final ResultListener callback;

    public CallbackHandler(final ResultListener callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
        } else if (callback != null) {
            final LongPair pair = (LongPair) msg.obj;
            callback.onResult(pair.first, pair.second);
        }
    }
}
