/*
 * Compound multi-select picker made of an auto-complete text field and an icon that opens a popup
 * of top-level organisations with their children. Construction loads this two-level tree through
 * the organisation access object and keeps a flat list of every name for text search. Ticking rows
 * in the popup sets the beans' select flags. Closing the popup writes the selected names,
 * comma-joined, into the field and shows the matching ref ids. Typing or choosing a suggestion
 * goes the other way and rebuilds the select flags from the field text, so the field and the tree
 * share the beans' select state.
 */
package com.prironor.main.modulebase.view.autoTreeSpinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.OrganizeFrameworkAccess;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.view.autoTreeSpinner.adapter.AutoTreeSpinnerRvAdapter;
import com.prironor.main.modulebase.view.autoTreeSpinner.bean.AutoTreeBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合多选spinner，继承自RelativeLayout
 */
public class AutoTreeSpinner extends RelativeLayout {
    private AutoEditTextView mAutoEditTextEt;
    private ImageView mChooseIv;
    private View mView;
    private Button mPopupCommitBt;

    private Context mContext;
    /**
     * Used to join selected names into the field and also, as a regular expression in
     * String.split, to break the field text back into names. Because it is one character, the
     * trailing-separator trim removes exactly one char.
     */
    private String split = ",";

    private PopupWindow mPopupView;
    private AutoTreeSpinnerRvAdapter mAdapter;
    /**
     * The popup adapter gets this same list, so select flags changed here appear after
     * notifyDataSetChanged.
     */
    private List<AutoTreeBean> mAutoTreeBeanList;

    private OrganizeFrameworkAccess mAccess;
    /**
     * Flat list of every parent and child organisation, filled as a side effect of
     * getAutoTreeBeanList and searched by resentAutoAdapter.
     */
    private List<OrganizeFrameworkBean> mOrganizeList;

    public AutoTreeSpinner(Context context) {
        this(context, null);
    }

    public AutoTreeSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTreeSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;
        mAccess = new OrganizeFrameworkAccess(mContext);
        // Must run before init(), because initPopupRv passes mAutoTreeBeanList to the adapter; it
        // also fills mOrganizeList.
        mAutoTreeBeanList = getAutoTreeBeanList();

        init();
        // Runs after init() because it attaches listeners to the views, popup and commit button
        // that init creates.
        initEvent();
    }

    private void init() {
        mView = View.inflate(mContext, R.layout.auto_tree_apinner, this);
        mAutoEditTextEt = (AutoEditTextView) mView.findViewById(R.id.auto_spinner_choose_auto);
        mChooseIv = (ImageView) mView.findViewById(R.id.auto_spinner_choose_iv);

        initPopupWindow();
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.auto_tree_popup_window, null);
        mPopupCommitBt = (Button)contentView.findViewById(R.id.auto_popup_commit_btn);
        initPopupRv(contentView);
        mPopupView = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        // A touch outside closes the popup, which also fires the dismiss listener that writes the
        // selection back.
        mPopupView.setOutsideTouchable(true);
    }

    /**
     * 初始化弹窗中的RecyclerView
     */
    private void initPopupRv(View contentView) {
        RecyclerView recyclerView = (RecyclerView)contentView.findViewById(R.id.auto_popup_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new AutoTreeSpinnerRvAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setData(mAutoTreeBeanList);
        // Checking a parent row gives the same state to all its children. For example, unchecking
        // a parent with three children clears all four flags, and then the whole list is redrawn.
        mAdapter.setOnItemChildCheckedChangeListener((group, checkedButton, position, isChecked) -> {
            AutoTreeBean autoTreeBean = mAdapter.getData().get(position);
            autoTreeBean.getmItemBean().setSelect(isChecked);
            for(OrganizeFrameworkBean child : autoTreeBean.getmRvBean()){
                child.setSelect(isChecked);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        /**编辑框内容输入监听事件*/
        mAutoEditTextEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the user types, the suggestion list is rebuilt from the current text.
                resentAutoAdapter(false);
            }
        });

        /**自动补全框条目选择监听*/
        mAutoEditTextEt.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Choosing a suggestion changes the text, so the tree's flags are taken again from the
            // field.
            resetAutoTreeBeanList();
        });

        /**自动补全框焦点改变监听*/
        mAutoEditTextEt.setOnAutoFocusChangeListener((View v, boolean hasFocus) -> {
            resetAutoTreeBeanList();
        });

        /**右边图标点击事件*/
        mChooseIv.setOnClickListener(view -> {
            // Taps that come too quickly are ignored, so one tap cannot both open and close the
            // popup.
            if(ViewUtil.isFastClick())
                return;

            if(mPopupView.isShowing()){
                mPopupView.dismiss();
            }else{
                mPopupView.showAsDropDown(mChooseIv);
            }
        });

        /**下拉框消失监听事件*/
        mPopupView.setOnDismissListener(() -> {
            // Suggestions are emptied first. setText then replaces the field with the selected
            // names, and the id lookup reads that new text, so it has to come last.
            resentAutoAdapter(true);
            mAutoEditTextEt.setText(getSelectBeanName());
            ToastUtil.showToast(getSelectId());
        });

        /**下拉框的Button监听事件*/
        mPopupCommitBt.setOnClickListener(view -> {
            if(ViewUtil.isFastClick())
                return;

            if(mPopupView.isShowing()){
                mPopupView.dismiss();
            }
        });
    }

    /**
     * 搜索字符串，并根据搜索的结果重置自动补全框中的自动补全列表框
     * @param flag true为显示全部， false为根据输入字符串搜索
     */
    private void resentAutoAdapter(boolean flag) {
        // With flag true the adapter is emptied and the threshold is set very high, so typing
        // hardly ever opens suggestions.
        List<String> data = new ArrayList<>();
        if(flag){
            mAutoEditTextEt.setAdapter(new FilterAdapter(mContext,
                    android.R.layout.simple_list_item_1, data));
            mAutoEditTextEt.setThreshold(9999);
        }else{
            String textStr = mAutoEditTextEt.getText().toString().trim();
            // Empty text gets an empty suggestion list with threshold 1.
            if(TextUtils.isEmpty(textStr)){
                /**
                 * 设置自动补全列表中，是否展示全部自动补全
                 */
                mAutoEditTextEt.setAdapter(new FilterAdapter(mContext,
                        android.R.layout.simple_list_item_1, data));
                mAutoEditTextEt.setThreshold(1);
                return;
            }
            /**字符串搜索*/
            for(OrganizeFrameworkBean bean : mOrganizeList){
                if(bean.getOrganizeName().contains(textStr)){
                    data.add(bean.getOrganizeName());
                }
            }
            // When nothing matches, the adapter from the previous call stays in place.
            if(data.size() > 0){
                mAutoEditTextEt.setAdapter(new FilterAdapter(mContext,
                        android.R.layout.simple_list_item_1, data));
                mAutoEditTextEt.setThreshold(1);
            }
        }
    }

    /**
     * 编辑框中的输入内容发生变化时，根据新内容重新设置适配器中每个条目的选择状态(设置为未选中状态，改变产生歧义)
     */
    private void resetAutoTreeBeanList() {
        String textStr = mAutoEditTextEt.getText().toString().trim();
        // Empty text only clears every flag; non-empty text clears them too and then re-selects
        // the matches.
        if(TextUtils.isEmpty(textStr)){
            // 输入内容为空时，重置适配器中的选择状态
            for(AutoTreeBean autoTreeBean : mAutoTreeBeanList){
                autoTreeBean.getmItemBean().setSelect(false);
                for(OrganizeFrameworkBean child : autoTreeBean.getmRvBean()){
                    child.setSelect(false);
                }
            }
        }else{
            // 输入内容不为空时，根据输入内容重置适配器选择状态
            String[] split = textStr.split(this.split);
            for(AutoTreeBean autoTreeBean : mAutoTreeBeanList){
                autoTreeBean.getmItemBean().setSelect(false);
                for(OrganizeFrameworkBean child : autoTreeBean.getmRvBean()){
                    child.setSelect(false);
                }
            }
            // 选中与任一输入项名称相同的条目
            for(String splitText : split){
                for(AutoTreeBean autoTreeBean : mAutoTreeBeanList){
                    if(splitText.equals(autoTreeBean.getmItemBean().getOrganizeName())){
                        autoTreeBean.getmItemBean().setSelect(true);
                    }
                    for(OrganizeFrameworkBean child : autoTreeBean.getmRvBean()){
                        if(splitText.equals(child.getOrganizeName())){
                            child.setSelect(true);
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 初次加载，生成弹窗的适配器数据
     */
    private List<AutoTreeBean> getAutoTreeBeanList(){
        List<AutoTreeBean> autoTreeList = new ArrayList<>();
        // The top rows are the children of this fixed parent id. Each one needs one more query for
        // its own children, so N top rows cost N+1 queries and the tree is exactly two levels
        // deep.
        List<OrganizeFrameworkBean> high = mAccess.getOrganizeFrameworkByParentId("000002"); // 获取同等级机构

        mOrganizeList = new ArrayList<>();
        mOrganizeList.addAll(high);	// 添加父级数据
        for(OrganizeFrameworkBean hBean : high){
            //创建树结构数据
            AutoTreeBean autoTreeBean = new AutoTreeBean();
            autoTreeBean.setmItemBean(hBean);
            //查询子级数据
            List<OrganizeFrameworkBean> sub = mAccess.getOrganizeFrameworkByParentId(hBean.getOrganizeId());
            autoTreeBean.setmRvBean(sub);
            autoTreeList.add(autoTreeBean);
            //将子级数据添加到组织机构列表中，剪辑调用匹配自动补全框中的数据
            mOrganizeList.addAll(sub);
        }
        return autoTreeList;
    }

    /**
     * 获取选择项的名字
     */
    private String getSelectBeanName() {
        String resultText = "";
        // A parent's own name is added only when none of its children is selected. For example,
        // with child C1 selected the output is "C1"; with no child selected and parent P selected
        // it is "P".
        for(AutoTreeBean autoTreeBean : mAutoTreeBeanList){
            boolean isChild = false;
            for(OrganizeFrameworkBean child : autoTreeBean.getmRvBean()){
                if(child.isSelect()){
                    isChild = true;
                    resultText = resultText + child.toString() + split;
                }
            }
            if(!isChild && autoTreeBean.getmItemBean().isSelect()){
                resultText = resultText + autoTreeBean.getmItemBean().toString() + split;
            }
        }
        // Removes the separator left after the last name, so "A,B," becomes "A,B"; empty text is
        // returned unchanged.
        if(!TextUtils.isEmpty(resultText) && resultText.endsWith(split)){
            resultText = resultText.substring(0, resultText.length()-1);
        }
        return resultText;
    }

    /**
     * 获取选择项的id
     */
    public String getSelectId(){
        String result = "";
        String textStr = mAutoEditTextEt.getText().toString().trim();
        // An empty field returns "" without querying.
        if(TextUtils.isEmpty(textStr)){
            return "";
        }
        // The whole trimmed field text, commas included, goes to the name lookup, and each
        // returned bean's ref id is added to the result.
        List<OrganizeFrameworkBean> beanList = mAccess.selectOrganizeFrameworkByNames(textStr);
        for(OrganizeFrameworkBean bean : beanList){
            result = result + bean.getOrganizeRefId() + ",";
        }

        // Removes the trailing comma, so ids 7 and 9 give "7,9".
        if(!TextUtils.isEmpty(result)){
            result = result.substring(0, result.length()-1);
        }
        return result;
    }
}
