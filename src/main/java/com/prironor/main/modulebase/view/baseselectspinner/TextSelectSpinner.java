/*
 * Shows a header, a text line of chosen labels and an icon that opens and closes a drop-down
 * PopupWindow with a checkable RecyclerView list of beans the caller supplies. The constructor
 * builds the row and the popup and then wires the listeners, so setSelectBeans has to be called
 * before the icon is tapped. Checking a row sets the select flag on the bean itself, so selection
 * state lives in the caller's list. Whenever the popup closes, the text line is rebuilt from those
 * flags, and getSelectCode reads the same flags to return the selected codes.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.adapter.PopupCheckAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * 可多选的下拉选择控件
 */
public class TextSelectSpinner<T extends BaseSelectBean> extends RelativeLayout {
    private String mHeadName;

    /**
     * Anchor for the drop-down, and the view that recycleSelectTextWith widens to the popup's
     * estimated width.
     */
    private TextView mDictionarySelectTv;
    private TextView mTextSelectTv;
    private Button mPopupCommitBt;
    private ImageView mChooseIv;

    private PopupWindow mPopupView;
    /**
     * Holds the list reference passed to setSelectBeans and stays null until that call; the icon
     * click treats null as a setup error.
     */
    private List<T> mDateBeans;
    private PopupCheckAdapter<T> mAdapter;

    /**
     * Separator for both joined strings; the trim after each join cuts one character, so this has
     * to stay a single character.
     */
    private String split = ",";
    private View mView;
    /**
     * Estimates written by measuredRecycleView: the width only feeds the anchor widening, and the
     * height is capped by max before use.
     */
    private int popupMeasuredWidth;
    private int popupMeasuredHeight;
    //  PopupWindow 高度的最大值
    final int max = DensityUtils.sp2px(getContext(), 300);
    private Context mContext;

    public TextSelectSpinner(Context context) {
        this(context, null);
    }

    public TextSelectSpinner(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    /**
     * mContext is set before initView because initSelectPopupWindow and initPopupRv read the
     * field; initEvent runs last because it attaches listeners to the views and popup that
     * initView creates.
     */
    public TextSelectSpinner(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView(mContext, attrs);
        initEvent();
    }

    private void initView(Context mContext, AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        // -1 is only a placeholder; hasValue decides whether the colour is applied, so an explicit
        // white (-1) in the attribute is still used.
        int headNameColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        boolean hasHeadNameColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        typedArray.recycle();

        // With this as the root, the layout is attached to the spinner and the spinner itself is
        // returned, so the lookups below find its new children.
        mView = View.inflate(mContext, R.layout.base_text_select_spinner, this);

        TextView headName = (TextView) mView.findViewById(R.id.dictionary_spinner_select_head_text);
        mDictionarySelectTv = (TextView) mView.findViewById(R.id.base_text_spinner_select_text);
        mChooseIv = (ImageView) mView.findViewById(R.id.dictionary_spinner_select_iv);
        mTextSelectTv = (TextView) mView.findViewById(R.id.dictionary_spinner_select_edit);

        if (!TextUtils.isEmpty(mHeadName)) {
            headName.setText(mHeadName);
        }
        // When the attribute was not set, the header keeps the layout's colour.
        if (hasHeadNameColor) {
            headName.setTextColor(headNameColor);
        }
        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        // Inflated without a parent because it becomes the PopupWindow content, not a child of the
        // spinner.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = (Button) popupView.findViewById(R.id.base_check_commit_btn);

        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        // An outside touch closes the popup, and that close runs the dismiss listener set in
        // initEvent.
        mPopupView.setOutsideTouchable(true);

        initPopupRv(popupView);
    }

    private void initPopupRv(View popupView) {
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.base_check_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this.getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new PopupCheckAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The checkbox state is written straight into the bean at that adapter position; nothing
        // else records selection, and the text line is refreshed only when the popup closes.
        mAdapter.setOnItemChildCheckedChangeListener((group, child, position, isChecked) -> {
            T selectBean = mAdapter.getData().get(position);
            selectBean.setSelect(isChecked);
        });

    }

    /**
     * Replaces the data source, redraws the list, shows any beans that are already flagged, and
     * recomputes popup and anchor sizes for the new items; each later call repeats all of this.
     */
    public void setSelectBeans(List<T> datas) {
        this.mDateBeans = datas;

        mAdapter.setData(mDateBeans);
        mAdapter.notifyDataSetChanged();

        mTextSelectTv.setText(getSelectName());

        recycleSelectTextWith();
    }

    private void initEvent() {
        mChooseIv.setOnClickListener(v -> {
            // A null source means setSelectBeans was never called and raises
            // ViewInitAttrException; an empty list only shows a toast and leaves the popup closed.
            if (mDateBeans == null) {
                throw new ViewInitAttrException("请初始化数据源");
            } else if (mDateBeans != null && mDateBeans.size() == 0) {
                ToastUtil.showToast("暂无数据");
                return;
            }
            // Taps that ViewUtil.isFastClick flags are dropped, so a quick double tap doesn't open
            // the popup and close it at once.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mDictionarySelectTv);
        });

        // Commit only closes the popup; the text line is updated by the dismiss listener, not
        // here.
        mPopupCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            }
        });

        // Runs on every close, from commit, from the icon or from an outside touch, so the text
        // matches the flags each time the list goes away.
        mPopupView.setOnDismissListener(() -> {
            mTextSelectTv.setText(getSelectName());
        });
    }

    /**
     * Joins toString() of each selected bean in list order with split, then drops the last
     * separator. Example: with A, B and C where A and C are selected, the join gives "A,C," and
     * the result is "A,C"; with nothing selected or no data the result is "".
     */
    private String getSelectName() {
        if (mDateBeans == null) {
            return "";
        }

        String code = "";

        for (T bean : mDateBeans) {
            if (bean.isSelect()) {
                code += bean.toString() + split;
            }
        }

        if (!TextUtils.isEmpty(code) && code.endsWith(split)) {
            code = code.substring(0, code.length() - 1);
        }
        return code;
    }


    /**
     * Same walk as getSelectName but joins getSelectBeanCode() values; returns "" before
     * setSelectBeans or when nothing is selected.
     */
    public String getSelectCode() {

        if (mDateBeans == null) {
            return "";
        }
        String code = "";

        for (T bean : mDateBeans) {
            if (bean.isSelect()) {
                code += bean.getSelectBeanCode() + split;
            }
        }

        if (!TextUtils.isEmpty(code) && code.endsWith(split)) {
            code = code.substring(0, code.length() - 1);
        }
        return code;
    }

    /**
     * Widens the anchor text to the popup's estimated width when that is more than 5sp wider than
     * the anchor, and sets the popup height to the smaller of the estimate and max.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int selectTextSize = mDictionarySelectTv.getMeasuredWidth();

        // Before a layout pass the anchor reports width 0, so it is measured with UNSPECIFIED
        // specs (0, 0) to get the width its current text needs.
        if (selectTextSize == 0) {
            mDictionarySelectTv.measure(0, 0);
            selectTextSize = mDictionarySelectTv.getMeasuredWidth();
        }
        // Example: an anchor of 200px plus 5sp converted to 10px gives 210; a popup estimate of
        // 230 widens the anchor to 230, and an estimate of 205 leaves it unchanged.
        int maxShowWith = selectTextSize + DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > maxShowWith) {
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        // PopupWindow总高度  求与设置最大高度的 min
        int showHeight = Math.min(popupMeasuredHeight, max);

        mPopupView.setHeight(showHeight);
        // With clipping off, the popup may extend past the screen edges instead of being pushed
        // back inside them.
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 计算出PopupWindow的宽\高
     */
    private void measuredRecycleView() {
        // Picks the label with the most characters, not the widest rendering; on equal length the
        // later bean wins, and an empty list leaves "".
        String longName = "";
        for (T bean : mAdapter.getData()) {

            if (longName.length() > bean.toString().length()) {
                continue;
            } else {
                longName = bean.toString();
            }

        }

        // Item count for the height estimate: each row counts 35sp, plus 40sp and a fixed 34px.
        // With 3 items and sp2px giving 70 and 80, the height is 70*3 + 80 + 34 = 324px. The width
        // is at least 115sp.
        int view_dimen = mAdapter.getData().size();

        // A throwaway row built from the item layout, used only to measure the longest label and
        // never added to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_base_check_spiner_layout, null);

        TextView itemTv = (TextView) view.findViewById(R.id.item_base_check_name_tv);
        itemTv.setText(longName);

        // 获取每一项的宽度
        int longNameWith = view.getMeasuredWidth();

        // When the row reports no width, the label is measured with UNSPECIFIED specs to get its
        // natural single-line width.
        if (longNameWith == 0) {
            itemTv.measure(0, 0);
            longNameWith = itemTv.getMeasuredWidth();
        }

        // 弹出框宽度不小于 115sp
        this.popupMeasuredWidth = Math.max(longNameWith, DensityUtils.sp2px(getContext(), 115));

        // PopupWindow 总高度 item * view  + 部分距离
        this.popupMeasuredHeight = DensityUtils.sp2px(getContext(), 35) * view_dimen +
                DensityUtils.sp2px(getContext(), 40) + 34;
    }
}
