/*
 * Starts the app from the manifest's MAIN/LAUNCHER intent under Robolectric with native graphics,
 * draws its window into a bitmap and saves it as a PNG. It asserts nothing, so it fails only when
 * startup, drawing or writing throws.
 */
package tortemex.krishnaphotosuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a launcher does, under Robolectric, and writes its first screen to
 * target/launcher.png: `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names the activity only by class name, so the class is loaded and
        // narrowed to Activity for Robolectric to build.
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only after setup() has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + main.getName() + "; its screen is in target/launcher.png");
    }
}
