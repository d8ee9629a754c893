/*
 * Abstract base for field-by-field serialization. Subclasses supply the field markers (startField,
 * seekToField, closeField), the reads and writes, and sub-parcels. The base only keeps three maps,
 * handed in by the constructor's caller: read methods, write methods and classes, each keyed by a
 * string.
 */
package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/** The field-by-field parcel that ParcelVersionedParcel writes into an android.os.Parcel. */
public abstract class VersionedParcel {
    protected final ArrayMap<String, Method> readCache;
    protected final ArrayMap<String, Method> writeCache;
    protected final ArrayMap<String, Class> classCache;

    public VersionedParcel(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                           ArrayMap<String, Class> classCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.classCache = classCache;
    }

    public abstract void closeField();

    public abstract VersionedParcel createSubParcel();

    public abstract void writeByteArray(byte[] bytes);

    public abstract int readInt();

    public abstract String readString();

    public abstract void startField(int fieldId);

    public abstract boolean seekToField(int fieldId);
}
