/*
 * Declares distinct integer codes, 999 down to 995, that mark transfer-settlement queries and
 * actions.
 */
package com.prironor.main.moduletransfersettle.entity

const val WAIT_TRANSFER_ORDER_QUERY_CODE = 999  // 待中转单查询标识
const val TRANS_BETCH_QUERY_CODE         = 998  // 中转批次查询标识
const val ADD_TRANSFER_INFO_CODE         = 997
const val CANCEL_TRANSFER_ORDER_CODE     = 996
const val TRANSFER_ORDER_SUCCESS         = 995
