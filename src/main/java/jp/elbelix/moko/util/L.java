/*
 * Thin wrappers over android.util.Log that write under one fixed tag, each guarded by a single
 * static flag; when the flag is false every method writes nothing. m logs native heap figures in
 * kilobytes.
 */
package jp.elbelix.moko.util;

import android.os.Debug;
import android.util.Log;

public class L {

    private static final String DEBUG_TAG = "Moko";
    private static boolean enabled = true;

	// ================================================================================
	// ログ出力
	// ================================================================================
	public static void e(String message) {
        if (enabled) Log.e(DEBUG_TAG, message);
	}

	public static void i(String message) {
        if (enabled) Log.i(DEBUG_TAG, message);
	}

	public static void w(String message) {
        if (enabled) Log.w(DEBUG_TAG, message);
	}

	public static void v(String message) {
        if (enabled) Log.v(DEBUG_TAG, message);
	}

	public static void d(String message) {
        if (enabled) Log.d(DEBUG_TAG, message);
	}

    public static void m(String label){
    	if (!enabled) return;
        long bytesPerKb = 1024;

        // Integer division truncates, so 2,500 bytes shows as 2 kb.
        String msg = "Free=" + Long.toString(Debug.getNativeHeapFreeSize()/bytesPerKb) + "kb, "
                     + "Allocated=  " + Long.toString(Debug.getNativeHeapAllocatedSize()/bytesPerKb) + "kb, "
                     + "Size=" + Long.toString(Debug.getNativeHeapSize()/bytesPerKb) + "kb";
        // Uses a tag built from the label rather than DEBUG_TAG, so these lines are filtered
        // separately.
        Log.i("NativeMemory " + label, msg);
    }
}
