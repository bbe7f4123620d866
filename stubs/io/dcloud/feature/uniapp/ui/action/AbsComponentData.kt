// Stand-in for the uni-app runtime's component data type, which no registry serves; the plug-in only hands it on.
package io.dcloud.feature.uniapp.ui.action

open class AbsComponentData<T>
