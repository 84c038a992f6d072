/*
 * Binds list rows for unowned-goods records, choosing each row's status label and action buttons
 * from the list mode in mFlag, the record's status code and the user's permissions. The four
 * permission flags are read once in the constructor, so the rows reflect permissions as they stood
 * when the adapter was built. Each bind hides all four action buttons first and then shows only
 * those that the mode, the status and a permission allow. The report images, stored as one
 * comma-separated string, are split and shown in a nested four-column grid backed by
 * NoMasterGoodsPicAdapter, and tapping an image opens the preview route with the full URL list.
 */
package com.prironor.main.modulenomastergoods.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class NoMasterGoodsAdapter extends BGARecyclerViewAdapter<NoMasterGoodsBean> {
    /**
     * 判断是已认领跳转还是未认领跳转
     */
    private String mFlag;

    /**
     * Used to read permissions in the constructor and to build the nested grid layout managers.
     */
    private Context mContext;

    private boolean mIsModifyReport;
    private boolean mIsRevokeClaimed;
    private boolean mIsAuditing;
    private boolean mIsClaimed;

    /**
     * mFlag is expected to be "1", "2" or "3"; any other value leaves every action button hidden
     * and the status text unset.
     */
    public NoMasterGoodsAdapter(RecyclerView recyclerView, String flag, Context context) {
        super(recyclerView, R.layout.nomaster_list_item);
        mFlag = flag;
        mContext = context;
        PermissionAccess access = new PermissionAccess(mContext);
        // Each flag is a single permission-code check made here; fillData only reads these cached
        // values.
        mIsModifyReport = access.hasPermissionByCode(MenuPressionStatus.NO_MASTER_MODIFY_REPORT.toString());
        mIsRevokeClaimed = access.hasPermissionByCode(MenuPressionStatus.NO_MASTER_CANCLE_APPLY.toString());
        mIsAuditing = access.hasPermissionByCode(MenuPressionStatus.NO_MASTER_AUDITING.toString());
        mIsClaimed = access.hasPermissionByCode(MenuPressionStatus.NO_MASTER_CLAIMED_APPLY.toString());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registering the four button ids lets a host's item-child click listener receive taps on
        // them with the row position.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.nomaster_no_master_modify_report_btn);  // 点击修改上报
        helper.setItemChildClickListener(R.id.nomaster_no_master_revoke_claimed_btn);  // 点击撤销认领
        helper.setItemChildClickListener(R.id.nomaster_no_master_look_btn);  // 点击查看
        helper.setItemChildClickListener(R.id.nomaster_no_master_claimed_btn);  // 点击认领
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NoMasterGoodsBean model) {
        /**
         * 这里是设置记录在列表上的那些按钮显示的。
         */
        helper.setVisibility(R.id.nomaster_no_master_modify_report_btn, View.GONE);
        // All action buttons are reset to hidden on every bind because rows are recycled; without
        // this, a button shown for one record would stay visible on a reused row.
        helper.setVisibility(R.id.nomaster_no_master_revoke_claimed_btn, View.GONE);
        helper.setVisibility(R.id.nomaster_no_master_look_btn, View.GONE);
        helper.setVisibility(R.id.nomaster_no_master_claimed_btn, View.GONE);

        // Mode "1" only uses the record's getUnownerStatus; mode "2" switches on
        // getUnownerDtlStatus instead.
        if (mFlag.equals("1")) {    // 未认领的时候
            if ("18602".equals(model.getUnownerStatus())) {
                // For status 18602 the view button depends on mIsAuditing, and the claim button
                // stays hidden.
                if (mIsAuditing){
                    helper.setVisibility(R.id.nomaster_no_master_look_btn, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.nomaster_no_master_look_btn, View.GONE);
                }
                helper.setVisibility(R.id.nomaster_no_master_claimed_btn, View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "领取中");
            } else if ("18601".equals(model.getUnownerStatus())) {
                // For status 18601 the claim button depends on mIsClaimed, and the view button
                // stays hidden.
                if (mIsClaimed) {
                    helper.setVisibility(R.id.nomaster_no_master_claimed_btn, View.VISIBLE);
                }else {
                    helper.setVisibility(R.id.nomaster_no_master_claimed_btn, View.GONE);
                }
                helper.setVisibility(R.id.nomaster_no_master_look_btn, View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "已上报");
            } else if ("18603".equals(model.getUnownerStatus())) {
                // Status 18603 only sets the label, so every action button stays hidden from the
                // reset above.
                helper.setText(R.id.nomaster_no_master_status_tv, "已领取");
            }
        }
        //  已认领
        else if (mFlag.equals("2")) {
            if ("18801".equals(model.getUnownerDtlStatus())) {
                // For status 18801 the revoke button and the nomaster_no_master_rel and
                // nomaster_no_master_drive views are shown or hidden together, all by
                // mIsRevokeClaimed.
                if (mIsRevokeClaimed){
                    helper.setVisibility(R.id.nomaster_no_master_revoke_claimed_btn, View.VISIBLE);
                    helper.setVisibility(R.id.nomaster_no_master_rel,View.VISIBLE);
                    helper.setVisibility(R.id.nomaster_no_master_drive,View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.nomaster_no_master_revoke_claimed_btn, View.GONE);
                    helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                    helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                }
                helper.setText(R.id.nomaster_no_master_status_tv, "认领中");
            }
            else if ("18802".equals(model.getUnownerDtlStatus())) {
                // Statuses 18802, 18803 and 18804 differ only in the label; they hide the rel and
                // drive views and leave every action button hidden.
                helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "已确认");
            } else if ("18803".equals(model.getUnownerDtlStatus())) {
                helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "已撤销");
            } else if ("18804".equals(model.getUnownerDtlStatus())) {
                helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "已驳回");
            }
        }
        //  待完善
        else if (mFlag.equals("3")) {
            if ("18602".equals(model.getUnownerStatus())) {
                // In mode "3" only the modify-report button can appear, and only for status 18601
                // with mIsModifyReport; the rel and drive views are shown for 18601 whether or not
                // the button is.
                helper.setVisibility(R.id.nomaster_no_master_modify_report_btn, View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "领取中");
            } else if ("18601".equals(model.getUnownerStatus())) {
                if (mIsModifyReport){
                    helper.setVisibility(R.id.nomaster_no_master_modify_report_btn, View.VISIBLE);
                }else {
                    helper.setVisibility(R.id.nomaster_no_master_modify_report_btn, View.GONE);
                }
                helper.setVisibility(R.id.nomaster_no_master_rel,View.VISIBLE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.VISIBLE);



                helper.setText(R.id.nomaster_no_master_status_tv, "已上报");
            } else if ("18603".equals(model.getUnownerStatus())) {
                helper.setVisibility(R.id.nomaster_no_master_rel,View.GONE);
                helper.setVisibility(R.id.nomaster_no_master_drive,View.GONE);
                helper.setText(R.id.nomaster_no_master_status_tv, "已领取");
            }
        }
        // These three texts are set on every row, whatever the mode or status.
        helper.setText(R.id.nomaster_no_master_orderNo_Tv, model.getUnownerNo());
        // The report time is turned into a string before DateUtil.formatUnixToString formats it,
        // and the result follows the label with no separator.
        helper.setText(R.id.nomaster_no_master_date_tv, "上报日期" + DateUtil.formatUnixToString(
                String.valueOf(model.getReportTime())));
        helper.setText(R.id.nomaster_no_master_reason_tv, model.getReportDesc());

        /**
         * 这里是对图片的显示
         */

        if (!StringUtils.isEmpty(model.getReportImgUrl())){
            RecyclerView picRecyclerView = helper.getView(R.id.nomaster_no_master_pic_recy);
            // A new layout manager and picture adapter are built on each bind, so a recycled row
            // never keeps the previous record's images.
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            NoMasterGoodsPicAdapter picAdapter = new NoMasterGoodsPicAdapter(picRecyclerView);
            // The string is split on commas: "a.jpg,b.jpg" gives picLongList ["a.jpg", "b.jpg"]
            // for the grid, and picMaxList holds the same entries with Config.baseIp in front for
            // the preview screen.
            String[] picList = model.getReportImgUrl().substring(0,model.getReportImgUrl().length()).split(",");
            List<String> picLongList = new ArrayList<>();
            List<String> picMaxList = new ArrayList<>();
            for (int i = 0; i < picList.length; i++) {
                // The grid gets the raw entries because NoMasterGoodsPicAdapter adds Config.baseIp
                // itself.
                picLongList.add(picList[i]);
                picMaxList.add(Config.baseIp + picList[i]);
            }
            picAdapter.setData(picLongList);
            picRecyclerView.setAdapter(picAdapter);
            // The tapped index goes as a string in currentPosition and the full prefixed list as
            // urls, so the preview can open at the tapped image and page through the rest.
            picAdapter.setOnRVItemClickListener(
                    (parent, itemView, position1)
                            -> ARouter.getInstance()
                            .build("/base/PreviewPhotoActivity")
                            .withString("currentPosition", String.valueOf(position1))
                            .withStringArrayList("urls", (ArrayList<String>) picMaxList)
                            .navigation());
        } else {
            RecyclerView picRecyclerView = helper.getView(R.id.nomaster_no_master_pic_recy);
            // With no image string the adapter is cleared, so a recycled row shows no pictures
            // left over from another record.
            picRecyclerView.setAdapter(null);
        }
    }
}
