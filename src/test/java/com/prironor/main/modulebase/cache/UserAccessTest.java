/*
 * Loads three employees into an emptied UserAccess table and checks three things: name search by
 * fragment, the same search limited to one department, and the lookup of a whole employee by exact
 * name.
 */
package com.prironor.main.modulebase.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prironor.main.modulebase.entity.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/**
 * The employee cache behind the responsible-person fields of claims and arbitration: names found
 * by part of the name (also within one department), and the employee behind a picked name.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccessTest {

    @Test
    public void employeesAreFoundByPartOfTheNameAndByDepartment() {
        UserAccess access = new UserAccess(RuntimeEnvironment.getApplication(), true);
        access.clearTable();
        access.insert(Arrays.asList(user("E001", "张经理", "10", "广州总部"), user("E002", "张开单", "11", "深圳网点"),
                user("E003", "李开单", "11", "深圳网点")));

        // Both 张 names return in insert order; 李开单 does not match.
        assertEquals(Arrays.asList("张经理", "张开单"), access.queryEmpNameByQry("张"));
        // Department 11 leaves out 张经理, who is in department 10.
        assertEquals(Collections.singletonList("张开单"), access.queryEmpNameByQryAndDeptId("张", "11"));
        // No match returns null, not an empty list.
        assertNull(access.queryEmpNameByQryAndDeptId("王", "11"));

        UserBean picked = access.queryByEmpName("李开单");
        assertEquals("E003", picked.getEmpCode());
        assertEquals("深圳网点", picked.getDeptName());
        // queryByEmpName needs the whole name: the fragment 李 finds nobody.
        assertNull(access.queryByEmpName("李"));
    }

    /**
     * Each mobile is 138 followed by the code, for example 138E001.
     */
    private static UserBean user(String code, String name, String deptId, String deptName) {
        UserBean user = new UserBean();
        user.setEmpCode(code);
        user.setEmpName(name);
        user.setDeptId(deptId);
        user.setDeptName(deptName);
        user.setEmpMobile("138" + code);
        return user;
    }
}
