/*
 * Fills a JSON object with the full display width and height in pixels, and leaves it empty when
 * no uni activity is available.
 */
package uts.sdk.modules.wrsUtsShengwang

import android.util.DisplayMetrics

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

fun getScreenInfo(): UTSJSONObject {
	val param = UTSJSONObject();
	UTSAndroid.getUniActivity()?.let { activity ->
		val outMetrics = DisplayMetrics();
		// getRealMetrics reports the whole display, including areas covered by system bars.
		activity.windowManager.defaultDisplay.getRealMetrics(outMetrics);
		param["widthPixels"] = outMetrics.widthPixels;
		param["heightPixels"] = outMetrics.heightPixels;
	}
	return param;
}

fun getScreenInfoByJs(): UTSJSONObject {
	return getScreenInfo();
}
