/*
 * Callback delivering the saved File or the Exception that stopped the save; both hooks are empty
 * by default.
 */
package com.dalvolin.saajishi.modules.workorder.interfaces;

import java.io.File;

public abstract class SaveBitmapCallback {

    public void onSuccess(File file){}
    public void onFail(Exception e){}
}
