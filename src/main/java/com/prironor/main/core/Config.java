package com.prironor.main.core;

/**
 * 全局配置
 * <p>
 * Static settings shared by the whole process. ip is the backend base URL and is changed through
 * RetrofitUtil.changeApiBaseUrl (ConfigIpActivity, OrderAndRequestUrlActivity); the print and
 * barcode settings are refreshed from the server's system parameters by UpdatePresenter.
 */
public class Config {

    /**
     * 接口地址，Retrofit 的 baseUrl，必须以 / 结尾
     */
    public static String ip = "http://203.0.113.10/tms-demo/";

    /**
     * 服务器文件地址，图片和安装包的相对路径拼在它后面；随 ip 一起修改
     */
    public static String baseIp = ip;

    /**
     * 开单网页地址
     */
    public static String WEB_ORDER_URL = "http://203.0.113.10/wap/#/orderEntry";

    /**
     * 开单网页版本，与服务器参数不同时重新加载网页
     */
    public static String WEB_ORDER_VERSION = "";

    /**
     * 预约单编辑网页地址，与开单网页相同，以 preOrderId 打开
     */
    public static String WEB_PREORDER_URL = WEB_ORDER_URL;

    /**
     * 运单号长度，0 表示未设置
     */
    public static int ORDER_NO_LENGTH = 0;

    /**
     * 航次号前缀
     */
    public static String voyageNoStart = "YL";

    //打印客户联
    public static boolean printCustomer = true;
    //打印存底联
    public static boolean printStub = true;
    //打印标签
    public static boolean printLabel = true;
    //打印回单标签
    public static boolean printHdLabel = false;
    //是否使用指令打印，false是使用图片打印
    public static boolean printByCommond = true;

    //是否可以反复申请异常
    public static boolean orderErrorReplyMore = true;

    //报表使用移动端表头
    public static boolean REPORT_TITLE = true;

    //唤醒应用的包名
    public static String packageName = "";
    //唤醒应用的键码，逗号分隔
    public static String keyCode = "";

    //百度文字识别 AK / SK，为空时不使用识别
    public static String BD_OCR_AK = "";
    public static String BD_OCR_SK = "";
}
