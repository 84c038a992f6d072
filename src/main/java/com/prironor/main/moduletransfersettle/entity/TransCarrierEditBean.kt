/*
 * Pairs one TransferCarrier with its departments as a TransCarrierDept list.
 */
package com.prironor.main.moduletransfersettle.entity

data class TransCarrierEditBean(
        val TransCarrierDeptList: List<TransCarrierDept>,
        val TransferCarrier: TransferCarrier
)
