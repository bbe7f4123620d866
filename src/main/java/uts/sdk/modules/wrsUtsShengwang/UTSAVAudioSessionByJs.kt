/*
 * Adds a JS-facing setCategoryByJs that passes the category unchanged to
 * UTSAVAudioSession.setCategory.
 */
package uts.sdk.modules.wrsUtsShengwang

@Suppress("UNCHECKED_CAST")
open class UTSAVAudioSessionByJs : UTSAVAudioSession() {
	public companion object {
		fun setCategoryByJs(category: String) {
			UTSAVAudioSession.setCategory(category)
		}
	}
}
