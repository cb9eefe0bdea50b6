/*
 * Keeps one shared list of activities. Each activity is added at the end, after finished entries
 * and any earlier entry for the same activity have been removed.
 */
package com.app.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first; finished ones are dropped as new ones are added.
 */
public class ActivityStack {

    private static ActivityStack instance = null;

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void add(Activity activity) {
        // Walks backwards so that removing an index doesn't shift entries not yet checked. Adding
        // an activity again moves it to the end.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i) == activity) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }
}
