/*
 * Provides a static setCategory that ignores its argument and changes nothing on Android.
 */
package uts.sdk.modules.wrsUtsShengwang

open class UTSAVAudioSession {
	public companion object {
		// No-op on Android.
		fun setCategory(category: String) {

		}
	}
}
