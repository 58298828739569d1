package jp.elbelix.moko;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start under Robolectric, as README's start command runs it (the test command does not):
 * opens the launcher's activity with its MAIN/LAUNCHER intent, prints the app's log and writes what
 * the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// Sends android.util.Log output to stdout so the app's log appears in the run.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launcher entry rather than a fixed class, so the
		// launcher's activity is the one that starts.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs the whole start through resume and makes the window visible, so the decor
		// view has a laid-out, nonzero size.
		View screen = Robolectric.buildActivity(activity, intent).setup().get().getWindow().getDecorView();
		// createBitmap throws when either size is 0, which happens if the view was never laid out.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws real pixels only because the class runs in native graphics mode.
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and target/ must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
