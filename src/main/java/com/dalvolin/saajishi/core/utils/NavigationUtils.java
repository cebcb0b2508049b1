package com.dalvolin.saajishi.core.utils;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public class NavigationUtils {
    /** Hides the scroll bar of the drawer's menu list. */
    public static void disableNavigationViewScrollbars(NavigationView navigationView) {
        if (navigationView == null) return;
        View menuView = navigationView.getChildAt(0);
        if (menuView != null) menuView.setVerticalScrollBarEnabled(false);
    }
}
