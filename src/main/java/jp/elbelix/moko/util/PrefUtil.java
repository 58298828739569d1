package jp.elbelix.moko.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The context is static, so the last constructed instance replaces the context for every instance.
 * Each call reopens the private "Moko" preferences file.
 */
public class PrefUtil {
	private static Context context;

	public PrefUtil(Context mainActivity) {
		context = mainActivity;
	}

	public boolean getBoolean(String key,boolean defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
	}

	public int getInt(String key,int defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
	}

	public String getString(String key,String defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        String value = sp.getString(key, defaultValue);
        return value;
	}

	public void setBoolean(String key,boolean value){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks the calling thread until the value is stored. Its
        // boolean result is ignored, so a failed write goes unnoticed.
        editor.commit();
	}

	/**
	 * Despite its name, saveKey is the value stored under key.
	 */
	public void setInt(String key,int saveKey){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, saveKey);
        editor.commit();
	}

	public void setString(String key, String saveKey){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, saveKey);
        editor.commit();
	}
}
