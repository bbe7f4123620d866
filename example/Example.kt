// The start of the plug-in here. Its host, the uni-app runtime, is served by no registry, so this plays
// the page's part under Robolectric and no more: mvn -q test -Dtest=Example
package example

import android.app.Activity
import io.agora.rtc2.RtcEngine
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uts.sdk.modules.wrsUtsShengwang.UTSAgoraRtcEngineKit
import uts.sdk.modules.wrsUtsShengwang.UTSAgoraRtcEngineKitByJs
import uts.sdk.modules.wrsUtsShengwang.WrsUtsShengwangComponent
import uts.sdk.modules.wrsUtsShengwang.getScreenInfoByJs

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun page() {
        // Robolectric builds, creates and resumes a plain activity; setUniActivity must come
        // before setConfigByJs, which takes its context from it and creates no engine without one.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UTSAndroid.setUniActivity(activity)
        // Prints the activity's display size in pixels, or an empty object when no activity is
        // set.
        println("screen: " + getScreenInfoByJs())

        val kit = UTSAgoraRtcEngineKitByJs
        // setConfigByJs must come first: it creates the engine and keeps it in
        // UTSAgoraRtcEngineKit.agoraKit, and later ByJs calls do nothing without it. Engine events
        // reach this callback as objects whose opt names the event.
        kit.setConfigByJs(script("""{"appId": "example-app", "areaCode": 1, "channelProfile": 1, "audioScenario": 0}"""),
            UTSCallback { println("event: $it") })
        // Kept here because destroyByJs clears agoraKit, while the stub engine keeps its record of
        // calls for the print at the end.
        val engine: RtcEngine = UTSAgoraRtcEngineKit.agoraKit!!
        kit.setVideoEncoderConfigurationByJs(script("""{"dimensions": {"width": 640, "height": 360}, "frameRate": 15, "codecType": 3}"""))
        kit.enableVideoByJs()
        kit.startPreviewByJs()
        // Prints 0, the stub's answer. The stub also reports the join at once, so an onJoinChannel
        // event prints before this line.
        println("joinChannel: " + kit.joinChannelByJs(script(
            """{"token": "example-token", "channelId": "room", "uid": 1001, "mediaOptions": {"publishCameraTrack": true, "clientRoleType": 1}}""")))

        val page = UniSDKInstance(activity) { event, detail -> println("component event: $event $detail") }
        val view = WrsUtsShengwangComponent(page, null, null)
        view.setProp("localVideo", """{"uid": 0, "renderMode": 1}""")
        view.load()

        kit.leaveChannelByJs(UTSCallback { println("leaveChannel: $it") })
        kit.destroyByJs()
        engine.calls.forEach { call -> println("engine received: " + call.joinToString(", ") { describe(it) }) }
    }

    private fun script(json: String) = JSON.parse(json) as UTSJSONObject

    // The engine's data objects, field by field, so that what the plug-in computed shows.
    private fun describe(value: Any?): String =
        if (value == null || value is Enum<*> || !value.javaClass.name.startsWith("io.agora")) "$value"
        else value.javaClass.simpleName + value.javaClass.fields.joinToString(", ", "(", ")") { "${it.name}=${describe(it.get(value))}" }
}
