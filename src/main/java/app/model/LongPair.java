/*
 * Holds two long values so they can travel together, for example in a Message's obj as
 * CallbackHandler expects.
 */
package app.model;

import java.io.Serializable;

public class LongPair implements Serializable {
    public long first;
    public long second;

    public LongPair(final long first, final long second) {
        this.first = first;
        this.second = second;
    }
}
