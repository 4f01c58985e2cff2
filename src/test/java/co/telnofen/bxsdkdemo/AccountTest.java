package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import co.telnofen.bxsdkdemo.ui.activity.LoginActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.RegisterActivity;
import co.telnofen.bxsdkdemo.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

    /**
     * This is the same preferences file the app writes, read directly to check the saved user.
     */
    private static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the server's answer: the screen closes or tells why not. */
    private static void submit(Activity activity, int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        // Needs a fresh ShadowToast count, because an earlier toast makes this return at once.
        idleUntil(() -> activity.isFinishing() || ShadowToast.shownToastCount() > 0);
    }

    private static RegisterActivity register(String name, String password) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_register_number, name);
        // Derived from the name, so each registered name has its own address.
        type(activity, R.id.et_register_code, name + "@example.com");
        type(activity, R.id.et_register_password, password);
        type(activity, R.id.et_register_affirmpassword, password);
        submit(activity, R.id.btn_register);
        return activity;
    }

    private static LoginActivity login(String name, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_login_number, name);
        type(activity, R.id.et_login_password, password);
        submit(activity, R.id.btn_login_);
        return activity;
    }

    @Test
    public void loginScreenChecksItsFieldsAndLinks() throws Exception {
        // Empty fields are refused before any request, so the toast is already there.
        LoginActivity activity = login("", "");
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_login_number, "someone");
        activity.findViewById(R.id.btn_login_).performClick();
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_forgetpassword).performClick();
        assertEquals("请联系客服修改密码", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void registeringANewNameSavesItAndATakenOneIsRefused() throws Exception {
        RegisterActivity first = register("newcomer", "pw123");
        assertTrue(first.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newcomer", setting().getString("name", ""));
        // Only the name is kept; the password must never be saved.
        assertFalse(setting().contains("ps"));
        // Without this reset, submit would see the old toast and return before the answer.
        ShadowToast.reset();

        RegisterActivity again = register("newcomer", "other");
        assertFalse(again.isFinishing());
        assertEquals("用户名已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringChecksTheFieldsAndTheConfirmationFirst() throws Exception {
        RegisterActivity activity = register("", "pw");
        assertEquals("账号为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_register_number, "careful");
        type(activity, R.id.et_register_password, "");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_register_password, "pw1");
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The field checks fail before any request, so no progress dialog is opened.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void registeringWhileTheServerIsDownSaysSo() throws Exception {
        System.setProperty("stub.busy", "503");
        RegisterActivity activity = register("unlucky", "pw");
        assertFalse(activity.isFinishing());
        assertEquals("请检查网络稍后再试", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed again when the request fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginWithAWrongPasswordIsRefused() throws Exception {
        register("forgetful", "right");
        // Cleared so that only the login itself can write the name.
        setting().edit().clear().commit();
        ShadowToast.reset();
        LoginActivity activity = login("forgetful", "wrong");
        assertFalse(activity.isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", setting().getString("name", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginWithTheRightPasswordSavesTheUser() throws Exception {
        // The & and + check that the password survives form encoding.
        register("regular", "se&cr+et");
        setting().edit().clear().commit();
        LoginActivity activity = login("regular", "se&cr+et");
        assertTrue(activity.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("regular", setting().getString("name", ""));
        assertFalse(setting().contains("ps"));
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheTabs() throws Exception {
        setting().edit().putString("name", "leaving").putString("ps", "pw").commit();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_exit_login).performClick();
        assertFalse(setting().contains("name"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // At 1999 ms nothing has started; at 2000 ms MainActivity has.
        idleFor(1999);
        assertEquals(null, nextStarted(activity));
        idleFor(1);
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
