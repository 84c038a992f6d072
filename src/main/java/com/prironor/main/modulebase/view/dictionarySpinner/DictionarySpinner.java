/*
 * Shows a labelled single-choice field whose options come from DictionaryAccess for the type code
 * given in XML, and lists them in a drop-down PopupWindow backed by a RecyclerView. The
 * constructor reads the styled attributes, inflates the layout, builds the popup and its adapter,
 * loads the options, and then wires the click handlers, so initEvent relies on mAdapter and
 * mPopupView already existing. Each loaded option list gets a placeholder entry at index 0 with an
 * empty code and the default text, so choosing it reads back as an empty code. The popup size is
 * estimated from the longest option name and the row count, and the field is widened when the
 * popup is wider.
 */
package com.prironor.main.modulebase.view.dictionarySpinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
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
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.adapter.PopupSingleSelectAdapter;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

import java.util.List;

/**
 * 数据字典单选框
 */
public class DictionarySpinner extends RelativeLayout {
    private View mView;
    private Context mContext;
    private DictionarySpinnerDismissListener dismissListener;
    private DictionaryAccess mAccess;
    private PopupWindow mPopupView;
    private PopupSingleSelectAdapter<DictionaryBean> mAdapter;
    /**
     * Options shown in the popup, placeholder first; stays null when no dictionary type was given,
     * which makes every lookup by name or code return null.
     */
    private List<DictionaryBean> mDictionaryBeans;
    private TextView mDictionarySelectTv;
    /**
     * Current choice; null until the user picks a row or a setter matches, and the name and code
     * getters then return empty strings.
     */
    private DictionaryBean mSeDictionaryBean;
    private String mHeadName;
    private String mSelectText;
    private String mDictionaryType;
    /**
     * When false, taps on the field are ignored and the popup never opens.
     */
    private boolean canSelect = true;
    /**
     * Popup height cap of 300 sp in pixels; this initializer runs after the superclass
     * constructor, so getContext() is already valid, and before the constructor body calls
     * initView, which needs it.
     */
    final int max = DensityUtils.sp2px(getContext(), 300);

    public DictionarySpinner(Context context) {
        this(context, null);
    }

    public DictionarySpinner(Context context , AttributeSet attrs){
        this(context, attrs, 0);
    }

    public DictionarySpinner(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        // initView creates the popup and adapter, so it must run before initEvent attaches
        // listeners to them.
        initView(mContext, attrs);
        initEvent();
    }

    private void initView(Context context , AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.style_dictionary);
        // 获取头部标题
        mHeadName = array.getString(R.styleable.style_dictionary_head_name);
        // 获取备选标题
        mSelectText = array.getString(R.styleable.style_dictionary_default_select_name);
        // A missing default_select_name fails construction, because that text is both the initial
        // label and the placeholder option's name.
        if(TextUtils.isEmpty(mSelectText)){
            throw new ViewInitAttrException("默认选择名称不能为空");
        }
        mDictionaryType = array.getString(R.styleable.style_dictionary_dictionary_type);
        // 获取头部字体颜色
        int headNameColor = array.getColor(R.styleable.style_dictionary_head_name_color, -1);
        // hasValue tells an unset color apart from one explicitly set to the -1 default, which is
        // opaque white.
        boolean hasHeadNameColor = array.hasValue(R.styleable.style_dictionary_head_name_color);
        array.recycle();
        // Inflates with this layout as root, so the layout's views become children of the spinner
        // itself.
        mView = View.inflate(mContext, R.layout.dictionary_spinner, this);
        final TextView headTextView = mView.findViewById(R.id.dictionary_spinner_head_text);
        mDictionarySelectTv = mView.findViewById(R.id.dictionary_spinner_select_text);

        if(!TextUtils.isEmpty(mHeadName)){
            headTextView.setText(mHeadName);
        }

        if(!TextUtils.isEmpty(mSelectText)){
            mDictionarySelectTv.setText(mSelectText);
        }
        // When the attribute was not set, the header keeps the layout's color.
        if(hasHeadNameColor){
            headTextView.setTextColor(headNameColor);
        }
        // Must come after mSelectText and mDictionaryType are read, since initPopupRv uses both to
        // load the options.
        initSelectPopupWindow();
    }

    private void initEvent() {
        mDictionarySelectTv.setOnClickListener((view)->{
            if(!canSelect){
                return;
            }
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A second tap while the popup is open closes it instead of reopening it.
            if(mPopupView.isShowing()){
                mPopupView.dismiss();
                return;
            }
            mPopupView.showAsDropDown(mDictionarySelectTv);
        });

        mAdapter.setOnRVItemClickListener((group,view,position)->{
            // Position indexes the adapter's list, so position 0 is the placeholder and picking it
            // stores a bean with an empty code.
            mSeDictionaryBean = mAdapter.getData().get(position);
            mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
            // The dismiss listener hears about the choice only when the popup was open and this
            // handler closed it.
            if(mPopupView.isShowing()){
                mPopupView.dismiss();
                if (dismissListener != null) {
                    dismissListener.dismiss(mSeDictionaryBean);
                }
            }
        });
    }

    private void initSelectPopupWindow(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_single_select_popup_window, null);

        // The height set here is replaced by recycleSelectTextWith once options are loaded.
        mPopupView = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //白色背景
        mPopupView.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.base_bg_color_white)));
        //点击外部消失
        mPopupView.setOutsideTouchable(true);

        initPopupRv(view);
    }

    private void initPopupRv(View view) {
        final RecyclerView recyclerView = view.findViewById(R.id.base_single_select_popup_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 添加分割线
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.base_divider_color_gray));

        mAdapter = new PopupSingleSelectAdapter<>(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // Without a dictionary type the adapter stays empty, mDictionaryBeans stays null and no
        // popup size is computed.
        if(TextUtils.isEmpty(mDictionaryType)){
            return;
        }
        mAccess = new DictionaryAccess(mContext);
        mDictionaryBeans = mAccess.queryDictionaryByTypeCode(mDictionaryType);
        DictionaryBean d = new DictionaryBean("", mSelectText);
        // Inserts the placeholder into the list returned by the query, so that list itself gains
        // the extra first element.
        mDictionaryBeans.add(0,d);
        mAdapter.setData(mDictionaryBeans);
        recycleSelectTextWith();
    }

    /**
     * Replaces the options with the given list, first adding the placeholder to it, then refreshes
     * the adapter and recomputes the popup and field sizes.
     */
    private void setDictionaryDate(List<DictionaryBean> dictionaryBeans){
        dictionaryBeans.add(0,new DictionaryBean("", mSelectText));
        this.mDictionaryBeans = dictionaryBeans;
        mAdapter.setData(this.mDictionaryBeans);
        mAdapter.notifyDataSetChanged();
        recycleSelectTextWith();
    }

    /**
     * 获取选择的code
     */
    public String getSelectDictionaryCode(){
        // Empty string when nothing is chosen, the same result as when the placeholder is chosen.
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryCode();
    }

    public String getSelectDictionaryName(){
        return mSeDictionaryBean == null ? "" : mSeDictionaryBean.getDictionaryName();
    }

    public DictionaryBean getSelectDictionaryBean(){
        return mSeDictionaryBean;
    }
    /**
     * Makes the bean the choice and shows its name without checking that it is one of the options;
     * null is ignored.
     */
    public void setDictionaryBean(DictionaryBean dictionaryBean){
        if(dictionaryBean != null){
            this.mSeDictionaryBean = dictionaryBean;
            mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
        }
    }

    /**
     * 根据name选择
     */
    public void setDictionaryName(String name){
        // An empty name or no options leaves the choice unchanged; a name that matches no option
        // selects the placeholder.
        DictionaryBean d = getDictionaryBeanByName(name);
        if(d != null){
            this.mSeDictionaryBean = d;
            mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
        }
    }

    /**
     * 根据code选择
     */
    public void setDictionaryCode(String code){
         DictionaryBean d = getDictionaryBeanByCode(code);
         if(d != null){
             this.mSeDictionaryBean = d;
             mDictionarySelectTv.setText(mSeDictionaryBean.getDictionaryName());
         }
     }

    /**
     * Linear search for the first option whose name equals the given one; falls back to index 0,
     * the placeholder, when none does.
     */
    private DictionaryBean  getDictionaryBeanByName(String name){
        if(mDictionaryBeans == null || mDictionaryBeans.size() == 0|| TextUtils.isEmpty(name)){
            return null;
        }
        for(int i =  0;i < mDictionaryBeans.size() ; i ++){
            DictionaryBean d = mDictionaryBeans.get(i);
            if(name.equals(d.getDictionaryName())){
                return d;
            }
        }
        return mDictionaryBeans.get(0);
    }

    /**
     * Same search and placeholder fallback as by name, but comparing codes.
     */
    private DictionaryBean getDictionaryBeanByCode(String code){
        if(mDictionaryBeans == null || mDictionaryBeans.size() == 0|| TextUtils.isEmpty(code)){
            return null;
        }
        for(int i =  0;i < mDictionaryBeans.size() ; i ++){
            DictionaryBean d = mDictionaryBeans.get(i);
            if(code.equals(d.getDictionaryCode())){
                return d;
            }
        }
        return mDictionaryBeans.get(0);
    }



    public void setCanEdit(boolean canEdit){
        this.canSelect = canEdit;
    }

    public void setDictionarySpinnerDismissListener(DictionarySpinnerDismissListener listener){
        this.dismissListener = listener;
    }

    private int popupMeasuredHeight ;

    private int popupMeasuredWidth;

    /**
     * Runs after options are set: sizes the popup from measuredRecycleView and widens the field
     * when the popup is wider.
     */
    private void recycleSelectTextWith(){
        measuredRecycleView();
        //获取控件宽度
        int selectTextWith = mDictionarySelectTv.getMeasuredWidth();
        if(selectTextWith == 0){
            // measure(0,0) passes UNSPECIFIED specs, giving the text's natural width before the
            // view has been laid out.
            mDictionarySelectTv.measure(0,0);
            selectTextWith = mDictionarySelectTv.getMeasuredWidth();
        }

        int textWidthWithPadding =  selectTextWith + DensityUtils.sp2px(getContext(),5);
        // Example: popup 130 px wide and field plus 5 sp narrower than that, so the field's layout
        // width becomes 130 px; a field at least as wide is left alone.
        if(popupMeasuredWidth > textWidthWithPadding){
            ViewGroup.LayoutParams lp =  mDictionarySelectTv.getLayoutParams();
            lp.width = popupMeasuredWidth;
        }
        // 高度不超过最大高度
        int h = Math.min(popupMeasuredHeight,max);
        mPopupView.setHeight(h);
        // Lets the popup extend past the screen edges rather than being pushed inside them.
        mPopupView.setClippingEnabled(false);
    }

    /**
     * 设置PopupWindow 的宽度和高度 , 根据rv的子view宽度来设置
     */
    private void measuredRecycleView(){
        String string = "";
        // Keeps the longest name by character count; a later name of equal length replaces the
        // earlier one, because only a strictly shorter name is skipped.
        for(DictionaryBean dictionaryBean : mAdapter.getData()){
            if(string.length() > dictionaryBean.getDictionaryName().length()){
                continue;
            }
            string = dictionaryBean.getDictionaryName();
        }
        // A row count, not a height: each row is taken as 45 sp tall below.
        int rvHeight = mAdapter.getData().size();

        @SuppressLint("InflateParams") final View childView = LayoutInflater.from(mContext).inflate(R.layout.item_base_single_select_spiner_layout,null);
        final TextView textView = childView.findViewById(R.id.item_base_single_select_name_tv);
        textView.setText(string);
        int textViewWidth = textView.getMeasuredWidth();
        if(textViewWidth == 0){
            textView.measure(0,0);
            textViewWidth =  textView.getMeasuredWidth();
        }
        // 判断这个文字宽度和最小宽度那个更大 需要加上文字左右间距和右边箭头宽度
        textViewWidth =  textViewWidth + DensityUtils.sp2px(getContext(),25);

        //子view最小宽度
        final int minWith = DensityUtils.sp2px(getContext(),115);

        // 获取宽高
        popupMeasuredHeight =  (DensityUtils.sp2px(getContext() ,45 ) * rvHeight) +  34 ;
        // Width is the longest name plus 25 sp for padding and the arrow, but never below 115 sp.
        this.popupMeasuredWidth =  Math.max(textViewWidth, minWith);
    }

    /**
     * Receives the bean picked from the popup, which may be the placeholder.
     */
    public interface DictionarySpinnerDismissListener{
        void dismiss(DictionaryBean dictionaryBean);
    }
    }
