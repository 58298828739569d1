/*
 * Supplies the small widget layout to the shared update, ignoring the layout argument.
 */
package jp.elbelix.moko.widget;

import android.content.Context;

import jp.elbelix.moko.R;

public class SmallWidgetProvider extends BaseWidgetProvider {

	@Override
	protected final void updateWidget(Context context, Integer layout) {

		super.updateWidget(context, R.layout.small_widget_layout);
	}
}
