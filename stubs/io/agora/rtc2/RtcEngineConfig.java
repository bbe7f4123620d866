// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public int mAreaCode;
    public int mChannelProfile;
    public int mAudioScenario;
    public IRtcEngineEventHandler mEventHandler;
}
