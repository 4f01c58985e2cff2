package co.telnofen.bxsdkdemo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Shared by the tests: the servers' replacement is up (and answers again after a test made it busy),
 * and the main looper is run until what the app waits for (an answer from another thread) has come.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * The stub server starts once per test class, before any activity asks it for data.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StubServer.start();
    }

    @After
    public void serversAnswerAgain() {
        // NewsTest sets stub.busy to change the stub's answers. Clearing it after every test keeps
        // the next test from inheriting it.
        System.clearProperty("stub.busy");
    }

    /**
     * Answers arrive on other threads, so this drains the main looper and polls up to 500 times,
     * 20 ms apart, for about 10 seconds in all. It fails if the condition never holds.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Moves the main looper's clock on by millis and runs the delayed work that falls due. Nothing
     * waits in real time.
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown TextViews (buttons too) under view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so nothing under it is counted.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
