/*
 * Passes UTS calls that carry UTSJSONObject arguments on to one shared RTC engine. setConfig
 * builds the engine from the app context and an options object, and installs a single event
 * handler that receives the callback given there. Most other methods read fields from their
 * arguments and turn them into engine parameter objects such as ChannelMediaOptions,
 * RtcConnection, VideoEncoderConfiguration or ScreenCaptureParameters, then call the engine.
 * Number fields are turned into strings and parsed as Int, so both numbers and number strings are
 * accepted. setConfig must run before anything else, and destroy releases the engine. The Ex
 * variants name a channel through a connection object that getConnection converts.
 */
package uts.sdk.modules.wrsUtsShengwang

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.ScreenCaptureParameters
import io.agora.rtc2.proxy.LocalAccessPointConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject

/**
 * Declared open but has an empty body, so callers reach every member through the companion, e.g.
 * UTSAgoraRtcEngineKit.startOrUpdateScreenCapture.
 */
open class UTSAgoraRtcEngineKit {

    /**
     * State lives in the companion object, so every instance shares one engine and one event
     * handler. Until setConfig succeeds, and after destroy, agoraKit is null and every call below
     * does nothing, returning null where it returns a value.
     */
    companion object {
        /**
         * Replaced on each setConfig call; it holds the callback passed to setConfig and serves as
         * the main engine's event handler.
         */
        var delegate: UTSIRtcEngineEventHandler? = null
        /**
         * Typed as RtcEngineEx rather than RtcEngine so that the Ex methods below can take an
         * RtcConnection.
         */
        var agoraKit: RtcEngineEx? = null

        /**
         * Each call replaces delegate and agoraKit. Nothing here releases an engine made by an
         * earlier call, so call destroy first when reconfiguring.
         */
        public fun setConfig(params: UTSJSONObject, callback: ((res: UTSJSONObject) -> Unit)?) {

            // Only UTSError is caught, and it is then ignored. A failed cast or number parse of a
            // params field leaves this method as an exception.
            try {

                val ctx = UTSAndroid.getAppContext();
                // With no app context nothing is created, agoraKit keeps its previous value and
                // the callback is never attached.
                ctx?.let {
                    val config = RtcEngineConfig();
                    config.mContext = ctx;


                    params.get("appId")?.let {
                        // appId must already be a String, or the cast throws ClassCastException.
                        config.mAppId =  it as String
                    }
                    params.get("areaCode")?.let {
                        // Accepts 86 or "86" alike: both become "86" and then 86. A Double such as
                        // 86.0 becomes "86.0", and toInt throws NumberFormatException.
                        // channelProfile and audioScenario below behave the same way.
                        config.mAreaCode =  ("" + it).toInt()
                    }
                    params.get("channelProfile")?.let {
                        config.mChannelProfile =  ("" + it).toInt()
                    }
                    params.get("audioScenario")?.let {
                        config.mAudioScenario =  ("" + it).toInt()
                    }

                    // The handler is built and given its callback before create because the engine
                    // takes its event handler from config.mEventHandler.
                    delegate = UTSIRtcEngineEventHandler();
                    delegate?.callback = callback;

                    config.mEventHandler = delegate;
                    agoraKit = RtcEngine.create(config) as RtcEngineEx

                }

            } catch (e: UTSError) {


            }
        }


        fun setLogFile(filePath:String){
            agoraKit?.setLogFile(filePath);
        }

        fun setLocalAccessPoint(params:UTSJSONObject){

            // The whole configuration is built before the engine is called. Nested objects are
            // made only when their key is present, so a missing advancedConfig leaves that field
            // as constructed.
            val configInfo = LocalAccessPointConfiguration()
            params.get("ipList")?.let {
                // The cast checks only that the value is a UTSArray; the element types are not
                // checked at this point.
                configInfo.ipList = it as UTSArray<String>;
            }
            params.get("mode")?.let {
                configInfo.mode = ("" + it).toInt()
            }
            params.get("advancedConfig")?.let {
                var advancedConfig:UTSJSONObject = it as UTSJSONObject
                var advancedConfigInfo:LocalAccessPointConfiguration.AdvancedConfigInfo  = LocalAccessPointConfiguration.AdvancedConfigInfo();
                // A present advancedConfig without logUploadServer still attaches a fresh
                // AdvancedConfigInfo with nothing set.
                advancedConfig.get("logUploadServer")?.let {
                    var serverInfo:LocalAccessPointConfiguration.LogUploadServerInfo = LocalAccessPointConfiguration.LogUploadServerInfo();
                    var logUploadServerInfo:UTSJSONObject = it as UTSJSONObject
                    logUploadServerInfo.get("serverDomain")?.let {
                        serverInfo.serverDomain = it as String
                    }
                    logUploadServerInfo.get("serverPort")?.let {
                        serverInfo.serverPort = ("" + it).toInt()
                    }
                    logUploadServerInfo.get("serverPath")?.let {
                        serverInfo.serverPath = it as String
                    }
                    logUploadServerInfo.get("serverHttps")?.let {
                        // serverHttps must be a real Boolean; a string such as "true" throws
                        // ClassCastException.
                        serverInfo.serverHttps = it as Boolean
                    }
                    advancedConfigInfo.logUploadServer = serverInfo
                }
                configInfo.advancedConfig = advancedConfigInfo
            }

            // Does nothing when setConfig has not created an engine; the configuration built above
            // is then discarded.
            agoraKit?.setLocalAccessPoint(configInfo);

        }

        public fun setClientRole(role:Int){
            agoraKit?.setClientRole(role);
        }

        public fun enableVideo(){
            agoraKit?.enableVideo()
        }

        public fun enableAudio(){
            agoraKit?.enableAudio();
        }

        /**
         * Starts from a fresh configuration on every call, so any field missing from params takes
         * the constructed value instead of keeping an earlier setting.
         */
        public fun setVideoEncoderConfiguration(params:UTSJSONObject){
            val config:VideoEncoderConfiguration = VideoEncoderConfiguration();
            var dimensions = params.get("dimensions")
            var frameRate = params.get("frameRate")
            var bitrate = params.get("bitrate")
            var orientationMode = params.get("orientationMode")
            var mirrorMode = params.get("mirrorMode")
            if(dimensions != null){
                var dimensionsInfo:UTSJSONObject = dimensions as UTSJSONObject
                var width = dimensionsInfo.get("width")
                var height = dimensionsInfo.get("height")
                // Both width and height must be present. Given only one, the dimensions stay at
                // their default. For example, {width: 640, height: 360} gives 640x360.
                if(width != null && height != null)
                {
                    val videoDimensions:VideoEncoderConfiguration.VideoDimensions = VideoEncoderConfiguration.VideoDimensions()
                    videoDimensions.width =  ("" + width).toInt();
                    videoDimensions.height =  ("" + height).toInt();
                    config.dimensions = videoDimensions
                }
            }
            if(frameRate != null){
                config.frameRate = ("" + frameRate).toInt()
            }

            if(bitrate != null){

                config.bitrate = ("" + bitrate).toInt()
            }
            if(orientationMode != null){
                var number:Int = ("" + orientationMode).toInt();
                // 0 is adaptive, 1 fixed landscape and 2 fixed portrait. Any other integer is
                // ignored without error.
                when (number) {
                    0 -> config.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                    1 -> config.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE
                    2 -> config.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                }
            }

            if(mirrorMode != null){
                var number:Int = ("" + mirrorMode).toInt()
                // 0 is auto, 1 enabled and 2 disabled; other codes keep the constructed mirror
                // mode.
                when (number) {
                    0 -> config.mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_AUTO
                    1 -> config.mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_ENABLED
                    2 -> config.mirrorMode = VideoEncoderConfiguration.MIRROR_MODE_TYPE.MIRROR_MODE_DISABLED
                }
            }

            //添加codeType视频编码类型
            params.get("codecType")?.let {
                // Uses the numbering shown: for example, 3 selects H265 and 20 generic JPEG. Codes
                // 4, 5 and anything else not listed leave codecType unchanged.
                var number:Int = ("" + it).toInt()
                when (number) {
                    0 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_NONE
                    1 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_VP8
                    2 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_H264
                    3 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_H265
                    6 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_GENERIC
                    20 -> config.codecType = VideoEncoderConfiguration.VIDEO_CODEC_TYPE.VIDEO_CODEC_GENERIC_JPEG
                }
            }

            //degradationPreference
            params.get("degradationPreference")?.let {
                var number:Int = ("" + it).toInt()
                // 0 to 3 pick a preference and 100 selects DISABLED; values from 4 to 99, or any
                // other value, are ignored.
                when (number) {
                    0 -> config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_QUALITY
                    1 -> config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE
                    2 -> config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_BALANCED
                    3 -> config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_RESOLUTION
                    100 -> config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.DISABLED
                }
            }


            agoraKit?.setVideoEncoderConfiguration(config)

        }

        public fun startPreview(){
            agoraKit?.startPreview()

        }
        public fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker:Boolean){
            agoraKit?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
        }

        /**
         * Returns null when token, channelId or uid is missing, or when no engine exists.
         * Otherwise it returns the engine's result code. The uid 1001 and the string "1001" both
         * give 1001.
         */
        public fun joinChannel( params:UTSJSONObject): Int? {
            var ret:Int? = null;
            var token = params.get("token")
            var channelId = params.get("channelId")
            var uid = params.get("uid")
            if(token == null || channelId == null || uid == null){
                return ret;
            }
            // mediaOptions is optional; null gives a default ChannelMediaOptions.
            var mediaOptions = getAgoraRtcChannelMediaOptions(params.get("mediaOptions"));
            // With no mediaOptions handler given, this channel's events go to the handler
            // installed by setConfig.
            ret = agoraKit?.joinChannel(token as String,channelId as String,("" + uid).toInt(),mediaOptions);
            return ret
        }

        public fun disableAudio(){
            agoraKit?.disableAudio();
        }

        public fun disableVideo() {
            agoraKit?.disableVideo();
        }

        public fun stopPreview() {
            agoraKit?.stopPreview();
        }

        /**
         * The callback runs straight after the leave request with an empty object, and it runs
         * even when no engine exists. It does not wait for a leave event from the engine.
         */
        public fun leaveChannel(callback:(res: UTSJSONObject) -> Unit) {
            agoraKit?.leaveChannel()
            var res:UTSJSONObject = UTSJSONObject();
            callback.invoke(res)
        }

        public fun leaveChannelEx(params:UTSJSONObject,callback:(res: UTSJSONObject) -> Unit) {
            // Without a connection key no channel is left, yet the callback still receives an
            // empty object.
            params.get("connection")?.let {
                agoraKit?.leaveChannelEx(getConnection(it as UTSJSONObject))
            }
            var res:UTSJSONObject = UTSJSONObject();
            callback.invoke(res)
        }


        public fun startScreenCapture( params:UTSJSONObject) {
            UTSAgoraRtcEngineKit.startOrUpdateScreenCapture(params, true)
        }

        public fun stopScreenCapture() {
            agoraKit?.stopScreenCapture()
        }

        /**
         * Unlike updateChannelEx, params here is the options object itself, not a wrapper with a
         * mediaOptions key.
         */
        public fun updateChannel( params:UTSJSONObject) {

            var mediaOptions = getAgoraRtcChannelMediaOptions(params);
            agoraKit?.updateChannelMediaOptions(mediaOptions);

        }

        public fun updateScreenCapture( params:UTSJSONObject) {
           UTSAgoraRtcEngineKit.startOrUpdateScreenCapture(params, false)

        };

        public fun muteRemoteAudioStream( uid:Int, mute:Boolean) {
            agoraKit?.muteRemoteAudioStream(uid, mute);
        };

        public fun muteRemoteVideoStream( uid:Int, mute:Boolean){
            agoraKit?.muteRemoteVideoStream(uid, mute);
        };


        /**
         * RtcEngine.destroy is a static call, so it runs even when agoraKit is already null.
         * delegate is not cleared; the next setConfig replaces it.
         */
        public fun destroy() {
            RtcEngine.destroy();
            agoraKit = null;
        }

        public fun enableLocalAudio( enabled:Boolean) {
            agoraKit?.enableLocalAudio(enabled);
        };

        public fun enableLocalVideo( enabled:Boolean) {
            agoraKit?.enableLocalVideo(enabled);
        };

        public fun setEnableSpeakerphone( enabled:Boolean) {
            agoraKit?.setEnableSpeakerphone(enabled);
        };

        /**
         * This and the camera queries below return null when there is no engine; otherwise they
         * return the engine's value unchanged.
         */
        public fun switchCamera():Int?{
            return agoraKit?.switchCamera();
        }

        public fun isCameraTorchSupported():Boolean?{
            return agoraKit?.isCameraTorchSupported();
        }

        public fun setCameraTorchOn( isOn:Boolean):Int?{
            return agoraKit?.setCameraTorchOn(isOn);
        }

        public fun isCameraExposureSupported():Boolean?{
            return agoraKit?.isCameraExposureSupported();
        }

        public fun setCameraExposureFactor( exposureFactor:Int):Int?{
            return agoraKit?.setCameraExposureFactor(exposureFactor);
        }

        public fun cameraMaxZoomFactor():Float?{
            // Read as a property of the engine, not through a method call.
            return agoraKit?.cameraMaxZoomFactor;
        }

        public fun isCameraZoomSupported():Boolean?{
            return agoraKit?.isCameraZoomSupported();
        }

        public fun setCameraZoomFactor(zoomFactor:Float):Int?{
            return agoraKit?.setCameraZoomFactor(zoomFactor);
        }

        public fun isCameraFocusPositionInPreviewSupported():Boolean?{
            // Answers from the engine's isCameraFocusSupported.
            return agoraKit?.isCameraFocusSupported();
        }

        public fun setCameraAutoFocusFaceModeEnabled( enable:Boolean) {
            agoraKit?.setCameraAutoFocusFaceModeEnabled(enable);
        };

        public fun isCameraAutoFocusFaceModeSupported():Boolean?{
            return agoraKit?.isCameraAutoFocusFaceModeSupported();
        }

        public fun setCameraFocusPositionInPreview( x:Float, y:Float):Int?{
            return agoraKit?.setCameraFocusPositionInPreview(x, y);
        }

        public fun setChannelProfile( profile:Int):Int?{
            return agoraKit?.setChannelProfile(profile);
        }

        public fun prepareSystemBroadcaster( params:UTSJSONObject){
        }

        /**
         * 1 document, 2 gaming, 3 video; any other value makes no call.
         */
        public fun setScreenCaptureScenario( value:Int) {
            when (value) {
                1 -> agoraKit?.setScreenCaptureScenario(Constants.ScreenScenarioType.SCREEN_SCENARIO_DOCUMENT)
                2 -> agoraKit?.setScreenCaptureScenario(Constants.ScreenScenarioType.SCREEN_SCENARIO_GAMING)
                3 -> agoraKit?.setScreenCaptureScenario(Constants.ScreenScenarioType.SCREEN_SCENARIO_VIDEO)
            }
        };

        public fun enableAudioVolumeIndication( interval:Int, smooth:Int, reportVad:Boolean) {
            agoraKit?.enableAudioVolumeIndication(interval, smooth, reportVad);
        };

        public fun muteLocalVideoStream( mute:Boolean):Int?{
            return agoraKit?.muteLocalVideoStream(mute);
        }

         public fun muteAllRemoteAudioStreams( mute:Boolean):Int? {
             return agoraKit?.muteAllRemoteAudioStreams(mute);
        };

         public fun muteAllRemoteVideoStreams( mute:Boolean):Int? {
             return agoraKit?.muteAllRemoteVideoStreams(mute);
        };

        public  fun setAudioProfile( profile:Int):Int? {
            return agoraKit?.setAudioProfile(profile);
        };

        public fun adjustPlaybackSignalVolume( volume:Int):Int? {
            return agoraKit?.adjustPlaybackSignalVolume(volume);
        };

        public fun setRemoteRenderModeEx_qeJuyTQ( uid:Int, renderMode:Int, mirrorMode:Int,connection:UTSJSONObject) {
            // getConnection limits the render mode to uid within that one channel.
            agoraKit?.setRemoteRenderModeEx(uid, renderMode, mirrorMode, getConnection(connection));
        };

        public fun setLocalRenderMode_feOb9K0( renderMode:Int, mirrorMode:Int) {
            agoraKit?.setLocalRenderMode(renderMode, mirrorMode);
        };

        /**
         * Requires connection. Options are read from the nested mediaOptions key, and defaults are
         * sent when it is missing.
         */
        public fun updateChannelEx( params:UTSJSONObject) {
            params.get("connection")?.let {
                var mediaOptions = getAgoraRtcChannelMediaOptions(params.get("mediaOptions"));
                agoraKit?.updateChannelMediaOptionsEx(mediaOptions, getConnection(it as UTSJSONObject));
            }
        };

        /**
         * Nothing happens when token or connection is missing. The channel's events go to callback
         * through a handler of its own, and onJoinChannel to joinSuccessCallback as well.
         */
        public fun joinChannelEx( params:UTSJSONObject,callback:(res: UTSJSONObject) -> Unit,joinSuccessCallback:(res: UTSJSONObject) -> Unit) {
            var token = params.get("token")
            var connection = params.get("connection")
            if(token == null || connection == null){
                return;
            }
            var mediaOptions = getAgoraRtcChannelMediaOptions(params.get("mediaOptions"));
            var handler = UTSIRtcEngineEventHandler();
            // Each call makes its own handler, so separate channels report to separate callbacks.
            // Every event reaches callback first. joinSuccessCallback fires only when opt equals
            // the string "onJoinChannel".
            handler.callback = fun(res: UTSJSONObject){
                callback.invoke(res)
                if(res.get("opt") == "onJoinChannel"){
                    joinSuccessCallback.invoke(res)
                }
            }
            // The engine's result code is dropped, so the caller learns about the join only
            // through the callbacks.
            agoraKit?.joinChannelEx(token as String, getConnection(connection as UTSJSONObject), mediaOptions, handler);
        }

        public fun muteLocalVideoStreamEx( mute:Boolean, connection:UTSJSONObject) {
            // This and the other Ex mute and volume calls below affect only the channel named by
            // the connection object.
            agoraKit?.muteLocalVideoStreamEx(mute, getConnection(connection));
        };

        public fun muteAllRemoteVideoStreamsEx( mute:Boolean, connection:UTSJSONObject) {
            agoraKit?.muteAllRemoteVideoStreamsEx(mute, getConnection(connection));
        };

        public fun muteAllRemoteAudioStreamsEx( mute:Boolean, connection:UTSJSONObject) {
            agoraKit?.muteAllRemoteAudioStreamsEx(mute, getConnection(connection));
        };

        public fun adjustUserPlaybackSignalVolumeEx_OzbTU_A( uid:Int, volume:Int, connection:UTSJSONObject) {
            agoraKit?.adjustUserPlaybackSignalVolumeEx(uid, volume, getConnection(connection));
        };

        public fun muteRemoteAudioStreamEx_OzbTU_A( uid:Int, mute:Boolean, connection:UTSJSONObject){
            agoraKit?.muteRemoteAudioStreamEx(uid, mute, getConnection(connection));
        };

        public fun muteRemoteVideoStreamEx_OzbTU_A( uid:Int, mute:Boolean, connection:UTSJSONObject) {
            agoraKit?.muteRemoteVideoStreamEx(uid, mute, getConnection(connection));
        };

        public  fun startPreviewWithSourceType( sourceType:Int): Int? {
           // Returns null for codes not listed or when no engine exists. 100 selects the primary
           // camera, as 0 does.
           var ret:Int? = null;
            when (sourceType) {
                0 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY);
                1 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_SECONDARY)
                2 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_SCREEN_PRIMARY)
                3 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_SCREEN_SECONDARY) ;
                4 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_CUSTOM) ;
                5 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_MEDIA_PLAYER);
                6 -> ret =  agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_RTC_IMAGE_PNG) ;
                7 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_RTC_IMAGE_JPEG) ;
                8 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_RTC_IMAGE_GIF);
                9 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_TRANSCODED);
                10 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_UNKNOWN);
                100 -> ret = agoraKit?.startPreview(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY)
            }

            return ret;

        }

        /**
         * Shared by startScreenCapture and updateScreenCapture. Parameters are built fresh each
         * time, so an update sends every field missing from params at its constructed value, not
         * at its earlier setting.
         */
        public fun startOrUpdateScreenCapture( params:UTSJSONObject, isStart:Boolean) {
            var screenCaptureParameters:ScreenCaptureParameters  = ScreenCaptureParameters();
            params.get("captureVideo")?.let {
                screenCaptureParameters.captureVideo =  it as Boolean
            }
            params.get("captureAudio")?.let {
                screenCaptureParameters.captureAudio =  it as Boolean
            }
            // audioCaptureParameters is replaced only when audioParams is given.
            // captureSignalVolume is parsed like the other numbers.
            params.get("audioParams")?.let {
                var audioParams:UTSJSONObject = it as UTSJSONObject
                var audioCaptureParameters:ScreenCaptureParameters.AudioCaptureParameters  = ScreenCaptureParameters.AudioCaptureParameters();
                audioParams.get("captureSignalVolume")?.let {
                    audioCaptureParameters.captureSignalVolume = ("" + it).toInt()
                }

                screenCaptureParameters.audioCaptureParameters = audioCaptureParameters
            }

            params.get("videoParams")?.let {
                var videoParams:UTSJSONObject = it as UTSJSONObject
                // Width and height are set independently here, unlike
                // setVideoEncoderConfiguration, which needs both before it sets either.
                videoParams.get("dimensions")?.let {
                    var dimensions:UTSJSONObject = it as UTSJSONObject
                    dimensions.get("width")?.let {
                        screenCaptureParameters.videoCaptureParameters.width = ("" + it).toInt()
                    }
                    dimensions.get("height")?.let {
                        screenCaptureParameters.videoCaptureParameters.height = ("" + it).toInt()
                    }
                }

                videoParams.get("frameRate")?.let {
                    // The frameRate key writes the framerate field.
                    screenCaptureParameters.videoCaptureParameters.framerate = ("" + it).toInt()
                }
                videoParams.get("bitrate")?.let {
                    screenCaptureParameters.videoCaptureParameters.bitrate = ("" + it).toInt()
                }
            }

            // true starts a capture, and false updates the one already running.
            if(isStart){
                agoraKit?.startScreenCapture(screenCaptureParameters);
            }
            else{
                agoraKit?.updateScreenCaptureParameters(screenCaptureParameters);
            }

        }


        /**
         * Turns a connection object {channelId, localUid} into an RtcConnection.
         */
        fun getConnection(params: UTSJSONObject): RtcConnection {
            // Fields missing from params keep RtcConnection's constructed values. channelId is
            // turned into a string, so the number 42 becomes "42", while localUid "7" becomes 7.
            val connection = RtcConnection()
            val channelId = params["channelId"]
            if (channelId != null) {
                connection.channelId = "" + channelId
            }
            val localUid = params["localUid"]
            if (localUid != null) {
                connection.localUid = ("" + localUid).toInt()
            }
            return connection
        }

        /**
         * Builds channelMediaOptions from the given options object; defaults when null.
         * @param params
         */
        fun getAgoraRtcChannelMediaOptions( params:Any?):ChannelMediaOptions {

            var mediaOptions:ChannelMediaOptions = ChannelMediaOptions();

            // Lets callers pass params.get("mediaOptions") directly even when that key is absent.
            if( params == null) {
                return mediaOptions;
            }

            // This single cast lets Kotlin smart-cast params for the later get calls. A value that
            // is not a UTSJSONObject throws ClassCastException.
            var publishCameraTrack = (params as UTSJSONObject).get("publishCameraTrack");
            var publishMicrophoneTrack = params.get("publishMicrophoneTrack");
            var clientRoleType = params.get("clientRoleType");

            if (publishCameraTrack != null) {
                // The Boolean fields need real Boolean values; a string such as "true" throws
                // ClassCastException.
                mediaOptions.publishCameraTrack = publishCameraTrack as Boolean;
            }
            if (publishMicrophoneTrack != null) {
                mediaOptions.publishMicrophoneTrack = publishMicrophoneTrack as Boolean;
            }
            if (clientRoleType != null) {
                // The role arrives as a number or number string, e.g. "1" becomes 1.
                mediaOptions.clientRoleType = ("" + clientRoleType).toInt()
            }
            params.get("publishSecondaryCameraTrack")?.let {
                mediaOptions.publishSecondaryCameraTrack = it as Boolean;
            }

            params.get("publishScreenCaptureVideo")?.let {
                mediaOptions.publishScreenCaptureVideo = it as Boolean;
            }

            params.get("publishScreenCaptureAudio")?.let {
                mediaOptions.publishScreenCaptureAudio = it as Boolean;
            }

            params.get("publishCustomAudioTrack")?.let {
                mediaOptions.publishCustomAudioTrack = it as Boolean;
            }
            params.get("publishCustomVideoTrack")?.let {
                mediaOptions.publishCustomVideoTrack = it as Boolean;
            }
            params.get("publishEncodedVideoTrack")?.let {
                mediaOptions.publishEncodedVideoTrack = it as Boolean
            }

            params.get("publishMediaPlayerAudioTrack")?.let {
                mediaOptions.publishMediaPlayerAudioTrack = it as Boolean;
            }

            params.get("publishCustomAudioTrackId")?.let {
                // Parsed as an Int like the other numbers, while the neighbouring flags stay
                // Boolean casts.
                mediaOptions.publishCustomAudioTrackId = ("" + it).toInt()
            }

            params.get("autoSubscribeAudio")?.let {
                mediaOptions.autoSubscribeAudio = it as Boolean
            }

            params.get("autoSubscribeVideo")?.let {
                mediaOptions.autoSubscribeVideo = it as Boolean
            }


            // Only the keys present in params are changed; all other options keep
            // ChannelMediaOptions defaults.
            return mediaOptions;

        }


    }
}
