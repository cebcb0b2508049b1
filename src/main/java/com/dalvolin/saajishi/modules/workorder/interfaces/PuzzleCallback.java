/*
 * Callback delivering a Bitmap on success or an Exception on failure; both hooks are empty by
 * default.
 */
package com.dalvolin.saajishi.modules.workorder.interfaces;

import android.graphics.Bitmap;

public abstract class PuzzleCallback {

    public void onSuccess(Bitmap bitmap){}
    public void onFail(Exception e){}
}
