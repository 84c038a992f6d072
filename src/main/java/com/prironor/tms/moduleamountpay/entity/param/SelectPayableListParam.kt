/*
 * Holds the filter and paging values for a payable list query; a view fills it, then the list
 * presenters set module from a permission entry and turn the whole object into a request map with
 * ConvertMapUtils.objectToMap. Every filter is a nullable String or list, left null until set.
 */
package com.prironor.tms.moduleamountpay.entity.param

import java.io.Serializable

class SelectPayableListParam: Serializable{
     /**
      * The paging values start at 0 and are sent as they are unless the view sets them.
      */
     var pageNum = 0
     var pageSize = 0
     var chargeModeType: String? = null
     var contractName: String? = null
     var chargeRefId: String? = null
     var consigneeMobile: String? = null
     var consignee: String? = null
     var chargeName: String? = null
     var shipperMobile: String? = null
     var contractMobile: String? = null
     var shipper: String? = null
     var deptId: String? = null
     var chargeDate: String? = null
     var chargeCode: String? = null
     var deptIds: List<String>? = null
     var orderDateBgn: String? = null
     var shpTimeBgn: String? = null
     var insUser: String? = null
     var chargeRefNo: String? = null
     var chargeDateEnd: String? = null
     var journalId: String? = null
     var isReverse: String? = null
     var orderDateEnd: String? = null
     var deptName: String? = null
     var shpTimeEnd: String? = null
     var paidType: String? = null
     var chargeDateBegin: String? = null
     var contractNo: String? = null
     var paidStatus: String? = null
     var module: String? = null
     var isLocked: String? = null
     var chargeCodeList: MutableList<String>? = null
     var paidUser: String? = null
     var type: String? = null
     var allowPaid: String? = null
}
