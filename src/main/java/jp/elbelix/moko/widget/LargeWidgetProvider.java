/*
 * Supplies the large widget layout to the shared update, ignoring the layout argument.
 */
package jp.elbelix.moko.widget;

import android.content.Context;

import jp.elbelix.moko.R;

public class LargeWidgetProvider extends BaseWidgetProvider {

	@Override
	protected final void updateWidget(Context context, Integer layout) {

		super.updateWidget(context, R.layout.large_widget_layout);
	}
}
