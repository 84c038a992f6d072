/*
 * Maps voyage states to numeric code strings that toString returns, and turns a Chinese state
 * label into one code, or two comma-joined codes, for the loading or the arrival query.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 车次状态枚举
 */
public enum  VoyageStatus {
    PLANN("11401"),
    STOWAGE("11402"),
    ON_PASSAGE("11403"),
    ARRIVE("11404"),
    FINISH("11405");

    /**
     * Code string given by the constructor; toString returns it in place of the constant name.
     */
    private String voyageStatus;
    VoyageStatus(String status) {
        voyageStatus = status;
    }
    @Override
    public String toString() {
        return voyageStatus;
    }

    /**
     * 根据当前车次状态{@param status}，返回可装车车次状态
     */
    public static String getLoadVoyageStatus(String status) {
        // Labels must match exactly; any other text, an empty string included, reaches default,
        // and a null status throws NullPointerException.
        switch (status) {
            case "车次计划":
                return PLANN.toString();
            case "货物配载":
                return STOWAGE.toString();
            case "车次在途":
                return ON_PASSAGE.toString();
            case "车次到车":
                return ARRIVE.toString();
            case "卸货完成":
                return FINISH.toString();
            default:
                // An unmatched label yields "11401,11402", the plan and stowage codes.
                return PLANN.toString() + "," + STOWAGE.toString();

        }
    }

    /**
     * 根据当前车次状态{@param status}，返回可到车车次状态
     * @param status 车次状态
     * @return 返回可到车车次状态
     */
    public static String getArriveVoyageStatus(String status) {
        switch (status) {
            case "车次计划":
                return PLANN.toString();
            case "货物配载":
                return STOWAGE.toString();
            case "车次在途":
                return ON_PASSAGE.toString();
            case "车次到车":
                return ARRIVE.toString();
            case "卸货完成":
                return FINISH.toString();
            default:
                // Concatenation calls toString on ARRIVE as well, so an unmatched label yields
                // "11403,11404".
                return ON_PASSAGE.toString() + "," + ARRIVE;

        }
    }
}
