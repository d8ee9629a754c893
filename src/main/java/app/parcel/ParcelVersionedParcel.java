/*
 * Writes and reads tagged fields in an Android Parcel. Each field starts with an eight-byte
 * header: a size int, then the field id. startField writes that header with a zero size, and
 * closeField later patches in the real size. On reading, seekToField walks the headers from
 * readPosition, jumping by each stored size until it reaches the wanted id. createSubParcel opens
 * a nested reader that shares the same parcel and the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps each written field id to the parcel offset of its header, so closeField can return
     * there to fill in the size.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public final Parcel parcel;
    public final int startPosition;
    public final int dataSize;
    public final String prefix;
    public int currentFieldId;
    /**
     * Offset of the next unread field header; advancing it by the stored size skips a field
     * without reading its payload.
     */
    public int readPosition;
    /**
     * Id from the last header read, or -1 before any header has been read.
     */
    public int readFieldId;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int startPosition, int dataSize, String prefix,
                                 ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                                 ArrayMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        currentFieldId = -1;
        readPosition = 0;
        readFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.dataSize = dataSize;
        readPosition = startPosition;
        this.prefix = prefix;
    }

    // Writes the size of the current field into the header reserved by startField
    @Override
    public void closeField() {
        if (currentFieldId >= 0) {
            // The size counts from the header start, so it includes both header ints: a field
            // begun at offset 100 and closed at 120 stores 20. The position is then restored so
            // later writes append after the payload.
            int fieldStart = positions.get(currentFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void startField(int fieldId) {
        // The previous field is closed before currentFieldId changes, otherwise its size header
        // would never be filled in.
        closeField();
        currentFieldId = fieldId;
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    @Override
    public boolean seekToField(int fieldId) {
        while (true) {
            int position = readPosition;
            if (position >= dataSize) {
                return readFieldId == fieldId;
            }
            if (readFieldId == fieldId) {
                return true;
            }
            // Stops early when the last id read sorts after the wanted one as decimal strings: at
            // id 3 seeking 2, "3" follows "2" and the search fails. The starting id -1 sorts
            // before any non-negative id, so reading begins with the first header.
            if (String.valueOf(readFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            parcel.setDataPosition(readPosition);
            int readInt = parcel.readInt();
            readFieldId = parcel.readInt();
            // Jumps from the header start by the stored size, while the parcel itself is left just
            // past the header, at the payload of the field just read.
            readPosition = position + readInt;
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child starts at the current data position. It ends at readPosition, the end of the
        // field last sought, or at this reader's dataSize if nothing was sought yet.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(),
                this.readPosition == this.startPosition ? this.dataSize : this.readPosition, this.prefix + "  ",
                this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public void writeByteArray(byte[] bArr) {
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
            return;
        }
        // A null array is written as length -1 with no bytes following.
        parcel.writeInt(-1);
    }
}
