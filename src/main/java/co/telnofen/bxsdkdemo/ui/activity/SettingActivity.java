/*
 * Settings screen with a title, avatar, user name and logout button. Logout clears every entry in
 * the "setting" preferences and shows a loading dialog. After 2000 ms it opens MainActivity and
 * finishes this screen. The back button just finishes.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public class SettingActivity extends BaseActivity{
    TextView tv_title;//标题
    ImageView img_head;//头像
    TextView tv_username;
    View btn_back;//首页
    Button btn_exit_login;
    @Override
    protected int layoutInit() {
        return R.layout.activity_setting;
    }

    @Override
    protected int setStatusBarColor() {
        return 0;
    }
    /**
     * Title, avatar and user name share this listener but have no case, so taps on them do
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        Intent intent;
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_back://首页
                    finish();
                    break;
                case R.id.btn_exit_login:
                    //退出登录
                    SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    // clear removes every key in the file, not only the "name" written at
                    // registration; commit writes synchronously before the delayed navigation
                    // starts.
                    edit.clear();
                    edit.commit();
                    ProgressDialogUtil.showLoading();
                    // A Handler built with no looper uses the current thread's looper, here the
                    // main thread, so the runnable can touch the dialog and start activities after
                    // the 2000 ms delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ProgressDialogUtil.dismiss();
                            intent = new Intent(SettingActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);
                    break;
            }
        }
    };
    
    @Override
    protected void viewInit() {
        super.viewInit();
        tv_title= findViewById(R.id.tv_title);
        tv_title.setOnClickListener(onClickListener);
        img_head= findViewById(R.id.img_head);
        img_head.setOnClickListener(onClickListener);
        btn_exit_login= findViewById(R.id.btn_exit_login);
        btn_exit_login.setOnClickListener(onClickListener);
        tv_username= findViewById(R.id.tv_username);
        tv_username.setOnClickListener(onClickListener);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(onClickListener);
        btn_back.setVisibility(View.VISIBLE);
        // The title text comes from the string resource, and the back button is made visible above
        // so this screen can be left.
        tv_title.setText(getString(R.string.setting)); 
    }

    @Override
    protected void bindEvent() {
        
    }
}
