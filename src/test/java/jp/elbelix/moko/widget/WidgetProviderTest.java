/*
 * Adds one small and one large widget to Robolectric's widget manager, then broadcasts an update
 * so the providers build their views. It then checks each view's layout and that tapping it starts
 * MainActivity. The shadow below is registered through @Config so that updates sent for a whole
 * provider reach its widgets.
 */
package jp.elbelix.moko.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import jp.elbelix.moko.MainActivity;
import jp.elbelix.moko.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetProviderTest.ShadowHomeScreen.class)
public class WidgetProviderTest {

	/** Robolectric's manager drops updateAppWidget(ComponentName, RemoteViews): hand it on to the provider's widgets. */
	@Implements(AppWidgetManager.class)
	public static class ShadowHomeScreen extends ShadowAppWidgetManager {
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			// getAppWidgetIds gives only the ids createWidget made for that provider class, so the
			// small and large layouts do not overwrite each other.
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	@Test
	public void eachWidgetShowsItsLayoutAndATapOpensTheMainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(app));
		manager.setAlwaysRecreateViewsDuringUpdate(true);
		int small = manager.createWidget(SmallWidgetProvider.class, R.layout.small_widget_layout);
		int large = manager.createWidget(LargeWidgetProvider.class, R.layout.large_widget_layout);

		app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		// The broadcast is delivered on the main looper; idling it runs the providers' updates
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertTapOpensMainScreen(app, manager.getViewFor(small), R.layout.small_widget_layout);
		assertTapOpensMainScreen(app, manager.getViewFor(large), R.layout.large_widget_layout);
	}

	private static void assertTapOpensMainScreen(Application app, View root, int layout) {
		assertEquals(layout, root.getSourceLayoutResId());
		assertEquals(R.id.widget_base_layout, root.getId());
		// The tap fires whatever click intent the root carries; Robolectric records the started
		// activity instead of running it.
		root.performClick();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}
}
