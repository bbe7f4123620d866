/*
 * Binds a native SurfaceView to the shared RtcEngine in UTSAgoraRtcEngineKit as a local or remote
 * video canvas. The localVideo, remoteVideo and remoteVideoEx props carry JSON strings. Each prop
 * setter stores its string and dispatches a watch event. The watchers registered in `$init` then
 * call the matching *Change method, which parses the JSON, builds a VideoCanvas around `$el` and
 * hands it to the engine. NVLoaded runs all three *Change methods once after the view exists, then
 * emits onLoadView.
 */
package uts.sdk.modules.wrsUtsShengwang

import android.view.SurfaceView

import com.taobao.weex.ui.component.WXComponentProp

import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.component.UTSSize
import io.dcloud.uts.console

open class WrsUtsShengwangComponent(instance: io.dcloud.feature.uniapp.UniSDKInstance?, parent: io.dcloud.feature.uniapp.ui.component.AbsVContainer<*>?, componentData: io.dcloud.feature.uniapp.ui.action.AbsComponentData<*>?) : io.dcloud.uts.component.UTSComponent<SurfaceView>(instance, parent, componentData) {
    override fun NVLoad(): android.view.SurfaceView {
        // The `!!` throws if the component has no Android context.
        return SurfaceView(this.`$androidContext`!!)
    }
    override fun NVLoaded() {
        // Props set before loading are applied here, after the view exists, because getVideoCanvas
        // reads `$el` with `!!`.
        this.localVideoChange()
        this.remoteVideoChange()
        this.remoteVideoExChange()
        this.`$emit`("onLoadView", UTSJSONObject())
    }
    override fun NVBeforeLoad() {}
    override fun NVBeforeUnload() {}
    override fun NVUnloaded() {}
    override fun NVLayouted() {}
    override fun NVMeasure(size: UTSSize): UTSSize {
        return size
    }
    override fun created() {}
    override fun unmounted() {}
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun localVideoChange() {
        // An empty string means no local canvas is configured, so nothing is parsed or sent to the
        // engine.
        if (this.localVideo.length <= 0) {
            return
        }
        console.log("localVideoChange")
        val localParams = JSON.parse(this.localVideo)
        if (localParams != null) {
            // Assumes the JSON parses to an object; any other parsed type makes the cast throw.
            this.setupLocalOrRemoteVideoJSONObject(UTSAgoraRtcEngineKit.agoraKit, localParams as UTSJSONObject, true)
        }
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun remoteVideoChange() {
        if (this.remoteVideo.length <= 0) {
            return
        }
        val remoteParams = JSON.parse(this.remoteVideo)
        if (remoteParams != null) {
            this.setupLocalOrRemoteVideoJSONObject(UTSAgoraRtcEngineKit.agoraKit, remoteParams as UTSJSONObject, false)
        }
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun remoteVideoExChange() {
        if (this.remoteVideoEx.length <= 0) {
            return
        }
        val remoteParams = JSON.parse(this.remoteVideoEx)
        if (remoteParams != null) {
            this.setupRemoteVideoEx(remoteParams as UTSJSONObject)
        }
    }
    /**
     * Both videoCanvas and connection keys must be present; if either is missing, the call does
     * nothing.
     */
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun setupRemoteVideoEx(params: UTSJSONObject) {
        val canvas = params["videoCanvas"]
        val connection = params["connection"]
        if (canvas != null && connection != null) {
            val videoCanvas = this.getVideoCanvas(canvas as UTSJSONObject)
            val rtcConnection = this.getConnection(connection as UTSJSONObject)
            // If the engine is null, the safe call skips the setup silently.
            UTSAgoraRtcEngineKit.agoraKit?.setupRemoteVideoEx(videoCanvas, rtcConnection)
        }
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun setupLocalVideo(params: String) {
        this.setupLocalOrRemoteVideo(UTSAgoraRtcEngineKit.agoraKit, params, true)
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun setupRemoteVideo(params: String) {
        this.setupLocalOrRemoteVideo(UTSAgoraRtcEngineKit.agoraKit, params, false)
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun setupLocalOrRemoteVideo(kit: RtcEngine?, params: String, isLocal: Boolean) {
        val videoParams = JSON.parse(params)
        if (videoParams != null) {
            this.setupLocalOrRemoteVideoJSONObject(kit, videoParams as UTSJSONObject, isLocal)
        }
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun setupLocalOrRemoteVideoJSONObject(kit: RtcEngine?, json: UTSJSONObject, isLocal: Boolean) {
        console.log("setupLocalOrRemoteVideoJSONObject")
        val videoCanvas = this.getVideoCanvas(json)
        if (isLocal) {
            console.log("setupLocalOrRemoteVideoJSONObject isLocal")
            // A null kit makes this a no-op rather than an error.
            kit?.setupLocalVideo(videoCanvas)
        } else {
            kit?.setupRemoteVideo(videoCanvas)
        }
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun getConnection(params: UTSJSONObject): RtcConnection {
        return UTSAgoraRtcEngineKit.getConnection(params)
    }
    @com.taobao.weex.annotation.JSMethod(uiThread = false)
    public open fun getVideoCanvas(json: UTSJSONObject): VideoCanvas {
        // The view passed to the constructor may be replaced or cleared by the nullView step
        // below.
        val canvas = VideoCanvas(this.`$el`!!)
        val uid = json["uid"]
        if (uid != null) {
            canvas.uid = ("" + uid).toInt()
        }
        val subviewUid = json["subviewUid"]
        if (subviewUid != null) {
            canvas.subviewUid = ("" + subviewUid).toInt()
        }
        val renderMode = json["renderMode"]
        if (renderMode != null) {
            canvas.renderMode = ("" + renderMode).toInt()
        }
        val mirrorMode = json["mirrorMode"]
        if (mirrorMode != null) {
            canvas.mirrorMode = ("" + mirrorMode).toInt()
        }
        val setupMode = json["setupMode"]
        if (setupMode != null) {
            canvas.setupMode = ("" + setupMode).toInt()
        }
        val sourceType = json["sourceType"]
        if (sourceType != null) {
            canvas.sourceType = ("" + sourceType).toInt()
        }
        // "nullView": true detaches the canvas from this component's view
        val nullView = json["nullView"]
        // The value must be a Boolean for the cast to succeed; false or an absent key keeps `$el`
        // as the view.
        if (nullView != null && nullView as Boolean) {
            canvas.view = null
        } else {
            canvas.view = this.`$el`!!
        }
        return canvas
    }
    /**
     * Raw JSON text for the local canvas; empty means unset.
     */
    open var localVideo: String = ""
    @WXComponentProp(name = "localVideo")
    open fun componentSetLocalVideo(value: String) {
        this.localVideo = value
        // The dispatch reaches the watcher registered in `$init`, which reapplies the canvas to
        // the engine.
        this.`$componentWatchDispatch`("localVideo", value)
    }
    open var remoteVideo: String = ""
    @WXComponentProp(name = "remoteVideo")
    open fun componentSetRemoteVideo(value: String) {
        this.remoteVideo = value
        this.`$componentWatchDispatch`("remoteVideo", value)
    }
    open var remoteVideoEx: String = ""
    @WXComponentProp(name = "remoteVideoEx")
    open fun componentSetRemoteVideoEx(value: String) {
        this.remoteVideoEx = value
        this.`$componentWatchDispatch`("remoteVideoEx", value)
    }
    override fun `$init`() {
        // Each watcher ignores newValue and oldValue and rereads the stored field instead.
        this.`$watch`("localVideo", fun(newValue: String, oldValue: String) {
            this.localVideoChange()
        })
        this.`$watch`("remoteVideo", fun(newValue: String, oldValue: String) {
            this.remoteVideoChange()
        })
        this.`$watch`("remoteVideoEx", fun(newValue: String, oldValue: String) {
            this.remoteVideoExChange()
        })
    }
}
