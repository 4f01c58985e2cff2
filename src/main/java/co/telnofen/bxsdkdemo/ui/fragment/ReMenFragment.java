/*
 * Drives a profile tab: it shows the app's version name, opens SettingActivity from the avatar or
 * settings row, and plays timed clear-cache and update feedback. When the tab is shown
 * (onTransformResume) or resumed while tab index 4 is current, judgeLogin checks for a stored user
 * name. If there is none, it returns to tab 0 and opens LoginActivity. viewInit binds views and
 * the shared listener, and bindEvent sets mActivity, which the resume paths need.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.LoginActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.SettingActivity;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public class ReMenFragment extends BaseFragment {
    ImageView img_head;
    TextView tv_version;
    LinearLayout btn_update, btn_clear_cache;
    MainActivity mActivity;
    LinearLayout btn_setting1;
    TextView tvTitle;
    SharedPreferences userSettings;

    /**
     * One listener shared by all clickable views, branching on the clicked view's id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        Intent intent;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The avatar and the settings row fall through to the same action.
                case R.id.img_head:
                case R.id.btn_setting1:
                    intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_clear_cache:
                    ProgressDialogUtil.showProgress("正在清理");
                    // The Handler is created on the click's thread, so the toast and dismiss run
                    // there two seconds later. The progress dialog stays up until then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Math.random() is in [0, 1), so the shown size is 5 to 24 MB. For
                            // example, 0.5 gives 0.5 * 20 + 5 = 15.
                            int nextInt = (int) (Math.random() * 20 + 5);
                            Toast.makeText(getContext(), "成功清除缓存" + nextInt + "MB", Toast.LENGTH_LONG).show();
                            ProgressDialogUtil.dismiss();
                        }
                    }, 2000);
                    break;
                case R.id.btn_update:
                    ProgressDialogUtil.showProgress("加载中");
                    // Shows the same delayed feedback; no version check is made here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "已经是最新了", Toast.LENGTH_LONG).show();
                            ProgressDialogUtil.dismiss();
                        }
                    }, 2000);
                    break;
            }
        }
    };

    @Override
    protected int layoutInit() {
        return R.layout.activity_mine1;
    }

    @Override
    protected void viewInit() {
        tv_version = rootView.findViewById(R.id.tv_version);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(onClickListener);
        btn_update = rootView.findViewById(R.id.btn_update);
        btn_update.setOnClickListener(onClickListener);
        btn_clear_cache = rootView.findViewById(R.id.btn_clear_cache);
        btn_clear_cache.setOnClickListener(onClickListener);
        img_head = rootView.findViewById(R.id.img_head);
        img_head.setOnClickListener(onClickListener);
        btn_setting1 = rootView.findViewById(R.id.btn_setting1);
        btn_setting1.setOnClickListener(onClickListener);

    }

    @Override
    protected void bindEvent() {
        mActivity = (MainActivity) getActivity();
        // Depends on mActivity being assigned on the line above.
        String localVersionName = getLocalVersionName(mActivity);
        tv_version.setText("当前版本号" + localVersionName);

    }

    @Override
    protected void onTransformResume() {
        super.onTransformResume();
        judgeLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Index 4 is this fragment's tab, so resuming under another tab skips the login check.
        if (mActivity.mTabView.getCurrentTabPosition() == 4) {
            judgeLogin();
        }
    }

    private void judgeLogin() {
        // Reads the "setting" preferences each time, so a name saved by the login screen is seen
        // on the next resume.
        userSettings = mActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String userName = userSettings.getString("name", "");
        // A missing key gives the default "", so absent and empty names both count as logged out.
        // Switching to tab 0 first means that coming back from login does not run this check
        // again.
        if (userName.equals("")) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
            mActivity.mTabView.changeTab(0);
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    /**
     * Returns the installed package's versionName, or "" if the package lookup throws
     * NameNotFoundException.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
