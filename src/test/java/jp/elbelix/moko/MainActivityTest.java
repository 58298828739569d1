/*
 * Runs MainActivity under Robolectric. The first test checks the default pick, a click and its
 * restore in a second activity; the second test feeds the background a surface change.
 */
package jp.elbelix.moko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.widget.ImageView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;

import jp.elbelix.moko.view.BackgroundView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the drawable resource id last given to the face ImageView, through Robolectric's
	 * shadow of that drawable.
	 */
	private static int shownFace(MainActivity activity) {
		return shadowOf(((ImageView) activity.findViewById(R.id.face)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void pickedCharacterShowsItsFaceAndIsKeptForTheNextStart() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((RadioButton) activity.findViewById(R.id.chara_first)).isChecked());
		// The same image id CharaDataTest expects for the first character name.
		assertEquals(2130837513, shownFace(activity));

		((RadioButton) activity.findViewById(R.id.chara_05)).performClick();
		assertEquals(2130837511, shownFace(activity));

		// A fresh activity in the same test reads the id the click stored, so chara_05 comes back
		// checked.
		MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((RadioButton) next.findViewById(R.id.chara_05)).isChecked());
		assertEquals(2130837511, shownFace(next));
	}

	@Test
	public void backgroundFindsItsTileOnASurfaceChange() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		BackgroundView background = activity.findViewById(R.id.background);
		// Throws when main_background_0 is not found.
		((ShadowSurfaceView.FakeSurfaceHolder) shadowOf(background).getFakeSurfaceHolder())
				.emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 800);
	}
}
