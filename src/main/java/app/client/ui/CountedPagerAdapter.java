package app.client.ui;

import android.content.Context;

import b.l.d.c0;
import b.l.d.h0;

/**
 * The page count is set by the constructor. count is public, and a() returns it unchanged.
 */
public class CountedPagerAdapter extends h0 {
    public int count;

    public CountedPagerAdapter(Context context, c0 fm, int count) {
        super(fm);
        this.count = count;
    }

    @Override
    public int a() {
        return count;
    }
}
