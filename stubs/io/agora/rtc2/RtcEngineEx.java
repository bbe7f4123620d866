// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only. The engine that RtcEngine.create gives, with the calls on one connection.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }

    public int setupRemoteVideoEx(VideoCanvas canvas, RtcConnection connection) { return record("setupRemoteVideoEx", canvas, connection); }

    /** Joins, and reports it to the handler given, as the engine does once its server answers. */
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler handler) {
        record("joinChannelEx", token, connection, options, handler);
        // Fires the callback at once on the caller's thread, with elapsed 0, before joinChannelEx
        // returns. The SDK calls back later on its own thread and can return a negative error code
        // instead of 0.
        handler.onJoinChannelSuccess(connection.channelId, connection.localUid, 0);
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) { return record("leaveChannelEx", connection); }
    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) { return record("updateChannelMediaOptionsEx", options, connection); }
    public int muteLocalVideoStreamEx(boolean mute, RtcConnection connection) { return record("muteLocalVideoStreamEx", mute, connection); }
    public int muteAllRemoteAudioStreamsEx(boolean mute, RtcConnection connection) { return record("muteAllRemoteAudioStreamsEx", mute, connection); }
    public int muteAllRemoteVideoStreamsEx(boolean mute, RtcConnection connection) { return record("muteAllRemoteVideoStreamsEx", mute, connection); }
    public int muteRemoteAudioStreamEx(int uid, boolean mute, RtcConnection connection) { return record("muteRemoteAudioStreamEx", uid, mute, connection); }
    public int muteRemoteVideoStreamEx(int uid, boolean mute, RtcConnection connection) { return record("muteRemoteVideoStreamEx", uid, mute, connection); }
    public int adjustUserPlaybackSignalVolumeEx(int uid, int volume, RtcConnection connection) { return record("adjustUserPlaybackSignalVolumeEx", uid, volume, connection); }
    public int setRemoteRenderModeEx(int uid, int renderMode, int mirrorMode, RtcConnection connection) { return record("setRemoteRenderModeEx", uid, renderMode, mirrorMode, connection); }
}
