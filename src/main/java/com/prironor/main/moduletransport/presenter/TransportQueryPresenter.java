/*
 * Turns the query form into navigation: queryTransportListParam reads the query parameters from
 * the view, stores them as a Serializable in a bundle keyed by the parameter class's fully
 * qualified name, and starts the transport list activity. Anything that reads this extra has to
 * use that same key.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduletransport.contract.TransportQueryContract;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.prironor.main.moduletransport.ui.TransportQueryListActivity;

public class TransportQueryPresenter
        extends BasePresenter<TransportQueryContract.View>
        implements TransportQueryContract.Presenter {
    private TransportQueryContract.View mView;
    private Context mContext;

    /**
     * Unlike the scan presenters, this one takes only the view, with no scan manager or receiver.
     */
    public TransportQueryPresenter(TransportQueryContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void queryTransportListParam() {
        TransportListQueryParam queryListParam = mView.getTransportListParam();
        Intent intent = new Intent(mContext, TransportQueryListActivity.class);
        Bundle bundle = new Bundle();
        // The key is the class's full name, so it stays the same wherever TransportListQueryParam
        // is used.
        bundle.putSerializable(TransportListQueryParam.class.getName(), queryListParam);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
