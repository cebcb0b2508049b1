/*
 * Wraps the default EventBus so that repeated register and unregister calls do nothing, and lets a
 * post be moved onto the main thread.
 */
package com.dalvolin.saajishi.core.utils;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void register(Object subscriber) {
        // Registering the same subscriber twice makes EventBus throw, so the isRegistered check
        // turns a second call into a no-op.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Posts the event from the main thread. */
    public static void postUI(final Object event) {
        // The event is delivered later from the main loop, so even on the main thread subscribers
        // run only after the caller returns.
        MAIN.post(() -> EventBus.getDefault().post(event));
    }
}
