/*
 * Static helpers that connect screen widgets to the local cache access classes. Autocomplete
 * helpers read the field's trimmed text, query a matching list and attach it as the field's
 * adapter. Spinner helpers load a list of names, put a placeholder entry first and attach it.
 * Lookup helpers turn a displayed name into its id or code and return "" for empty input or no
 * usable match. The permission helpers turn a permission code into a boolean or a View visibility.
 * Every call builds a new access object, so no state is kept between calls.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;

import java.util.List;

import org.angmarch.views.NiceSpinner;

public class AccessUtil {

    /**
     * Read only by the log line in the Context-taking getDictionaryCodeByName.
     */
    private static final String TAG = AccessUtil.class.getName();

    /**
     * Fills department-name suggestions for the text typed so far; meant to be called again as the
     * text changes, since each call runs a new query.
     */
    public static void getDeptNameByQry(Context context, AutoCompleteTextView view) {
        String qry = view.getText().toString().trim();
        // Blank input returns before any query, so the adapter set by an earlier call stays on the
        // field.
        if (TextUtils.isEmpty(qry))
            return;
        DepartmentAccess departmentAccess = new DepartmentAccess(context);
        List<String> departmentList = departmentAccess.queryDeptNameByQry(qry);
        // The adapter is replaced only when the query finds at least one name; a null or empty
        // result also leaves the earlier adapter in place.
        if (departmentList != null && departmentList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_list_item_1, departmentList));
            // A threshold of 1 lets the dropdown open after a single typed character.
            view.setThreshold(1);
        }
    }

    /**
     * Same flow as getDeptNameByQry, but the query is also limited to companyId; companyId is
     * passed on without a check.
     */
    public static void getDeptNameByQryAndCompanyId(Context context, AutoCompleteTextView view, String companyId) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        DepartmentAccess departmentAccess = new DepartmentAccess(context);
        List<String> departmentList = departmentAccess.queryDeptByQryAndCompanyId(qry, companyId);
        if (departmentList != null && departmentList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_list_item_1, departmentList));
            view.setThreshold(1);
        }
    }

    /**
     * The access object is built from X.app(), not from the passed context, while the adapter and
     * its dropdown layout still use the passed context.
     */
    public static void getTruckCodeByQry(Context context, AutoCompleteTextView view) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        TruckAccess truckAccess = new TruckAccess(X.app());
        List<String> truckList = truckAccess.queryTruckCodeList(qry);
        if (truckList != null && truckList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_dropdown_item_1line, truckList));
            view.setThreshold(1);
        }
    }

    /**
     * Truck-code suggestions limited to one companyId; otherwise the same as getTruckCodeByQry.
     */
    public static void getTruckCodeByQryByCompanyId(Context context, AutoCompleteTextView view, String companyId) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        TruckAccess truckAccess = new TruckAccess(X.app());
        List<String> truckList = truckAccess.queryTruckCodeListByCompanyId(qry, companyId);
        if (truckList != null && truckList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_dropdown_item_1line, truckList));
            view.setThreshold(1);
        }
    }

    /**
     * Driver-name suggestions, built the same way as the truck-code ones.
     */
    public static void getDriverNameByQry(Context context, AutoCompleteTextView view) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        DriverAccess driverAccess = new DriverAccess(X.app());
        List<String> driverList = driverAccess.queryDriverName(qry);
        if (driverList != null && driverList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_dropdown_item_1line, driverList));
            view.setThreshold(1);
        }
    }

    /**
     * Driver-name suggestions limited to companyId.
     */
    public static void getDriverNameByQryByCompanyId(Context context, AutoCompleteTextView view, String companyId) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        DriverAccess driverAccess = new DriverAccess(X.app());
        List<String> driverList = driverAccess.queryDriverNameByCompanyId(qry, companyId);
        if (driverList != null && driverList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_dropdown_item_1line, driverList));
            view.setThreshold(1);
        }
    }

    /**
     * queryEmpNameByQry returns a raw List, so this helper uses a plain ArrayAdapter instead of
     * FilterAdapter.
     */
    public static void selectUserByQry(Context context, AutoCompleteTextView view) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        UserAccess userAccess = new UserAccess(context);
        List userList = userAccess.queryEmpNameByQry(qry);
        if (userList != null && userList.size() > 0) {
            view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, userList));
            view.setThreshold(1);
        }
    }

    /**
     * Empty deptName gives "" without a query. The result of queryByDeptName is used directly, so
     * this relies on it returning a bean; a bean with an empty id also maps to "".
     */
    public static String getDeptIdByDeptName(Context context, String deptName) {
        if (TextUtils.isEmpty(deptName))
            return "";

        DepartmentAccess access = new DepartmentAccess(context);
        DepartmentBean department = access.queryByDeptName(deptName);
        if (!TextUtils.isEmpty(department.getDeptId()))
            return department.getDeptId();
        else
            return "";
    }

    /**
     * Same lookup as getDeptIdByDeptName, but it returns the department's companyId.
     */
    public static String getCompanyIdByDeptName(Context context, String deptName) {
        if (TextUtils.isEmpty(deptName))
            return "";

        DepartmentAccess access = new DepartmentAccess(context);
        DepartmentBean department = access.queryByDeptName(deptName);
        if (!TextUtils.isEmpty(department.getCompanyId()))
            return department.getCompanyId();
        else
            return "";
    }

    /**
     * Mutates the returned list by inserting the placeholder at index 0. Spinner position 0 is
     * then the prompt and position n holds the (n-1)th name. If nothing is found, the spinner
     * keeps its old data.
     */
    public static void selectDictionaryNameByTypeCode(Context context, String typeCode, NiceSpinner view) {
        DictionaryAccess access = new DictionaryAccess(context);
        List<String> dictionaryName = access.queryDictionaryName(typeCode);
        if (dictionaryName != null && dictionaryName.size() > 0) {
            dictionaryName.add(0, "请选择");
            view.attachDataSource(dictionaryName);
        }
    }


    /**
     * Same as selectDictionaryNameByTypeCode, but the first entry is the "全部" placeholder, which
     * is used on query or filter screens.
     */
    public static void selectDictionaryNameByTypeCodeQuery(Context context, String typeCode, NiceSpinner view) {
        DictionaryAccess access = new DictionaryAccess(context);
        List<String> dictionaryName = access.queryDictionaryName(typeCode);
        if (dictionaryName != null && dictionaryName.size() > 0) {
            dictionaryName.add(0, "全部");
            view.attachDataSource(dictionaryName);
        }
    }


    /**
     * Unlike the overloads below, this one does not check its inputs for emptiness. A null bean
     * from queryByName gives "".
     */
    public static String getDictionaryCodeByName(Context context, String dictionaryName, String typeCode) {
        Log.i(TAG, "dictionaryName:" + dictionaryName + ",typeCode:" + typeCode);
        DictionaryAccess access = new DictionaryAccess(context);
        DictionaryBean dictionaryBean = access.queryByName(dictionaryName, typeCode);
        if (dictionaryBean != null)
            return dictionaryBean.getDictionaryCode();
        else
            return "";

    }

    public static String getDictionaryNameByCode(Context context, String dictionaryCode) {
        // Only null is rejected here; an empty code still goes to the query.
        if (dictionaryCode == null)
            return "";
        DictionaryAccess access = new DictionaryAccess(context);
        DictionaryBean dictionaryBean = access.queryByDictionaryCode(dictionaryCode);
        if (dictionaryBean == null || dictionaryBean.getDictionaryName() == null)
            return "";
        return dictionaryBean.getDictionaryName();
    }

    /**
     * The text is not trimmed here, unlike in the autocomplete helpers, so trailing spaces become
     * part of the name that is looked up.
     */
    public static String getDeptIdByName(AutoCompleteTextView view) {
        String deptName = view.getText().toString();
        if (TextUtils.isEmpty(deptName))
            return "";
        DepartmentAccess access = new DepartmentAccess(X.app());
        DepartmentBean department = access.queryByDeptName(deptName);
        if (!TextUtils.isEmpty(department.getDeptId()))
            return department.getDeptId();
        else
            return "";
    }

    /**
     * deptId is passed to the query without a null or empty check, and the query's result is
     * returned as is.
     */
    public static String getDeptNameById(String deptId) {
        DepartmentAccess access = new DepartmentAccess(X.app());
        return access.queryDeptNameById(deptId);
    }

    public static String getDictionaryCodeByName(String dictionaryName, String typeCode) {
        // Example: getDictionaryCodeByName("A", "请选择") returns "" before any query, because
        // typeCode matches a placeholder.
        if (TextUtils.isEmpty(dictionaryName) || TextUtils.isEmpty(typeCode)
                || "全部".equals(typeCode) || "请选择".equals(typeCode))
            return "";
        DictionaryAccess access = new DictionaryAccess(X.app());
        return access.queryDictionaryCodeByName(dictionaryName, typeCode);
    }


    public static String getDictionaryCodeByName(String dictionaryName, NiceSpinner view) {
        String typeCode;
        try {
            // typeCode is the text of the spinner's selected item. Any exception here, for example
            // with no data source attached, gives "".
            typeCode = view.getSelectedItem().toString();
        } catch (Exception e) {
            return "";
        }
        if (TextUtils.isEmpty(dictionaryName) || TextUtils.isEmpty(typeCode)
                || "全部".equals(typeCode) || "请选择".equals(typeCode))
            return "";
        DictionaryAccess access = new DictionaryAccess(X.app());
        return access.queryDictionaryCodeByName(dictionaryName, typeCode);
    }

    /**
     * The driver name is passed to getDriverByID. The bean it returns is dereferenced without a
     * null check.
     */
    public static String getDriverIdByDriverName(String driverName) {
        if (TextUtils.isEmpty(driverName))
            return "";

        DriverAccess access = new DriverAccess(X.app());
        DriverBean driver = access.getDriverByID(driverName);
        if (!TextUtils.isEmpty(driver.getDriverId()))
            return driver.getDriverId();
        else
            return "";
    }

    /**
     * Name lookup limited to companyId. Empty driverName gives "", and an empty driverId also maps
     * to "".
     */
    public static String getDriverIdByDriverNameAndCompanyId(String driverName, String companyId) {
        if (TextUtils.isEmpty(driverName))
            return "";

        DriverAccess access = new DriverAccess(X.app());
        DriverBean driver = access.getDriverByNameByCompanyId(driverName, companyId);
        if (!TextUtils.isEmpty(driver.getDriverId()))
            return driver.getDriverId();
        else
            return "";
    }

    /**
     * Account names for one typeLevel, with the "请选择" placeholder inserted at index 0. A null or
     * empty result leaves the spinner unchanged.
     */
    public static void selectAccountNameByTypeLevel(Context context, String typeLevel, NiceSpinner view) {
        AccountBookAccess access = new AccountBookAccess(context);
        List<String> dictionaryName = access.queryAccountName(typeLevel);
        if (dictionaryName != null && dictionaryName.size() > 0) {
            dictionaryName.add(0, "请选择");
            view.attachDataSource(dictionaryName);
        }
    }


    /**
     * Same as selectAccountNameByTypeLevel, but it puts the "全部" placeholder first.
     */
    public static void selectAccountNameByTypeLevelQuery(Context context, String typeLevel, NiceSpinner view) {
        AccountBookAccess access = new AccountBookAccess(context);
        List<String> dictionaryName = access.queryAccountName(typeLevel);
        if (dictionaryName != null && dictionaryName.size() > 0) {
            dictionaryName.add(0, "全部");
            view.attachDataSource(dictionaryName);
        }
    }

    public static String getAccountCodeByName(String typeLevel, String name) {
        // Here the placeholders are checked against name, so choosing a spinner's first entry
        // returns "" without a query. Otherwise queryAccountCodeByName's result is passed on, and
        // it can be null when no row matches.
        if (TextUtils.isEmpty(typeLevel) || TextUtils.isEmpty(name)
                || "全部".equals(name) || "请选择".equals(name))
            return "";
        AccountBookAccess access = new AccountBookAccess(X.app());
        return access.queryAccountCodeByName(typeLevel, name);
    }

    public static boolean getPermission(String code) {
        PermissionAccess access = new PermissionAccess(X.app());
        return access.hasPermissionByCode(code);
    }

    /**
     * Example: a code for which hasPermissionByCode returns false gives View.GONE, so the view is
     * hidden and takes no layout space.
     */
    public static int getViewByPermission(String code) {
        return AccessUtil.getPermission(code) ? View.VISIBLE : View.GONE;
    }

    /**
     * Organization-framework name suggestions, following the same pattern as getDeptNameByQry.
     */
    public static void getOrganizeFrameworkByQry(Context context, AutoCompleteTextView view) {
        String qry = view.getText().toString().trim();
        if (TextUtils.isEmpty(qry))
            return;
        OrganizeFrameworkAccess organizeFrameworkAccess = new OrganizeFrameworkAccess(context);
        List<String> organizeFrameworkList = organizeFrameworkAccess.queryOrganizeFrameworkNameByName(qry);
        if (organizeFrameworkList != null && organizeFrameworkList.size() > 0) {
            view.setAdapter(new FilterAdapter(context, android.R.layout.simple_list_item_1, organizeFrameworkList));
            view.setThreshold(1);
        }
    }

}
