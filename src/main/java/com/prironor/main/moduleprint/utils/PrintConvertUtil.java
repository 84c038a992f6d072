/*
 * Copies print flags, shipper and consignee fields, print time, delivery way and a few display
 * values from an OrderPrintBean or an OrderPrintEntity into a caller-owned String map, keyed by
 * names such as "reprint" and "printTime". The two overloads run the same steps in the same order.
 * They finish by trimming the FCHDorderBarNos entry the caller may already have put in the map.
 */
package com.prironor.main.moduleprint.utils;

import android.text.TextUtils;

import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.OrderPrintEntity;

import java.util.Map;

public class PrintConvertUtil {

    /**
     * Changes the given map in place, overwriting any existing entries under these keys with the
     * getter values as returned.
     */
    public static void printBeanToMap(Map<String, String> map, OrderPrintBean orderPrintEntity) {
        map.put("reprint", orderPrintEntity.getReprint());
        map.put("forFreeItem", orderPrintEntity.getForFreeItem());
        map.put("forReceive", orderPrintEntity.getForReceive());
        map.put("forHd", orderPrintEntity.getForHd());
        map.put("forDelivery", orderPrintEntity.getForDelivery());
        map.put("isAutoNo",orderPrintEntity.getIsAutoNo());
        map.put("shipperDsz",orderPrintEntity.getShipperDsz());
        map.put("shipperMobileDsz",orderPrintEntity.getShipperMobileDsz());
        map.put("shipperIdcardDsz",orderPrintEntity.getShipperIdcardDsz());
        map.put("consigneeDsz",orderPrintEntity.getConsigneeDsz());
        map.put("consigneeMobileDsz",orderPrintEntity.getConsigneeMobileDsz());
        map.put("bankAccountDsz",orderPrintEntity.getBankAccountDsz());

        // 打印日期
        map.put("printTime",orderPrintEntity.getPrintTime());
        // insTime takes the same print time value as printTime.
        map.put("insTime",orderPrintEntity.getPrintTime());

        // The keys ending in "Bitmap" receive the plain string values from the bean's getters.
        map.put("discPrintNameBitmap",orderPrintEntity.getDiscPrintName());
        map.put("fbAreaCodeBitmap",orderPrintEntity.getFbAreaCode());

        // 派送方式
        map.put("deliveryWayValue",orderPrintEntity.getDeliveryWayValue());

        // 新系统标识
        map.put("newSysBitmap",orderPrintEntity.getNewSystem());

        // 转换条码列表，去掉首尾两个字符
        String fchdOrderBarNos = map.get("FCHDorderBarNos");
        // FCHDorderBarNos is read from the map, not from the bean, so trimming only happens if the
        // caller put it there first. It also needs a "[" and more than 4 characters: ["A1"] (6
        // characters) becomes A1.
        if (!TextUtils.isEmpty(fchdOrderBarNos)) {
            if (fchdOrderBarNos.contains("[") && fchdOrderBarNos.length() > 4) {
                fchdOrderBarNos = fchdOrderBarNos.substring(2, fchdOrderBarNos.length() - 2);
                map.put("FCHDorderBarNos", fchdOrderBarNos);
            }
        }
    }

    /**
     * Mirrors the OrderPrintBean overload key for key, so a key added to one needs the same change
     * in the other.
     */
    public static void printBeanToMap(Map<String, String> map, OrderPrintEntity orderPrintEntity) {
        map.put("reprint", orderPrintEntity.getReprint());
        map.put("forFreeItem", orderPrintEntity.getForFreeItem());
        map.put("forReceive", orderPrintEntity.getForReceive());
        map.put("forHd", orderPrintEntity.getForHd());
        map.put("forDelivery", orderPrintEntity.getForDelivery());
        map.put("isAutoNo",orderPrintEntity.getIsAutoNo());
        map.put("shipperDsz",orderPrintEntity.getShipperDsz());
        map.put("shipperMobileDsz",orderPrintEntity.getShipperMobileDsz());
        map.put("shipperIdcardDsz",orderPrintEntity.getShipperIdcardDsz());
        map.put("consigneeDsz",orderPrintEntity.getConsigneeDsz());
        map.put("consigneeMobileDsz",orderPrintEntity.getConsigneeMobileDsz());
        map.put("bankAccountDsz",orderPrintEntity.getBankAccountDsz());

        // 打印日期
        map.put("printTime",orderPrintEntity.getPrintTime());
        map.put("insTime",orderPrintEntity.getPrintTime());

        map.put("discPrintNameBitmap",orderPrintEntity.getDiscPrintName());
        map.put("fbAreaCodeBitmap",orderPrintEntity.getFbAreaCode());

        // 派送方式
        map.put("deliveryWayValue",orderPrintEntity.getDeliveryWayValue());

        // 新系统标识
        map.put("newSysBitmap",orderPrintEntity.getNewSystem());

        // 转换条码列表，去掉首尾两个字符
        String fchdOrderBarNos = map.get("FCHDorderBarNos");
        if (!TextUtils.isEmpty(fchdOrderBarNos)) {
            if (fchdOrderBarNos.contains("[") && fchdOrderBarNos.length() > 4) {
                fchdOrderBarNos = fchdOrderBarNos.substring(2, fchdOrderBarNos.length() - 2);
                map.put("FCHDorderBarNos", fchdOrderBarNos);
            }
        }
    }
}
