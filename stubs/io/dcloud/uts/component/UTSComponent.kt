// Stand-in for the uni-app runtime's native component base, which no registry serves: the members that the
// plug-in's component overrides or calls, and load() and setProp(), the host's part.
package io.dcloud.uts.component

import android.content.Context
import android.view.View
import com.taobao.weex.ui.component.WXComponentProp
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer

class UTSSize(var width: Float, var height: Float)

abstract class UTSComponent<T : View>(
    private val instance: UniSDKInstance?,
    parent: AbsVContainer<*>?,
    componentData: AbsComponentData<*>?
) {
    val `$androidContext`: Context? = instance?.context

    /** The view that NVLoad made, once the host has loaded the component. */
    var `$el`: T? = null
        private set

    private val watchers = HashMap<String, (Any?, Any?) -> Unit>()
    private val props = HashMap<String, Any?>()

    abstract fun NVLoad(): T
    open fun NVLoaded() {}
    open fun NVBeforeLoad() {}
    open fun NVBeforeUnload() {}
    open fun NVUnloaded() {}
    open fun NVLayouted() {}
    open fun NVMeasure(size: UTSSize): UTSSize = size
    open fun created() {}
    open fun unmounted() {}
    open fun `$init`() {}

    /** The host's part: the page shows the component. Watchers start here, so props set before fire nothing. */
    fun load() {
        `$init`()
        created()
        NVBeforeLoad()
        `$el` = NVLoad()
        NVLoaded()
    }

    /** The host's part: sets a prop through the setter that its @WXComponentProp names. */
    fun setProp(name: String, value: Any?) {
        javaClass.methods.first { it.getAnnotation(WXComponentProp::class.java)?.name == name }.invoke(this, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V> `$watch`(name: String, watcher: (newValue: V, oldValue: V) -> Unit) {
        watchers[name] = watcher as (Any?, Any?) -> Unit
    }

    /** Calls the prop's watcher with the new and the old value. */
    fun `$componentWatchDispatch`(name: String, value: Any?) {
        val old = props.put(name, value)
        watchers[name]?.invoke(value, old)
    }

    fun `$emit`(event: String, detail: Any?) {
        instance?.onEvent?.invoke(event, detail)
    }
}
