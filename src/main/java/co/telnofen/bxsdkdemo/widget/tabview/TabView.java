package co.telnofen.bxsdkdemo.widget.tabview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;

import java.util.List;

/**
 * The fragments' area above a bar of tabs. Only the current tab's fragment is shown; the others are
 * hidden, so a fragment shown again gets onHiddenChanged(false).
 */
public class TabView extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout bar;
    private List<TabViewChild> tabs;
    private FragmentManager fragmentManager;
    private int currentTabPosition;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // FragmentTransaction.add needs this id, and no other view in the activity may use it.
        content.setId(R.id.tab_content);
        // Height 0 with weight 1 lets the fragments take all the height the bar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Must run before changeTab(), which uses tabs and fragmentManager. Every fragment is added
     * now; only the first stays visible.
     */
    public void setTabViewChild(List<TabViewChild> tabs, FragmentManager fragmentManager) {
        this.tabs = tabs;
        this.fragmentManager = fragmentManager;
        bar.removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // 4dp becomes 8 pixels at density 2.
            tab.setPadding(0, (int) (4 * dp), 0, (int) (4 * dp));
            tab.addView(new ImageView(getContext()), new LayoutParams((int) (24 * dp), (int) (24 * dp)));
            tab.addView(new TextView(getContext()));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTab(position);
                }
            });
            // Width 0 with weight 1 splits the bar evenly among the tabs.
            bar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            transaction.add(R.id.tab_content, tabs.get(i).fragment);
            if (i != 0) {
                transaction.hide(tabs.get(i).fragment);
            }
        }
        // The commit runs later, so the fragments' views exist only once the main thread runs it.
        transaction.commit();
        currentTabPosition = 0;
        showSelection();
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    /**
     * Shows tab position's fragment. The transaction is committed, not run at once, so a fragment
     * may call changeTab again while it is being shown.
     */
    public void changeTab(int position) {
        // Set before the commit runs, so getCurrentTabPosition() reports the new tab at once.
        currentTabPosition = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            // Showing a tab that is already shown changes nothing, so its fragment gets no
            // onHiddenChanged().
            if (i == position) {
                transaction.show(tabs.get(i).fragment);
            } else {
                transaction.hide(tabs.get(i).fragment);
            }
        }
        transaction.commit();
        showSelection();
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            // Child 0 is the icon and child 1 the text, as setTabViewChild builds them.
            LinearLayout tab = (LinearLayout) bar.getChildAt(i);
            boolean selected = i == currentTabPosition;
            TabViewChild child = tabs.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? child.selectedIcon : child.normalIcon);
            TextView text = (TextView) tab.getChildAt(1);
            text.setText(child.text);
            text.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.tab_text));
        }
    }
}
