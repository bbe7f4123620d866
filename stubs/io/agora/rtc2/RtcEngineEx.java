// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only. The engine that RtcEngine.create gives, with the calls on one connection.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }

    public int setupRemoteVideoEx(VideoCanvas canvas, RtcConnection connection) { return record("setupRemoteVideoEx", canvas, connection); }
}
