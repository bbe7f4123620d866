/*
 * Turns RTC engine events into one shape of message and passes each to a single listener function.
 * Every event that is forwarded becomes a fresh UTSJSONObject whose "opt" key names the event,
 * plus any fields the event carries. The engine calls the overrides, each override calls super
 * first, and then, if it forwards the event, it builds the object and calls the callback. Some
 * overrides only call super and send nothing, so the listener never hears those events. The
 * callback field is the only state, and whoever sets it last is the only receiver.
 */
package uts.sdk.modules.wrsUtsShengwang

import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.dcloud.uts.UTSJSONObject

/**
 * Open, so a subclass can override individual events further; a subclass that skips super.on...
 * also skips the base handler's behaviour.
 */
open class UTSIRtcEngineEventHandler: IRtcEngineEventHandler(){
	/**
	 * Holds one listener, not a list, so assigning a new function replaces the old one. While it
	 * is null, the forwarding overrides still build their objects but then drop them.
	 */
	public var callback: ((ret: UTSJSONObject) -> Unit)? = null
	
    /**
     * Sends the raw integer error code under "error", e.g. {"error": err, "opt": "onError"}.
     */
    override fun onError(err: Int) {
        super.onError(err)
        val ret = UTSJSONObject()
		ret.set("error", err)
        ret.set("opt", "onError")
        // The ?. call reads the field again, so if the callback is set to null between the check
        // and the call, the call is skipped instead of throwing.
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
    /**
     * The stats argument is not copied into the message, so the listener gets only "opt".
     */
    override fun onLeaveChannel(stats: RtcStats) {
        super.onLeaveChannel(stats)
        val ret = UTSJSONObject()
        ret.set("opt", "onLeaveChannel")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
    /**
     * The opt value is "onJoinChannel", not the method name, so a listener must match that exact
     * string. For example, joining as uid 1234 sends {"uid": 1234, "elapsed": …, "channel": …,
     * "opt": "onJoinChannel"}.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        val ret = UTSJSONObject()
        ret.set("uid", uid)
		ret.set("elapsed", elapsed)
        ret.set("channel", channel)
        ret.set("opt", "onJoinChannel")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
    /**
     * Only the two integer roles go into the message; newRoleOptions is not sent on.
     */
    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions) {
        super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
        val ret = UTSJSONObject()
        ret.set("oldRole", oldRole)
		ret.set("newRole", newRole)
        ret.set("opt", "onClientRoleChanged")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
    /**
     * Uses the same keys as the join message, so the listener can tell a rejoin from a join only
     * by "onRejoinChannel".
     */
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        val ret = UTSJSONObject()
		ret.set("uid", uid)
		ret.set("elapsed", elapsed)
		ret.set("channel", channel)
        ret.set("opt", "onRejoinChannel")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
	/**
	 * Only calls super, so the listener never sees remote audio state changes, and
	 * onRemoteVideoStateChanged below works the same way.
	 */
	override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int){
		super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
	}
    
	override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int){
		super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
	}
    
    override fun onUserJoined(uid: Int, elapsed: Int) {
		super.onUserJoined(uid, elapsed)
		val ret = UTSJSONObject()
		ret.set("uid", uid)
		ret.set("elapsed", elapsed)
		ret.set("opt", "onUserJoined")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
    
    /**
     * The reason is passed on as the engine's raw integer code, without being turned into text.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        val ret = UTSJSONObject()
		ret.set("uid", uid)
		ret.set("reason", reason)
        ret.set("opt", "onUserOffline")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
    /**
     * The stats object is dropped, so the message only tells the listener that the report
     * happened. The two remote stats overrides below work the same way.
     */
    override fun onLocalAudioStats(stats: LocalAudioStats) {
		super.onLocalAudioStats(stats)
		val ret = UTSJSONObject()
		ret.set("opt", "onLocalAudioStats")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
    
    override fun onRemoteAudioStats(stats: RemoteAudioStats) {
		super.onRemoteAudioStats(stats)
		val ret = UTSJSONObject()
		ret.set("opt", "onRemoteAudioStats")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
    
    /**
     * Forwards nothing, unlike onRemoteVideoStats, so local video stats never reach the listener.
     */
    override fun onLocalVideoStats(source: Constants.VideoSourceType, stats: LocalVideoStats){
		super.onLocalVideoStats(source, stats)
	}
    
    override fun onRemoteVideoStats(stats: RemoteVideoStats) {
		super.onRemoteVideoStats(stats)
		val ret = UTSJSONObject()
		ret.set("opt", "onRemoteVideoStats")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
	
	/**
	 * The source is stored as the Constants.VideoSourceType enum value itself, not as an integer,
	 * while state and reason are raw integers.
	 */
	override fun onLocalVideoStateChanged(source: Constants.VideoSourceType, state: Int, reason: Int){
        super.onLocalVideoStateChanged(source, state, reason)
        val ret = UTSJSONObject()
		ret.set("source", source)
		ret.set("state", state)
		ret.set("reason", reason)
        ret.set("opt", "onLocalVideoStateChanged")
        if (callback != null) {
            callback?.invoke(ret)
        }
    }
    
	override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
		super.onClientRoleChangeFailed(reason, currentRole)
		val ret = UTSJSONObject()
		ret.set("reason", reason)
		ret.set("currentRole", currentRole)
		ret.set("opt", "onClientRoleChangeFailed")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}

	/**
	 * This override and the next two only call super, so account registration, user info and user
	 * state changes stay inside the engine.
	 */
	override fun onLocalUserRegistered(uid: Int, userAccount: String){
		super.onLocalUserRegistered(uid, userAccount)
	}
	
	override fun onUserInfoUpdated(uid: Int, userInfo: io.agora.rtc2.UserInfo){
		super.onUserInfoUpdated(uid, userInfo)
	}
	
	override fun onUserStateChanged(uid: Int, state: Int){
		super.onUserStateChanged(uid, state)
	}
	
    /**
     * Both state and reason are sent as raw integer codes, so the listener has to interpret them.
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
		super.onConnectionStateChanged(state, reason)
		val ret = UTSJSONObject()
		ret.set("state", state)
		ret.set("reason", reason)
		ret.set("opt", "onConnectionStateChanged")
		if (callback != null) {
			callback?.invoke(ret)
		}
	}
	
	/**
	 * The two wireless acceleration overrides here only call super, so the listener gets none of
	 * their messages or stats.
	 */
	override fun onWlAccMessage(reason: Int, action: Int, wlAccMsg: String){
		super.onWlAccMessage(reason, action, wlAccMsg)
	}
	
	override fun onWlAccStats(currentStats: WlAccStats, averageStats: WlAccStats){
		super.onWlAccStats(currentStats, averageStats)
	}

    /**
     * Interrupted, lost and banned each send a message with only "opt", so the listener tells them
     * apart by that name.
     */
    override fun onConnectionInterrupted() {
		super.onConnectionInterrupted()
		val ret = UTSJSONObject()
		ret.set("opt", "onConnectionInterrupted")
		if (callback != null) {
			callback?.invoke(ret)
		}
	}
	
    override fun onConnectionLost() {
		super.onConnectionLost()
		val ret = UTSJSONObject()
		ret.set("opt", "onConnectionLost")
		if (callback != null) {
			callback?.invoke(ret)
		}
	}
    
    override fun onConnectionBanned() {
		super.onConnectionBanned()
		val ret = UTSJSONObject()
		ret.set("opt", "onConnectionBanned")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
    
    /**
     * This is the only event that sends the token string; it is stored under "token".
     */
    override fun onTokenPrivilegeWillExpire(token: String) {
        super.onTokenPrivilegeWillExpire(token)
        val ret = UTSJSONObject()
        ret.set("token", token);
        ret.set("opt", "onTokenPrivilegeWillExpire")
		if (callback != null) {
		   callback?.invoke(ret)
		}
    }
    
    /**
     * Sends only "opt". The payload holds no token or channel data.
     */
    override fun onRequestToken() {
		super.onRequestToken()
		val ret = UTSJSONObject()
		ret.set("opt", "onRequestToken")
		if (callback != null) {
			callback?.invoke(ret)
		}
	}
    
    /**
     * Sends the integer failure code under "error", the same key that onError uses, so "opt" is
     * what tells the two apart.
     */
    override fun onLicenseValidationFailure(error: Int) {
		super.onLicenseValidationFailure(error)
		val ret = UTSJSONObject()
		ret.set("error", error)
		ret.set("opt", "onLicenseValidationFailure")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
	
	/**
	 * From this override through onFirstRemoteVideoFrame, each one only calls super, so speaker
	 * and first frame events are not forwarded.
	 */
	override fun onActiveSpeaker(uid: Int){
		super.onActiveSpeaker(uid)
	}
	
	override fun onVideoStopped(){
		super.onVideoStopped()
	}
    
    override fun onFirstLocalVideoFrame(source: Constants.VideoSourceType, width: Int, height: Int, elapsed: Int) {
        super.onFirstLocalVideoFrame(source, width, height, elapsed)
    }
    
    override fun onFirstLocalVideoFramePublished(source: Constants.VideoSourceType, elapsed: Int) {
		super.onFirstLocalVideoFramePublished(source, elapsed)
	}
	
	override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int){
		super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
	}
	
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
		super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
	}
    
    /**
     * "muted" is a boolean. onUserMuteVideo below uses the same keys, and only "opt" tells audio
     * from video.
     */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
		super.onUserMuteAudio(uid, muted)
		val ret = UTSJSONObject()
		ret.set("uid", uid)
		ret.set("muted", muted)
		ret.set("opt", "onUserMuteAudio")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
	
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
		super.onUserMuteVideo(uid, muted)
		val ret = UTSJSONObject()
		ret.set("uid", uid)
		ret.set("muted", muted)
		ret.set("opt", "onUserMuteVideo")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
	
	/**
	 * This override and the video size and audio publish overrides below only call super, so none
	 * of them send a message.
	 */
	override fun onUserEnableVideo(uid: Int, enabled: Boolean){
		super.onUserEnableVideo(uid, enabled)
	}

	override fun onUserEnableLocalVideo(uid: Int, enabled: Boolean){
		super.onUserEnableLocalVideo(uid, enabled)
	}
	
	override fun onVideoSizeChanged(source: Constants.VideoSourceType,uid: Int, width: Int, height: Int, rotation: Int){
		super.onVideoSizeChanged(source, uid, width, height, rotation)
	}
	
	override fun onAudioPublishStateChanged(channel: String, oldState: Int, newState: Int, elapseSinceLastState: Int){
		super.onAudioPublishStateChanged(channel, oldState, newState, elapseSinceLastState)
	}
	
    /**
     * The opt value "onReportAudioVolumeIndicationOfSpeakers" does not match the method name. Only
     * totalVolume is sent; the per-speaker array, whose entries may be null, is not passed on.
     */
    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo?>, totalVolume: Int) {
		super.onAudioVolumeIndication(speakers, totalVolume)
		val ret = UTSJSONObject()
		ret.set("totalVolume", totalVolume)
		ret.set("opt", "onReportAudioVolumeIndicationOfSpeakers")
		if (callback != null) {
		   callback?.invoke(ret)
		}
	}
}
