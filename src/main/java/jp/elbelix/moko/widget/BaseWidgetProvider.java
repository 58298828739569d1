/*
 * Refreshes a home-screen widget from a layout resource and makes a tap on its base layout open
 * MainActivity. Only the APPWIDGET_UPDATE broadcast is handled: it goes to the framework first and
 * then to updateWidget, which subclasses override to supply their layout.
 */
package jp.elbelix.moko.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import jp.elbelix.moko.MainActivity;
import jp.elbelix.moko.R;

public class BaseWidgetProvider extends AppWidgetProvider {

	protected void updateWidget(Context context, Integer layout) {

		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// Widget表示用Viewを作成 (今回はリソースから)
		RemoteViews views = new RemoteViews(context.getPackageName(), layout);
		// Updates every instance of the concrete provider class, so each subclass refreshes only
		// its own widgets.
		ComponentName componentName = new ComponentName(context, this.getClass());
		// Widgetのイベント通知をセット
		views.setOnClickPendingIntent(
				R.id.widget_base_layout,
				PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
		// Widgetの更新を通知 (これが無いとWidgetが更新されない)
		appWidgetManager.updateAppWidget(componentName, views);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// Other actions are not passed to super, so the framework callbacks for them do not run.
		String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			// ※onUpdateが呼ばれなくなるので必ず呼ぶ
			super.onReceive(context, intent);
			// Widgetの画面表示処理
			this.updateWidget(context, null);
		}
	}
}
