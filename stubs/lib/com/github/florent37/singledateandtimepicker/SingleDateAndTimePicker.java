/*
 * Stand-in for com.github.florent37:singledateandtimepicker, which no registry here serves: the chosen
 * date and time, with buttons that move it by 30 minutes; each change is reported to the listeners with
 * its displayed text ("EEE d MMM h:mm a"). Only the members this app calls.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar date = Calendar.getInstance();
    private final TextView label;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        label = new TextView(context);
        Button earlier = new Button(context);
        earlier.setText("-30 min");
        earlier.setOnClickListener(v -> moveBy(-30));
        Button later = new Button(context);
        later.setText("+30 min");
        later.setOnClickListener(v -> moveBy(30));
        addView(earlier);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(later);
        label.setGravity(Gravity.CENTER);
        label.setText(displayed());
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private void moveBy(int minutes) {
        date.add(Calendar.MINUTE, minutes);
        String text = displayed();
        label.setText(text);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(text, date.getTime());
        }
    }

    private String displayed() {
        return new SimpleDateFormat("EEE d MMM h:mm a", Locale.US).format(date.getTime());
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
