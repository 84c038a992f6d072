/*
 * Immutable data class pairing one OrderTransferDtl with one OrderTransferHdr.
 */
package com.prironor.main.moduletransfersettle.entity

data class ModifyTransOrderBean(
        val orderTransferDtl: OrderTransferDtl,
        val orderTransferHdr: OrderTransferHdr
)
