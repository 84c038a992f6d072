/*
 * Builds a labelled input that lets the user pick one item from a list, either by tapping the
 * arrow to open a drop-down PopupWindow or by typing text that filters the list by substring of
 * each item's toString(). The constructor wires everything: initView reads the XML attributes,
 * inflates the layout and creates the popup and its adapter, then initEvent attaches listeners
 * that use those objects, so that order must hold. The chosen item lives in mSelectBean, and the
 * EditText shows its toString(). Programmatic setters lower canSelect while they write the text so
 * the text watcher does not reopen the popup.
 */
package com.prironor.main.modulebase.view.baseselectspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.adapter.PopupSingleBigSelectAdapter;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 基础自动单选大下拉框
 */
public class AutoSingleBigSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private Context mContext;

    /*是否能选择*/
    private boolean canSelect = true;

    private View mView;
    private ImageView mClickIv;

    private PopupWindow mPopupView;

    /**
     * Source list, kept by reference: setSelectBean may insert into it, which changes the caller's
     * list. It stays null until setDateBeans, and while it is null the popup never opens.
     */
    private List<T> mDateBeans;

    private String mHeadName;

    private BaseSpinnerDismissListener mListener;

    //  选择的内容
    private String mSelectText;

    private EditText mAutoSelectEt;

    //  选择的实体
    private T mSelectBean;

    private String mDictionaryType;

    private PopupSingleBigSelectAdapter<T> mAdapter;

    /**
     * Upper bound for the popup height: 300 scaled to pixels by DensityUtils.sp2px. Field
     * initializers run after super(), so getContext() is already set here.
     */
    final int max = DensityUtils.sp2px(getContext(), 300f);

    //  适应点击
    private boolean fitOnClick = false;

    public AutoSingleBigSpinner(Context context) {
        this(context, null);
    }

    public AutoSingleBigSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSingleBigSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    /**
     * 初始化UI
     */
    private void initView(Context context, AttributeSet attrs) {
        //  获取自定义属性和默认值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        int headColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        // hasValue is checked separately because -1 is also a real color value, so the default
        // alone cannot tell an unset attribute apart.
        boolean hasHeadColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        //  适应点击
        fitOnClick = typedArray.getBoolean(R.styleable.style_dictionary_fit_on_click, false);

        //  回收资源
        typedArray.recycle();

        mView = inflate(mContext, R.layout.base_auto_single_spinner_big, this);
        TextView headTextView = (TextView) mView.findViewById(R.id.base_auto_single_spinner_big_head_text);
        mAutoSelectEt = (EditText) mView.findViewById(R.id.base_auto_single_spinner_big_select_auto);
        mClickIv = (ImageView) mView.findViewById(R.id.base_auto_single_spinner_big_click_iv);


        if (!TextUtils.isEmpty(mHeadName)) {
            headTextView.setText(mHeadName);
        }

        // When the attribute was not set, the layout's own text color is kept.
        if (hasHeadColor) {
            headTextView.setTextColor(headColor);
        }

        // The popup and mAdapter must exist before initEvent runs, because it registers listeners
        // on both.
        initSelectPopupWindow();
    }

    private void initEvent() {
        mClickIv.setOnClickListener(v -> {
            //  判断是否能选择
            if (!canSelect) {
                return;
            }
            //  判断是否快速点击
            if (ViewUtil.isFastClick()) {
                return;
            }
            //  弹框是否展示，是：dismiss 否：show
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            } else {
                //  判断数据源是否为null
                if (mDateBeans == null) {
                    return;
                }
                //  刷新弹框，并展示
                recyclePopupRvDate(false);
                mPopupView.showAsDropDown(mClickIv);
            }
        });

        mAdapter.setOnRVItemClickListener((group, view, position) -> {
            // The position indexes the adapter's current, possibly filtered, data, not mDateBeans.
            mSelectBean = mAdapter.getData().get(position);
            // This setText also fires the text watcher, which refilters while the popup is still
            // showing; the dismiss below then closes it.
            mAutoSelectEt.setText(mSelectBean.toString());
            mAutoSelectEt.setSelection(mSelectBean.toString().length());

            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                // The listener is told only when the popup was open, so selections made in code
                // never reach it.
                if (mListener != null) {
                    mListener.dismiss(mSelectBean);
                }
            }
        });

        mAutoSelectEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //  判断是否能选择
                if (!canSelect) {
                    return;
                }
                //  判断数据源是否为null
                if (mDateBeans == null) {
                    return;
                }
                //  当输入框为空
                if (TextUtils.isEmpty(mAutoSelectEt.getText().toString().trim())) {
                    return;
                }

                recyclePopupRvDate(true);
                if (!mPopupView.isShowing()) {
                    mPopupView.showAsDropDown(mClickIv);
                }
            }
        });

        mAutoSelectEt.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus loss, typed text is kept only if it exactly equals some item's toString();
            // a partial match such as "ab" for "abc" is cleared together with the selection.
            if (!hasFocus) {
                String nameText = mAutoSelectEt.getText().toString().trim();
                if (TextUtils.isEmpty(nameText)) {
                    return;
                }
                T dateBeanByName = getDateBeanByName(nameText);
                if (dateBeanByName == null) {
                    mAutoSelectEt.setText("");
                    mSelectBean = null;
                } else {
                    mSelectBean = dateBeanByName;
                }
            }
        });
    }

    /**
     * 初始化PopupWindow对象
     */
    private void initSelectPopupWindow() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        initPopupRv(popupView);
        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
    }

    /**
     * 初始化弹框的列表
     */
    private void initPopupRv(View contentView) {
        RecyclerView prironorRv = contentView.findViewById(R.id.base_single_select_popup_rv);
        prironorRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        prironorRv.addItemDecoration(new MyDividerDecoration(getContext(), DividerItemDecoration.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleBigSelectAdapter<>(prironorRv);
        prironorRv.setAdapter(mAdapter);
    }

    /**
     * 通过字符串过滤列表
     *
     * @param filter 是否过滤
     */
    private void recyclePopupRvDate(boolean filter) {
        // The adapter receives a new list, so filtering never changes mDateBeans.
        mAdapter.setData(getFitList(filter));
        mAdapter.notifyDataSetChanged();
        recyclePopHeight();
    }

    private List<T> getFitList(boolean filter) {
        List<T> fitList = new ArrayList<>();
        // Example with items "abc" and "xyz": with fitOnClick on and text "ab", a tap shows only
        // "abc"; with text "q", nothing matches and the tap shows both. Typing "q" (filter true)
        // shows an empty list.
        if (fitOnClick) {
            String fitName = mAutoSelectEt.getText().toString().trim();
            if (!TextUtils.isEmpty(fitName)) {
                for (T selectBean : mDateBeans) {
                    if (selectBean.toString().contains(fitName)) {
                        fitList.add(selectBean);
                    }
                }
            }
            //  判断适应数据是否为空
            if (!filter && fitList.size() == 0) {
                fitList.addAll(mDateBeans);
            }

        } else {
            // Without fitOnClick, a tap (filter false) always shows the full list, and only typing
            // narrows it.
            if (filter) {
                String fitName = mAutoSelectEt.getText().toString().trim();
                for (T selectBean : mDateBeans) {
                    if (selectBean.toString().contains(fitName)) {
                        fitList.add(selectBean);
                    }
                }
            } else {
                fitList.addAll(mDateBeans);
            }
        }
        return fitList;
    }

    /**
     * 设置数据源
     *
     * @param dataBeans 数据源
     */
    public void setDateBeans(List<T> dataBeans) {
        // The selection and text are cleared before the new list is set; the empty text makes the
        // watcher return early, so no popup opens.
        mSelectBean = null;
        mAutoSelectEt.setText("");
        mDateBeans = dataBeans;
        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();
    }

    public String getSelectCode() {
        if (mSelectBean == null) {
            // Reading the code has a side effect: when nothing is selected, any leftover typed
            // text is cleared.
            mAutoSelectEt.setText("");
        }
        return mSelectBean == null ? "" : mSelectBean.getSelectBeanCode();
    }

    public String getSelectName() {
        return mSelectBean == null ? "" : mSelectBean.toString();
    }

    /**
     * 设置选择实体
     *
     * @param selectBean 选择实体
     */
    public void setSelectBean(T selectBean) {
        if (selectBean == null) {
            return;
        }
        boolean oldCanSelect = canSelect;
        // canSelect is set false while the text is written so the watcher skips filtering and
        // showing the popup. The caller's previous setting is then restored.
        canSelect = false;
        mSelectBean = selectBean;
        mAutoSelectEt.setText(mSelectBean.toString());
        popupDismiss();
        canSelect = oldCanSelect;

        // When no entry in the list has the same code, the bean is inserted at the front, so a
        // later search by code or name finds it. An empty code never matches, so such a bean is
        // always inserted.
        T dateBeanByCode = getDateBeanByCode(selectBean.getSelectBeanCode());
        if (dateBeanByCode == null && mDateBeans != null) {
            mDateBeans.add(0, mSelectBean);
        }
    }

    /**
     * 按名称选择
     *
     * @param selectName 选择的名称
     */
    public void setSelectName(String selectName) {
        // The match is on exact toString() equality, and an empty or unknown name leaves the
        // current selection unchanged.
        T dateBeanByName = getDateBeanByName(selectName);
        if (dateBeanByName == null) {
            return;
        }
        boolean oldCanSelect = canSelect;
        canSelect = false;
        mSelectBean = dateBeanByName;
        mAutoSelectEt.setText(mSelectBean.toString());
        popupDismiss();
        canSelect = oldCanSelect;
    }

    /**
     * 设置选择code
     *
     * @param selectCode 选择code
     */
    public void setSelectCode(String selectCode) {
        T dateBeanByCode = getDateBeanByCode(selectCode);
        if (dateBeanByCode == null) {
            return;
        }
        boolean oldCanSelect = canSelect;
        canSelect = false;
        mSelectBean = dateBeanByCode;
        mAutoSelectEt.setText(mSelectBean.toString());
        popupDismiss();
        canSelect = oldCanSelect;
    }

    //  弹框消失
    private void popupDismiss() {
        if (mPopupView.isShowing()) {
            mPopupView.dismiss();
        }
    }

    /**
     * name获取数据实体
     *
     * @param nameKey nameKey
     * @return T
     */
    private T getDateBeanByName(String nameKey) {
        if (mDateBeans == null || mDateBeans.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(nameKey)) {
            return null;
        }
        for (int i = 0; i < mDateBeans.size(); i++) {
            T selectBean = mDateBeans.get(i);
            // The first match wins; later items with the same text are never returned.
            if (nameKey.equals(selectBean.toString())) {
                return selectBean;
            }
        }
        return null;
    }

    /**
     * code获取数据实体
     *
     * @param codeKey codeKey
     * @return T
     */
    private T getDateBeanByCode(String codeKey) {
        if (mDateBeans == null || mDateBeans.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(codeKey)) {
            return null;
        }
        for (int i = 0; i < mDateBeans.size(); i++) {
            T selectBean = mDateBeans.get(i);
            // Matching is case-sensitive through String.equals; the first item with the code is
            // returned.
            if (codeKey.equals(selectBean.getSelectBeanCode())) {
                return selectBean;
            }
        }
        return null;
    }

    /**
     * 设置是否能选择
     *
     * @param canEdit 是否能选择标识
     */
    public void setCanEdit(boolean canEdit) {
        // This only blocks the arrow tap and text filtering. Setters and focus-loss validation
        // still work.
        canSelect = canEdit;
    }

    /**
     * 设置监听
     */
    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener dismissListener) {
        mListener = dismissListener;
    }

    /**
     * 用于统一设置PopupWindow的高度
     */
    private int popupMeasuredHeight;

    private void recyclePopHeight() {
        int itemCount = mAdapter.getData().size();
        // Each row counts as 45 scaled units plus 34 px; for example, 3 items at scale 2 gives
        // 90*3+34 = 304 px, and the cap below is 600 px.
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 45f) * itemCount + 34;
        //  控制高度
        int height = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(height);
    }

    /**
     * 用于统一设置PopupWindow的宽度
     */
    private int popupMeasuredWidth;

    /*控制宽度*/
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int with = mAutoSelectEt.getMeasuredWidth();
        // A view that has not been laid out reports width 0, so it is measured with unspecified
        // specs to get its natural width.
        if (with == 0) {
            mAutoSelectEt.measure(0, 0);
            with = mAutoSelectEt.getMeasuredWidth();
        }
        //  比较TextView和popupWindows控制width
        int dWith = DensityUtils.sp2px(getContext(), 5f);
        int tempWidth = with + dWith;
        // The EditText is widened to the popup width only when the popup is wider than the field
        // plus a 5-unit margin; it is never narrowed.
        if (popupMeasuredWidth > tempWidth) {
            mAutoSelectEt.getLayoutParams().width = popupMeasuredWidth;
        }

        //  控制高度
        int height = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(height);

        // Clipping is turned off so a popup wider than the field may extend past the window edges.
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 测量RecycleView的高和宽
     */
    private void measuredRecycleView() {
        String maxString = "";
        for (T selectBean : mAdapter.getData()) {
            // This keeps the longest item text; of several items with equal length, the last one
            // wins, because only strictly shorter ones are skipped.
            if (maxString.length() > selectBean.toString().length()) {
                continue;
            }
            maxString = selectBean.toString();
        }

        int popupViewHeight;
        int popupViewWith;
        int itemCount = mAdapter.getData().size();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView viewNameTv = view.findViewById(R.id.item_base_single_select_name_tv);
        viewNameTv.setText(maxString);
        int with = viewNameTv.getMeasuredWidth();
        if (with == 0) {
            viewNameTv.measure(0, 0);
            with = viewNameTv.getMeasuredWidth();
        }
        // The row width is the measured text width plus 25 units of padding, and at least 115
        // units. For example, at scale 2 a 100 px text gives 150 px, which is raised to the 230 px
        // minimum.
        popupViewWith = with + DensityUtils.sp2px(getContext(), 25f);
        int minWidth = DensityUtils.sp2px(getContext(), 115f);
        //  根据内容动态计算
        popupViewHeight = DensityUtils.sp2px(getContext(), 50f) * itemCount + 34;
        popupMeasuredHeight = popupViewHeight;
        popupMeasuredWidth = Math.max(popupViewWith, minWidth);
    }
}
