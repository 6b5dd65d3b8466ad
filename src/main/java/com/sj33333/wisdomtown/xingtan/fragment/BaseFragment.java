/*
 * Every page fragment gets the same lifecycle. The subclass names its layout, and initView runs
 * after ButterKnife has filled the @BindView fields, so bound views are usable there and not
 * earlier. When the view goes, views unbind and pending requests are disposed, while the fragment
 * itself may live on.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sj33333.wisdomtown.xingtan.network.NetWork;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Inflates setResourceId(), binds its views with ButterKnife and calls initView() once the view
 * exists. Requests added to compositeDisposable end with the view.
 */
public abstract class BaseFragment extends Fragment {
    /** The host activity. */
    protected Context context;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected NetWork netWork = new NetWork();
    private Unbinder unbinder;

    protected abstract void initView();

    protected abstract int setResourceId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(setResourceId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, keeps the container usable, so requests added after the view is
        // made again still run.
        compositeDisposable.clear();
        unbinder.unbind();
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
