package co.telnofen.bxsdkdemo.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

public class ToastQq {
    private static final ToastQq toastQq = new ToastQq();

    public static ToastQq getToastQq() {
        return toastQq;
    }

    /**
     * root is the parent of a custom toast view; the plain toast shown here needs none.
     */
    public void ToastShow(Context context, ViewGroup root, String text) {
        // root is ignored, so null may be passed.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
