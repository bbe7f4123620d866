// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2;

public class Constants {
    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY,
        VIDEO_SOURCE_CAMERA_SECONDARY,
        VIDEO_SOURCE_SCREEN_PRIMARY,
        VIDEO_SOURCE_SCREEN_SECONDARY,
        VIDEO_SOURCE_CUSTOM,
        VIDEO_SOURCE_MEDIA_PLAYER,
        VIDEO_SOURCE_RTC_IMAGE_PNG,
        VIDEO_SOURCE_RTC_IMAGE_JPEG,
        VIDEO_SOURCE_RTC_IMAGE_GIF,
        VIDEO_SOURCE_TRANSCODED,
        VIDEO_SOURCE_UNKNOWN
    }

    public enum ScreenScenarioType {
        SCREEN_SCENARIO_DOCUMENT,
        SCREEN_SCENARIO_GAMING,
        SCREEN_SCENARIO_VIDEO
    }
}
