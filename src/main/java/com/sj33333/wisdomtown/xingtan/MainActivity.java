/*
 * Hosts three tab fragments in one container. All three are added in a single transaction at
 * start, with only the opinion page visible, and each tab change hides all three and shows one.
 * The shop and user tabs also call a method on their fragment every time they are chosen, since
 * showing a hidden fragment does not recreate it.
 */
package com.sj33333.wisdomtown.xingtan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.sj33333.wisdomtown.xingtan.Util.AppUtil;
import com.sj33333.wisdomtown.xingtan.fragment.IntegrateFragment;
import com.sj33333.wisdomtown.xingtan.fragment.OpinionFragment;
import com.sj33333.wisdomtown.xingtan.fragment.UserFragment;

/**
 * The launcher: the opinion page, the points shop and the account tab, made once and shown or
 * hidden by the tabs at the bottom.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private OpinionFragment opinionFragment;
    private IntegrateFragment integrateFragment;
    private UserFragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        opinionFragment = titled(new OpinionFragment(), R.string.tab_opinion);
        integrateFragment = titled(new IntegrateFragment(), R.string.tab_shop);
        userFragment = new UserFragment();
        // Adding all three once and then only hiding them keeps their views and web pages alive
        // across tab switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, opinionFragment)
                .add(R.id.fl_main, integrateFragment).hide(integrateFragment)
                .add(R.id.fl_main, userFragment).hide(userFragment)
                .commit();
        ((RadioGroup) findViewById(R.id.rg_tabs)).setOnCheckedChangeListener(this);
    }

    /**
     * Puts the title under the "title" argument for the fragment to read later; it runs before the
     * transaction, which adds the fragment.
     */
    private <T extends Fragment> T titled(T fragment, int title) {
        Bundle arguments = new Bundle();
        arguments.putString("title", getString(title));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Hiding every fragment first means only the chosen one is visible, whatever was shown
        // before.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .hide(opinionFragment).hide(integrateFragment).hide(userFragment);
        switch (checkedId) {
            case R.id.rb_shop:
                transaction.show(integrateFragment);
                integrateFragment.upUIdata();
                break;
            case R.id.rb_user:
                transaction.show(userFragment);
                userFragment.clickUp();
                break;
            // Any other id, the opinion tab included, falls back to the opinion page.
            default:
                transaction.show(opinionFragment);
                break;
        }
        transaction.commit();
    }

    /** Offers the app's name and link through the share chooser. */
    public void openAppShare() {
        AppUtil.share(this, getString(R.string.app_name) + " " + getString(R.string.app_share_link));
    }
}
