/*
 * Keeps a view and the item it shows: the view is tagged with its holder, and
 * setDataAndRefreshHolderView stores an item and then redraws.
 */
package com.dalvolin.saajishi.view.base;

import android.view.View;

public abstract class BaseHolder<HOLDERVIEWTYPE>{

    public View mHolderView;
    public HOLDERVIEWTYPE mData;

    public void setDataAndRefreshHolderView(HOLDERVIEWTYPE data) {
        this.mData = data;
        refreshHolderView(data);
    }

    public BaseHolder(){
        // initHolderView runs inside this constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        mHolderView = initHolderView();
        mHolderView.setTag(this);
    }
    public abstract View initHolderView();
    public abstract void refreshHolderView(HOLDERVIEWTYPE data);

}
