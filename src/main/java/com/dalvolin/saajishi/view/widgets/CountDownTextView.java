/*
 * Drives a CountDownTimer that rewrites the text each interval unit and restores normalText when
 * it ends. startCountDown stores the end time in SharedPreferences under a key built from the
 * hosting context's class and the view id, then run starts the timer. onAttachedToWindow resumes
 * from that stored end time when closeKeep is set. onDetachedFromWindow stops the timer and,
 * without closeKeep, removes the stored time. Setters return this for chaining and are best called
 * before startCountDown, because run reads unit and clickability once at its start.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Text view for "send code" buttons: startCountDown(n) shows prefix + remaining + suffix every
 * interval unit until it ends and the normal text comes back. With setCloseKeepCountDown(true) a
 * countdown outlives the screen: its end time is kept and a reopened screen carries on with it.
 */
public class CountDownTextView extends AppCompatTextView {
    private static final String PREFS = "CountDownTextView";
    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean closeKeep;
    private boolean clickableWhileCounting;
    private boolean showFormatTime;
    private TimeUnit unit = TimeUnit.SECONDS;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView setNormalText(String text) {
        normalText = text == null ? "" : text;
        // While a countdown runs the tick text stays; the new normal text appears at onFinish or
        // on detach.
        if (timer == null) setText(normalText);
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeep = keep;
        return this;
    }

    /** Whether the view still takes clicks while counting down. */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        clickableWhileCounting = clickable;
        return this;
    }

    /** true shows the remaining time as [h:]mm:ss, false as a count of interval units. */
    public CountDownTextView setShowFormatTime(boolean format) {
        showFormatTime = format;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        this.unit = unit;
        return this;
    }

    /** Counts down time interval units (for SECONDS, startCountDown(30) runs 30 s). */
    public void startCountDown(long time) {
        long millis = unit.toMillis(time);
        // The end time is stored rather than the remaining time, so a reattached view can work out
        // what is left.
        prefs().edit().putLong(key(), System.currentTimeMillis() + millis).apply();
        run(millis);
    }

    private void run(long millis) {
        // Any earlier timer is stopped first, so two timers never write the text at once.
        cancel();
        if (!clickableWhileCounting) setEnabled(false);
        // One tick per unit: for SECONDS the step is 1000 ms, for MINUTES it is 60000 ms.
        long step = unit.toMillis(1);
        timer = new CountDownTimer(millis, step) {
            @Override
            public void onTick(long left) {
                // Rounds up so a 30 s countdown first shows 30, not 29. Example: left 29995 ms
                // gives (29995+999)/1000 = 30.
                long units = (left + step - 1) / step;
                setText(prefix + (showFormatTime ? format(units * step) : String.valueOf(units)) + suffix);
            }

            @Override
            public void onFinish() {
                // Clearing timer lets setNormalText update the text again and lets
                // onAttachedToWindow resume a stored countdown.
                timer = null;
                prefs().edit().remove(key()).apply();
                setEnabled(true);
                setText(normalText);
            }
        }.start();
    }

    private static String format(long millis) {
        // Example: 3725000 ms gives s 3725 and h 1, shown as 1:02:05; 65000 ms gives 01:05.
        long s = millis / 1000, h = s / 3600;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A missing key reads 0, so left is negative and nothing resumes; an end time already past
        // is ignored the same way.
        long left = prefs().getLong(key(), 0) - System.currentTimeMillis();
        if (closeKeep && timer == null && left > 0) run(left);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        // With closeKeep the stored end time survives, so the next attach of a view with the same
        // key carries on counting.
        if (!closeKeep) prefs().edit().remove(key()).apply();
        setEnabled(true);
        setText(normalText);
        super.onDetachedFromWindow();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String key() {
        // Views that should count down separately need distinct ids within the same screen class,
        // since the key is the class name plus the id.
        return getContext().getClass().getName() + "#" + getId();
    }
}
