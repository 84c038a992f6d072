/*
 * Collects a login-check application: who applies, from which device and terminal, why, when and
 * where. Most fields can only be written through setters. Getters exist only for loginCode,
 * applyPic, applyMobile and applyResason, so those four are the only values other code can read
 * back from the object.
 */
package com.prironor.main.modulemain.entity.param;

/**
 * 登录校验申请参数
 */
public class LoginCheckParam {
    private String loginCode; //登录账号
    private String username; //用户名
    private String machineType; //设备类型
    private String machineName; //设备名称
    private String machineCode; //设备编码
    private String applyPic; //申请人
    private String applyMobile; //申请手机号
    private String applyResason; //申请原因
    /**
     * applyTime is a plain string, so its format is whatever the caller writes; nothing here
     * parses it.
     */
    private String applyTime; //申请时间
    private String terminal; //终端
    /**
     * XLong and YLati are boxed Doubles, so they stay null when no position is set, where a
     * primitive double would read as 0.0.
     */
    private Double XLong; //经度
    private Double YLati; //纬度
    private String city; //城市

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getApplyPic() {
        return applyPic;
    }

    public void setApplyPic(String applyPic) {
        this.applyPic = applyPic;
    }

    public String getApplyMobile() {
        return applyMobile;
    }

    public void setApplyMobile(String applyMobile) {
        this.applyMobile = applyMobile;
    }

    public String getApplyResason() {
        return applyResason;
    }

    public void setApplyResason(String applyResason) {
        this.applyResason = applyResason;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    /**
     * The setter names keep the capital X and Y of the fields as they stand.
     */
    public void setXLong(Double XLong) {
        this.XLong = XLong;
    }

    public void setYLati(Double YLati) {
        this.YLati = YLati;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
