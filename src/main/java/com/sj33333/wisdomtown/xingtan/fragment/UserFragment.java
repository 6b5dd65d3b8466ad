/*
 * Drives the account page: it shows the user's nickname and avatar according to login state, and
 * it sends taps on its rows to settings, login, web pages or sharing. onResume calls checkUp on
 * every resume. With a stored login and a network, checkUp fetches the profile through getProfile,
 * which saves it via setUserAndGotoMain. With a stored login and no network, it reads the cached
 * UserInfo instead. With no login, it shows the placeholder. userIconUrl remembers the avatar URL
 * last loaded, so Glide reloads only when the URL changes. clickUp refreshes on demand, but only
 * after the first onResume.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.AboutActivity;
import com.sj33333.wisdomtown.xingtan.App;
import com.sj33333.wisdomtown.xingtan.LoginActivity;
import com.sj33333.wisdomtown.xingtan.MainActivity;
import com.sj33333.wisdomtown.xingtan.MyNewsActivity;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.SettingActivity;
import com.sj33333.wisdomtown.xingtan.UCenterActivity;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.Util.GlideUtils;
import com.sj33333.wisdomtown.xingtan.WebActivity;
import com.sj33333.wisdomtown.xingtan.bean.UserInfo;
import com.sj33333.wisdomtown.xingtan.network.NetWork;

import org.json.JSONException;

public class UserFragment extends BaseFragment {


    @BindView(R.id.tv_account_username)
    TextView user_title;
    @BindView(R.id.iv_account_headpic)
    ImageView user_icon;
    @BindView(R.id.iv_account_frame)
    FrameLayout iconFrame;
    /**
     * Latest UserInfo read back from the AppUtil cache. It is set by the offline branch of checkUp
     * and by setUserAndGotoMain.
     */
    private UserInfo userInfo;
    @BindView(R.id.iv_user_settings)
    ImageView iv_user_settings;
    /**
     * Avatar URL currently shown. An empty string means the placeholder image is showing, so any
     * real URL after a login compares unequal and gets loaded.
     */
    private String userIconUrl = "";
    //是否已经第一次加载
    private boolean isOnResume = false;

    /**
     * Every listed id ends in one switch case. Settings and about open directly. Share is handed
     * to MainActivity. Avatar, complaints, coupons, collect and member center first check
     * AppUtil.checkUserLoginState and open LoginActivity instead when no login is stored.
     */
    @OnClick({R.id.rl_account_collect,
            R.id.rl_account_coupon, R.id.rl_account_argue, R.id.rl_account_center
            , R.id.rl_account_about
            , R.id.iv_user_settings
            , R.id.ll_user_avatar
            , R.id.rl_app_share
    })
    public void onClick(View view) {
        FragmentActivity activity = getActivity();
        // The share case and the default case never call startActivity, so the null start value
        // never reaches it.
        Intent intent = null;//界面跳转区域
        switch (view.getId()) {
            case R.id.iv_user_settings:
                intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_user_avatar://个人中心
                if (AppUtil.checkUserLoginState(context)) {
                    intent = new Intent(activity, UCenterActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_account_argue://投诉

                if (AppUtil.checkUserLoginState(context)) {
                    String className = "hotchat";
                    String classID = "9";
                    String openUUID = AppUtil.getOpenUUID(getContext());//传入openUUID
                    // The path is built from the class name, the class id and the device openUUID.
                    // For example, "hotchat", "9" and an openUUID of abc give
                    // app/hotchat/9/abc/own.
                    String url = "https://town-portal.example/" + "app/" + className + "/" + classID + "/" + openUUID + "/own";
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "我的投诉举报");

                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_app_share://分享
                ((MainActivity)context).openAppShare();
                break;

            case R.id.rl_account_coupon://优惠卷

                if (AppUtil.checkUserLoginState(context)) {
                    String url = "https://town-portal.example/index.php/api/shop?redirect=myExchange/list&auto_redirect=true";
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "我的优惠卷");
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                startActivity(intent);

                break;
            case R.id.rl_account_collect:
                // Same login gate as the other account rows, written as a conditional expression.
                intent = AppUtil.checkUserLoginState(context) ? new Intent(activity, MyNewsActivity.class) : new Intent(activity, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_account_center:
                if (AppUtil.checkUserLoginState(context)) {
                    intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", "https://town-portal.example/" + "app/integral");
                    intent.putExtra("title", "会员中心");
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_account_about:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Supplies the layout resource that BaseFragment uses for this fragment.
     */
    @Override
    protected int setResourceId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
    }


    /**
     * 根据登录状态刷新用户名和头像
     */
    public void checkUp() {
        Log.i("UserFragment1", "checkUp:");
        if (AppUtil.checkUserLoginState(context)) {//判断用户缓存是否存在

            // When online, the labels are not touched here; they change only when the getProfile
            // callback runs, so the previous values stay visible until then.
            if (isNetworkConnected(context)) {//是否联网
                getProfile();//联网重新获取个人信息
            } else {//获取本地缓存信息
                userInfo = AppUtil.getUserInfo(context);
                user_title.setText(userInfo.getNickname());
                String userIcon = userInfo.getAvatar();
                // The avatar reloads only when its URL differs from the one already shown.
                // Resuming twice with the same avatar URL skips the second Glide load.
                if (!TextUtils.equals(userIconUrl, userIcon)) {
                    userIconUrl = userIcon;
                    GlideUtils.LoadCircleImage(context, userIconUrl, user_icon);
                }
            }
        } else {
            user_title.setText("请点击登录");
            user_icon.setImageResource(R.mipmap.sj_usericon);
            // Clearing the remembered URL makes the next logged-in refresh load the avatar even if
            // its URL is unchanged.
            userIconUrl = "";
        }
    }


    /**
     * 联网获取个人信息，失败时清除登录状态
     */
    private void getProfile() {
        Log.i("UserFragment1", "登录状态::");
        // The request's disposable is added to the inherited compositeDisposable rather than being
        // kept locally.
        compositeDisposable.add(
                netWork.connect(App.apiService.getProfile(AppUtil.getHeaderMap(context)), new NetWork.OnConnectCallBack<String>() {
                    @Override
                    public void onSuccess(String s) throws JSONException {
                        Log.i("UserFragment1", "UserInfo::" + s);
                        // The raw response string is mapped onto UserInfo by Gson before it is
                        // stored.
                        UserInfo userInfo = new Gson().fromJson(s, UserInfo.class);
                        setUserAndGotoMain(userInfo);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        Log.i("UserFragment1", "throwable:" + throwable.getMessage());
                        // Every failure, including a plain connectivity error, is treated as an
                        // expired session. The stored user is cleared and the page returns to the
                        // logged-out placeholder.
                        AppUtil.setUser(context, null);
                        user_title.setText("请点击登录");
                        userIconUrl = "";
                        user_icon.setImageResource(R.mipmap.sj_usericon);
                        AppUtil.toast("用户登录已过期", context);
                    }
                })
        );
    }


    /**
     * Saves the fetched user, then reads it back from the AppUtil cache rather than using the
     * parameter. The page therefore shows what was persisted, and it stays unchanged if saving
     * leaves no login state.
     */
    private void setUserAndGotoMain(UserInfo userInfo) {
        AppUtil.setUser(context, userInfo);
        if (AppUtil.checkUserLoginState(context)) {//判断用户缓存是否存在
            this.userInfo = AppUtil.getUserInfo(context);
            user_title.setText(this.userInfo.getNickname());
            String userIcon = this.userInfo.getAvatar();
            if (!TextUtils.equals(userIconUrl, userIcon)) {
                userIconUrl = userIcon;
                GlideUtils.LoadCircleImage(context, userIconUrl, user_icon);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag only ever goes from false to true, marking that at least one resume has
        // happened.
        if (!isOnResume){
            isOnResume=true;
        }
        // Runs on every resume, so a login or logout done in another activity shows up when the
        // user returns here.
        checkUp();
    }

    public void clickUp() {
        // Before the first onResume this does nothing, so checkUp is never triggered on a fragment
        // that has not yet been resumed.
        if (isOnResume)checkUp();
    }
}
