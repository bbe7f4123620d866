/*
 * Drives the script-facing kit UTSAgoraRtcEngineKitByJs against the stub engine. It checks how
 * script objects become SDK arguments, judging by the engine's recorded calls and the events the
 * script callback receives. Before each test, setUp sets up an activity and calls setConfigByJs,
 * so a fresh engine with an empty call list sits in UTSAgoraRtcEngineKit.agoraKit and its handler
 * feeds events. lastCall reads the newest record, a list of the method name followed by its
 * arguments. Because the kit and agoraKit outlive a test, a test that replaces or clears the
 * engine relies on setUp to restore one before the next.
 */
package uts.sdk.modules.wrsUtsShengwang

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.Constants.VideoSourceType
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.ScreenCaptureParameters
import io.agora.rtc2.proxy.LocalAccessPointConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UTSAgoraRtcEngineKitByJsTest {
    /**
     * The kit is one object for all tests, so its engine and handler outlive each test; setUp
     * replaces them.
     */
    private val kit = UTSAgoraRtcEngineKitByJs
    private val events = ArrayList<UTSJSONObject>()
    /**
     * A new stub engine per test, so its call list starts empty.
     */
    private lateinit var engine: RtcEngineEx

    @Before
    fun setUp() {
        engine = startEngine(events)
    }

    /**
     * Newest record: the method name, then its arguments in order.
     */
    private fun lastCall() = engine.calls.last()

    @Test
    fun setConfigCreatesTheEngineWithAHandlerAndDestroyDropsIt() {
        // A second setConfigByJs replaces the setUp engine. areaCode given as the string "2"
        // arrives as the int 2, so numeric strings are converted.
        kit.setConfigByJs(script("""{"appId": "app-1", "areaCode": "2", "channelProfile": 1, "audioScenario": 3}"""),
            UTSCallback { events.add(it as UTSJSONObject) })
        val created = UTSAgoraRtcEngineKit.agoraKit!!
        with(created.config) {
            assertEquals("app-1", mAppId)
            assertEquals(2, mAreaCode)
            assertEquals(1, mChannelProfile)
            assertEquals(3, mAudioScenario)
            assertNotNull(mContext)
            // The handler is the kit's delegate, so what the engine raises on it reaches the
            // callback given to setConfigByJs.
            assertSame(UTSAgoraRtcEngineKit.delegate, mEventHandler)
            // Forwarded as an object with the event's fields plus opt, the event name.
            mEventHandler.onError(17)
        }
        assertEquals("{error=17, opt=onError}", events.single().toString())

        // Destroys the engine and clears agoraKit. The enableVideo after it then finds no engine,
        // so the old engine's only record is destroy.
        kit.destroyByJs()
        UTSAgoraRtcEngineKit.enableVideo()
        assertEquals(listOf("destroy"), created.calls.single())
        assertNull(UTSAgoraRtcEngineKit.agoraKit)
    }

    @Test
    fun setConfigWithNoAppContextCreatesNothing() {
        // With no activity, setConfigByJs keeps the earlier engine rather than clearing it, and a
        // null callback is accepted.
        UTSAndroid.setUniActivity(null)
        kit.setConfigByJs(script("""{"appId": "other"}"""), null)
        assertSame(engine, UTSAgoraRtcEngineKit.agoraKit)
    }

    @Test
    fun forwardedEventsReachTheScriptAndSuperOnlyEventsSendNothing() {
        // onUserOffline and onAudioVolumeIndication are forwarded. onRemoteAudioStateChanged and
        // onLocalVideoStats only reach the empty base methods, so they add no event.
        with(engine.config.mEventHandler) {
            onUserOffline(7, 1)
            onRemoteAudioStateChanged(7, 2, 0, 5)
            onLocalVideoStats(VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, IRtcEngineEventHandler.LocalVideoStats())
            onAudioVolumeIndication(arrayOf(), 40)
        }
        // The volume event is renamed to onReportAudioVolumeIndicationOfSpeakers and, with no
        // speakers given, carries only totalVolume.
        assertEquals(listOf("{uid=7, reason=1, opt=onUserOffline}", "{totalVolume=40, opt=onReportAudioVolumeIndicationOfSpeakers}"),
            events.map { it.toString() })
    }

    @Test
    fun logFileAndLocalAccessPoint() {
        kit.setLogFileByJs("/sdcard/agora.log")
        assertEquals(listOf("setLogFile", "/sdcard/agora.log"), lastCall())

        // The ipList array becomes a Java list, and advancedConfig.logUploadServer is built from
        // the nested objects, with port and flag kept as int and boolean.
        kit.setLocalAccessPointByJs(script("""{"ipList": ["127.0.0.1", "127.0.0.2"], "mode": 1, "advancedConfig": {"logUploadServer":
            {"serverDomain": "localhost", "serverPort": 8443, "serverPath": "/upload", "serverHttps": true}}}"""))
        with(lastCall()[1] as LocalAccessPointConfiguration) {
            assertEquals(listOf("127.0.0.1", "127.0.0.2"), ipList)
            assertEquals(1, mode)
            with(advancedConfig.logUploadServer) {
                assertEquals("localhost", serverDomain)
                assertEquals(8443, serverPort)
                assertEquals("/upload", serverPath)
                assertTrue(serverHttps)
            }
        }
    }

    @Test
    fun rolesProfilesAndTheAudioSessionCategory() {
        // Setting the audio session category makes no engine call, so the record starts with
        // setClientRole.
        UTSAVAudioSessionByJs.setCategoryByJs("playAndRecord")
        kit.setClientRoleByJs(1)
        // The profile setters answer what the engine returns, 0 from the stub.
        assertEquals(0, kit.setChannelProfileByJs(1))
        assertEquals(0, kit.setAudioProfileByJs(4))
        assertEquals(listOf(listOf("setClientRole", 1), listOf("setChannelProfile", 1), listOf("setAudioProfile", 4)), engine.calls)
    }

    @Test
    fun audioAndVideoSwitches() {
        kit.enableAudioByJs()
        kit.disableAudioByJs()
        kit.enableVideoByJs()
        kit.disableVideoByJs()
        kit.enableLocalAudioByJs(false)
        kit.enableLocalVideoByJs(true)
        kit.muteLocalVideoStreamByJs(true)
        kit.muteRemoteAudioStreamByJs(5, true)
        kit.muteRemoteVideoStreamByJs(6, false)
        kit.muteAllRemoteAudioStreamsByJs(true)
        kit.muteAllRemoteVideoStreamsByJs(false)
        kit.adjustPlaybackSignalVolumeByJs(80)
        kit.setEnableSpeakerphoneByJs(true)
        kit.setDefaultAudioRouteToSpeakerphoneByJs(false)
        // One engine call per switch, with arguments unchanged. The engine spells
        // setDefaultAudioRoutetoSpeakerphone with a lower-case to.
        assertEquals(listOf(listOf("enableAudio"), listOf("disableAudio"), listOf("enableVideo"), listOf("disableVideo"),
            listOf("enableLocalAudio", false), listOf("enableLocalVideo", true), listOf("muteLocalVideoStream", true),
            listOf("muteRemoteAudioStream", 5, true), listOf("muteRemoteVideoStream", 6, false),
            listOf("muteAllRemoteAudioStreams", true), listOf("muteAllRemoteVideoStreams", false),
            listOf("adjustPlaybackSignalVolume", 80), listOf("setEnableSpeakerphone", true),
            listOf("setDefaultAudioRoutetoSpeakerphone", false)), engine.calls)
    }

    @Test
    fun videoEncoderConfiguration() {
        // The height string "720" arrives as 720. orientationMode 2 maps to FIXED_PORTRAIT,
        // mirrorMode 1 to ENABLED, codecType 20 to GENERIC_JPEG and degradationPreference 100 to
        // DISABLED.
        kit.setVideoEncoderConfigurationByJs(script("""{"dimensions": {"width": 1280, "height": "720"}, "frameRate": 30,
            "bitrate": 1500, "orientationMode": 2, "mirrorMode": 1, "codecType": 20, "degradationPreference": 100}"""))
        with(lastCall()[1] as VideoEncoderConfiguration) {
            assertEquals(listOf(1280, 720, 30, 1500), listOf(dimensions.width, dimensions.height, frameRate, bitrate))
            assertEquals(VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT, orientationMode)
            assertEquals(VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED, mirrorMode)
            assertEquals(VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_GENERIC_JPEG, codecType)
            assertEquals(VideoEncoderConfiguration.DEGRADATION_PREFERENCE.DISABLED, degradationPrefer)
        }
    }

    @Test
    fun unlistedEncoderCodesAndALoneWidthLeaveTheDefaults() {
        // A width without a height leaves the default dimensions, and codes with no mapping leave
        // each field at its default.
        kit.setVideoEncoderConfigurationByJs(script("""{"dimensions": {"width": 1280}, "orientationMode": 3, "mirrorMode": 3,
            "codecType": 4, "degradationPreference": 4}"""))
        // Compared with a new VideoEncoderConfiguration, so the test follows whatever defaults
        // that class gives.
        val defaults = VideoEncoderConfiguration()
        with(lastCall()[1] as VideoEncoderConfiguration) {
            assertEquals(defaults.dimensions.width, dimensions.width)
            assertEquals(defaults.orientationMode, orientationMode)
            assertEquals(defaults.mirrorMode, mirrorMode)
            assertEquals(defaults.codecType, codecType)
            assertEquals(defaults.degradationPrefer, degradationPrefer)
        }
    }

    @Test
    fun previewAndItsSourceTypes() {
        kit.startPreviewByJs()
        kit.stopPreviewByJs()
        // Code 3 maps to VIDEO_SOURCE_SCREEN_SECONDARY and 100 to VIDEO_SOURCE_CAMERA_PRIMARY. An
        // unmapped code such as 11 gives null and no call.
        assertEquals(0, kit.startPreviewWithSourceTypeByJs(3))
        assertEquals(0, kit.startPreviewWithSourceTypeByJs(100))
        assertNull(kit.startPreviewWithSourceTypeByJs(11))
        assertEquals(listOf(listOf("startPreview"), listOf("stopPreview"),
            listOf("startPreview", VideoSourceType.VIDEO_SOURCE_SCREEN_SECONDARY),
            listOf("startPreview", VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY)), engine.calls)
    }

    @Test
    fun joinUpdateAndLeaveTheChannel() {
        // uid sent as the string "1001" arrives as the int 1001. The stub reports the join before
        // returning, so the event is already in events.
        assertEquals(0, kit.joinChannelByJs(script("""{"token": "t", "channelId": "room", "uid": "1001",
            "mediaOptions": {"publishCameraTrack": true, "publishMicrophoneTrack": false, "clientRoleType": 1}}""")))
        assertEquals(listOf("joinChannel", "t", "room", 1001), lastCall().take(4))
        with(lastCall()[4] as ChannelMediaOptions) {
            assertEquals(listOf(true, false, 1), listOf(publishCameraTrack, publishMicrophoneTrack, clientRoleType))
        }
        // The join event carries uid, elapsed and channel; elapsed is 0 because the stub reports
        // it at once.
        assertEquals("{uid=1001, elapsed=0, channel=room, opt=onJoinChannel}", events.last().toString())

        // Options come from the top-level object, not a mediaOptions key, and absent ones stay
        // null, that is, unset.
        kit.updateChannelByJs(script("""{"publishScreenCaptureVideo": true, "publishCustomAudioTrackId": 2}"""))
        with(lastCall()[1] as ChannelMediaOptions) {
            assertEquals(listOf(true, 2, null), listOf(publishScreenCaptureVideo, publishCustomAudioTrackId, publishCameraTrack))
        }

        val left = ArrayList<Any?>()
        // The leave callback gets an empty object, while the engine's onLeaveChannel also reaches
        // events.
        kit.leaveChannelByJs(UTSCallback { left.add(it) })
        assertEquals(listOf("leaveChannel"), lastCall())
        assertEquals("[{}]", left.toString())
        assertEquals("{opt=onLeaveChannel}", events.last().toString())

        assertEquals(true, kit.getAgoraRtcChannelMediaOptionsByJs(script("""{"autoSubscribeVideo": true}"""))!!.autoSubscribeVideo)
        // With null the kit still gives an options object, only with every field unset.
        assertNull(kit.getAgoraRtcChannelMediaOptionsByJs(null)!!.autoSubscribeVideo)
    }

    @Test
    fun joinWithoutUidMakesNoCall() {
        // With no uid, nothing is sent to the engine and the result is null.
        assertNull(kit.joinChannelByJs(script("""{"token": "t", "channelId": "room"}""")))
        assertTrue(engine.calls.isEmpty())
    }

    @Test
    fun joinChannelExReachesBothCallbacks() {
        val channelEvents = ArrayList<Any?>()
        val joined = ArrayList<Any?>()
        // The connection and options come from nested keys. The kit passes the engine a handler of
        // its own, so the join event goes to both callbacks and none goes to events.
        kit.joinChannelExByJs(script("""{"token": "t2", "connection": {"channelId": "room2", "localUid": 1002},
            "mediaOptions": {"publishCameraTrack": false}}"""), UTSCallback { channelEvents.add(it) }, UTSCallback { joined.add(it) })
        val join = lastCall()
        assertEquals(listOf("joinChannelEx", "t2"), join.take(2))
        with(join[2] as RtcConnection) { assertEquals(listOf("room2", 1002), listOf(channelId, localUid)) }
        assertEquals(false, (join[3] as ChannelMediaOptions).publishCameraTrack)
        assertEquals("[{uid=1002, elapsed=0, channel=room2, opt=onJoinChannel}]", joined.toString())
        (join[4] as IRtcEngineEventHandler).onUserJoined(5, 10)
        assertEquals("[{uid=1002, elapsed=0, channel=room2, opt=onJoinChannel}, {uid=5, elapsed=10, opt=onUserJoined}]", channelEvents.toString())
        assertEquals(1, joined.size)
        assertTrue(events.isEmpty())
    }

    @Test
    fun callsOnAConnection() {
        // localUid as a string is accepted too; each call below gets a connection built from this
        // object.
        val connection = script("""{"channelId": "room2", "localUid": "1002"}""")
        kit.updateChannelExByJs(script("""{"mediaOptions": {"autoSubscribeAudio": false}, "connection": {"channelId": "room2", "localUid": 1002}}"""))
        assertEquals(false, (lastCall()[1] as ChannelMediaOptions).autoSubscribeAudio)
        kit.muteLocalVideoStreamExByJs(true, connection)
        kit.muteAllRemoteAudioStreamsExByJs(true, connection)
        kit.muteAllRemoteVideoStreamsExByJs(false, connection)
        kit.muteRemoteAudioStreamExByJs_OzbTU_A(5, true, connection)
        kit.muteRemoteVideoStreamExByJs_OzbTU_A(6, false, connection)
        kit.adjustUserPlaybackSignalVolumeExByJs_OzbTU_A(5, 150, connection)
        kit.setRemoteRenderModeExByJs_qeJuyTQ(6, 2, 1, connection)
        val left = ArrayList<Any?>()
        kit.leaveChannelExByJs(script("""{"connection": {"channelId": "room2", "localUid": 1002}}"""), UTSCallback { left.add(it) })
        assertEquals("[{}]", left.toString())
        assertEquals(listOf(listOf("muteLocalVideoStreamEx", true), listOf("muteAllRemoteAudioStreamsEx", true),
            listOf("muteAllRemoteVideoStreamsEx", false), listOf("muteRemoteAudioStreamEx", 5, true), listOf("muteRemoteVideoStreamEx", 6, false),
            listOf("adjustUserPlaybackSignalVolumeEx", 5, 150), listOf("setRemoteRenderModeEx", 6, 2, 1), listOf("leaveChannelEx")),
            engine.calls.drop(1).map { it.dropLast(1) })
        // Every record, the first options update included, ends with a connection for room2 and
        // uid 1002.
        assertTrue(engine.calls.all { with(it.last() as RtcConnection) { channelId == "room2" && localUid == 1002 } })
    }

    @Test
    fun exCallsWithNoConnectionMakeNoCall() {
        val reached = ArrayList<Any?>()
        // Without a connection no engine call is made; of the three callbacks only one is
        // answered, with an empty object.
        kit.joinChannelExByJs(script("""{"token": "t2"}"""), UTSCallback { reached.add(it) }, UTSCallback { reached.add(it) })
        kit.updateChannelExByJs(script("""{"mediaOptions": {}}"""))
        kit.leaveChannelExByJs(script("{}"), UTSCallback { reached.add(it) })
        assertEquals("[{}]", reached.toString())
        assertTrue(engine.calls.isEmpty())
    }

    @Test
    fun screenSharing() {
        // audioParams and videoParams become the nested capture parameters. The dimensions in
        // videoParams flatten into width and height, and frameRate becomes framerate.
        kit.startScreenCaptureByJs(script("""{"captureVideo": true, "captureAudio": true, "audioParams": {"captureSignalVolume": 80},
            "videoParams": {"dimensions": {"width": 720, "height": 1280}, "frameRate": 15, "bitrate": 2000}}"""))
        with(lastCall()[1] as ScreenCaptureParameters) {
            assertEquals(listOf(true, true, 80), listOf(captureVideo, captureAudio, audioCaptureParameters.captureSignalVolume))
            with(videoCaptureParameters) { assertEquals(listOf(720, 1280, 15, 2000), listOf(width, height, framerate, bitrate)) }
        }
        kit.updateScreenCaptureByJs(script("""{"captureAudio": true}"""))
        assertTrue((lastCall()[1] as ScreenCaptureParameters).captureAudio)
        // With false this gives the second updateScreenCaptureParameters rather than a start;
        // prepareSystemBroadcasterByJs makes no engine call.
        kit.startOrUpdateScreenCaptureByJs(script("{}"), false)
        kit.stopScreenCaptureByJs()
        kit.prepareSystemBroadcasterByJs(script("{}"))
        assertEquals(listOf("startScreenCapture", "updateScreenCaptureParameters", "updateScreenCaptureParameters", "stopScreenCapture"),
            engine.calls.map { it[0] })
    }

    @Test
    fun cameraCallsAndQueries() {
        // Queries pass on the stub's fixed camera answers, and setters its 0.
        assertEquals(0, kit.switchCameraByJs())
        assertEquals(true, kit.isCameraTorchSupportedByJs())
        assertEquals(0, kit.setCameraTorchOnByJs(true))
        assertEquals(true, kit.isCameraExposureSupportedByJs())
        assertEquals(0, kit.setCameraExposureFactorByJs(-2))
        assertEquals(true, kit.isCameraZoomSupportedByJs())
        assertEquals(4f, kit.cameraMaxZoomFactorByJs())
        assertEquals(0, kit.setCameraZoomFactorByJs(2.5f))
        assertEquals(true, kit.isCameraFocusPositionInPreviewSupportedByJs())
        assertEquals(0, kit.setCameraFocusPositionInPreviewByJs(0.25f, 0.75f))
        // Only records with arguments are kept, which drops the queries and switchCamera.
        assertEquals(listOf(listOf("setCameraTorchOn", true), listOf("setCameraExposureFactor", -2), listOf("setCameraZoomFactor", 2.5f),
            listOf("setCameraFocusPositionInPreview", 0.25f, 0.75f)), engine.calls.filter { it.size > 1 })
    }

    @Test
    fun renderModeVolumeIndicationScreenScenarioAndFaceAutoFocus() {
        kit.setLocalRenderModeByJs_feOb9K0(1, 2)
        kit.enableAudioVolumeIndicationByJs(200, 3, true)
        // Scenario 2 maps to SCREEN_SCENARIO_GAMING; 4 has no mapping and makes no call.
        kit.setScreenCaptureScenarioByJs(2)
        kit.setScreenCaptureScenarioByJs(4)
        kit.setCameraAutoFocusFaceModeEnabledByJs(true)
        assertEquals(true, kit.isCameraAutoFocusFaceModeSupportedByJs())
        assertEquals(listOf(listOf("setLocalRenderMode", 1, 2), listOf("enableAudioVolumeIndication", 200, 3, true),
            listOf("setScreenCaptureScenario", Constants.ScreenScenarioType.SCREEN_SCENARIO_GAMING),
            listOf("setCameraAutoFocusFaceModeEnabled", true), listOf("isCameraAutoFocusFaceModeSupported")), engine.calls)
    }

    @Test
    fun withNoEngineCallsDoNothingAndQueriesAnswerNull() {
        // Clearing agoraKit by hand leaves the stub engine alive but unreachable. Queries then
        // give null rather than false, and joinChannelByJs gives null.
        UTSAgoraRtcEngineKit.agoraKit = null
        assertNull(kit.isCameraTorchSupportedByJs())
        assertNull(kit.isCameraAutoFocusFaceModeSupportedByJs())
        assertNull(kit.cameraMaxZoomFactorByJs())
        assertNull(kit.joinChannelByJs(script("""{"token": "t", "channelId": "room", "uid": 1}""")))
        assertTrue(engine.calls.isEmpty())
    }
}
