// Stand-in for the Agora engine SDK (io.agora.rtc2), whose real engine is native Android code that does not
// load on the JVM: called members only.
package io.agora.rtc2;

/**
 * No fields here, unlike the SDK's UserInfo, which holds uid and userAccount.
 */
public class UserInfo {
}
