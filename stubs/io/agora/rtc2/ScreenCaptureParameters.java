// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2;

public class ScreenCaptureParameters {
    public boolean captureVideo;
    public boolean captureAudio;
    public AudioCaptureParameters audioCaptureParameters = new AudioCaptureParameters();
    public VideoCaptureParameters videoCaptureParameters = new VideoCaptureParameters();

    public static class AudioCaptureParameters {
        public int captureSignalVolume;
    }

    public static class VideoCaptureParameters {
        public int width;
        public int height;
        public int framerate;
        public int bitrate;
    }
}
