/*
 * Exposes the RTC engine operations to the JS side as static ByJs functions. Each one passes its
 * arguments unchanged to the matching static member of UTSAgoraRtcEngineKit and returns that
 * member's result as is. Where the target reports results through a Kotlin function, the wrapper
 * builds an anonymous function that hands each UTSJSONObject result to the caller's UTSCallback.
 * None of these functions reads or writes state of this class, and none adds checks, so any
 * required call order comes only from UTSAgoraRtcEngineKit.
 */
package uts.sdk.modules.wrsUtsShengwang

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngineEx
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST")
open class UTSAgoraRtcEngineKitByJs : UTSAgoraRtcEngineKit() {
	public companion object {
		/**
		 * Copies UTSAgoraRtcEngineKit.agoraKit once, when this companion is first initialized.
		 * Later reassignments of the source do not appear here, and no function below reads this
		 * field.
		 */
		var agoraKit: RtcEngineEx? = UTSAgoraRtcEngineKit.agoraKit;
		/**
		 * A one-time copy of UTSAgoraRtcEngineKit.delegate, made in the same way and likewise not
		 * read by any function in this class.
		 */
		var delegate: UTSIRtcEngineEventHandler? = UTSAgoraRtcEngineKit.delegate;
		/**
		 * The callback is optional. The adapter checks for null each time it is invoked, so with a
		 * null callback the result from setConfig is dropped and no error is raised.
		 */
		fun setConfigByJs(params: UTSJSONObject, callback: UTSCallback?) {
			UTSAgoraRtcEngineKit.setConfig(params, fun(res: UTSJSONObject){
				if (callback != null) {
					callback.invoke(res)
				}
			})
		}
		fun setLogFileByJs(filePath: String) {
			UTSAgoraRtcEngineKit.setLogFile(filePath)
		}
		fun setLocalAccessPointByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.setLocalAccessPoint(params)
		}
		/**
		 * The role is passed on as a raw Int with no range check in this wrapper.
		 */
		fun setClientRoleByJs(role: Int) {
			UTSAgoraRtcEngineKit.setClientRole(role)
		}
		fun enableVideoByJs() {
			UTSAgoraRtcEngineKit.enableVideo()
		}
		fun enableAudioByJs() {
			UTSAgoraRtcEngineKit.enableAudio()
		}
		fun setVideoEncoderConfigurationByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.setVideoEncoderConfiguration(params)
		}
		fun startPreviewByJs() {
			UTSAgoraRtcEngineKit.startPreview()
		}
		fun setDefaultAudioRouteToSpeakerphoneByJs(defaultToSpeaker: Boolean) {
			UTSAgoraRtcEngineKit.setDefaultAudioRouteToSpeakerphone(defaultToSpeaker)
		}
		/**
		 * Returns whatever Int? joinChannel produces, null included, without mapping it.
		 */
		fun joinChannelByJs(params: UTSJSONObject): Int? {
			return UTSAgoraRtcEngineKit.joinChannel(params)
		}
		fun disableAudioByJs() {
			UTSAgoraRtcEngineKit.disableAudio()
		}
		fun disableVideoByJs() {
			UTSAgoraRtcEngineKit.disableVideo()
		}
		fun stopPreviewByJs() {
			UTSAgoraRtcEngineKit.stopPreview()
		}
		/**
		 * Unlike in setConfigByJs, the callback here is required, so the adapter invokes it
		 * directly for each result.
		 */
		fun leaveChannelByJs(callback: UTSCallback) {
			UTSAgoraRtcEngineKit.leaveChannel(fun(res: UTSJSONObject){
				callback.invoke(res)
			})
		}
		fun startScreenCaptureByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.startScreenCapture(params)
		}
		fun stopScreenCaptureByJs() {
			UTSAgoraRtcEngineKit.stopScreenCapture()
		}
		fun setScreenCaptureScenarioByJs(value: Int) {
			UTSAgoraRtcEngineKit.setScreenCaptureScenario(value)
		}
		fun updateChannelByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.updateChannel(params)
		}
		fun updateScreenCaptureByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.updateScreenCapture(params)
		}
		fun muteRemoteAudioStreamByJs(uid: Int, mute: Boolean) {
			UTSAgoraRtcEngineKit.muteRemoteAudioStream(uid, mute)
		}
		fun muteRemoteVideoStreamByJs(uid: Int, mute: Boolean) {
			UTSAgoraRtcEngineKit.muteRemoteVideoStream(uid, mute)
		}
		fun prepareSystemBroadcasterByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.prepareSystemBroadcaster(params)
		}
		/**
		 * Forwards teardown directly. This wrapper holds nothing of its own to release.
		 */
		fun destroyByJs() {
			UTSAgoraRtcEngineKit.destroy()
		}
		fun enableLocalAudioByJs(enabled: Boolean) {
			UTSAgoraRtcEngineKit.enableLocalAudio(enabled)
		}
		fun enableLocalVideoByJs(enabled: Boolean) {
			UTSAgoraRtcEngineKit.enableLocalVideo(enabled)
		}
		fun setEnableSpeakerphoneByJs(enabled: Boolean) {
			UTSAgoraRtcEngineKit.setEnableSpeakerphone(enabled)
		}
		/**
		 * The camera queries and setters from here on pass nullable results straight through. A
		 * null from UTSAgoraRtcEngineKit reaches the JS caller as null, not as false or zero.
		 */
		fun switchCameraByJs(): Int? {
			return UTSAgoraRtcEngineKit.switchCamera()
		}
		fun isCameraTorchSupportedByJs(): Boolean? {
			return UTSAgoraRtcEngineKit.isCameraTorchSupported()
		}
		fun setCameraTorchOnByJs(isOn: Boolean): Int? {
			return UTSAgoraRtcEngineKit.setCameraTorchOn(isOn)
		}
		fun isCameraExposureSupportedByJs(): Boolean? {
			return UTSAgoraRtcEngineKit.isCameraExposureSupported()
		}
		fun setCameraExposureFactorByJs(exposureFactor: Int): Int? {
			return UTSAgoraRtcEngineKit.setCameraExposureFactor(exposureFactor)
		}
		fun cameraMaxZoomFactorByJs(): Float? {
			return UTSAgoraRtcEngineKit.cameraMaxZoomFactor()
		}
		fun isCameraZoomSupportedByJs(): Boolean? {
			return UTSAgoraRtcEngineKit.isCameraZoomSupported()
		}
		fun setCameraZoomFactorByJs(zoomFactor: Float): Int? {
			return UTSAgoraRtcEngineKit.setCameraZoomFactor(zoomFactor)
		}
		fun isCameraFocusPositionInPreviewSupportedByJs(): Boolean? {
			return UTSAgoraRtcEngineKit.isCameraFocusPositionInPreviewSupported()
		}
		/**
		 * x and y are forwarded as given, with no scaling or bounds check in this wrapper.
		 */
		fun setCameraFocusPositionInPreviewByJs(x: Float, y: Float): Int? {
			return UTSAgoraRtcEngineKit.setCameraFocusPositionInPreview(x, y)
		}
		fun setChannelProfileByJs(profile: Int): Int? {
			return UTSAgoraRtcEngineKit.setChannelProfile(profile)
		}
		fun muteLocalVideoStreamByJs(mute: Boolean): Int? {
			return UTSAgoraRtcEngineKit.muteLocalVideoStream(mute)
		}
		fun muteAllRemoteAudioStreamsByJs(mute: Boolean): Int? {
			return UTSAgoraRtcEngineKit.muteAllRemoteAudioStreams(mute)
		}
		fun muteAllRemoteVideoStreamsByJs(mute: Boolean): Int? {
			return UTSAgoraRtcEngineKit.muteAllRemoteVideoStreams(mute)
		}
		fun setAudioProfileByJs(profile: Int): Int? {
			return UTSAgoraRtcEngineKit.setAudioProfile(profile)
		}
		fun adjustPlaybackSignalVolumeByJs(volume: Int): Int? {
			return UTSAgoraRtcEngineKit.adjustPlaybackSignalVolume(volume)
		}
		/**
		 * renderMode and mirrorMode are raw Int codes, forwarded without validation.
		 */
		fun setLocalRenderModeByJs_feOb9K0(renderMode: Int, mirrorMode: Int) {
			UTSAgoraRtcEngineKit.setLocalRenderMode_feOb9K0(renderMode, mirrorMode)
		}
		fun isCameraAutoFocusFaceModeSupportedByJs(): Boolean? {
			return UTSAgoraRtcEngineKit.isCameraAutoFocusFaceModeSupported()
		}
		fun setCameraAutoFocusFaceModeEnabledByJs(enable: Boolean) {
			UTSAgoraRtcEngineKit.setCameraAutoFocusFaceModeEnabled(enable)
		}
		/**
		 * All three arguments are forwarded by position. Because interval and smooth are both Int,
		 * swapping them at a call site would compile without any warning.
		 */
		fun enableAudioVolumeIndicationByJs(interval: Int, smooth: Int, reportVad: Boolean) {
			UTSAgoraRtcEngineKit.enableAudioVolumeIndication(interval, smooth, reportVad)
		}
		/**
		 * Two separate adapters are built here. The first sends results to callback and the second
		 * to joinSuccessCallback, so each JS callback receives only what the target passes to its
		 * own slot.
		 */
		fun joinChannelExByJs(params: UTSJSONObject, callback: UTSCallback, joinSuccessCallback: UTSCallback) {
			UTSAgoraRtcEngineKit.joinChannelEx(params, fun(res: UTSJSONObject){
				callback.invoke(res)
			}, fun(res: UTSJSONObject){
				joinSuccessCallback.invoke(res)
			})
		}
		/**
		 * Works like leaveChannelByJs, except that params is forwarded first. The callback is
		 * required and is invoked for every result the target reports.
		 */
		fun leaveChannelExByJs(params: UTSJSONObject, callback: UTSCallback) {
			UTSAgoraRtcEngineKit.leaveChannelEx(params, fun(res: UTSJSONObject){
				callback.invoke(res)
			})
		}
		fun updateChannelExByJs(params: UTSJSONObject) {
			UTSAgoraRtcEngineKit.updateChannelEx(params)
		}
		/**
		 * This Ex function and the ones after it take the connection as a raw UTSJSONObject and
		 * hand it over untouched. This wrapper neither reads nor validates its contents.
		 */
		fun adjustUserPlaybackSignalVolumeExByJs_OzbTU_A(uid: Int, volume: Int, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.adjustUserPlaybackSignalVolumeEx_OzbTU_A(uid, volume, connection)
		}
		fun muteAllRemoteAudioStreamsExByJs(mute: Boolean, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.muteAllRemoteAudioStreamsEx(mute, connection)
		}
		fun muteAllRemoteVideoStreamsExByJs(mute: Boolean, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.muteAllRemoteVideoStreamsEx(mute, connection)
		}
		fun muteLocalVideoStreamExByJs(mute: Boolean, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.muteLocalVideoStreamEx(mute, connection)
		}
		fun muteRemoteAudioStreamExByJs_OzbTU_A(uid: Int, mute: Boolean, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.muteRemoteAudioStreamEx_OzbTU_A(uid, mute, connection)
		}
		fun muteRemoteVideoStreamExByJs_OzbTU_A(uid: Int, mute: Boolean, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.muteRemoteVideoStreamEx_OzbTU_A(uid, mute, connection)
		}
		fun setRemoteRenderModeExByJs_qeJuyTQ(uid: Int, renderMode: Int, mirrorMode: Int, connection: UTSJSONObject) {
			UTSAgoraRtcEngineKit.setRemoteRenderModeEx_qeJuyTQ(uid, renderMode, mirrorMode, connection)
		}

		fun startPreviewWithSourceTypeByJs(sourceType: Int): Int? {
			return UTSAgoraRtcEngineKit.startPreviewWithSourceType(sourceType)
		}
		/**
		 * Forwards params and the isStart flag together. This wrapper does not itself call
		 * startScreenCaptureByJs or updateScreenCaptureByJs.
		 */
		fun startOrUpdateScreenCaptureByJs(params: UTSJSONObject, isStart: Boolean) {
			UTSAgoraRtcEngineKit.startOrUpdateScreenCapture(params, isStart)
		}
		/**
		 * params is typed Any?, so any value, null included, reaches
		 * getAgoraRtcChannelMediaOptions. Its ChannelMediaOptions? result, which may be null, is
		 * returned to the caller unchanged.
		 */
		fun getAgoraRtcChannelMediaOptionsByJs(params: Any?): ChannelMediaOptions? {
			return UTSAgoraRtcEngineKit.getAgoraRtcChannelMediaOptions(params)
		}
	}
}
