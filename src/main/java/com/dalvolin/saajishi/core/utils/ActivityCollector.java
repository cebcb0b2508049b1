/*
 * Tracks activities in one static list that lives as long as the process; addActivity puts an
 * activity in and removeActivity takes it out.
 */
package com.dalvolin.saajishi.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that registered themselves, in start order.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The contains check keeps each activity in the list only once, so a single removeActivity
        // call takes it out again.
        if (!activities.contains(activity)) activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
