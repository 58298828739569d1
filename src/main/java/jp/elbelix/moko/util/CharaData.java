/*
 * Picks a character image resource id and a raw gesture resource id for a given name by comparing
 * the name against a fixed run of string resources; the first match wins. Most branches build a
 * resource name from a prefix plus a two-digit suffix taken from the current weekday, the day of
 * year modulo 2 or 3, or the hour slot, then resolve it in the app's raw resources with
 * Resources.getIdentifier, which returns 0 when no such resource exists. One name chooses among
 * eleven of the setups at random. If no name matches, imageResId stays null and gestureResId keeps
 * its initial value.
 */
package jp.elbelix.moko.util;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class CharaData{
	public Integer imageResId;// キャラクタの画像
	/**
	 * Kept as the gesture when the name matches none of the compared strings.
	 */
	public Integer gestureResId = 2131034147;// キャラクタのモーション
	/**
	 * Formats the hour as 00 to 23 in the default time zone; getTimeSlot parses it back to an int.
	 */
	private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH");// 時間

	/**
	 * The name must be non-null, since equals is called on it; the branches are tested in order.
	 */
	public CharaData(Resources r, String name) {
		// 客のキャラのリソース取得
		if(name.equals(r.getText(2131230726))){
			imageResId = 2130837513;
			gestureResId = 2131034164;
		}else
		if(name.equals(r.getText(2131230727))){
			setGesture00(r);
		}else
		if(name.equals(r.getText(2131230728))){
			setGesture01(r);
		}else
		if(name.equals(r.getText(2131230729))){
			setGesture02(r);
		}else
		if(name.equals(r.getText(2131230730))){
			setGesture03(r);
		}else
		if(name.equals(r.getText(2131230731))){
			setGesture04(r);
		}else
		if(name.equals(r.getText(2131230732))){
			setGesture05(r);
		}else
		if(name.equals(r.getText(2131230733))){
			setGesture06(r);
		}else
		if(name.equals(r.getText(2131230734))){
			setGesture07(r);
		}else
		if(name.equals(r.getText(2131230735))){
			setGesture08(r);
		}else
		if(name.equals(r.getText(2131230736))){
			setGesture09(r);
		}else
		if(name.equals(r.getText(2131230737))){
			imageResId = 2130837510;
			// Shares the hour-slot suffix with setGesture09, so the gesture changes through the
			// day, not by date.
			gestureResId = r.getIdentifier("gesture_10_" + getTimeSlot(), "raw", "jp.elbelix.moko");
		}else
		if(name.equals(r.getText(2131230738))){
			// ランダムにキャラを選ぶ
			Random rnd = new Random();
			// nextInt(11) yields 0 to 10, one value per case below, each equally likely.
			switch (rnd.nextInt(11)) {
			case 0:
				setGesture00(r);
				break;
			case 1:
				setGesture01(r);
				break;
			case 2:
				setGesture02(r);
				break;
			case 3:
				setGesture03(r);
				break;
			case 4:
				setGesture04(r);
				break;
			case 5:
				setGesture05(r);
				break;
			case 6:
				setGesture06(r);
				break;
			case 7:
				setGesture07(r);
				break;
			case 8:
				setGesture08(r);
				break;
			case 9:
				setGesture09(r);
				break;
			case 10:
				imageResId = 2130837510;
				gestureResId = r.getIdentifier("gesture_10_" + getTimeSlot(), "raw", "jp.elbelix.moko");
				break;
			default:
				break;
			}

		}
	}
	

	// 今日の曜日を取得
	private static String getWeekday(){
		Calendar cal=Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives "00" to "06";
		// a Wednesday is 4, giving "03".
		return String.format("%02d", cal.get(Calendar.DAY_OF_WEEK)-1);
	}

	// 年間通算日をnで割った余りを取得
	private static String getDayOfYearModulo(int n){
		Calendar cal=Calendar.getInstance();
		// The result lies in 00 to n-1; day 40 with n = 3 gives 40 % 3 = 1, so "01".
		return String.format("%02d", cal.get(Calendar.DAY_OF_YEAR)%n);
	}
	

	// 時間帯を取得
	private static String getTimeSlot(){
		String slot;
		int h = Integer.parseInt(hourFormat.format(new Date()));
		// Hours 5 to 10 give "00", 11 to 13 "01", 14 to 17 "02", and 18 to 23 plus 0 to 4 fall to
		// "03"; at 2 a.m. the slot is "03".
		if(5 <= h && h <= 10){
			slot = "00";
		}else if(11 <= h && h <= 13){
			slot = "01";
		}else if(14 <= h && h <= 17){
			slot = "02";
		}else{
			slot = "03";
		}
		return slot;
	}


	private void setGesture00(Resources r) {
		imageResId = 2130837512;
		// On a Monday the weekday suffix is "01", so this resolves the raw resource named
		// gesture_00_01.
		gestureResId = r.getIdentifier("gesture_00_" + getWeekday(), "raw", "jp.elbelix.moko");
	}

	private void setGesture01(Resources r) {
		imageResId = 2130837509;
		gestureResId = r.getIdentifier("gesture_01_" + getWeekday(), "raw", "jp.elbelix.moko");
	}

	private void setGesture02(Resources r) {
		imageResId = 2130837506;
		gestureResId = r.getIdentifier("gesture_02_" + getWeekday(), "raw", "jp.elbelix.moko");
	}

	private void setGesture03(Resources r) {
		imageResId = 2130837506;
		gestureResId = r.getIdentifier("gesture_03_" + getWeekday(), "raw", "jp.elbelix.moko");
	}

	private void setGesture04(Resources r) {
		imageResId = 2130837510;
		// The day-of-year modulo 3 rotates this character through three gesture variants, suffixes
		// 00 to 02, one per day.
		gestureResId = r.getIdentifier("gesture_04_" + getDayOfYearModulo(3), "raw", "jp.elbelix.moko");
	}

	private void setGesture05(Resources r) {
		imageResId = 2130837511;
		gestureResId = r.getIdentifier("gesture_05_" + getDayOfYearModulo(3), "raw", "jp.elbelix.moko");
	}

	private void setGesture06(Resources r) {
		imageResId = 2130837507;
		// Modulo 2 gives only two variants, 00 and 01, alternating daily.
		gestureResId = r.getIdentifier("gesture_06_" + getDayOfYearModulo(2), "raw", "jp.elbelix.moko");
	}

	private void setGesture07(Resources r) {
		imageResId = 2130837513;
		gestureResId = r.getIdentifier("gesture_07_" + getDayOfYearModulo(3), "raw", "jp.elbelix.moko");
	}

	private void setGesture08(Resources r) {
		imageResId = 2130837505;
		gestureResId = r.getIdentifier("gesture_08_" + getDayOfYearModulo(3), "raw", "jp.elbelix.moko");
	}

	private void setGesture09(Resources r) {
		imageResId = 2130837510;
		gestureResId = r.getIdentifier("gesture_09_" + getTimeSlot(), "raw", "jp.elbelix.moko");
	}
}
