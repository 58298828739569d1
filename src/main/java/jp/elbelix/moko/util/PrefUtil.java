/*
 * Reads and writes boolean, int and String values in the app-private SharedPreferences file
 * "Moko". The constructor stores its context in a static field, so all instances use whichever
 * context was passed last, and one PrefUtil must be built before any getter or setter runs or the
 * context is null. Each call fetches the preferences again rather than caching them.
 */
package jp.elbelix.moko.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {
	/**
	 * Shared by every instance; each constructor call overwrites it.
	 */
	private static Context context;

	public PrefUtil(Context context) {
		PrefUtil.context = context;
	}

	public boolean getBoolean(String key,boolean defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; a value stored under the key with another
        // type makes SharedPreferences throw ClassCastException.
        return sp.getBoolean(key, defaultValue);
	}

	public int getInt(String key,int defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
	}

	public String getString(String key,String defaultValue){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
	}

	public void setBoolean(String key,boolean value){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        // commit writes to storage synchronously, so the calling thread waits until the write
        // finishes.
        editor.commit();
	}

	public void setInt(String key,int value){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
	}

	public void setString(String key, String value){
        SharedPreferences sp = context.getSharedPreferences("Moko", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
	}
}
