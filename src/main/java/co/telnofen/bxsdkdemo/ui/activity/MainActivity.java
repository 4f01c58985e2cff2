/*
 * Hosts five bottom tabs, each pairing two drawables, a label and a fragment, and hands them to a
 * TabView together with the support fragment manager. The fragments are created by field
 * initializers, which run when the activity is constructed and therefore before bindEvent reads
 * them.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.support.v4.app.Fragment;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragmentActivity;
import co.telnofen.bxsdkdemo.ui.fragment.AwardFragment;
import co.telnofen.bxsdkdemo.ui.fragment.HomeFragment;
import co.telnofen.bxsdkdemo.ui.fragment.NewFragment;
import co.telnofen.bxsdkdemo.ui.fragment.QqFragment;
import co.telnofen.bxsdkdemo.ui.fragment.ReMenFragment;
import co.telnofen.bxsdkdemo.widget.tabview.TabView;
import co.telnofen.bxsdkdemo.widget.tabview.TabViewChild;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected int layoutInit() {
        return R.layout.activity_main;
    }

    /**
     * Assigned in bindEvent and null before it runs.
     */
    public TabView mTabView;

    @Override
    protected void bindEvent() {

        mTabView = findViewById(R.id.mTabView);
        List<TabViewChild> tabs = new ArrayList<>();
        TabViewChild tab_home = new TabViewChild(R.drawable.sy02, R.drawable.sy01, "首页", homeFragment);
        TabViewChild tab_market = new TabViewChild(R.drawable.kj02, R.drawable.kj01, "开奖", awardfragment);
        TabViewChild tab_exrecise = new TabViewChild(R.drawable.wd02, R.drawable.wd01, "我的", mineFragment);
        TabViewChild tab_socail = new TabViewChild(R.drawable.zx02, R.drawable.zx01, "资讯", newfragment);
        TabViewChild tab_qq = new TabViewChild(R.drawable.kf02, R.drawable.kf01, "客服", qqFragment);
        // The tabs appear in the order they are added, not the order they are declared: tab_home,
        // tab_socail, tab_market, tab_qq, tab_exrecise.
        tabs.add(tab_home);
        tabs.add(tab_socail);
        tabs.add(tab_market);
        tabs.add(tab_qq);
        tabs.add(tab_exrecise);
        mTabView.setTabViewChild(tabs, getSupportFragmentManager());
    }

    /**
     * Each fragment comes from getFragmentInstance in the base class. The tab labelled 我的 uses the
     * ReMenFragment instance held in mineFragment.
     */
    Fragment homeFragment = getFragmentInstance(HomeFragment.class);
    Fragment awardfragment = getFragmentInstance(AwardFragment.class);
    Fragment mineFragment = getFragmentInstance(ReMenFragment.class);
    Fragment qqFragment = getFragmentInstance(QqFragment.class);
    Fragment newfragment = getFragmentInstance(NewFragment.class);
}
