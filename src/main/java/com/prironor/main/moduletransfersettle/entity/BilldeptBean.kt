/*
 * Bundles three non-null lists; being a data class, instances compare by value.
 */
package com.prironor.main.moduletransfersettle.entity

data class BilldeptBean(
        var billDept: List<BillDept>,
        var discDept: List<DiscDept>,
        var needMidway: List<NeedMidway>
)
