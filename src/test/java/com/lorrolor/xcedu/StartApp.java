/*
 * A single Robolectric test that starts the app the way a launcher would and reports what ends up
 * on screen. It starts the test server, resolves the launcher activity from the manifest, and runs
 * it up to visible. It then lets the main looper run for two seconds so replies can arrive.
 * Finally it prints every visible non-empty text in the window and in any open dialog, and saves a
 * drawing of the window as a PNG under target.
 */
package com.lorrolor.xcedu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): the stand-in server up, the manifest's launcher activity started
 * through the Application class, the texts on screen printed and the screen saved as
 * target/start-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The class is loaded by the name the manifest resolves to, so the test follows whatever
        // the launcher activity is.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        long end = System.currentTimeMillis() + 2000;
        // The condition only becomes true after two seconds, so this idles the main looper every
        // 10 ms for that long. It cannot time out, because 2 s is below await's 10 s limit.
        StandIn.await(() -> System.currentTimeMillis() > end);

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed; a dismissed one is skipped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        // A window not yet laid out has a size of 0, so 480 x 800 is used instead, because
        // createBitmap rejects a zero width or height.
        int width = screen.getWidth() > 0 ? screen.getWidth() : 480;
        int height = screen.getHeight() > 0 ? screen.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create
        // directories.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Texts are printed one per line in depth-first order of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
