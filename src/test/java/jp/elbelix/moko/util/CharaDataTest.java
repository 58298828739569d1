/*
 * Checks CharaData against the app's real resources: it is built from a name string and gives an
 * image id and a motion id. Names come from string resources. Motion expectations are worked out
 * from the current Calendar, as some characters pick their motion by weekday, by day of year or by
 * time of day.
 */
package jp.elbelix.moko.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CharaDataTest {

	private final Resources r = RuntimeEnvironment.getApplication().getResources();

	private CharaData chara(int nameId) {
		return new CharaData(r, r.getString(nameId));
	}

	/**
	 * Maps the motion id back to its entry name, so tests compare names such as gesture_00_03.
	 */
	private String motion(CharaData chara) {
		return r.getResourceEntryName(chara.gestureResId);
	}

	@Test
	public void firstNameHasItsOwnMotionAndAnUnknownNameNoFace() {
		CharaData first = chara(2131230726);
		assertEquals(Integer.valueOf(2130837513), first.imageResId);
		assertEquals(Integer.valueOf(2131034164), first.gestureResId);

		CharaData unknown = new CharaData(r, "nobody");
		assertNull(unknown.imageResId);
		assertEquals(Integer.valueOf(2131034147), unknown.gestureResId);
	}

	@Test
	public void motionsFollowTheWeekdayTheDayOfYearAndTheTimeSlot() {
		Calendar cal = Calendar.getInstance();
		CharaData weekday = chara(2131230727);
		assertEquals(Integer.valueOf(2130837512), weekday.imageResId);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Wednesday (4) expects gesture_00_03.
		assertEquals(String.format("gesture_00_%02d", cal.get(Calendar.DAY_OF_WEEK) - 1), motion(weekday));

		CharaData dayOfYear = chara(2131230733);
		assertEquals(Integer.valueOf(2130837507), dayOfYear.imageResId);
		// A motion that alternates by day: day 45 expects gesture_06_01, day 46 gesture_06_00.
		assertEquals(String.format("gesture_06_%02d", cal.get(Calendar.DAY_OF_YEAR) % 2), motion(dayOfYear));

		CharaData timeSlot = chara(2131230737);
		assertEquals(Integer.valueOf(2130837510), timeSlot.imageResId);
		assertTrue(motion(timeSlot).matches("gesture_10_0[0-3]"));
	}

	@Test
	public void randomChoiceIsOneOfTheNamedCharacters() {
		CharaData random = chara(2131230738);
		assertNotNull(random.imageResId);
		assertTrue(motion(random).startsWith("gesture_"));
	}

	@Test
	public void everyMotionNameThatCanBeBuiltResolves() {
		// Motion count per group, from gesture_00 to gesture_10; group 4 has 3, so gesture_04_00
		// to gesture_04_02 must exist.
		int[] suffixes = { 7, 7, 7, 7, 3, 3, 2, 3, 3, 4, 4 };
		for (int g = 0; g < suffixes.length; g++) {
			for (int s = 0; s < suffixes[g]; s++) {
				String name = String.format("gesture_%02d_%02d", g, s);
				assertNotEquals(name, 0, r.getIdentifier(name, "raw", "jp.elbelix.moko"));
			}
		}
	}
}
