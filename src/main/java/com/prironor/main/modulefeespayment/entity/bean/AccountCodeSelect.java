/*
 * Holds the four AccountBook levels that the account code lookup endpoint returns in one response;
 * the add screen receives it through setAccountCodeSelect, and each accessor only stores or
 * returns its own level.
 */
package com.prironor.main.modulefeespayment.entity.bean;

import com.prironor.main.modulebase.entity.bean.AccountBook;

public class AccountCodeSelect {

    private AccountBook level1;
    private AccountBook level2;
    private AccountBook level3;
    private AccountBook level4;

    public AccountBook getLevel4() {
        return level4;
    }

    public void setLevel4(AccountBook level4) {
        this.level4 = level4;
    }

    public AccountBook getLevel1() {
        return level1;
    }

    public void setLevel1(AccountBook level1) {
        this.level1 = level1;
    }

    public AccountBook getLevel3() {
        return level3;
    }

    public void setLevel3(AccountBook level3) {
        this.level3 = level3;
    }

    public AccountBook getLevel2() {
        return level2;
    }

    public void setLevel2(AccountBook level2) {
        this.level2 = level2;
    }

}
