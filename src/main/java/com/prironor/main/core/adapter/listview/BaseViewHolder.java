package com.prironor.main.core.adapter.listview;

import android.view.View;

/**
 * Holder of one BaseSelectDocAdapter row, kept as the row view's tag. It holds the row's current
 * position, refreshed on every bind, so listeners set once on a recycled row can read the right
 * position from here.
 */
public class BaseViewHolder {

    private int mPosition;

    public BaseViewHolder(View itemView, OnClickBack onClickBack) {
        itemView.setTag(this);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
