/*
 * Shows a single web page in a child WebFragment under a data-bound header whose right title
 * forwards a tap to the page. initView sets up the header, builds the page address and adds the
 * child. setHeaderRight decides whether the right title is shown, and onClick sends the stored
 * button to the page's JavaScript bridge.
 */
package com.sj33333.wisdomtown.xingtan.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sj33333.wisdomtown.xingtan.R;
import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.bean.HeaderBtn;
import com.sj33333.wisdomtown.xingtan.bean.TitleInfo;
import com.sj33333.wisdomtown.xingtan.databinding.FragmentOpinionFindBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见发现
 */

public class OpinionFragment extends BaseFragment {
    private String url;
    private WebFragment mFragment;
    private HeaderBtn headerBtn;
    private FragmentOpinionFindBinding binding;
    @BindView(R.id.header_title)
    TextView header_tv;
    @BindView(R.id.tv_righttitle)
    TextView tv_rightTitle;
    /**
     * Filled by setHeaderRight; onClick reads its first element.
     */
    private List<TitleInfo.ButtonBean> button;

    @Override
    protected void initView() {
        // Both header buttons start hidden, with the app name as title unless a non-null "title"
        // argument is given.
        headerBtn = new HeaderBtn("",View.INVISIBLE,View.INVISIBLE,getString(R.string.app_name));
        Bundle arguments = getArguments();
        if (arguments != null  && arguments.get("title")!= null){
           headerBtn.setHearder_Title(arguments.getString("title"));
        }
        binding = DataBindingUtil.bind(getView());
        binding.setHeaderdata(headerBtn);
        // The address is a fixed base joined to the value from AppUtil.getOpenUUID and followed by
        // a fixed suffix.
        url = "https://portal.example/app/hotchat/9/" + AppUtil.getOpenUUID(context) + "/all";
        mFragment = WebFragment.newStance(url, false, true, "");
        // The child replaces whatever the holder shows and goes on the back stack, once for each
        // initView call.
        if (mFragment != null) {
            FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.fragment_of_holder, mFragment);
            beginTransaction.addToBackStack(null);
            beginTransaction.commit();
        }
    }

    @Override
    protected int setResourceId() {
        return R.layout.fragment_opinion_find;
    }

    @OnClick(R.id.tv_righttitle)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_righttitle:
                // Gson turns the first button into JSON, which is reparsed and passed as a string
                // to navBtnCatchHandler; this relies on setHeaderRight having stored at least one
                // button.
                String json = new Gson().toJson(button.get(0));
                Log.i("OpinionFragment1", "onClick: tv_righttitle" + json);
                try {
                    JSONObject object = new JSONObject(json);
                    mFragment.bw_web.callHandler("navBtnCatchHandler", object.toString(), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * The list is always stored, but the right title appears only for exactly one button.
     * An empty list hides it, so no tap reaches a missing button.
     */
    public void setHeaderRight(List<TitleInfo.ButtonBean> button) {
        this.button = button;
        int size = button.size();
        if (size == 1) {
            headerBtn.setRightTitle(button.get(0).getName());
            headerBtn.setRightTitle_isVisual(View.VISIBLE);
        } else if (size == 0) {
            headerBtn.setRightTitle_isVisual(View.INVISIBLE);
        }
    }
}
