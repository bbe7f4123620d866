/*
 * Checks WrsUtsShengwangComponent, which binds video canvases to its own view through the engine
 * the kit holds. setUp creates that engine and a component whose page records each emitted event
 * name. Props set before load are only stored. load emits onLoadView and binds them, and each
 * later prop change binds at once.
 */
package uts.sdk.modules.wrsUtsShengwang

import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngineEx
import io.agora.rtc2.video.VideoCanvas
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WrsUtsShengwangComponentTest {
    private val emitted = ArrayList<String>()
    private lateinit var engine: RtcEngineEx
    private lateinit var component: WrsUtsShengwangComponent

    @Before
    fun setUp() {
        engine = startEngine()
        component = WrsUtsShengwangComponent(UniSDKInstance(UTSAndroid.getUniActivity()!!) { event, _ -> emitted.add(event) }, null, null)
    }

    @Test
    fun propsAreBoundAtLoadAndAgainOnEachChange() {
        component.setProp("localVideo", """{"uid": 0, "renderMode": 1, "mirrorMode": 2}""")
        // An empty prop value binds nothing, as the single call after load shows.
        component.setProp("remoteVideo", "")
        assertTrue(engine.calls.isEmpty())

        component.load()
        assertEquals(listOf("onLoadView"), emitted)
        val local = engine.calls.single()
        assertEquals("setupLocalVideo", local[0])
        with(local[1] as VideoCanvas) {
            // The canvas draws into the component's root view.
            assertSame(component.`$el`, view)
            assertEquals(1, renderMode)
            assertEquals(2, mirrorMode)
        }

        // After load a change binds at once. uid "42" becomes 42, and nullView gives a canvas with
        // no view.
        component.setProp("remoteVideo", """{"uid": "42", "nullView": true}""")
        assertEquals("setupRemoteVideo", engine.calls.last()[0])
        with(engine.calls.last()[1] as VideoCanvas) {
            assertEquals(42, uid)
            assertNull(view)
        }

        // Sent as setupRemoteVideoEx with the canvas from videoCanvas and a connection from
        // connection.
        component.setProp("remoteVideoEx", """{"videoCanvas": {"uid": 7, "subviewUid": 8}, "connection": {"channelId": "room2", "localUid": 1002}}""")
        val remoteEx = engine.calls.last()
        assertEquals("setupRemoteVideoEx", remoteEx[0])
        assertEquals(8, (remoteEx[1] as VideoCanvas).subviewUid)
        with(remoteEx[2] as RtcConnection) {
            assertEquals("room2", channelId)
            assertEquals(1002, localUid)
        }
        assertEquals(3, engine.calls.size)
    }

    @Test
    fun setupLocalAndRemoteVideoFromJsonText() {
        component.load()
        // These methods take JSON text directly and bind with the component's view, as the props
        // do.
        component.setupLocalVideo("""{"uid": 0, "sourceType": 2}""")
        component.setupRemoteVideo("""{"uid": 9, "setupMode": 1}""")
        assertEquals(listOf("setupLocalVideo", "setupRemoteVideo"), engine.calls.map { it[0] })
        assertEquals(2, (engine.calls[0][1] as VideoCanvas).sourceType)
        with(engine.calls[1][1] as VideoCanvas) {
            assertEquals(9, uid)
            assertEquals(1, setupMode)
            assertSame(component.`$el`, view)
        }
    }
}
