/*
 * A labelled text field for picking one item from a list, either by opening a drop-down with the
 * arrow image or by typing, which filters the list by substring. initView reads the XML attributes
 * and builds the PopupWindow and its RecyclerView adapter. initEvent then wires the arrow, row
 * taps, typing and focus loss to them. The choice lives in mSelectBean: a row tap, an exact text
 * match on focus loss or a setter fills it, and new data or unmatched text on focus loss clears
 * it. canSelect gates opening and filtering, and the setters switch it off briefly so their own
 * text updates do not reopen the list.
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
import android.widget.EditText;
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
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AutoSingleSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private PopupWindow mPopupView;
    private Context mContext;
    private View mView;
    private String mHeadName;
    private String mDictionaryType;
    private String mSelectText;
    private EditText mAutoSelectEt;
    private ImageView mClickIv;
    private PopupSingleSelectAdapter<T> mAdapter;
    /**
     * Kept by reference to the caller's list; setSelectBean may insert into it, so the caller sees
     * that change too.
     */
    private List<T> mDateBeans;
    /**
     * Null means nothing is chosen, and the getters then return empty strings.
     */
    private T mSelectBean;
    /**
     * When false, the arrow does nothing and typing does not filter; setCanEdit sets it, and the
     * setters clear it only for the length of their own setText call.
     */
    private boolean canSelect = true;

    private int popupMeasuredHeight;
    private int popupMeasuredWidth;
    /**
     * Popup height cap in pixels, converted from 300sp. Field initializers run after the
     * RelativeLayout constructor returns, so getContext() is already set here.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    private BaseSpinnerDismissListener mListener;
    /**
     * From the fit_on_click attribute; when true, opening with the arrow also filters by the
     * current text (see getFitList).
     */
    private boolean fitOnClick = false;

    public AutoSingleSpinner(Context context) {
        this(context, null);
    }

    public AutoSingleSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoSingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView must run first, because it creates the views, adapter and popup that
        // initEvent's listeners dereference.
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        mDictionaryType = typedArray.getString(R.styleable.style_dictionary_dictionary_type);
        int headNameColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, Color.WHITE);
        boolean hasHeadNameColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        fitOnClick = typedArray.getBoolean(R.styleable.style_dictionary_fit_on_click, false);
        // Every attribute must be read before recycle(), since the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();
        mView = View.inflate(mContext, R.layout.base_auto_single_spinner, this);
        TextView headNameTv = (TextView) mView.findViewById(R.id.base_auto_single_spinner_head_text);
        mAutoSelectEt = (EditText) mView.findViewById(R.id.base_auto_single_spinner_select_auto);
        mClickIv = (ImageView) mView.findViewById(R.id.base_auto_single_spinner_click_iv);
        if (!TextUtils.isEmpty(mHeadName)){
            headNameTv.setText(mHeadName);
        }
        // When the attribute was not set, the header keeps the layout's color.
        if (hasHeadNameColor){
            headNameTv.setTextColor(headNameColor);
        }
        initSelectPopupWindow();
    }

    private void initEvent() {
        // The arrow toggles the popup: a tap while it is open only closes it, and nothing opens
        // until setDateBeans has supplied a list.
        mClickIv.setOnClickListener(view -> {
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
            if (mDateBeans == null){
                return;
            }
            // Rows and height are rebuilt before each show. In click mode this gives the full
            // list, or under fitOnClick the text matches, falling back to the full list when
            // nothing matches.
            recyclePopupRvDate(false);
            mPopupView.showAsDropDown(mClickIv);
        });
        // position indexes the adapter's current, possibly filtered rows, not mDateBeans.
        mAdapter.setOnRVItemClickListener((adapter, view, position) -> {
            mSelectBean = mAdapter.getData().get(position);
            // setText fires the text watcher synchronously, which refilters the rows and keeps the
            // popup shown, so the dismiss and the listener call must come after it.
            mAutoSelectEt.setText(mSelectBean.toString());
            // Puts the caret after the inserted name.
            mAutoSelectEt.setSelection(mSelectBean.toString().length());
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
                if (mListener != null) {
                    mListener.dismiss(mSelectBean);
                }
            }
        });
        // Runs on every text change, typed or set from code. Empty text returns before filtering,
        // so clearing the field never opens the popup; an open popup then keeps its previous rows.
        mAutoSelectEt.addTextChangedListener(new OnTextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!canSelect) {
                    return;
                }
                if (mDateBeans == null) {
                    return;
                }
                String name = mAutoSelectEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // Example: with items "Apple", "Pineapple" and "Pear", typing "apple" keeps only
                // "Pineapple", because contains() is case-sensitive.
                recyclePopupRvDate(true);
                if (!mPopupView.isShowing()){
                    mPopupView.showAsDropDown(mClickIv);
                }
            }
        });
        // On losing focus, the text must equal some item's toString() exactly, or the field is
        // cleared and the selection dropped, so partial typing never stays as a value. Empty text
        // leaves mSelectBean as it was.
        mAutoSelectEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                return;
            }
            String nameStr = mAutoSelectEt.getText().toString().trim();
            if (TextUtils.isEmpty(nameStr)){
                return;
            }
            T t = getDateBeanByName(nameStr);
            if (t == null){
                mAutoSelectEt.setText("");
                mSelectBean = null;
            } else {
                mSelectBean = t;
            }
        });
    }

    private void initSelectPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);
        initPopupRv(contentView);
        // Starts at WRAP_CONTENT; recyclePopHeight overwrites the height before each show.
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

    private void recyclePopupRvDate(boolean onTextChange) {
        List<T> fitList = getFitList(onTextChange);
        mAdapter.setData(fitList);
        mAdapter.notifyDataSetChanged();
        recyclePopHeight();
    }

    /**
     * Always builds a new list, so filtering never changes mDateBeans. With fitOnClick on, a click
     * with text "pe" over "Pear" and "Apple" yields only "Pear", while a click with empty or
     * unmatched text yields everything. With it off, a click always yields everything. On a text
     * change, no match gives an empty list in either mode.
     */
    private List<T> getFitList(boolean onTextChange) {
        List<T> fitList = new ArrayList<>();
        if (fitOnClick){
            String name = mAutoSelectEt.getText().toString().trim();
            if (!TextUtils.isEmpty(name)){
                for (T t : mDateBeans){
                    if (t.toString().contains(name)){
                        fitList.add(t);
                    }
                }
            }
            if (!onTextChange && fitList.size() == 0){
                fitList.addAll(mDateBeans);
            }
        } else {
            if (onTextChange){
                String name = mAutoSelectEt.getText().toString().trim();
                for (T t : mDateBeans){
                    if (t.toString().contains(name)){
                        fitList.add(t);
                    }
                }
            } else {
                fitList.addAll(mDateBeans);
            }
        }
        return fitList;
    }

    /**
     * New data drops any old selection and clears the field; that cleared text reaches the watcher
     * but stops at its empty check. Popup height is recomputed only when the popup is next opened.
     */
    public void setDateBeans(List<T> mDateBeans) {
        mSelectBean = null;
        mAutoSelectEt.setText("");
        this.mDateBeans = mDateBeans;
        mAdapter.setData(this.mDateBeans);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With no selection this also clears the field, so text that was typed but never matched
     * disappears when a code is read.
     */
    public String getSelectCode() {
        if (mSelectBean == null) {
            mAutoSelectEt.setText("");
        }
        return mSelectBean != null ? mSelectBean.getSelectBeanCode() : "";
    }

    public String getSelectName() {
        return mSelectBean == null ? "" : mSelectBean.toString();
    }

    /**
     * canSelect is dropped around setText so the watcher neither filters nor opens the list, and
     * then it is restored to its earlier value. A bean whose code is not found is inserted at the
     * front of mDateBeans, so later drop-downs offer it; with no list set, it is only displayed.
     */
    public void setSelectBean(T selectBean) {
        if (selectBean == null){
            return;
        }
        boolean lastCanSelect = canSelect;
        canSelect = false;
        mSelectBean = selectBean;
        mAutoSelectEt.setText(mSelectBean.toString());
        popupDismiss();
        canSelect = lastCanSelect;
        if (getDateBeanByCode(selectBean.getSelectBeanCode()) == null && mDateBeans != null) {
            mDateBeans.add(0, mSelectBean);
        }
    }

    /**
     * Only an exact toString() match selects; an unknown name leaves the selection and the text as
     * they are.
     */
    public void setSelectName(String selectName) {
        T dateBean = getDateBeanByName(selectName);
        if (dateBean != null) {
            boolean lastCanSelect = canSelect;
            canSelect = false;
            mSelectBean = dateBean;
            mAutoSelectEt.setText(mSelectBean.toString());
            popupDismiss();
            canSelect = lastCanSelect;
        }
    }

    /**
     * Same flow as setSelectName, but matched on getSelectBeanCode(); an unknown code changes
     * nothing.
     */
    public void setSelectCode(String dictionaryCode) {
        T dateBean = getDateBeanByCode(dictionaryCode);
        if (dateBean != null) {
            boolean lastCanSelect = canSelect;
            canSelect = false;
            mSelectBean = dateBean;
            mAutoSelectEt.setText(mSelectBean.toString());
            popupDismiss();
            canSelect = lastCanSelect;
        }
    }


    private void popupDismiss() {
        if (mPopupView.isShowing()) {
            mPopupView.dismiss();
        }
    }

    /**
     * Linear scan returning the first exact, case-sensitive match, or null for no list, an empty
     * list, an empty name or no match.
     */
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
        return null;
    }

    /**
     * Same scan as getDateBeanByName, keyed on the bean code.
     */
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
        return null;
    }

    public void setCanEdit(boolean canSelect){
        this.canSelect = canSelect;
    }

    public void setBaseSpinnerDismissListener(BaseSpinnerDismissListener listener) {
        this.mListener = listener;
    }

    /**
     * Height grows with the rows now in the adapter and is capped at max. Example: if sp2px gives
     * 90 for 45sp and 600 for 300sp, 4 rows give 4*90+34=394 pixels, while 7 rows give 664 and are
     * cut to 600.
     */
    private void recyclePopHeight() {
        int dataSize = mAdapter.getData().size();
        popupMeasuredHeight = (DensityUtils.sp2px(getContext(), 45) * dataSize) + 34;
        int popupVisibleHeight = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(popupVisibleHeight);
    }

    private void recycleSelectTextWith() {
        measuredRecycleView();
        int textMeasuredWidth = mAutoSelectEt.getMeasuredWidth();
        if (textMeasuredWidth == 0){
            mAutoSelectEt.measure(0,0);
            textMeasuredWidth = mAutoSelectEt.getMeasuredWidth();
        }
        int compareWidth = textMeasuredWidth + DensityUtils.sp2px(getContext(), 5);
        if (popupMeasuredWidth > compareWidth){
            ViewGroup.LayoutParams layoutParams = mAutoSelectEt.getLayoutParams();
            layoutParams.width = popupMeasuredWidth;
        }
        int popupVisibleHeight = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(popupVisibleHeight);
        mPopupView.setClippingEnabled(false);
    }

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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout, null);
        TextView nameTv = view.findViewById(R.id.item_base_single_select_name_tv);
        nameTv.setText(maxLengthStr);
        int nameWidth = nameTv.getMeasuredWidth();
        if (nameWidth == 0){
            nameTv.measure(0,0);
            nameWidth = nameTv.getMeasuredWidth();
        }
        int textWidth = nameWidth + DensityUtils.sp2px(getContext(), 25);
        //AutoSpinner内容最小宽度
        final int sp115 = DensityUtils.sp2px(getContext(), 115);
        popupMeasuredHeight = (DensityUtils.sp2px(getContext(), 45) * dataSize) + 34;
        popupMeasuredWidth = Math.max(textWidth, sp115);
    }
}
