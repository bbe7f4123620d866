// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only. A field left null is not set.
package io.agora.rtc2;

/**
 * The SDK class has more options, token and channelProfile among them.
 */
public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishSecondaryCameraTrack;
    public Boolean publishMicrophoneTrack;
    public Boolean publishScreenCaptureVideo;
    public Boolean publishScreenCaptureAudio;
    public Boolean publishCustomAudioTrack;
    public Integer publishCustomAudioTrackId;
    public Boolean publishCustomVideoTrack;
    public Boolean publishEncodedVideoTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Integer clientRoleType;
}
