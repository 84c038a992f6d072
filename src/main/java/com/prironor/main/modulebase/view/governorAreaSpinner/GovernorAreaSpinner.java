/*
 * Lets the user pick a province, city and district in turn from three text fields that share one
 * PopupWindow and one adapter. Tapping a field loads the children of the level above from
 * GovernorAreaAccess, shows them under that field and records the level in selectIndex; the item
 * click handler then uses selectIndex to decide which level the chosen area fills. Changing a
 * higher level clears the lower ones, and the city and district fields refuse to open until the
 * level above is set. After each pick the listener gets all three codes, with empty strings for
 * unset levels.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.view.governorAreaSpinner.adapter.GovernorAreaAdapter;

/**
 * 分管行政区域选择器
 */
public class GovernorAreaSpinner extends RelativeLayout {
    private View mView;
    private Context mContext;
    private GovernorAreaAdapter mAdapter;
    private TextView mGovernorAreaLevelOneEt;
    private TextView mGovernorAreaLevelTwoEt;
    private TextView mGovernorAreaLevelThreeEt;
    private PopupWindow mPopupView;
    private GovernorAreaAccess mAccess;
    /**
     * Parent code passed to the query to get the top-level areas.
     */
    private final String levelOneParentCode = "China";
    private GovernorAreaSpinnerDismissListener mListener;

    /**
     * A lower level is only ever set while the level above it is set, and clearing a level nulls
     * everything below it.
     */
    private GovernorArea mGovernorAreaOne;
    private GovernorArea mGovernorAreaTwo;
    private GovernorArea mGovernorAreaThree;
    // 记录点击的区域等级
    private int selectIndex = -1;

    public GovernorAreaSpinner(Context context) {
        this(context, null);
    }

    public GovernorAreaSpinner(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public GovernorAreaSpinner(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        // Created before the views, since every popup opening queries it.
        mAccess = new GovernorAreaAccess(this.mContext);
        initView();
        initEvent();
    }

    private void initView() {
        mView = View.inflate(mContext, R.layout.governor_area_spinner, this);
        mGovernorAreaLevelOneEt = mView.findViewById(R.id.governor_area_level_one);
        mGovernorAreaLevelTwoEt = mView.findViewById(R.id.governor_area_level_two);
        mGovernorAreaLevelThreeEt = mView.findViewById(R.id.governor_area_level_three);
        initSelectPopupWindow();
    }


    /**
     * 初始化行政区域view选择
     */
    private void initSelectPopupWindow(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.governor_area_popup_window, null);

        // The RecyclerView is set up inside the content view before the PopupWindow wraps it.
        initPopupRv(view);

        mPopupView = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //白色背景
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        //点击外部消失
        mPopupView.setOutsideTouchable(true);

    }

    /**
     * 初始化行政区域rv
     */
    private void initPopupRv(View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.governor_area_popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));

        mAdapter = new GovernorAreaAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化事件
     */
    private void initEvent(){
        mAdapter.setOnRVItemClickListener((group,view,position)->{
            if(selectIndex == -1){
                return;
            }
            // Position indexes the list loaded for the level in selectIndex.
            onSelectGovernorAreaSpinner(mAdapter.getData().get(position));
            if(mListener != null){
               // Unset levels are reported as empty strings.
               String levelOneCode = mGovernorAreaOne == null ? "" : mGovernorAreaOne.getAreaCode();
               String levelTwoCode = mGovernorAreaTwo == null ? "" : mGovernorAreaTwo.getAreaCode();
               String levelThreeCode = mGovernorAreaThree == null ? "" : mGovernorAreaThree.getAreaCode();
               mListener.dismiss(levelOneCode, levelTwoCode, levelThreeCode);
            }
            // The listener runs before the popup is closed and whether or not it was showing.
            if(mPopupView.isShowing()){
                mPopupView.dismiss();
            }
        });

        mGovernorAreaLevelOneEt.setOnClickListener((v)->{
            this.showGovernorAreaByClickIndex(1);
        });

        mGovernorAreaLevelTwoEt.setOnClickListener((v)->{
            // City options are children of the chosen province, so they cannot be listed before a
            // province is set.
            if(mGovernorAreaOne == null){
                ToastUtil.showToast("请选择省级信息");
                return;
            }
            this.showGovernorAreaByClickIndex(2);
        });

        mGovernorAreaLevelThreeEt.setOnClickListener((v)->{
            if(mGovernorAreaTwo == null){
                ToastUtil.showToast("请选择市级信息");
                return;
            }
            this.showGovernorAreaByClickIndex(3);
        });
    }

    private void onSelectGovernorAreaSpinner(GovernorArea governorArea){
        switch (selectIndex){
            case 1:
                // 切换省级信息的时候会清空 市级和区级信息
                if(mGovernorAreaOne != null && !mGovernorAreaOne.getAreaCode().equals(governorArea.getAreaCode())){
                    clearGovernorAreaByClickIndex(1);
                }
                mGovernorAreaOne =  governorArea;
                mGovernorAreaLevelOneEt.setText(governorArea.getAreaName());
                break;
            case 2:
                // 切换市级信息的时候会清空区级信息
                if(mGovernorAreaTwo != null && !mGovernorAreaTwo.getAreaCode().equals(governorArea.getAreaCode())){
                    clearGovernorAreaByClickIndex(2);
                }
                mGovernorAreaTwo =  governorArea;
                mGovernorAreaLevelTwoEt.setText(governorArea.getAreaName());
                break;
            case 3:
                // District is the last level, so nothing below it needs clearing.
                mGovernorAreaThree =  governorArea;
                mGovernorAreaLevelThreeEt.setText(governorArea.getAreaName());
                break;
        }
    }

    /**
     * 点击行政区域 加载下级区域
     */
    private void showGovernorAreaByClickIndex(int clickIndex){
        // Returns early when ViewUtil.isFastClick reports true, leaving the popup and selectIndex
        // as they were.
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Tapping any field while the popup is open only closes it; selectIndex keeps the level it
        // was opened for.
        if(mPopupView.isShowing()){
            mPopupView.dismiss();
            return;
        }
        switch (clickIndex){
            case 1:
                // Options are queried again on every opening, so the list matches the current
                // parent.
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(levelOneParentCode));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelOneEt);
                break;
            case 2:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaOne.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelTwoEt);
                break;
            case 3:
                mAdapter.setData(mAccess.queryNextLevelGovernorAreaByAreaCode(mGovernorAreaTwo.getAreaCode()));
                mAdapter.notifyDataSetChanged();
                mPopupView.showAsDropDown(mGovernorAreaLevelThreeEt);
                break;
        }
        // Set right after showing, before any item can be clicked, so the item handler sees the
        // level just opened.
        selectIndex = clickIndex;
    }

    /**
     * Level 1 clears city and district, level 2 only the district; any other value does nothing.
     */
    private void clearGovernorAreaByClickIndex(int clickIndex){
        switch (clickIndex){
            case 1:
                mGovernorAreaLevelTwoEt.setText("市");
                mGovernorAreaTwo = null;
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;
            case 2:
                mGovernorAreaLevelThreeEt.setText("区");
                mGovernorAreaThree = null;
                break;

        }
    }

    /**
     * 设置行政区域信息
     */
    public void setGovernorAreaDate(GovernorArea areaOne, GovernorArea areaTwo, GovernorArea areaThree){
        // Fills levels top-down and stops at the first null argument, leaving that level and those
        // below it unchanged; the listener is not called.
        if(areaOne != null){
            mGovernorAreaOne = areaOne;
            mGovernorAreaLevelOneEt.setText(mGovernorAreaOne.getAreaName());

            if(areaTwo != null){
                mGovernorAreaTwo = areaTwo;
                mGovernorAreaLevelTwoEt.setText(mGovernorAreaTwo.getAreaName());
                if(areaThree != null){
                    mGovernorAreaThree = areaThree;
                    mGovernorAreaLevelThreeEt.setText(mGovernorAreaThree.getAreaName());
                }
            }
        }
    }

    /**
     * Null while the province is unset.
     */
    public GovernorArea getGovernorAreaOne(){
        return mGovernorAreaOne;
    }

    public GovernorArea getGovernorAreaTwo() {
        return mGovernorAreaTwo;
    }

    public GovernorArea getGovernorAreaThree() {
        return mGovernorAreaThree;
    }

    public void setGovernorAreaSpinnerDismissListener(GovernorAreaSpinnerDismissListener listener){
        this.mListener = listener;
    }



}
