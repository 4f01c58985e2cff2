package co.telnofen.bxsdkdemo.base;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseActivity extends BaseFragmentActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, whose viewInit() and bindEvent() may already use it.
        context = this;
        super.onCreate(savedInstanceState);
    }
}
