// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2.proxy;

import java.util.ArrayList;

public class LocalAccessPointConfiguration {
    public ArrayList<String> ipList;
    public int mode;
    public AdvancedConfigInfo advancedConfig;

    public static class AdvancedConfigInfo {
        public LogUploadServerInfo logUploadServer;
    }

    public static class LogUploadServerInfo {
        public String serverDomain;
        public int serverPort;
        public String serverPath;
        public boolean serverHttps;
    }
}
