package co.telnofen.bxsdkdemo.util;

import android.app.Activity;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * One progress dialog over the activity in front, which the base activities hand in.
 */
public class ProgressDialogUtil {
    /**
     * Held weakly, so an activity that has finished can still be collected.
     */
    private static WeakReference<Activity> front = new WeakReference<>(null);
    private static ProgressDialog dialog;

    public static void setActivity(Activity activity) {
        front = new WeakReference<>(activity);
    }

    public static void showLoading() {
        showProgress("加载中...");
    }

    public static void showProgress(String message) {
        // Closes any earlier dialog first, so at most one is ever open.
        dismiss();
        Activity activity = front.get();
        // Nothing is shown over a collected or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
