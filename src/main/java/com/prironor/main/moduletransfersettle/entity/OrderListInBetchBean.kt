/*
 * Immutable data class holding a list of OrderTransferDtl under one shared OrderTransferHdr.
 */
package com.prironor.main.moduletransfersettle.entity

data class OrderListInBetchBean(
        val orderTransferDtl: List<OrderTransferDtl>,
        val orderTransferHdr: OrderTransferHdr
)
