/*
 * Shows the face of the character picked in a TableRadioGroup and remembers the pick. onCreate
 * hooks itself up as listener, then checks the saved button id, or chara_first on first start.
 * That check runs onCheckedChanged, which stores the id, looks the character up by the button's
 * label and sets its image.
 */
package jp.elbelix.moko;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;

import jp.elbelix.moko.util.CharaData;
import jp.elbelix.moko.util.L;
import jp.elbelix.moko.util.PrefUtil;
import jp.elbelix.moko.util.TableRadioGroup;

/**
 * The main screen: the tiled background, and the face of the character chosen by name.
 */
public class MainActivity extends Activity implements TableRadioGroup.OnCheckedChangeListener {

	/** 選択されたキャラのボタンidを保存するキー */
	private static final String CHARA_KEY = "chara";

	private PrefUtil prefUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		prefUtil = new PrefUtil(this);
		TableRadioGroup group = findViewById(R.id.chara_group);
		// Must come before the check below, or the restored pick would show no face.
		group.setOnCheckedChangeListener(this);
		// 保存されたキャラを選択する (無ければ最初のボタン)
		group.check(prefUtil.getInt(CHARA_KEY, R.id.chara_first));
	}

	@Override
	public void onCheckedChanged(TableRadioGroup group, int id) {

		prefUtil.setInt(CHARA_KEY, id);
		String name = ((RadioButton) findViewById(id)).getText().toString();
		CharaData chara = new CharaData(getResources(), name);
		((ImageView) findViewById(R.id.face)).setImageResource(chara.imageResId);
		L.d(name + ": imageResId=" + chara.imageResId + ", gestureResId=" + chara.gestureResId);
	}
}
