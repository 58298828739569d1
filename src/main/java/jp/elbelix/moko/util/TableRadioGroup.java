/*
 * A TableLayout that behaves like a RadioGroup across TableRow children, keeping one RadioButton
 * checked among those placed directly in its rows. The hierarchy listener installed by
 * initListeners attaches CheckedStateTracker to each such button when its row is added and
 * detaches it when the row is removed; the tracker unchecks the previous button and reports the
 * new id. check, addView, onFinishInflate and the tracker share checkedId (-1 meaning none) and
 * ignoreCheckChange: the flag is raised while buttons are toggled in code so the tracker's
 * callbacks from setChecked return at once, and dispatchCheckedChanged then records the id and
 * notifies the user listener.
 */
package jp.elbelix.moko.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

public class TableRadioGroup extends TableLayout {

	/** チェックされたときの挙動に使用するリスナー */
	private OnCheckedChangeListener userCheckedListener;
	/** クリックされたときの挙動に使用するリスナー */
	CompoundButton.OnCheckedChangeListener checkedStateTracker;
	/** Viewオブジェクトを登録・削除するときに発生するイベントのリスナー */
	private PassThroughHierarchyChangeListener passThroughListener;
	/** チェックされたボタンのid */
	int checkedId = -1;
	/** CheckedStateTrackerの挙動を無効化させるためのフラグ */
	boolean ignoreCheckChange = false;

	public TableRadioGroup(Context context) {
		super(context);
		initListeners();
	}

	public TableRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	/**
	 * 指定されたチェックボタンを選択する
	 */
	public void check(int id) {
		// 選択中のボタンが再度指定された場合は何もしない
		if (id != -1 && id == checkedId) {
			// Only a real id that is already checked returns early; check(-1) on an empty
			// selection still notifies the listener with -1.
			return;
		}

		// Unchecks the old button before checking the new one. CheckedStateTracker is suppressed
		// meanwhile, so the listener is notified once, with the new id.
		ignoreCheckChange = true;
		// -1 is the sentinel for no checked button, so there is nothing to uncheck.
		if (checkedId != -1) {
			setButtonChecked(checkedId, false);
		}

		if (id != -1) {
			setButtonChecked(id, true);
		}
		ignoreCheckChange = false;

		// Records and reports id even if no RadioButton has it, because setButtonChecked skips ids
		// it cannot find.
		dispatchCheckedChanged(id);
	}

	/**
	 * 選択状態を解除する
	 */
	public void clearCheck() {
		this.check(-1);
	}

	/**
	 * 選択されたチェックボタンのidを取得する
	 */
	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	/**
	 * xmlが読み込まれた段階で実行されるメソッド。<BR>
	 * idで指定されたbuttonを選択している
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// checkedId here was set by addView for a button checked in the layout; it is re-applied
		// and dispatched once more.
		if (checkedId != -1) {
			ignoreCheckChange = true;
			setButtonChecked(checkedId, true);// xmlファイルでcheckedとなっているものに対して処理
			ignoreCheckChange = false;
			dispatchCheckedChanged(checkedId);
		}
	}

	/**
	 * チェックされた時の挙動に使われるリスナーの登録<BR>
	 * ユーザーがイベントを登録するためのメソッド
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		userCheckedListener = listener;
	}

	/**
	 * Viewオブジェクトを登録・削除するときに発生するイベントのリスナー登録<BR>
	 * ユーザーがイベントを登録するためのメソッド
	 */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// Chains the caller's listener behind passThroughListener instead of replacing it, so
		// tracker wiring keeps working; passThroughListener is created by both constructors before
		// this can be reached.
		passThroughListener.listener = listener;
	}

	/**
	 * チェックされた時に呼ばれる処理
	 */
	void dispatchCheckedChanged(int id) {
		// Assigned before the callback so the listener sees the new value from
		// getCheckedRadioButtonId.
		checkedId = id;
		if (userCheckedListener != null) {
			userCheckedListener.onCheckedChanged(this, checkedId);
		}
	}

	/**
	 * 指定されたボタンのチェック状態を設定する
	 */
	void setButtonChecked(int id, boolean isChecked) {
		// findViewById searches the whole subtree; a missing id or a view that is not a
		// RadioButton is left alone.
		final View radioView = findViewById(id);
		if (radioView instanceof RadioButton) {
			((RadioButton) radioView).setChecked(isChecked);
		}
	}

	/**
	 * 選択肢を追加する。チェックが入っているものが選択される。<BR>
	 * xmlレイアウトを読み込む際にも呼ばれる
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Runs before super.addView, so findViewById reaches only rows already in the group and
		// the tracker is not yet attached to these buttons.
		if (child instanceof TableRow) {
			TableRow row = (TableRow) child;
			int radioCount = row.getChildCount();
			for (int i = 0; i < radioCount; i++) {
				View radio = row.getChildAt(i);
				if (radio instanceof RadioButton) {
					RadioButton radioButton = (RadioButton) radio;
					if (radioButton.isChecked()) {
						ignoreCheckChange = true;
						// 事前にチェックされているものが存在した場合はそのチェックを解除する
						if (checkedId != -1) {
							setButtonChecked(checkedId, false);
						}
						ignoreCheckChange = false;
						dispatchCheckedChanged(radioButton.getId());
					}
				}
			}
		}
		// Attaching the row fires onChildViewAdded, which wires the tracker to its buttons.
		super.addView(child, index, params);
	}

	/**
	 * チェックされた時の挙動を個別にするために使用するリスナーの初期化
	 */
	private void initListeners() {
		// The tracker must exist before passThroughListener, which hands group.checkedStateTracker
		// to each button as rows arrive.
		checkedStateTracker = new CheckedStateTracker(this);
		passThroughListener = new PassThroughHierarchyChangeListener(this);
		// Calls the super method directly to bypass this class's override, which would only store
		// it as the chained listener.
		super.setOnHierarchyChangeListener(passThroughListener);
	}

	/**
	 * 子Viewの追加・削除時にRadioButtonのリスナーを設定・解除するクラス
	 */
	class PassThroughHierarchyChangeListener implements
			ViewGroup.OnHierarchyChangeListener {
		final TableRadioGroup group;
		/**
		 * The caller's listener, called after this class's own handling; null means none is
		 * called.
		 */
		OnHierarchyChangeListener listener;

		PassThroughHierarchyChangeListener(TableRadioGroup group) {
			this.group = group;
		}

		@Override
		public void onChildViewAdded(View parent, View child) {
			// Only TableRows directly under this group are scanned, and only buttons already
			// inside the row at that moment.
			if (parent == group && child instanceof TableRow) {
				TableRow row = (TableRow) child;
				int radioCount = row.getChildCount();
				for (int i = 0; i < radioCount; i++) {
					View radioView = row.getChildAt(i);
					if (radioView instanceof RadioButton) {
						if (radioView.getId() == View.NO_ID) {
							// Buttons without an id get their hashCode as one, so check and
							// findViewById can address them.
							radioView.setId(radioView.hashCode());
						}
						((RadioButton) radioView)
								.setOnCheckedChangeListener(group.checkedStateTracker);
					}
				}
			}
			if (listener != null) {
				listener.onChildViewAdded(parent, child);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			if (parent == group && child instanceof TableRow) {
				TableRow row = (TableRow) child;
				int radioCount = row.getChildCount();
				for (int i = 0; i < radioCount; i++) {
					View radioView = row.getChildAt(i);
					if (radioView instanceof RadioButton) {
						if (radioView.getId() == View.NO_ID) {
							radioView.setId(radioView.hashCode());
						}
						((RadioButton) radioView)
								.setOnCheckedChangeListener(null);
					}
				}
			}
			if (listener != null) {
				listener.onChildViewRemoved(parent, child);
			}
		}
	}

	/**
	 * チェックされた時のボタンの挙動を処理するクラス
	 */
	class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
		final TableRadioGroup group;

		CheckedStateTracker(TableRadioGroup group) {
			this.group = group;
		}

		/**
		 * クリックされた時に呼ばれる
		 */
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// 以前のチェックを外し、押されたボタンを選択状態にする
			if (!ignoreCheckChange) {
				// Stops re-entry: with A checked, tapping B fires this with B; A's
				// setChecked(false) fires it again but returns at once, then B's id is dispatched.
				ignoreCheckChange = true;

				if (checkedId != -1) {
					setButtonChecked(group.checkedId, false);
				}
				ignoreCheckChange = false;
				dispatchCheckedChanged(buttonView.getId());
			}
		}
	}

	/**
	 * チェックされた時に発生するイベントのリスナー。<BR>
	 * ユーザーが挙動を定義するオブジェクト
	 */
	public interface OnCheckedChangeListener {
		/**
		 * id is -1 when the selection is cleared.
		 */
		void onCheckedChanged(TableRadioGroup group, int id);
	}
}
