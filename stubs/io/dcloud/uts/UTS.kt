// Stand-in for the uni-app runtime's io.dcloud.uts, which no registry serves: only the members that the
// plug-in calls, and the few that the host's part (the example, the tests) uses to hand it what it needs.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object UTSAndroid {
    private var activity: Activity? = null

    /** The host's part: the page's activity, or null when no page is shown. */
    fun setUniActivity(activity: Activity?) {
        this.activity = activity
    }

    fun getUniActivity(): Activity? = activity

    /**
     * Null until setUniActivity gets an activity, unlike the runtime, where the app context exists
     * whether or not a page is shown.
     */
    fun getAppContext(): Context? = activity?.applicationContext
}

/** A script object: keys in the order they were set. */
open class UTSJSONObject {
    private val values = LinkedHashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    override fun toString(): String = values.toString()
}

open class UTSArray<T> : ArrayList<T>()

open class UTSError(message: String? = null) : Exception(message)

/** A script function handed to the plug-in. */
fun interface UTSCallback {
    fun invoke(res: Any?)
}

object JSON {
    /** Objects become UTSJSONObject, arrays UTSArray, numbers, strings and booleans stay; bad text gives null. */
    fun parse(text: String): Any? = try {
        toScript(JSONTokener(text).nextValue())
    } catch (e: JSONException) {
        null
    }

    private fun toScript(value: Any?): Any? = when (value) {
        is JSONObject -> UTSJSONObject().also { obj -> value.keys().forEach { obj[it] = toScript(value.get(it)) } }
        is JSONArray -> UTSArray<Any?>().also { arr -> for (i in 0 until value.length()) arr.add(toScript(value.get(i))) }
        JSONObject.NULL -> null
        else -> value
    }
}

@Suppress("ClassName")
object console {
    fun log(vararg args: Any?) {
        println(args.joinToString(" "))
    }
}
