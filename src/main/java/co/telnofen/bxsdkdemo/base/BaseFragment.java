package co.telnofen.bxsdkdemo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates layoutInit() into rootView and runs viewInit(); bindEvent() follows once the activity is
 * there. A fragment that a tab switch shows again gets onTransformResume().
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds rootView to container itself.
        rootView = inflater.inflate(layoutInit(), container, false);
        viewInit();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity's onCreate has finished, so its views and fields are ready.
        bindEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called only when the hidden state changes, so neither the first add nor showing an
        // already shown fragment calls it.
        if (!hidden) {
            onTransformResume();
        }
    }

    protected abstract int layoutInit();

    protected void viewInit() {
    }

    protected void bindEvent() {
    }

    protected void onTransformResume() {
    }
}
