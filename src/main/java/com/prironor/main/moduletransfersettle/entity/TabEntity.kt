package com.prironor.main.moduletransfersettle.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of 转货管理: its title only, no icons.
 */
class TabEntity(private val title: String) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
