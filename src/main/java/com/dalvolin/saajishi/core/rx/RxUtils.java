package com.dalvolin.saajishi.core.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> SchedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
