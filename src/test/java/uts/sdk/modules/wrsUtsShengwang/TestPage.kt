/*
 * Helpers shared by the plug-in tests: script turns JSON text into the object a page passes, and
 * startEngine stands up the host and returns the engine the kit created.
 */
package uts.sdk.modules.wrsUtsShengwang

import android.app.Activity
import io.agora.rtc2.RtcEngineEx
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import org.robolectric.Robolectric

/** A script object, as the page hands it to the plug-in. */
fun script(json: String) = JSON.parse(json) as UTSJSONObject

/** The host's part: a page with an activity, and the engine that setConfigByJs creates; its events go to events. */
fun startEngine(events: MutableList<UTSJSONObject> = ArrayList()): RtcEngineEx {
    // Must precede setConfigByJs, which creates no engine without an activity.
    UTSAndroid.setUniActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
    UTSAgoraRtcEngineKitByJs.setConfigByJs(script("""{"appId": "app"}"""), UTSCallback { events.add(it as UTSJSONObject) })
    return UTSAgoraRtcEngineKit.agoraKit!!
}
