// Stand-in for the weex annotation that the uni-app runtime gives: marks a component method that the page may call.
package com.taobao.weex.annotation

/**
 * Weex's annotation also has an alias member, which this one lacks.
 */
annotation class JSMethod(val uiThread: Boolean = true)
