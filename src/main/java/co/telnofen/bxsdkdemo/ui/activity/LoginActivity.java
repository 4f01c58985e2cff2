/*
 * Logs a user in with an account name and password through a form POST, and can open the register
 * screen. bindEvent finds the views and routes every click to one shared listener that switches on
 * the view id. login validates both fields, shows the loading dialog and posts them. On the reply
 * message "success" it stores the name under "name" in the private "setting" preferences and
 * closes the screen; any other message is shown as a toast.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.LoginEvent;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.LogoInfo;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    LoginEvent loginEvent;
    View btnBack;
    TextView btnRegister;
    TextView tvTitle;
    ImageView mAccount;
    EditText mEtLoginNumber;
    ImageView mPassword;
    EditText mEtLoginPassword;
    Button mBtnLogin;
    LinearLayout mTracerouteRootview;
    String username;
    String password;

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    @Override
    protected int layoutInit() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindEvent() {
        tvTitle = findViewById(R.id.tv_title);
        // The title, icons and text fields also get the listener, but the switch has no case for
        // their ids, so clicks on them do nothing.
        tvTitle.setOnClickListener(onClickListener);
        btnRegister = findViewById(R.id.btn_right);
        btnRegister.setOnClickListener(onClickListener);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(onClickListener);
        mAccount = findViewById(R.id.iv_account);
        mAccount.setOnClickListener(onClickListener);
        mEtLoginNumber = findViewById(R.id.et_login_number);
        mEtLoginNumber.setOnClickListener(onClickListener);
        mPassword = findViewById(R.id.iv_password);
        mPassword.setOnClickListener(onClickListener);
        mEtLoginPassword = findViewById(R.id.et_login_password);
        mEtLoginPassword.setOnClickListener(onClickListener);
        mBtnLogin = findViewById(R.id.btn_login_);
        mBtnLogin.setOnClickListener(onClickListener);
        mTracerouteRootview = findViewById(R.id.traceroute_rootview);
        mTracerouteRootview.setOnClickListener(onClickListener);
        findViewById(R.id.btn_forgetpassword).setOnClickListener(onClickListener);
        btnBack.setVisibility(View.VISIBLE);
        btnRegister.setVisibility(View.VISIBLE);
        btnRegister.setText(getString(R.string.register));
        tvTitle.setText(getString(R.string.login));

        // Fetches the latest sticky LoginEvent from the default EventBus, or null if none has been
        // posted.
        loginEvent = EventBus.getDefault().getStickyEvent(LoginEvent.class);
    }

    /**
     * A single listener serves all views. Any id without a case falls out of the switch untouched.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        Intent intent;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_right:
                    register();
                    break;
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_login_:
                    login();
                    break;
                case R.id.btn_forgetpassword:
                    Toast.makeText(getApplication(), "请联系客服修改密码", Toast.LENGTH_LONG).show();
                    break;
                case R.id.traceroute_rootview:
                    //收起软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view attached to the window supplies a usable token, so the root layout
                    // works no matter which field holds focus.
                    inputMethodManager.hideSoftInputFromWindow(mTracerouteRootview.getWindowToken(), 0);
                    break;
            }

        }
    };

    private void login() {
        // Stored in fields so that the async callback saves the name as it was read when Login was
        // pressed.
        username = mEtLoginNumber.getText().toString();
        password = mEtLoginPassword.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so input made only of spaces
        // passes and is sent.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getApplication(), "账号为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(getApplication(), "密码为空", Toast.LENGTH_LONG).show();
            return;
        }
        // Every outcome of the request below dismisses this dialog: failure, a failed parse,
        // success or an error message.
        ProgressDialogUtil.showLoading();
        Map<String, String> account = new HashMap<>();
        account.put("username", username);
        account.put("password", password);
        // Both fields go in the POST body as the parameters username and password.
        OkhttpUtil.okHttpPost("http://apicloud.mob.com/user/login?key=YOUR_MOB_APP_KEY", account, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(LoginActivity.this, "请检查网络稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the branches, and a null parse result is reported
                // with the same text as a network failure.
                LogoInfo logoInfo = GsonUtil.fromJson(response, LogoInfo.class);
                ProgressDialogUtil.dismiss();
                if (logoInfo == null) {
                    Toast.makeText(LoginActivity.this, "请检查网络稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The match is exact and case-sensitive; any other text is treated as a rejection.
                if (logoInfo.getMsg().equals("success")) {
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    SharedPreferences.Editor editt = getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
                    editt.putString("name", username);
                    // commit writes synchronously, so the name is stored before finish returns
                    // control to the previous screen.
                    editt.commit();
                    finish();
                } else {
                    // Shows the server's message text unchanged.
                    Toast.makeText(LoginActivity.this, "" + logoInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens RegisterActivity on top, and this screen stays in the back stack underneath it.
     */
    private void register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }


}
