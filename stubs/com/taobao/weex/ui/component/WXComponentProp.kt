// Stand-in for the weex annotation that the uni-app runtime gives: names the prop that a component setter takes.
package com.taobao.weex.ui.component

annotation class WXComponentProp(val name: String)
