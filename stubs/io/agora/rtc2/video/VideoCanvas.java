// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int uid;
    public int subviewUid;
    public int renderMode;
    public int mirrorMode;
    public int setupMode;
    public int sourceType;

    public VideoCanvas(View view) {
        // renderMode stays 0 here; the SDK's constructor sets RENDER_MODE_HIDDEN.
        this.view = view;
    }
}
