package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small helpers the adapters share: a builder seeded with text, and inflating a row. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
