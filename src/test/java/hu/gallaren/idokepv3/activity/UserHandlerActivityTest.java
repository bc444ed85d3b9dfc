/*
 * Drives UserHandlerActivity under Robolectric against the class's HTTP server: each test fills
 * the form's fields, clicks a button, then polls until the activity finishes or an expected text
 * or dialog state appears. Outcomes are read from the finishing state and result code, the user
 * name stored in IdokepPreferences, and texts that findText finds anywhere in the window's view
 * tree.
 */
package hu.gallaren.idokepv3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import hu.gallaren.idokep.data.local.preferences.IdokepPreferences;
import hu.gallaren.idokepv3.AppServerRule;
import hu.gallaren.idokepv3.AppTestRunner;
import hu.gallaren.idokepv3.R;
import hu.gallaren.idokepv3.ResourceIds;
import hu.gallaren.idokepv3.dialog.ForgotPasswordDialog;
import java.util.concurrent.TimeUnit;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The login screen against the API stand-in: log in, a refused password, and the forgotten-password reminder. */
@RunWith(AppTestRunner.class)
@Config(application = hu.gallaren.idokepv3.IdokepApplication.class)
public class UserHandlerActivityTest {
    @ClassRule public static final AppServerRule server = new AppServerRule();

    /**
     * Gives up after 600 rounds, about 60 s of sleeping, without asserting anything itself; each
     * test asserts the outcome afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds a new activity, fills in the user name and password and clicks login; it returns at
     * once, so callers must wait for the outcome.
     */
    private static Activity submit(String user, String password) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(UserHandlerActivity.class).setup().get();
        ((EditText) activity.findViewById(ResourceIds.edit_username)).setText(user);
        ((EditText) activity.findViewById(ResourceIds.edit_password)).setText(password);
        activity.findViewById(ResourceIds.btn_login).performClick();
        return activity;
    }

    @Test
    public void loginSavesTheUserAndClosesTheScreen() throws Exception {
        Activity activity = submit("demo", "demo1234");
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // RESULT_OK tells the calling screen that the login succeeded.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("demo", IdokepPreferences.INSTANCE.getUserName());
    }

    @Test
    public void aRefusedPasswordKeepsTheFormOpenWithTheServersMessage() throws Exception {
        Activity activity = submit("demo", "wrong");
        // Any text in the window containing Wrong is taken as the server's refusal message.
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Wrong") != null);
        assertFalse(activity.isFinishing());
        // This relies on no user name being stored before the test begins.
        assertNull(IdokepPreferences.INSTANCE.getUserName());
        assertTrue(findText(activity.getWindow().getDecorView(), "Wrong") != null);
    }

    @Test
    public void theRegistrationFormRegistersTheNewUserAndLogsItIn() throws Exception {
        UserHandlerActivity activity = Robolectric.buildActivity(UserHandlerActivity.class).setup().get();
        // The first click brings up the registration form with its email field; the same button is
        // then clicked again to submit.
        activity.findViewById(ResourceIds.btn_register).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(ResourceIds.edit_username)).setText("anna");
        ((EditText) activity.findViewById(ResourceIds.edit_email)).setText("anna@example.org");
        ((EditText) activity.findViewById(ResourceIds.edit_password)).setText("secret12");
        activity.findViewById(ResourceIds.btn_register).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // the server knows the new user: the login that follows the registration saved it
        assertEquals("anna", IdokepPreferences.INSTANCE.getUserName());
    }

    @Test
    public void forgottenPasswordSendsTheReminder() throws Exception {
        UserHandlerActivity activity = Robolectric.buildActivity(UserHandlerActivity.class).setup().get();
        activity.findViewById(ResourceIds.txt_forget_password).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by the tag it is shown under; its positiveButton and isShowing
        // fields are read directly.
        ForgotPasswordDialog dialog = (ForgotPasswordDialog) activity.getSupportFragmentManager().findFragmentByTag("forgotten-password-dialog");
        ((EditText) dialog.getDialog().findViewById(ResourceIds.email)).setText("demo@example.org");
        dialog.positiveButton.performClick();
        waitFor(() -> !dialog.isShowing);
        assertFalse(dialog.isShowing);
        // The confirmation text is looked up anywhere in the window, not only inside the dialog.
        assertTrue(findText(activity.getWindow().getDecorView(), activity.getString(R.string.password_reminder_sent)) != null);
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text contains
     * part, or null when none matches. EditText is a TextView too, so typed text can match;
     * contains is case-sensitive, though, so the typed password wrong does not match Wrong.
     */
    private static TextView findText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
