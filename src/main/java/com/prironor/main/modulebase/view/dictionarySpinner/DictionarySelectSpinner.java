/*
 * Multi-select drop-down over the dictionary entries of one type. The dictionary_type attribute is
 * required, and the entries are loaded through DictionaryAccess while the view is constructed. The
 * icon opens and closes a PopupWindow with a checkable RecyclerView, and checking a row sets the
 * select flag on that DictionaryBean. When the popup closes, the text line shows the selected
 * entries' toString() values, while getSelectDictionaryCode returns their dictionary codes; both
 * are comma-joined. Popup and anchor sizes are computed once, from the entries loaded at
 * construction.
 */
package com.prironor.main.modulebase.view.dictionarySpinner;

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
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupCheckAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * 数据字典的联动控件
 */
public class DictionarySelectSpinner extends RelativeLayout {
    private String mHeadName;
    /**
     * Type code from the dictionary_type attribute; construction fails if it is empty.
     */
    private String mDictionaryType;

    private TextView mDictionarySelectTv;
    private TextView mDictionarySelectEt;
    private Button mPopupCommitBt;
    private ImageView mChooseIv;

    private PopupWindow mPopupView;
    /**
     * Loaded once in initPopupRv and given to the adapter; the selection flags live on these
     * beans.
     */
    private List<DictionaryBean> mDictionaryBeans;
    private PopupCheckAdapter<DictionaryBean> mAdapter;
    private DictionaryAccess mAccess;

    /**
     * Joins both strings; the trim after each join removes one character, so this must stay one
     * character long.
     */
    private String split = ",";
    private View mView;
    private int popupMeasuredWidth;
    private int popupMeasuredHeight;
    //  PopupWindow 高度的最大值
    final int max = DensityUtils.sp2px(getContext(), 300);
    private Context mContext;

    public DictionarySelectSpinner(Context context) {
        this(context, null);
    }

    public DictionarySelectSpinner(Context mContext, AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    /**
     * mContext must be set before initView, which reaches the query and the sizing through
     * initPopupRv; initEvent comes last because it needs the icon, commit button and popup created
     * there.
     */
    public DictionarySelectSpinner(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initView(mContext, attrs);
        initEvent();
    }

    private void initView(Context mContext, AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);

        // Without a type there is nothing to query, so construction stops with
        // ViewInitAttrException.
        if (TextUtils.isEmpty(mDictionaryType)) {
            throw new ViewInitAttrException("数据字典类型不能为空");
        }
        typedArray.recycle();

        // Attaches the shared row layout to this view; mView is the spinner itself.
        mView = View.inflate(mContext, R.layout.base_text_select_spinner, this);

        TextView headName = (TextView) mView.findViewById(R.id.dictionary_spinner_select_head_text);
        mDictionarySelectTv = (TextView) mView.findViewById(R.id.base_text_spinner_select_text);
        mChooseIv = (ImageView) mView.findViewById(R.id.dictionary_spinner_select_iv);
        mDictionarySelectEt = (TextView) mView.findViewById(R.id.dictionary_spinner_select_edit);

        if (!TextUtils.isEmpty(mHeadName)) {
            headName.setText(mHeadName);
        }
        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = (Button) popupView.findViewById(R.id.base_check_commit_btn);

        mPopupView = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);

        initPopupRv(popupView);
    }

    private void initPopupRv(View popupView) {
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.base_check_popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this.getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new PopupCheckAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);
        // The query runs during construction with the attribute's type code, and its result is
        // both the adapter data and the source for the joined strings.
        mAccess = new DictionaryAccess(mContext);

        mDictionaryBeans = mAccess.queryDictionaryByTypeCode(mDictionaryType);
        mAdapter.setData(mDictionaryBeans);
        // Sizing reads the adapter data, so it has to follow setData; nothing recomputes it later.
        recycleSelectTextWith();
        // Writes the checkbox state into the bean at that position; the text line catches up only
        // when the popup closes.
        mAdapter.setOnItemChildCheckedChangeListener((group, child, position, isChecked) -> {
            DictionaryBean dictionaryBean = mAdapter.getData().get(position);
            dictionaryBean.setSelect(isChecked);
        });

    }

    private void initEvent() {
        mChooseIv.setOnClickListener(v -> {

            // Taps that ViewUtil.isFastClick flags are ignored; otherwise the icon shows the popup
            // below the anchor text, or closes it if it is open.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mDictionarySelectTv);
        });

        // Commit only closes the popup; the dismiss listener updates the text.
        mPopupCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            }
        });

        // Fires on every close: commit, icon tap or outside touch.
        mPopupView.setOnDismissListener(() -> {
            mDictionarySelectEt.setText(getSelectDictionaryName());
        });
    }

    /**
     * Joins toString() of the selected entries in list order and trims the trailing separator; for
     * example, X and Z selected give "X,Z", and none selected gives "".
     */
    private String getSelectDictionaryName() {
        String code = "";
        for (DictionaryBean dictionaryBean : mDictionaryBeans) {
            if (dictionaryBean.isSelect()) {
                code += dictionaryBean.toString() + split;
            }
        }

        if (!TextUtils.isEmpty(code) && code.endsWith(split)) {
            code = code.substring(0, code.length() - 1);
        }
        return code;
    }

    /**
     * Same walk, but joins getDictionaryCode(); for example, codes 01 and 03 selected give
     * "01,03".
     */
    public String getSelectDictionaryCode() {
        String code = "";

        for (DictionaryBean dictionaryBean : mDictionaryBeans) {
            if (dictionaryBean.isSelect()) {
                code += dictionaryBean.getDictionaryCode() + split;
            }
        }

        if (!TextUtils.isEmpty(code) && code.endsWith(split)) {
            code = code.substring(0, code.length() - 1);
        }
        return code;
    }

    /**
     * Widens the anchor to the popup estimate when that is more than 5sp wider than the anchor,
     * then caps the popup height at max.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int selectTextSize = mDictionarySelectTv.getMeasuredWidth();

        // An anchor not yet laid out reports 0, so it is measured with UNSPECIFIED specs to read
        // the width its text needs.
        if (selectTextSize == 0) {
            mDictionarySelectTv.measure(0, 0);
            selectTextSize = mDictionarySelectTv.getMeasuredWidth();
        }
        int maxShowWith = selectTextSize + DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > maxShowWith) {
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        // PopupWindow总高度  求与设置最大高度的 min
        int showHeight = Math.min(popupMeasuredHeight, max);

        mPopupView.setHeight(showHeight);
        // Lets the popup run past the screen edges instead of being shifted to fit.
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 计算出PopupWindow的宽\高
     */
    private void measuredRecycleView() {
        // Longest getDictionaryName() by character count; on equal lengths the later entry
        // replaces the earlier one, and with no entries the name stays "".
        String longName = "";
        for (DictionaryBean dictionaryBean : mAdapter.getData()) {

            if (longName.length() > dictionaryBean.getDictionaryName().length()) {
                continue;
            } else {
                longName = dictionaryBean.getDictionaryName();
            }

        }

        // Row count for the height: 35sp per row plus 40sp plus 34px. With 4 entries and sp2px
        // giving 70 and 80, that is 70*4 + 80 + 34 = 394px, which is then capped at max.
        int view_dimen = mAdapter.getData().size();

        // A detached row used only to measure the longest name.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_base_check_spiner_layout, null);

        TextView itemTv = (TextView) view.findViewById(R.id.item_base_check_name_tv);
        itemTv.setText(longName);

        // 获取每一项的宽度
        int longNameWith = view.getMeasuredWidth();

        // A zero width means the row has not been measured, so the label is measured unconstrained
        // for its natural width.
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
