/*
 * A tap-to-open drop-down that shows the chosen item in a TextView under an optional header.
 * initView reads the XML attributes, requires a default selection text, and builds the PopupWindow
 * and adapter; initEvent then wires the TextView tap and the row taps to them. setDateBeans hands
 * the list to the adapter and sizes both the popup and the TextView from its longest label. Row
 * taps and the setters store the choice in mSelectBean. The name and code lookups fall back to the
 * first list item when nothing matches.
 */
package com.prironor.main.modulebase.view.baseselectspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

public class SingleSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private PopupWindow mPopupView;
    private Context mContext;
    private View mView;
    private String mHeadName;
    private String mDictionaryType;
    private String mSelectText;
    private TextView mSelectTv;
    private PopupSingleSelectAdapter<T> mAdapter;
    private List<T> mDateBeans;
    private T mSelectBean;
    private boolean canSelect = true;

    private int popupMeasuredHeight;
    private int popupMeasuredWidth;
    /**
     * Popup height cap in pixels from 300sp; field initializers run after the RelativeLayout
     * constructor, so getContext() is already available.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    private BaseSpinnerDismissListener mListener;

    public SingleSpinner(Context context) {
        this(context, null);
    }

    public SingleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        // initView must run first, since initEvent uses mSelectTv, mAdapter and mPopupView, which
        // it creates.
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mSelectText = typedArray.getString(R.styleable.style_dictionary_default_select_name);
        // default_select_name is required: a missing or empty value throws, so any layout using
        // this view must set it. The text is shown while mSelectBean is still null, so
        // getSelectCode returns "" even though a name is visible.
        if (TextUtils.isEmpty(mSelectText)){
            throw new ViewInitAttrException("默认选择名称不能为空");
        }
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        int headNameColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, Color.WHITE);
        boolean hasHeadNameColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        typedArray.recycle();
        mView = View.inflate(mContext, R.layout.dictionary_spinner, this);
        TextView headNameTv = (TextView) mView.findViewById(R.id.dictionary_spinner_head_text);
        mSelectTv = (TextView) mView.findViewById(R.id.dictionary_spinner_select_text);
        if (!TextUtils.isEmpty(mHeadName)){
            headNameTv.setText(mHeadName);
        }
        if (!TextUtils.isEmpty(mSelectText)){
            mSelectTv.setText(mSelectText);
        }
        // When the attribute was not set, the header keeps the layout's color.
        if (hasHeadNameColor){
            headNameTv.setTextColor(headNameColor);
        }
        initSelectPopupWindow();
    }

    private void initEvent() {
        // Shows whatever rows the adapter already holds, with no filtering; the height was fixed
        // earlier by setDateBeans.
        mSelectTv.setOnClickListener(view -> {
            if (!canSelect) {
                return;
            }
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mSelectTv);
        });
        // position indexes the adapter's rows, which here are the same list given to setDateBeans.
        // The listener is called only if the popup was open, as it is for a normal row tap.
        mAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            mSelectBean = mAdapter.getData().get(position);
            mSelectTv.setText(mSelectBean.toString());
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if (mListener != null) {
                    mListener.dismiss(mSelectBean);
                }
            }
        });
    }

    private void initSelectPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        initPopupRv(contentView);
        mPopupView = new PopupWindow(contentView,  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
    }

    private void initPopupRv(View contentView) {
        RecyclerView popupRv = (RecyclerView) contentView.findViewById(R.id.base_single_select_popup_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false));
        popupRv.addItemDecoration(new MyDividerDecoration(getContext(), 1, R.color.base_divider_color_gray));
        mAdapter = new PopupSingleSelectAdapter<>(popupRv);
        popupRv.setAdapter(mAdapter);
    }

    /**
     * The current selection is kept. Sizing must follow setData, because measuredRecycleView reads
     * mAdapter.getData().
     */
    public void setDateBeans(List<T> mDateBeans) {
        this.mDateBeans = mDateBeans;
        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();
        recycleSelectTextWith();
    }

    public String getSelectCode() {
        return mSelectBean == null ? "" : mSelectBean.getSelectBeanCode();
    }

    public String getSelectName() {
        return mSelectBean == null ? "" : mSelectBean.toString();
    }

    /**
     * The bean is inserted at the front only when getDateBeanByCode returns null. With its
     * first-item fallback, that happens only when the list is empty or the bean's code is empty,
     * not merely because the code is absent from a filled list.
     */
    public void setSelectBean(T selectBean) {
        if (selectBean == null){
            return;
        }
        mSelectBean = selectBean;
        mSelectTv.setText(mSelectBean.toString());
        if (getDateBeanByCode(selectBean.getSelectBeanCode()) == null && mDateBeans != null) {
            mDateBeans.add(0, mSelectBean);
        }
    }

    /**
     * Because getDateBeanByName falls back to the first item, any unmatched non-empty name selects
     * the first entry; only an empty name, or a missing or empty list, leaves the choice
     * unchanged.
     */
    public void setSelectName(String selectName) {
        T dateBean = getDateBeanByName(selectName);
        if (dateBean != null) {
            mSelectBean = dateBean;
            mSelectTv.setText(mSelectBean.toString());
        }
    }

    /**
     * Same fallback as setSelectName: an unknown non-empty code selects the first list item.
     */
    public void setDictionaryCode(String dictionaryCode) {
        T dateBean = getDateBeanByCode(dictionaryCode);
        if (dateBean != null) {
            mSelectBean = dateBean;
            mSelectTv.setText(mSelectBean.toString());
        }
    }

    private T getDateBeanByName(String name) {
        if (mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(name)) {
            return null;
        }
        for (int i = 0; i < mDateBeans.size(); i++) {
            T e = mDateBeans.get(i);
            String beanName = e.toString();
            if (name.equals(beanName)) {
                return e;
            }
        }
        // With no match, the first item is returned instead of null.
        return mDateBeans.get(0);
    }

    private T getDateBeanByCode(String dictionaryCode) {
        if (mDateBeans == null || mDateBeans.size() == 0 || TextUtils.isEmpty(dictionaryCode)) {
            return null;
        }
        for (int i = 0; i < mDateBeans.size(); i++) {
            T e = mDateBeans.get(i);
            String beanCode = e.getSelectBeanCode();
            if (dictionaryCode.equals(beanCode)) {
                return e;
            }
        }
        // With no match, the first item is returned here as well, which setSelectBean and
        // setDictionaryCode both depend on.
        return mDateBeans.get(0);
    }

    public void setCanEdit(boolean canSelect){
        this.canSelect = canSelect;
    }

    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener listener) {
        this.mListener = listener;
    }

    /**
     * The TextView is widened to the popup width when the popup is more than 5sp wider than its
     * text. The popup height is capped at max, and clipping is turned off so the popup may extend
     * past the screen edges instead of being clipped or moved.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int textMeasuredWidth = mSelectTv.getMeasuredWidth();
        // Before the first layout pass the measured width is 0, so the view is measured with
        // unspecified specs to get its natural width.
        if (textMeasuredWidth == 0){
            mSelectTv.measure(0,0);
            textMeasuredWidth = mSelectTv.getMeasuredWidth();
        }
        int compareWidth = textMeasuredWidth + DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > compareWidth){
            ViewGroup.LayoutParams layoutParams = mSelectTv.getLayoutParams();
            layoutParams.width = popupMeasuredWidth;
        }
        int popupVisibleHeight = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(popupVisibleHeight);
        mPopupView.setClippingEnabled(false);
    }

    /**
     * The longest label is chosen by character count, with later items winning ties. It is
     * measured in a detached row, padded by 25sp and floored at 115sp. Example: with "Red",
     * "Green" and "Blue", "Green" is chosen; if it measures 80px and sp2px gives 50 for 25sp and
     * 230 for 115sp, the width is max(130, 230)=230.
     */
    private void measuredRecycleView() {
        String maxLengthStr = "";
        for (T t : mAdapter.getData()) {
            String text = t.toString();
            if (maxLengthStr.length() > text.length()) {
                continue;
            }
            maxLengthStr = text;
        }
        int dataSize = mAdapter.getData().size();
        // A detached row is never laid out, so its measured width starts at 0 and the measure call
        // below supplies the real value.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView nameTv = view.findViewById(R.id.item_base_single_select_name_tv);
        nameTv.setText(maxLengthStr);
        int nameWidth = nameTv.getMeasuredWidth();
        if (nameWidth == 0){
            nameTv.measure(0,0);
            nameWidth = nameTv.getMeasuredWidth();
        }
        int textWidth = nameWidth + DensityUtils.sp2px(getContext(), 25);
        //Spinner内容最小宽度
        final int sp115 = DensityUtils.sp2px(getContext(), 115);
        // Height is 45sp per row plus 34 pixels; recycleSelectTextWith caps it at max.
        popupMeasuredHeight = (DensityUtils.sp2px(getContext(), 45) * dataSize) + 34;
        popupMeasuredWidth = Math.max(textWidth, sp115);
    }
}
