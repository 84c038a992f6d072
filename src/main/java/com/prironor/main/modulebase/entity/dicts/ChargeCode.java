/*
 * Holds dictionary codes for charges as five-digit strings. The first three digits name the charge
 * group and the last two name the payment method. In the per-method groups, suffixes 01–06 follow
 * the same order as the names: TF, XF, XFYJ, TFYJ, HDF, KF. The one method, chargeCode, turns two
 * monthly-settlement labels into total-amount codes.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ChargeCode {

    /**
     * These are the group 103 codes. Their strings equal the first six codes of AmountFreightType,
     * e.g. "10301" for TF.
     */
    public static final String AMOUNT_TF_CODE = "10301";
    public static final String AMOUNT_XF_CODE = "10302";
    public static final String AMOUNT_XFYJ_CODE = "10303";
    public static final String AMOUNT_TFYJ_CODE = "10304";
    public static final String AMOUNT_HDF_CODE = "10305";
    public static final String AMOUNT_KF_CODE = "10306";

    /**
     * Group 105 uses the same suffix order as group 103, so the SHF code for TF is "10501" and for
     * KF is "10506".
     */
    public static final String AMOUNT_SHF_TF_CODE = "10501";
    public static final String AMOUNT_SHF_XF_CODE = "10502";
    public static final String AMOUNT_SHF_XFYJ_CODE = "10503";
    public static final String AMOUNT_SHF_TFYJ_CODE = "10504";
    public static final String AMOUNT_SHF_HDF_CODE = "10505";
    public static final String AMOUNT_SHF_KF_CODE = "10506";

    /**
     * Group 104 again runs 01–06 for TF through KF. Groups are declared out of numeric order, with
     * 105 above and 104 here.
     */
    public static final String AMOUNT_JHF_TF_CODE = "10401";
    public static final String AMOUNT_JHF_XF_CODE = "10402";
    public static final String AMOUNT_JHF_XFYJ_CODE = "10403";
    public static final String AMOUNT_JHF_TFYJ_CODE = "10404";
    public static final String AMOUNT_JHF_HDF_CODE = "10405";
    public static final String AMOUNT_JHF_KF_CODE = "10406";

    /**
     * Group 107 holds the six method codes plus AMOUNT_PAY_TYPE_SFF at suffix 07. That is the same
     * suffix SFF has in AmountFreightType, where its code is "10307".
     */
    public static final String AMOUNT_ZZF_TF_CODE = "10701";
    public static final String AMOUNT_ZZF_XF_CODE = "10702";
    public static final String AMOUNT_ZZF_XFYJ_CODE = "10703";
    public static final String AMOUNT_ZZF_TFYJ_CODE = "10704";
    public static final String AMOUNT_ZZF_HD_CODE = "10705";
    public static final String AMOUNT_ZZF_KF_CODE = "10706";
    public static final String AMOUNT_PAY_TYPE_SFF = "10707";


    /*代收货款*/
    public static final String AMOUNT_DFF_XF_CODE = "10201";
    public static final String AMOUNT_DFF_QF_CODE = "10202";

    /*是否月结*/
    public static final String AMOUNT_YJ_XF_CODE = "10801";
    public static final String AMOUNT_YJ_QF_CODE = "10802";


    /*运费总额*/
    public static final String AMOUNT_CODE_FREIGHT_SR_CODE = "10102";

    /*运费总额*/
    public static final String AMOUNT_CODE_FREIGHT_ZC_CODE = "10101";

    /*总额*/
    public static final String AMOUNT_CODE_SR_CODE = "10001";

    /*总额*/
    public static final String AMOUNT_CODE_ZC_CODE = "10002";

    /**
     * Group 112 holds total-amount codes indexed by the same method suffixes. chargeCode returns
     * two of these, "11203" and "11204".
     */
    public static final String TOTAL_AMOUNT_TF_CODE = "11201";
    public static final String TOTAL_AMOUNT_XF_CODE = "11202";
    public static final String TOTAL_AMOUNT_XFYJ_CODE = "11203";
    public static final String TOTAL_AMOUNT_TFYJ_CODE = "11204";
    public static final String TOTAL_AMOUNT_HDF_CODE = "11205";
    public static final String TOTAL_AMOUNT_KF_CODE = "11206";


    /**
     * Ten other-charge groups OTS1 to OTS10 use consecutive group numbers 117 to 126, so OTSn uses
     * group 116 + n. For example, OTS4 TF is "12001" and OTS10 KF is "12606".
     */
    public static final String AMOUNT_OTS1_TF_CODE = "11701";
    public static final String AMOUNT_OTS1_XF_CODE = "11702";
    public static final String AMOUNT_OTS1_XFYJ_CODE = "11703";
    public static final String AMOUNT_OTS1_TFYJ_CODE = "11704";
    public static final String AMOUNT_OTS1_HDF_CODE = "11705";
    public static final String AMOUNT_OTS1_KF_CODE = "11706";

    public static final String AMOUNT_OTS2_TF_CODE = "11801";
    public static final String AMOUNT_OTS2_XF_CODE = "11802";
    public static final String AMOUNT_OTS2_XFYJ_CODE = "11803";
    public static final String AMOUNT_OTS2_TFYJ_CODE = "11804";
    public static final String AMOUNT_OTS2_HDF_CODE = "11805";
    public static final String AMOUNT_OTS2_KF_CODE = "11806";

    public static final String AMOUNT_OTS3_TF_CODE = "11901";
    public static final String AMOUNT_OTS3_XF_CODE = "11902";
    public static final String AMOUNT_OTS3_XFYJ_CODE = "11903";
    public static final String AMOUNT_OTS3_TFYJ_CODE = "11904";
    public static final String AMOUNT_OTS3_HDF_CODE = "11905";
    public static final String AMOUNT_OTS3_KF_CODE = "11906";

    public static final String AMOUNT_OTS4_TF_CODE = "12001";
    public static final String AMOUNT_OTS4_XF_CODE = "12002";
    public static final String AMOUNT_OTS4_XFYJ_CODE = "12003";
    public static final String AMOUNT_OTS4_TFYJ_CODE = "12004";
    public static final String AMOUNT_OTS4_HDF_CODE = "12005";
    public static final String AMOUNT_OTS4_KF_CODE = "12006";

    public static final String AMOUNT_OTS5_TF_CODE = "12101";
    public static final String AMOUNT_OTS5_XF_CODE = "12102";
    public static final String AMOUNT_OTS5_XFYJ_CODE = "12103";
    public static final String AMOUNT_OTS5_TFYJ_CODE = "12104";
    public static final String AMOUNT_OTS5_HDF_CODE = "12105";
    public static final String AMOUNT_OTS5_KF_CODE = "12106";

    public static final String AMOUNT_OTS6_TF_CODE = "12201";
    public static final String AMOUNT_OTS6_XF_CODE = "12202";
    public static final String AMOUNT_OTS6_XFYJ_CODE = "12203";
    public static final String AMOUNT_OTS6_TFYJ_CODE = "12204";
    public static final String AMOUNT_OTS6_HDF_CODE = "12205";
    public static final String AMOUNT_OTS6_KF_CODE = "12206";

    public static final String AMOUNT_OTS7_TF_CODE = "12301";
    public static final String AMOUNT_OTS7_XF_CODE = "12302";
    public static final String AMOUNT_OTS7_XFYJ_CODE = "12303";
    public static final String AMOUNT_OTS7_TFYJ_CODE = "12304";
    public static final String AMOUNT_OTS7_HDF_CODE = "12305";
    public static final String AMOUNT_OTS7_KF_CODE = "12306";

    public static final String AMOUNT_OTS8_TF_CODE = "12401";
    public static final String AMOUNT_OTS8_XF_CODE = "12402";
    public static final String AMOUNT_OTS8_XFYJ_CODE = "12403";
    public static final String AMOUNT_OTS8_TFYJ_CODE = "12404";
    public static final String AMOUNT_OTS8_HDF_CODE = "12405";
    public static final String AMOUNT_OTS8_KF_CODE = "12406";

    public static final String AMOUNT_OTS9_TF_CODE = "12501";
    public static final String AMOUNT_OTS9_XF_CODE = "12502";
    public static final String AMOUNT_OTS9_XFYJ_CODE = "12503";
    public static final String AMOUNT_OTS9_TFYJ_CODE = "12504";
    public static final String AMOUNT_OTS9_HDF_CODE = "12505";
    public static final String AMOUNT_OTS9_KF_CODE = "12506";

    public static final String AMOUNT_OTS10_TF_CODE = "12601";
    public static final String AMOUNT_OTS10_XF_CODE = "12602";
    public static final String AMOUNT_OTS10_XFYJ_CODE = "12603";
    public static final String AMOUNT_OTS10_TFYJ_CODE = "12604";
    public static final String AMOUNT_OTS10_HDF_CODE = "12605";
    public static final String AMOUNT_OTS10_KF_CODE = "12606";

    /**
     * Group 106 follows the same 01–06 method order as the groups above.
     */
    public static final String AMOUNT_BZF_TF_CODE = "10601";
    public static final String AMOUNT_BZF_XF_CODE = "10602";
    public static final String AMOUNT_BZF_XFYJ_CODE = "10603";
    public static final String AMOUNT_BZF_TFYJ_CODE = "10604";
    public static final String AMOUNT_BZF_HDF_CODE = "10605";
    public static final String AMOUNT_BZF_KF_CODE = "10606";

    /*拣货支出*/
    public static final String AMOUNT_JHF_ZC_CODE = "13101";
    /*配送支出*/
    public static final String AMOUNT_DELIVERY_ZC_CODE = "13001";
    /**
     * These two income codes have no per-method variants. Group 116 here sits just below OTS1's
     * group 117.
     */
    public static final String AMOUNT_GDF_SR_CODE = "11601";
    public static final String AMOUNT_CCF_SR_CODE = "11501";


    /**
     * Turns a charge label into a total-amount code. The null check comes first because switching
     * on a null String throws NullPointerException.
     */
    public static String chargeCode(String chargeName) {
        if (chargeName == null) {
            return "";
        }
        String code = "";
        // Only "到付月结" and "现付月结" are recognised, giving "11204" and "11203" in that order. Any
        // other label leaves code as "".
        switch (chargeName) {
            case "到付月结":
                code = TOTAL_AMOUNT_TFYJ_CODE;
                break;
            case "现付月结":
                code = TOTAL_AMOUNT_XFYJ_CODE;
                break;
        }
        return code;
    }

}
