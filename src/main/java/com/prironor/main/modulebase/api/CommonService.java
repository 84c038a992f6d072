/*
 * Declares the Retrofit endpoints shared by the base module, covering uploads, a streamed
 * download, order errors, system parameters, dictionaries, organisation and area lists, account
 * books and truck types. Each method returns an RxJava Observable; through Retrofit's RxJava
 * adapter the request runs on subscribe and the reply is parsed into BaseResponse wrapping the
 * named bean. Paths have no leading slash, so they resolve against the base URL of the Retrofit
 * instance that creates this interface. The string constants are shared path prefixes ending in a
 * slash.
 */
package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.AccountBook;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.CompanyLogo;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.CustomerMemoryListBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DictionaryRefBean;
import com.prironor.main.modulebase.entity.bean.GoToDepartmentBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulebase.entity.bean.TruckType;
import com.prironor.main.modulebase.entity.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CommonService {

    String UPLOAD = "upload/";
    String ORDER_ERROR = "orderError/";

    @FormUrlEncoded
    @POST(ORDER_ERROR + "addOrderError")
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> userInfoMap);

    @Multipart
    @POST(UPLOAD + "uploadFileMobile")
    Observable<BaseResponse<List<String>>> uploadFile(@Part List<MultipartBody.Part> files);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    String SYSTEM = "systemParam/";
    @FormUrlEncoded
    @POST(SYSTEM + "selectSystemParamListByConditions")
    Observable<BaseResponse<List<ConfigSystemBean>>> selectSystemParamListByConditions(@Field("module") String module,
                                                                                       @Field("pageNum") String pageNum,
                                                                                       @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST(SYSTEM + "selectSystemParamByCode")
    Observable<BaseResponse<ConfigSystemBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);

    String CUSTOMER_MEMORY = "customerMemory/";
    @FormUrlEncoded
    @POST(CUSTOMER_MEMORY + "selectCustomerMemoryListForMobile")
    Observable<BaseResponse<List<CustomerMemoryListBean>>> selectCustomerMemoryListForMobile(@FieldMap Map<String, String> configMemoryMap);

    String DEPARTMENT = "department/";
    @POST(DEPARTMENT + "selectDepartmentGoTo")
    Observable<BaseResponse<GoToDepartmentBean>> selectDepartmentGoTo();

    @FormUrlEncoded
    @POST("deptElectronFence/selectDiscDeptList")
    Observable<BaseResponse<List<DepartmentBean>>> selectDiscDeptList(@Field("longitude") String longitude,
                                                                      @Field("latitude") String latitude,
                                                                      @Field("deptId") String deptId,
                                                                      @Field("module") String selectMode);

    @POST("company/selectAllCompany")
    Observable<BaseResponse<List<CompanyBean>>> selectAllCompany();

    String ORDER_HDR = "orderHdr/";
    @FormUrlEncoded
    @POST(ORDER_HDR + "selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<BaseChildOrderBean>>>  selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("employee/selectEmployeesByConditions")
    Observable<BaseResponse<List<UserBean>>> selectEmployeesByConditions(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("reservoirArea/selectReservoirAreaListByReservoirDeptId")
    Observable<BaseResponse<List<ReservoirAreaBean>>> selectReservoirAreaListByReservoirDeptId();

    String DICTIONARY = "dictionary/";
    @POST(DICTIONARY + "selectDictionaryAll")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAll();

    @FormUrlEncoded
    @POST(DICTIONARY + "selectDictionaryAllByTypeCode")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(@Field("typeCode") String typeCode);

    @FormUrlEncoded
    @POST(DICTIONARY + "selectDictionaryAllByRefData1")
    Observable<BaseResponse<List<DictionaryRefBean>>> selectDictionaryAllByRefData1(@Field("refData1") String refData1);

    @POST("deptArea/selectAllDeptArea")
    Observable<BaseResponse<List<DeptAreaBean>>> selectAllDeptArea();

    @FormUrlEncoded
    @POST("organizeFramework/selectAllOrganizeFramework")
    Observable<BaseResponse<List<OrganizeFrameworkBean>>> selectAllOrganizeFramework(@Field("module") String module);

    @FormUrlEncoded
    @POST("organizeFramework/selectOrganizeFrameworkByOrganizeTypeSame")
    Observable<BaseResponse<List<OrganizeFrameworkBean>>> selectOrganizeFrameworkByType(@Field("organizeType") String organizeType);

    @POST("governorArea/selectAllGovernorArea")
    Observable<BaseResponse<List<GovernorArea>>> selectAllGovernorArea();

    @POST("sortingArea/selectAllLineCode")
    Observable<BaseResponse<List<String>>> selectAllLineCode();

    @FormUrlEncoded
    @POST("prAccountTransfer/autoInsertAccountTransfer")
    Observable<BaseResponse<Object>> autoInsertAccountTransfer(@Field("prAccountTransfers") String prAccountTransfers);

    @POST("accountBook/selectAccountBookAll")
    Observable<BaseResponse<List<AccountBook>>> selectAccountBookAll();

    @POST("truck/selectTruckTypeByCondition")
    Observable<BaseResponse<List<TruckType>>> selectTruckTypeByCondition();

    @FormUrlEncoded
    @POST("company/selectCompanyLogo")
    Observable<BaseResponse<CompanyLogo>> selectCompanyLogo(@Field("logoType")String logoType);
}
