/*
 * Multi-select drop-down field that pairs a typed search box with a checkbox list in a popup.
 * setSelectBeans hands the beans to the popup adapter and sizes the popup and the label from the
 * longest item name and the item count. Selection lives in each bean's select flag. Checkboxes
 * write that flag directly. Typing a comma-separated list and then picking a suggestion or
 * changing focus re-derives the flags from the text. Dismissing the popup writes the selected
 * names back into the text. getSelectCode returns the selected codes joined by commas.
 */
package com.prironor.main.modulebase.view.baseselectspinner;

import android.annotation.SuppressLint;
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
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.view.adapter.PopupCheckAdapter;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 带有搜索的下拉框
 */
public class AutoSelectSpinner<T extends BaseSelectBean> extends RelativeLayout {

    private Context mContext;

    private TextView mDictionarySelectTv;

    /**
     * Its text is both the keyword for suggestions and the comma-separated list the selection is
     * parsed from.
     */
    private AutoEditTextView mAutoSelectTv;

    private ImageView mChooseIv;

    /**
     * Built once in the constructor and reused for every show; its height is reset before each
     * display.
     */
    private PopupWindow mPopupView;

    private Button mPopupCommitBt;

    private PopupCheckAdapter<T> mAdapter;

    private String mHeadName;

    /**
     * Pixel estimates of the popup size from measuredRecycleView; zero until setSelectBeans has
     * run.
     */
    private int popupMeasuredHeight;
    private int popupMeasuredWidth;

    private View mView;

    /**
     * Used both to join selected names or codes and to split typed text back into names.
     */
    private String split = ",";

    public AutoSelectSpinner(Context context) {
        this(context, null);
    }


    public AutoSelectSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run before initEvent, because initEvent attaches listeners to the views and
     * the popup that initView creates.
     */
    public AutoSelectSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
        initEvent();
    }

    private void initView(Context context, AttributeSet attrs) {
        // 获取xml中地属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        mHeadName = typedArray.getString(R.styleable.style_dictionary_head_name);
        int headNameColor = typedArray.getColor(R.styleable.style_dictionary_head_name_color, -1);
        boolean hasHeadNameColor = typedArray.hasValue(R.styleable.style_dictionary_head_name_color);
        // The typed array may only be recycled after every attribute has been read from it.
        typedArray.recycle();

        // Inflating with this as root attaches the layout to this RelativeLayout, so mView is the
        // spinner itself.
        mView = View.inflate(mContext, R.layout.base_auto_select_spinner, this);
        TextView headTv = mView.findViewById(R.id.base_auto_spinner_select_head_text);
        mAutoSelectTv = mView.findViewById(R.id.base_auto_spinner_select_auto);
        mDictionarySelectTv = mView.findViewById(R.id.base_auto_spinner_select_text);
        mChooseIv = mView.findViewById(R.id.base_auto_spinner_select_iv);
        if (!TextUtils.isEmpty(mHeadName)) {
            headTv.setText(mHeadName);
        }

        // When the attribute was not set, the header keeps the layout's color.
        if (hasHeadNameColor) {
            headTv.setTextColor(headNameColor);
        }
        initSelectPopupWindow();
    }

    private void initSelectPopupWindow() {
        @SuppressLint("InflateParams") View popup = LayoutInflater.from(mContext)
                .inflate(R.layout.base_check_popup_window, null);
        mPopupCommitBt = popup.findViewById(R.id.base_check_commit_btn);
        mPopupView = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //在用户触摸到外部的时候关闭PopupWindow
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        mPopupView.setOutsideTouchable(true);
        initPopupRv(popup);
    }

    private void initPopupRv(View popup) {
        RecyclerView popupRv = popup.findViewById(R.id.base_check_popup_rv);
        popupRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        popupRv.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));
        mAdapter = new PopupCheckAdapter<>(popupRv);
        popupRv.setAdapter(mAdapter);
        // A toggle only updates the bean's select flag; the text box picks up the change when the
        // popup is dismissed.
        mAdapter.setOnItemChildCheckedChangeListener((parent, childView, position, isChecked) ->
                mAdapter.getData().get(position).setSelect(isChecked));
    }

    private List<T> mDateBeans;

    /**
     * Until this is called mDateBeans is null, so the text, suggestion and focus handlers return
     * without doing anything.
     */
    public void setSelectBeans(List<T> mDateBeans) {
        this.mDateBeans = mDateBeans;
        mAdapter.setData(this.mDateBeans);
        mAdapter.notifyDataSetChanged();
        // Recomputes the popup size and the label width for the new list.
        recycleSelectTextWith();
    }

    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    private void initEvent() {

        mAutoSelectTv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mDateBeans == null) return;
                // Each keystroke rebuilds the suggestion list from the current keyword.
                resentAutoAdapter(false);
            }
        });

        mAutoSelectTv.setOnItemClickListener((parent, view, position, id) -> {
            if (mDateBeans == null) return;
            // Picking a suggestion replaces the text, so the selection is re-parsed from the full
            // text.
            resetAutoTreeBeanList();
        });

        mAutoSelectTv.setOnAutoFocusChangeListener((v, hasFocus) -> {
            resetAutoTreeBeanList();
        });

        mChooseIv.setOnClickListener(v -> {
            // An empty list shows a toast instead of an empty popup; a null list does not meet
            // this check.
            if (mDateBeans != null && mDateBeans.size() == 0) {
                ToastUtil.showToast("暂无数据");
                return;
            }
            // Taps that ViewUtil.isFastClick flags return here, before the popup is toggled.
            if (ViewUtil.isFastClick())
                return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            } else {
                showPopupView(mDictionarySelectTv);
            }
        });

        mPopupCommitBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick())
                return;
            if (mPopupView.isShowing()) {
                mPopupView.dismiss();
            }
        });

        mPopupView.setOnDismissListener(() -> {
            // Dismissal is where checkbox choices reach the text: suggestions are dropped, then
            // the box shows the selected names joined by commas, so A and C selected give "A,C".
            resentAutoAdapter(true);
            mAutoSelectTv.setText(getSelectName());
        });
    }

    /**
     * 刷新自动搜索数据
     *
     * @param empty 对搜索数据进行多次搜索的时候为false，在弹框dismiss的时候为true
     */
    private void resentAutoAdapter(boolean empty) {
        // Matches are found by substring on toString(): with keyword "ab" and items "abc", "xab"
        // and "b", the list becomes ["abc", "xab"].
        final List<String> data = new ArrayList<>();

        if (empty) {
            mAutoSelectTv.setAdapter(null);
        } else {
            String keyword = mAutoSelectTv.getText().toString().trim();
            // A blank keyword installs an adapter over the still-empty list, so no suggestions are
            // offered.
            if (TextUtils.isEmpty(keyword)) {
                mAutoSelectTv.setAdapter(new FilterAdapter(
                        mContext, android.R.layout.simple_list_item_1, data));
                mAutoSelectTv.setThreshold(1);
                return;
            }
            for (T bean : mDateBeans) {
                if (bean.toString().contains(keyword)) {
                    data.add(bean.toString());
                }
            }

            // When nothing matches, the adapter set earlier is left in place.
            if (data.size() > 0) {
                mAutoSelectTv.setAdapter(new FilterAdapter(
                        mContext, android.R.layout.simple_list_item_1, data));
                mAutoSelectTv.setThreshold(1);
            }
        }
    }

    /***
     * 选择了自动填充框中的item之后进行选择操作
     */
    private void resetAutoTreeBeanList() {
        if (mDateBeans == null) return;
        String selectName = mAutoSelectTv.getText().toString().trim();
        if (TextUtils.isEmpty(selectName)) {
            for (T bean : mDateBeans) {
                bean.setSelect(false);
            }
        } else {
            // Parts are matched exactly against toString() without trimming: text "A,B" with items
            // A, B and C selects A and B, while "A, B" selects only A. All flags are cleared
            // first, so items removed from the text become unselected.
            String[] names = selectName.split(split);

            for (T dataBean : mDateBeans) {
                dataBean.setSelect(false);
            }
            for (String name : names) {
                for (T dataBean : mDateBeans) {
                    if (dataBean.toString().equals(name)) {
                        dataBean.setSelect(true);
                        // Only the first item with a matching name is selected, so of several
                        // items that share a name only the first gets checked.
                        break;
                    }
                }
            }
        }
        // Refreshes the popup checkboxes to match the re-derived flags.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @return 返回选中的名字
     */
    private String getSelectName() {

        if (mDateBeans == null) {
            return "";
        }

        String selectStr = "";
        for (T bean : mDateBeans) {
            if (bean.isSelect()) {
                selectStr = selectStr + bean.toString() + split;
            }
        }
        // Each selected name is followed by a separator, so the trailing one is cut: A and C
        // selected build "A,C," and then "A,C". Cutting a single character works because the
        // separator is one character long.
        if (!TextUtils.isEmpty(selectStr) && selectStr.endsWith(split)) {
            selectStr = selectStr.substring(0, selectStr.length() - 1);
        }
        return selectStr;
    }

    /**
     * @return 返回选中的编码
     */
    public String getSelectCode() {

        if (mDateBeans == null) {
            return "";
        }

        String selectStr = "";
        for (T bean : mDateBeans) {
            if (bean.isSelect()) {
                // Joins the selected items the same way as getSelectName, but uses
                // getSelectBeanCode(); with nothing selected the result is an empty string.
                selectStr = selectStr + bean.getSelectBeanCode() + split;
            }
        }
        if (!TextUtils.isEmpty(selectStr) && selectStr.endsWith(split)) {
            selectStr = selectStr.substring(0, selectStr.length() - 1);
        }
        return selectStr;
    }

    private void showPopupView(View anchor) {
        int popupHeight = popupMeasuredHeight;
        if (popupHeight == 0) {
            // Before setSelectBeans there is no estimate. measure(0, 0) measures the content
            // unconstrained.
            mPopupView.getContentView().measure(0, 0);
            popupHeight = mPopupView.getContentView().getMeasuredHeight();
        }
        mPopupView.getContentView().getMeasuredWidth();
        final int max = DensityUtils.sp2px(getContext(), 300);
        // The height is capped at 300sp converted to pixels.
        popupHeight = Math.min(popupHeight, max);
        mPopupView.setHeight(popupHeight);
        // With clipping disabled the popup may extend past the screen edges instead of being kept
        // inside them.
        mPopupView.setClippingEnabled(false);
        mPopupView.showAsDropDown(anchor);
    }

    public void clearSelect() {
        if (mDateBeans == null) return;
        for (T bean : mDateBeans) {
            bean.setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
        // Setting empty text also runs the search watcher with a blank keyword.
        mAutoSelectTv.setText("");
    }


    /**
     * Widens the label to the popup width when the popup is wider than the label plus 5sp, then
     * applies the same 300sp height cap as showPopupView. It refreshes the estimates it reads
     * first.
     */
    private void recycleSelectTextWith() {
        measuredRecycleView();
        int width = mDictionarySelectTv.getMeasuredWidth();
        // A label that is not laid out yet has zero measured width, so it is measured
        // unconstrained.
        if (width == 0) {
            mDictionarySelectTv.measure(0, 0);
            width = mDictionarySelectTv.getMeasuredWidth();
        }
        width += DensityUtils.sp2px(getContext(), 5);

        if (popupMeasuredWidth > width) {
            mDictionarySelectTv.getLayoutParams().width = popupMeasuredWidth;
        }

        int popupHeight = Math.min(popupMeasuredHeight, max);
        mPopupView.setHeight(popupHeight);
        mPopupView.setClippingEnabled(false);
    }

    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() already
     * works here; the value is 300sp in pixels.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    /**
     * 根据recycelView的内容测量长宽高
     */
    private void measuredRecycleView() {
        String maxText = "";
        for (T bean : mAdapter.getData()) {
            // A bean is skipped only when the current text is strictly longer, so on equal lengths
            // the later bean wins.
            if (maxText.length() > bean.toString().length()) continue;
            maxText = bean.toString();
        }

        int itemCount = mAdapter.getData().size();
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_base_check_spiner_layout, null);
        TextView textView = item.findViewById(R.id.item_base_check_name_tv);
        textView.setText(maxText);
        // A freshly inflated row has not been measured yet, so its width is zero and it is
        // measured unconstrained.
        int measuredWidth = item.getMeasuredWidth();
        if (measuredWidth == 0) {
            item.measure(0, 0);
            measuredWidth = item.getMeasuredWidth();
        }
        // The width is the row width plus 10sp, with a floor of 115sp.
        popupMeasuredWidth = measuredWidth + DensityUtils.sp2px(getContext(), 10);
        popupMeasuredWidth = Math.max(popupMeasuredWidth, DensityUtils.sp2px(getContext(), 115));
        // The height takes 35sp per row plus a fixed 40sp and 34 pixels, so three items give 105sp
        // + 40sp + 34 px.
        popupMeasuredHeight = DensityUtils.sp2px(getContext(), 35) * itemCount
                + DensityUtils.sp2px(getContext(), 40) + 34;
    }
}
