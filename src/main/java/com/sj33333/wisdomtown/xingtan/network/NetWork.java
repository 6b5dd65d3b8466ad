/*
 * Connects an RxJava request to a two-method callback. The work runs on the io scheduler, both
 * outcomes arrive on the Android main thread, and the returned Disposable lets the caller drop the
 * callbacks.
 */
package com.sj33333.wisdomtown.xingtan.network;

import org.json.JSONException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests off the main thread and reports their result on it.
 */
public class NetWork {

    public interface OnConnectCallBack<T> {
        void onSuccess(T t) throws JSONException;

        void onFailed(Throwable throwable);
    }

    /**
     * Subscribes on an io thread. The callback runs on the main thread; an exception thrown by
     * onSuccess is handed to onFailed.
     */
    public <T> Disposable connect(Observable<T> observable, final OnConnectCallBack<T> callBack) {
        // Once the Disposable is disposed neither callback runs, so adding it to a
        // CompositeDisposable ties the request to the caller's lifetime.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        callBack.onSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callBack.onFailed(throwable);
                    }
                });
    }
}
