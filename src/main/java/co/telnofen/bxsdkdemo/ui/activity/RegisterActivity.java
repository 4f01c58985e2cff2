/*
 * Collects account, email, password and password confirmation from the register form and posts
 * them to a remote registration endpoint. viewInit finds the widgets and sends every click to one
 * shared listener, and the register button leads to register. register copies the trimmed text of
 * each field into the string fields, checks them, then sends the request. The asynchronous
 * callback parses the JSON reply into RegisterInfo; on a "success" message it stores the account
 * under "name" in the "setting" preferences and closes the screen.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.model.RegisterInfo;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity{
    EditText mEtRegisterNumber;//账号
    EditText mEtRegisterEmail;//邮箱
    EditText mEtregisterAffirmPassword;//确认密码
    EditText mEtRegisterPassword;//密码
    LinearLayout mTracerouteRootview;//根布局
    Button btn_register;
    TextView mTvLogin;//登录
    View btnBack;//首页

    private String mEt_number;//账号

    private String mEt_email;//邮箱
    private String mEt_password;//密码
    private String mEt_affirmpassword;//确认密码


    private boolean mPassword = false;

    private boolean mNumber = false;
    private String Memail;
    private String mCode;

    @Override
    protected int layoutInit() {
        return R.layout.activity_register;
    }//布局

    @Override
    protected int setStatusBarColor() {
        return 0;
    }

    //点击事件集合
    View.OnClickListener onClickListener = new View.OnClickListener() {
        Intent intent;
        @Override
        public void onClick(View v) {
            // The edit texts are also registered with this listener but have no case of their own,
            // so taps on them fall through to default and do nothing.
            switch (v.getId()){
                case R.id.tv_login://登录
                  finish();
                    break;
                case R.id.btn_back://首页
                    finish();
                    break;
                // Tapping blank space on the root layout hides the soft keyboard, using the root
                // view's window token to name the window that owns the input.
                case R.id.traceroute_rootview:
                    //点击屏幕键盘隐藏
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mTracerouteRootview.getWindowToken(), 0);
                    break;
                case R.id.btn_register://注册
                    register();
                    break;
                default:
                    break;
            }

        }
    };
    @Override
    protected void viewInit() {
        super.viewInit();
        //返回登录界面首页
        btnBack = findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(onClickListener);
        //注册界面输入账号
        mEtRegisterNumber = findViewById(R.id.et_register_number);
        mEtRegisterNumber.setOnClickListener(onClickListener);

        //注册界面输入邮箱
        mEtRegisterEmail = findViewById(R.id.et_register_code);
        mEtRegisterEmail.setOnClickListener(onClickListener);

        //注册界面再次确认密码
        mEtregisterAffirmPassword = findViewById(R.id.et_register_affirmpassword);
        mEtregisterAffirmPassword.setOnClickListener(onClickListener);

        //注册界面输入密码
        mEtRegisterPassword = findViewById(R.id.et_register_password);
        mEtRegisterPassword.setOnClickListener(onClickListener);

        //点击返回登录界面
        mTvLogin = findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(onClickListener);

        //线性布局（键盘监听点击）
        mTracerouteRootview = findViewById(R.id.traceroute_rootview);
        mTracerouteRootview.setOnClickListener(onClickListener);

        //注册
        btn_register= findViewById(R.id.btn_register);
        btn_register.setOnClickListener(onClickListener);

    }

    @Override
    protected void bindEvent() {
    }

    /**
     * 注册*
     */

    private void register() {
        // The four reads must run before the checks because the checks and the request use the
        // string fields, not the widgets; each press of register overwrites the values from the
        // previous attempt.
        inputnumber();
        inputpassword();
        inputemail();
        inputaffirmpassword();
        // The checks run in order and stop at the first failure, so only one toast shows. Email is
        // not checked and may be sent empty. Because of trimming, a password of only spaces counts
        // as empty, and "abc" and " abc " count as matching.
        if (TextUtils.isEmpty(mEt_number)) {
            Toast.makeText(getApplication(), "账号为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(mEt_password)) {
            Toast.makeText(getApplication(), "密码为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (!mEt_password.equals(mEt_affirmpassword)) {
            Toast.makeText(getApplication(), "两次输入的密码不一致", Toast.LENGTH_LONG).show();
            return;
        }

        // The loading dialog is shown before the call and dismissed in both callbacks, so it
        // closes whether the request fails or returns.
        ProgressDialogUtil.showLoading();
        String uripath = "http://apicloud.mob.com/user/rigister?key=YOUR_APP_KEY";
        Map<String, String> account = new HashMap<>();
        account.put("username", mEt_number);
        account.put("password", mEt_password);
        account.put("email", mEt_email);
        OkhttpUtil.okHttpPost(uripath, account, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(RegisterActivity.this, "请检查网络稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Dismiss comes right after parsing so the dialog closes on every response path; a
                // null parse result gets the same toast as a network failure.
                RegisterInfo registerInfo = GsonUtil.fromJson(response, RegisterInfo.class);
                ProgressDialogUtil.dismiss();
                if (registerInfo == null) {
                    Toast.makeText(RegisterActivity.this, "请检查网络稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact message "success" counts as registered; any other message text
                // from the server is shown to the user as it is.
                if (registerInfo.getMsg().equals("success")) {
                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    // The name goes into the private "setting" file, which SettingActivity clears
                    // on logout; commit writes it synchronously before finish closes the screen.
                    SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("name",mEt_number);
                    edit.commit();
                    finish();
                } else {
                    Toast.makeText(RegisterActivity.this, "" + registerInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 输入邮箱
     */

    private void inputemail() {
        mEt_email = mEtRegisterEmail.getText().toString().trim();
    }

    /**
     * 确认密码
     */

    private void inputaffirmpassword() {
        mEt_affirmpassword = mEtregisterAffirmPassword.getText().toString().trim();
    }

    /**
     * 输入密码
     */
    private void inputpassword() {
        mEt_password = mEtRegisterPassword.getText().toString().trim();
    }

    /**
     * 输入注册号码
     */
    private void inputnumber() {
        mEt_number = mEtRegisterNumber.getText().toString().trim();
    }
}
