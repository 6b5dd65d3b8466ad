/*
 * Shows a web page whose address comes from the shop API inside a child web fragment, under a
 * data-bound header whose back button and right-hand action follow the page's state. setView
 * checks the network, requests the page address in a logged-in or a guest variant, and then either
 * creates the child fragment or reloads its web view. Header changes come in through
 * setHeaderRight, setWebGoBack and cleanGoBackView, and a login event over EventBus reruns
 * setView. Header taps go back in the web history or call named handlers on the web view's
 * JavaScript bridge.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.App;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.HeaderBtn;
import com.sj33333.wisdomtown.xingtan.bean.MessageLogin;
import com.sj33333.wisdomtown.xingtan.bean.TitleInfo;
import com.sj33333.wisdomtown.xingtan.databinding.FragmentOpinionFindBinding;
import com.sj33333.wisdomtown.xingtan.network.NetWork;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class IntegrateFragment extends BaseFragment {
    /**
     * Model given to the data binding as the header data; the header methods below change the
     * header by calling its setters.
     */
    private HeaderBtn headerBtn;
    private static final String TAG = "IntegrateFragment";
    private FragmentOpinionFindBinding binding;
    @BindView(R.id.header_title)
    TextView header_tv;
    @BindView(R.id.fragment_of_holder)
    LinearLayout mRoom;
    @BindView(R.id.ll_back)
    LinearLayout mLback;
    @BindView(R.id.tv_updata)
    TextView tv_updata;
    @BindView(R.id.tv_righttitle)
    TextView tv_rightTitle;
    /**
     * Null until the first successful shop response; after that, setView reloads this fragment's
     * web view instead of adding a new child fragment.
     */
    private WebFragmenInt2 mFragment;
    /**
     * Set only by setHeaderRight; a tap on the right title sends its first element to the page.
     */
    private List<TitleInfo.ButtonBean> button;
    /**
     * Set to true whenever an existing web view is reloaded, and back to false by cleanGoBackView.
     */
    public boolean is_NEED_CLAER=false;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so upViewData receives login events for
        // the fragment's whole life.
        EventBus.getDefault().register(this);
        // Both header buttons start hidden, with the app name as title; a non-null "title"
        // argument replaces that title.
        headerBtn = new HeaderBtn("",View.INVISIBLE,View.INVISIBLE,getString(R.string.app_name));
        Bundle arguments = getArguments();
        if (arguments != null  && arguments.get("title")!= null){
           headerBtn.setHearder_Title(arguments.getString("title"));
        }
        // Binds the root view returned by getView, so the view must already exist when initView
        // runs.
        binding = DataBindingUtil.bind(getView());
        binding.setHeaderdata(headerBtn);

        setView();
    }

    /**
     * Without a connection, only the retry text shows, and tapping it calls this method again.
     * With a connection, the shop request is added to compositeDisposable, and both callbacks
     * share the same create-or-reload step.
     */
    public void setView() {
        boolean networkConnected = isNetworkConnected(context);
        if (!networkConnected){
            tv_updata.setVisibility(View.VISIBLE);
            mRoom.setVisibility(View.GONE);
        }else {
            tv_updata.setVisibility(View.GONE);
            mRoom.setVisibility(View.VISIBLE);
            boolean isLogin = AppUtil.checkUserLoginState(context);
            if (isLogin) {
                // Logged-in branch: only the header map is passed to getShop.
                compositeDisposable.add(netWork.connect(App.apiService.getShop(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<String>() {
                    @Override
                    public void onSuccess(String shop) throws JSONException {
                        Log.i(TAG, "积分商城:" + shop);
                        if (mFragment!=null){
                            is_NEED_CLAER=true;
                            // The response string is used directly as the page address to load.
                            mFragment.bw_web.loadUrl(shop);
                        }else {
                            // First response: the child web fragment replaces the holder's
                            // content, and the transaction goes on the back stack.
                            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                            mFragment = WebFragmenInt2.newStance(shop, false, true, "");
                            beginTransaction.replace(R.id.fragment_of_holder, mFragment);
                            beginTransaction.addToBackStack(null);
                            beginTransaction.commit();
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                            Log.i(TAG, "throwable:" + throwable.getMessage());
                        // A 401 status in the logged-in branch tells the user the login has
                        // expired and sets the stored user to null.
                        if (throwable instanceof HttpException
                                && ((HttpException) throwable).code() == 401) {
                            AppUtil.toast("登录已过期，请重新登录", context);
                            AppUtil.setUser(context, null);
                        }
                    }
                }));
            } else {
                // Not logged in: the same call with an extra "true" argument; here failures are
                // only logged, with no status check.
                compositeDisposable.add(netWork.connect(App.apiService.getShop(AppUtil.getHeaderMap(context), "true"), new NetWork.OnConnectCallBack<String>() {
                    @Override
                    public void onSuccess(String shop) throws JSONException {
                        Log.i(TAG, "积分商城:" + shop);
                        if (mFragment!=null){
                            is_NEED_CLAER=true;
                            mFragment.bw_web.loadUrl(shop);
                        }else {
                            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                            mFragment = WebFragmenInt2.newStance(shop, false, true, "");
                            beginTransaction.replace(R.id.fragment_of_holder, mFragment);
                            beginTransaction.addToBackStack(null);
                            beginTransaction.commit();
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                        Log.i(TAG, "throwable:" + throwable.getMessage());
                    }
                }));
            }
        }
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_opinion_find;
    }

    /**
     * Handles the retry text, the right title and the back area.
     */
    @OnClick({R.id.tv_updata, R.id.tv_righttitle, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_updata:
                setView();
                break;
            case R.id.tv_righttitle:
                // Gson turns the first stored button into JSON, which is reparsed and passed as a
                // string to the page's navBtnCatchHandler. This needs setHeaderRight to have
                // stored a non-empty list and the child fragment to exist.
                String json = new Gson().toJson(button.get(0));
                try {
                    JSONObject object = new JSONObject(json);
                    mFragment.bw_web.callHandler("navBtnCatchHandler", object.toString(), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_back:
                // Goes back one page, then asks canGoBack again and hides both header buttons once
                // no history is left. For example, with pages A, B and C visited in order, the tap
                // from C keeps the buttons, and the tap from B hides them.
                if (mFragment.bw_web.canGoBack()) {
                    mFragment.bw_web.goBack();
                    boolean canGoBack = mFragment.bw_web.canGoBack();
                    Log.i(TAG, "是否可以后退:" + canGoBack);
                    if (!canGoBack) {
                        Log.i(TAG, "隐藏按钮:");
                        headerBtn.setBack_isVisual(View.INVISIBLE);
                        headerBtn.setRightTitle_isVisual(View.INVISIBLE);
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The list is always stored, but the right title is only shown when there is exactly one
     * button, and hidden for an empty list. The back button is also shown if the web view can
     * already go back.
     */
    public void setHeaderRight(List<TitleInfo.ButtonBean> button) {
        this.button = button;
        int size = button.size();
        if (size == 1) {
            Log.i(TAG, "积分商城按钮:" + button.get(0).getName());
            headerBtn.setRightTitle(button.get(0).getName());
            headerBtn.setRightTitle_isVisual(View.VISIBLE);
            // Back is also shown only when the child's web view is set and has history; a list of
            // two or more buttons leaves the header unchanged.
            if (mFragment.bw_web!=null&&mFragment.bw_web.canGoBack()){
                headerBtn.setBack_isVisual(View.VISIBLE);
            }
        } else if (size == 0) {
            headerBtn.setRightTitle_isVisual(View.INVISIBLE);
        }
    }

    /**
     * Calls the page's updateCreditHandler with no data; does nothing before the child fragment
     * exists.
     */
    public void upUIdata(){
        if (mFragment!=null){
            mFragment.bw_web.callHandler("updateCreditHandler", null, null);
        }
    }

    /**
     * headerBtn is null until initView has run, so a call made before then is ignored.
     */
    public void setWebGoBack(){
        if (headerBtn!=null) {
            headerBtn.setBack_isVisual(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns both header buttons to their hidden starting state and clears the web history, so
     * that canGoBack counts only from the current page.
     */
    public void cleanGoBackView(){
        headerBtn.setBack_isVisual(View.INVISIBLE);
        headerBtn.setRightTitle_isVisual(View.INVISIBLE);
        is_NEED_CLAER=false;
        if (mFragment!=null) {
            mFragment.bw_web.clearHistory();
        }
    }

    /**
     * Delivered on the main thread; only the message "ok" reruns setView, which requests the page
     * again using the current login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upViewData(MessageLogin messageLogin){
        if (messageLogin.getMessage().equals("ok")){
            setView();
        }
    }
}
