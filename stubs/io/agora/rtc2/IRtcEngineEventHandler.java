// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: the events that the plug-in's handler overrides, each doing nothing here, as in the SDK.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    /**
     * The SDK's RtcStats holds call figures such as totalDuration and users; this one holds none.
     */
    public static class RtcStats {
    }

    public static class LocalAudioStats {
    }

    public static class RemoteAudioStats {
    }

    /**
     * The SDK's LocalVideoStats holds encoder figures such as sentBitrate; this one is empty.
     */
    public static class LocalVideoStats {
    }

    public static class RemoteVideoStats {
    }

    public static class WlAccStats {
    }

    /**
     * In the SDK each AudioVolumeInfo holds a speaker's uid, volume and vad; this one is empty.
     */
    public static class AudioVolumeInfo {
    }

    public void onError(int err) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {}
    public void onClientRoleChangeFailed(int reason, int currentRole) {}
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
    public void onLocalAudioStats(LocalAudioStats stats) {}
    public void onRemoteAudioStats(RemoteAudioStats stats) {}
    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int reason) {}
    public void onLocalUserRegistered(int uid, String userAccount) {}
    public void onUserInfoUpdated(int uid, UserInfo userInfo) {}
    public void onUserStateChanged(int uid, int state) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onWlAccMessage(int reason, int action, String wlAccMsg) {}
    public void onWlAccStats(WlAccStats currentStats, WlAccStats averageStats) {}
    public void onConnectionInterrupted() {}
    public void onConnectionLost() {}
    public void onConnectionBanned() {}
    public void onTokenPrivilegeWillExpire(String token) {}
    public void onRequestToken() {}
    public void onLicenseValidationFailure(int error) {}
    public void onActiveSpeaker(int uid) {}
    public void onVideoStopped() {}
    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {}
    public void onFirstLocalVideoFramePublished(Constants.VideoSourceType source, int elapsed) {}
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onUserMuteAudio(int uid, boolean muted) {}
    public void onUserMuteVideo(int uid, boolean muted) {}
    public void onUserEnableVideo(int uid, boolean enabled) {}
    public void onUserEnableLocalVideo(int uid, boolean enabled) {}
    public void onVideoSizeChanged(Constants.VideoSourceType source, int uid, int width, int height, int rotation) {}
    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
}
