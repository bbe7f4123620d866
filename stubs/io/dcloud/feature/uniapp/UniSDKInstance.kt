// Stand-in for the uni-app runtime's page instance, which no registry serves: it gives a component its
// context and hands the events that a component emits to the host's part.
package io.dcloud.feature.uniapp

import android.content.Context

open class UniSDKInstance(val context: Context, val onEvent: ((event: String, detail: Any?) -> Unit)? = null)
