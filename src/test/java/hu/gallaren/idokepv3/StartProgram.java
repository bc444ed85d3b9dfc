package hu.gallaren.idokepv3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Android (Robolectric) starts the Application and the launcher activity that
 * the manifest names; this prints the texts that the screen shows and saves it as target/start.png.
 * Run with: mvn -B test -Dtest=StartProgram
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /** A device has a default crash handler, which the app's CrashHandler hands crashes on to; this JVM has none. */
    @org.junit.BeforeClass
    public static void deviceCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void start() throws Exception {
        // The launcher that the manifest names (MAIN/LAUNCHER), as Android finds it.
        android.content.Context app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        android.content.Intent main = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                .addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        System.out.println("start: " + app.getClass().getName() + " started; launcher " + info.name);
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.name),
                main.setClassName(app, info.name)).setup().get();
        idle(activity);
        // The launcher shows nothing and finishes: follow the activities that it starts.
        android.content.Intent next;
        while ((next = nextStarted(activity)) != null) {
            System.out.println("start: " + activity.getClass().getSimpleName() + " starts " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            idle(activity);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("start: " + activity.getClass().getName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screen saved as " + png.getAbsolutePath());
    }

    /**
     * The activity that this one starts; on the first run the wizard starts nothing until its pages are read, so this
     * prints each page and presses "next" as a user would (the last page downloads the data from the server).
     */
    private static android.content.Intent nextStarted(Activity activity) throws InterruptedException {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        View button = activity.findViewById(ResourceIds.txt_wizard_next);
        for (int page = 0; next == null && button != null && page < 10; page++) {
            for (int wait = 0; !button.isEnabled() && wait < 12; wait++) {
                idle(activity); // the last page keeps "next" off until its downloads have answered
            }
            System.out.println("start: " + activity.getClass().getSimpleName() + " shows:");
            printTexts(activity.getWindow().getDecorView());
            button.performClick();
            idle(activity);
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Lets the main thread, the screen and the app's background work (the server's answers) run for a while. */
    private static void idle(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(250);
            // a frame as the display draws it (the pager's page turns run while it is drawn)
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
