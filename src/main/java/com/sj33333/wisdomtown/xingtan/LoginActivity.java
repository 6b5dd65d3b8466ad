/*
 * When the button is pressed, the account and password fields are sent with the device headers. An
 * answer is parsed and stored as the user, announced on EventBus, and the screen closes. A failure
 * only shows a toast and leaves the screen open. The request is held in compositeDisposable so
 * that leaving the screen drops its result.
 */
package com.sj33333.wisdomtown.xingtan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.MessageLogin;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;
import com.sj33333.wisdomtown.xingtan.network.NetWork;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Logs in through the portal, stores the user, tells the app with MessageLogin("ok") and closes.
 */
public class LoginActivity extends Activity {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    private void login() {
        String account = ((EditText) findViewById(R.id.et_account)).getText().toString();
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        // The headers are built before the call, so they carry the openUUID and, when a user is
        // already stored, that user's token.
        compositeDisposable.add(new NetWork().connect(App.apiService.login(AppUtil.getHeaderMap(this), account, password),
                new NetWork.OnConnectCallBack<String>() {
                    @Override
                    public void onSuccess(String user) {
                        // If the answer cannot be parsed, Gson throws here and NetWork passes that
                        // to onFailed, so nothing is stored or posted and the toast shows.
                        AppUtil.setUser(LoginActivity.this, new Gson().fromJson(user, UserInfo.class));
                        EventBus.getDefault().post(new MessageLogin("ok"));
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        AppUtil.toast(getString(R.string.login_failed), LoginActivity.this);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending login here keeps its callbacks from running on a finished
        // activity.
        compositeDisposable.clear();
    }
}
