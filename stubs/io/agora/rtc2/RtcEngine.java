// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only. It keeps the config it was created with and each call it receives,
// with its arguments, so a run can show what the plug-in computed, and answers 0, the engine's success code.
package io.agora.rtc2;

import io.agora.rtc2.proxy.LocalAccessPointConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RtcEngine {
    // The one camera that this stand-in describes.
    private static final boolean CAMERA_TORCH = true;
    private static final boolean CAMERA_EXPOSURE = true;
    private static final boolean CAMERA_ZOOM = true;
    private static final float CAMERA_MAX_ZOOM_FACTOR = 4f;
    private static final boolean CAMERA_FOCUS = true;
    private static final boolean CAMERA_FACE_AUTO_FOCUS = true;

    private static RtcEngine engine;

    /** The configuration it was created with, its event handler included. */
    public final RtcEngineConfig config;
    /** Each call received, in order: its name, then its arguments. */
    public final List<List<Object>> calls = new ArrayList<>();

    RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    /**
     * The SDK's create declares throws Exception and can fail; this one never checks the config
     * and never fails.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        engine = new RtcEngineEx(config);
        return engine;
    }

    public static synchronized void destroy() {
        if (engine != null) {
            engine.record("destroy");
            engine = null;
        }
    }

    /**
     * Every recorded call answers 0, so the negative error codes the SDK can give never arise
     * here.
     */
    int record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
        return 0;
    }

    public int setLogFile(String filePath) { return record("setLogFile", filePath); }
    public int setLocalAccessPoint(LocalAccessPointConfiguration config) { return record("setLocalAccessPoint", config); }
    public int setClientRole(int role) { return record("setClientRole", role); }
    public int setChannelProfile(int profile) { return record("setChannelProfile", profile); }
    public int setAudioProfile(int profile) { return record("setAudioProfile", profile); }
    public int enableVideo() { return record("enableVideo"); }
    public int disableVideo() { return record("disableVideo"); }
    public int enableAudio() { return record("enableAudio"); }
    public int disableAudio() { return record("disableAudio"); }
    public int enableLocalAudio(boolean enabled) { return record("enableLocalAudio", enabled); }
    public int enableLocalVideo(boolean enabled) { return record("enableLocalVideo", enabled); }
    public int muteLocalVideoStream(boolean mute) { return record("muteLocalVideoStream", mute); }
    public int muteRemoteAudioStream(int uid, boolean mute) { return record("muteRemoteAudioStream", uid, mute); }
    public int muteRemoteVideoStream(int uid, boolean mute) { return record("muteRemoteVideoStream", uid, mute); }
    public int muteAllRemoteAudioStreams(boolean mute) { return record("muteAllRemoteAudioStreams", mute); }
    public int muteAllRemoteVideoStreams(boolean mute) { return record("muteAllRemoteVideoStreams", mute); }
    public int adjustPlaybackSignalVolume(int volume) { return record("adjustPlaybackSignalVolume", volume); }
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return record("enableAudioVolumeIndication", interval, smooth, reportVad); }
    public int setEnableSpeakerphone(boolean enabled) { return record("setEnableSpeakerphone", enabled); }
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { return record("setDefaultAudioRoutetoSpeakerphone", defaultToSpeaker); }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return record("setVideoEncoderConfiguration", config); }
    public int startPreview() { return record("startPreview"); }
    public int startPreview(Constants.VideoSourceType sourceType) { return record("startPreview", sourceType); }
    public int stopPreview() { return record("stopPreview"); }
    public int setupLocalVideo(VideoCanvas canvas) { return record("setupLocalVideo", canvas); }
    public int setLocalRenderMode(int renderMode, int mirrorMode) { return record("setLocalRenderMode", renderMode, mirrorMode); }
    public int setupRemoteVideo(VideoCanvas canvas) { return record("setupRemoteVideo", canvas); }

    /** Joins, and reports it to the configured handler as the engine does once its server answers. */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        record("joinChannel", token, channelId, uid, options);
        // Runs on the caller's thread before joinChannel returns, with elapsed 0. The SDK reports
        // later, from its own thread, and only once the join succeeds.
        config.mEventHandler.onJoinChannelSuccess(channelId, uid, 0);
        return 0;
    }

    public int leaveChannel() {
        record("leaveChannel");
        // Also runs at once, with empty stats, before leaveChannel returns.
        config.mEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        return 0;
    }

    public int updateChannelMediaOptions(ChannelMediaOptions options) { return record("updateChannelMediaOptions", options); }
    public int startScreenCapture(ScreenCaptureParameters parameters) { return record("startScreenCapture", parameters); }
    public int updateScreenCaptureParameters(ScreenCaptureParameters parameters) { return record("updateScreenCaptureParameters", parameters); }
    public int stopScreenCapture() { return record("stopScreenCapture"); }
    public int setScreenCaptureScenario(Constants.ScreenScenarioType scenario) { return record("setScreenCaptureScenario", scenario); }

    public int switchCamera() { return record("switchCamera"); }
    /**
     * The SDK asks the current camera; these answers are constants whatever the device or preview
     * state.
     */
    public boolean isCameraTorchSupported() { record("isCameraTorchSupported"); return CAMERA_TORCH; }
    public int setCameraTorchOn(boolean isOn) { return record("setCameraTorchOn", isOn); }
    public boolean isCameraExposureSupported() { record("isCameraExposureSupported"); return CAMERA_EXPOSURE; }
    public int setCameraExposureFactor(int factor) { return record("setCameraExposureFactor", factor); }
    public boolean isCameraZoomSupported() { record("isCameraZoomSupported"); return CAMERA_ZOOM; }
    public float getCameraMaxZoomFactor() { record("getCameraMaxZoomFactor"); return CAMERA_MAX_ZOOM_FACTOR; }
    public int setCameraZoomFactor(float factor) { return record("setCameraZoomFactor", factor); }
    public boolean isCameraFocusSupported() { record("isCameraFocusSupported"); return CAMERA_FOCUS; }
    public int setCameraFocusPositionInPreview(float positionX, float positionY) { return record("setCameraFocusPositionInPreview", positionX, positionY); }
    public boolean isCameraAutoFocusFaceModeSupported() { record("isCameraAutoFocusFaceModeSupported"); return CAMERA_FACE_AUTO_FOCUS; }
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) { return record("setCameraAutoFocusFaceModeEnabled", enabled); }
}
