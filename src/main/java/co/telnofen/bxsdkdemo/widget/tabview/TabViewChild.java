package co.telnofen.bxsdkdemo.widget.tabview;

import android.support.v4.app.Fragment;

/**
 * One tab of a TabView: its icon when selected and when not, its word and its page.
 */
public class TabViewChild {
    /**
     * Both icons are drawable resource ids.
     */
    final int selectedIcon;
    final int normalIcon;
    final String text;
    /**
     * TabView adds this fragment to the manager itself, so nothing else may add it.
     */
    final Fragment fragment;

    public TabViewChild(int selectedIcon, int normalIcon, String text, Fragment fragment) {
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        this.text = text;
        this.fragment = fragment;
    }
}
