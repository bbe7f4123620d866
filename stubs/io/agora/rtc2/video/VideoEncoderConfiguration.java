// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
    public VideoDimensions dimensions = new VideoDimensions();
    /**
     * Starts at 0 here; the SDK's no-argument constructor sets 15 frames per second.
     */
    public int frameRate;
    public int bitrate;
    public ORIENTATION_MODE orientationMode = ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
    public MIRROR_MODE_TYPE mirrorMode = MIRROR_MODE_TYPE.MIRROR_MODE_AUTO;
    public VIDEO_CODEC_TYPE codecType = VIDEO_CODEC_TYPE.VIDEO_CODEC_H264;
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;

    public static class VideoDimensions {
        public int width;
        public int height;
    }

    public enum ORIENTATION_MODE { ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE_FIXED_LANDSCAPE, ORIENTATION_MODE_FIXED_PORTRAIT }

    public enum MIRROR_MODE_TYPE { MIRROR_MODE_AUTO, MIRROR_MODE_ENABLED, MIRROR_MODE_DISABLED }

    public enum VIDEO_CODEC_TYPE { VIDEO_CODEC_NONE, VIDEO_CODEC_VP8, VIDEO_CODEC_H264, VIDEO_CODEC_H265, VIDEO_CODEC_GENERIC, VIDEO_CODEC_GENERIC_JPEG }

    /**
     * Has no getValue(); the SDK's constants carry native numbers, and DISABLED's is 100, not its
     * ordinal.
     */
    public enum DEGRADATION_PREFERENCE { MAINTAIN_QUALITY, MAINTAIN_FRAMERATE, MAINTAIN_BALANCED, MAINTAIN_RESOLUTION, DISABLED }
}
