// Stand-in for the uni-app runtime's parent container type, which no registry serves; the plug-in only hands it on.
package io.dcloud.feature.uniapp.ui.component

open class AbsVContainer<T>
