package org.angmarch.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for NiceSpinner (library not served by any registry here). A text view that shows the
 * selected item of its list (attachDataSource, or android:entries in the layout); a click opens
 * the list in a popup, and picking an item selects it, shows it and calls both listeners.
 * setTextInternal shows a stored value: a text that is one of the items selects that item, any
 * other text is only shown and the selected index stays.
 */
public class NiceSpinner extends TextView {
    private final List<Object> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private ListPopupWindow mPopup;
    private OnSpinnerItemSelectedListener mOnSpinnerItemSelectedListener;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = array.getTextArray(0);
        array.recycle();
        if (entries != null) {
            attachDataSource(Arrays.asList(entries));
        }
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        mItems.addAll(list);
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : String.valueOf(mItems.get(0)));
    }

    public Object getSelectedItem() {
        return mSelectedIndex < mItems.size() ? mItems.get(mSelectedIndex) : null;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** Selects the item at the index and shows it, without calling the listeners. */
    public void setSelectedIndex(int position) {
        if (position >= 0 && position < mItems.size()) {
            mSelectedIndex = position;
            setText(String.valueOf(mItems.get(position)));
        }
    }

    public void setTextInternal(String text) {
        for (int i = 0; i < mItems.size(); i++) {
            if (String.valueOf(mItems.get(i)).equals(text)) {
                mSelectedIndex = i;
                break;
            }
        }
        setText(text);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mOnSpinnerItemSelectedListener = listener;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (mItems.isEmpty()) {
            return;
        }
        mPopup = new ListPopupWindow(getContext());
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mPopup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            mPopup.dismiss();
            if (mOnSpinnerItemSelectedListener != null) {
                mOnSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
            }
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
        mPopup.show();
    }
}
