/*
 * Checks that TableRadioGroup keeps one RadioButton checked across buttons sitting in separate
 * TableRows, reports changes to its listener and supports check and clearCheck.
 */
package jp.elbelix.moko.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TableRadioGroupTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final TableRadioGroup group = new TableRadioGroup(context);
	private final List<Integer> dispatched = new ArrayList<>();

	/**
	 * Each button gets its own row, so the group sees it only as a grandchild. setChecked runs
	 * before addView, while the button is not yet in the group.
	 */
	private RadioButton addRow(int id, boolean checked) {
		RadioButton button = new RadioButton(context);
		button.setId(id);
		button.setChecked(checked);
		TableRow row = new TableRow(context);
		row.addView(button);
		group.addView(row);
		return button;
	}

	@Test
	public void oneSelectionAcrossRowsIsDispatchedToTheListener() {
		group.setOnCheckedChangeListener((g, id) -> dispatched.add(id));
		RadioButton first = addRow(1, false);
		RadioButton second = addRow(2, false);

		first.performClick();
		second.performClick();
		assertFalse(first.isChecked());
		assertTrue(second.isChecked());
		assertEquals(2, group.getCheckedRadioButtonId());
		// Two clicks give two dispatches: unchecking the first button adds no entry of its own.
		assertEquals(Arrays.asList(1, 2), dispatched);

		dispatched.clear();
		group.check(1);
		assertTrue(first.isChecked());
		assertFalse(second.isChecked());
		// Selecting in code dispatches too, once.
		assertEquals(Arrays.asList(1), dispatched);
	}

	@Test
	public void aButtonCheckedBeforeItIsAddedBecomesTheSelectionUntilCleared() {
		RadioButton first = addRow(1, true);
		RadioButton second = addRow(2, true);
		assertFalse(first.isChecked());
		// Of two buttons added already checked, the later one wins.
		assertEquals(2, group.getCheckedRadioButtonId());

		group.clearCheck();
		assertFalse(second.isChecked());
		assertEquals(-1, group.getCheckedRadioButtonId());
	}
}
