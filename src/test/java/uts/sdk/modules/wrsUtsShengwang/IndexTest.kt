/*
 * Checks getScreenInfoByJs, which reads the display size of the activity set with
 * UTSAndroid.setUniActivity and gives an empty object when none is set.
 */
package uts.sdk.modules.wrsUtsShengwang

import android.app.Activity
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class IndexTest {
    @Test
    fun screenInfoGivesTheActivityDisplayInPixels() {
        UTSAndroid.setUniActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        // w360dp-h640dp at xhdpi, density 2, gives 720 by 1280 pixels.
        assertEquals("{widthPixels=720, heightPixels=1280}", getScreenInfoByJs().toString())
    }

    @Test
    fun screenInfoWithNoActivityIsEmpty() {
        UTSAndroid.setUniActivity(null)
        assertEquals("{}", getScreenInfoByJs().toString())
    }
}
