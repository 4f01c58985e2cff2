/*
 * Opens a chat-client conversation when its tab becomes visible. onResume (only while tab index 3
 * is current) and onTransformResume both call openQqChat. That method checks that one of two
 * client packages is installed and that the chat URI resolves to an activity. It then switches the
 * tabs to index 0 and starts the chat. mActivity is set in bindEvent and must be set before
 * onResume reads its tab view.
 */
package co.telnofen.bxsdkdemo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.util.ToastQq;

import java.util.List;

public class QqFragment extends BaseFragment {
    MainActivity mActivity;

    @Override
    public void onResume() {
        super.onResume();
        // Index 3 is this fragment's tab. Resuming while another tab is current does not open the
        // chat.
        if (mActivity.mTabView.getCurrentTabPosition() == 3) {
            openQqChat();
        }
    }
    /**
     * 判断 用户是否安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if(pinfo != null){
            for(int i=0;i<pinfo.size();i++){
                String pn = pinfo.get(i).packageName;
                if(pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")){
                    return true;
                }
            }
        }
        return false;
    }

    /** 这个方法就是判断intent是否可用 */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                intent, 0);
        return !activities.isEmpty();
    }
    Intent intent;
    @Override
    protected int layoutInit() {
        return R.layout.qqlayout;
    }

    @Override
    protected void bindEvent() {
        mActivity = (MainActivity) getActivity();

    }

    @Override
    protected void onTransformResume() {
        super.onTransformResume();
        openQqChat();
    }

    private void openQqChat() {
        String qqUrl;
        // The contact number comes from element 4 of the qq string array, so the array needs at
        // least five entries.
        String[] qq = getResources().getStringArray(R.array.qq);
        if (isQQClientAvailable(getActivity())) {
            ToastQq.getToastQq().ToastShow(getActivity(), null, "您需要添加对方为好友，才能给对方发送会话消息。");

            qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+qq[4];  //联系人QQ号

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            if (isValidIntent(getActivity(), intent)) {
                // Leaving tab 3 before starting the chat means that returning to this activity
                // does not pass the tab check in onResume and reopen the chat.
                mActivity.mTabView.changeTab(0);

                startActivity(intent);
            }
        }
    }

}
