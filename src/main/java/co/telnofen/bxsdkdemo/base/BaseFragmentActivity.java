package co.telnofen.bxsdkdemo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

/**
 * Sets the layout of layoutInit(), colours the status bar with setStatusBarColor() (0 leaves it as
 * it is), then runs viewInit() and bindEvent().
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Also set in onResume, so after a return to this activity dialogs open over it again.
        ProgressDialogUtil.setActivity(this);
        setContentView(layoutInit());
        // This is a colour resource id, not a colour value; ContextCompat turns it into one.
        int color = setStatusBarColor();
        if (color != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        viewInit();
        bindEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProgressDialogUtil.setActivity(this);
    }

    protected abstract int layoutInit();

    protected int setStatusBarColor() {
        return R.color.colorPrimary;
    }

    protected void viewInit() {
    }

    protected abstract void bindEvent();

    /**
     * Creates the fragment by reflection, so it may be called from field initialisers.
     */
    protected Fragment getFragmentInstance(Class<? extends Fragment> fragmentClass) {
        try {
            // Needs a public no-argument constructor. Any failure becomes an unchecked
            // IllegalStateException that carries the cause.
            return fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
        }
    }
}
