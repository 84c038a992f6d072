/*
 * Lists the reports the user may open as a four-column grid and opens ReportActivity for the one
 * tapped. onCreateView marks the view as created and calls loadFragment. loadFragment asks the
 * presenter for the list only when the inherited visibility flag is set and no list is stored yet.
 * showReportNameList stores the answer and binds a new adapter to it.
 */
package com.prironor.main.modulereport.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMenuAdapter;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;
import com.prironor.main.modulereport.presenter.ReportFragmentPresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import java.util.List;

public class ReportFragment extends BaseFragment implements ReportFragmentContract.View {

    private RecyclerView mReportMenuRv;
    private List<ReportMenuBean> mReportMenuBeans;

    private ReportFragmentContract.Presenter mPresenter;
    /**
     * Set once the layout is inflated; until then loadFragment requests nothing.
     */
    private boolean isLoad;

    @Override
    protected void initEventAndData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.report_fragment_main_report, container, false);
        isLoad = true;
        loadFragment();
        return rootView;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReportFragmentPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mReportMenuRv = view.findViewById(R.id.report_fragment_recycle);
        mReportMenuRv.setLayoutManager(new GridLayoutManager(getContext(),4));
        return true;
    }

    @Override
    protected void loadFragment() {
        Log.i(ReportFragment.class.getName(),"---loadFragment");
        if(mIsVisibility && isLoad){
            // A null stored list lets a later call ask again. An empty list counts as loaded and
            // is not requested again.
            if(mReportMenuBeans == null){
                mPresenter.getReportList();
            }
        }
    }

    @Override
    public void showReportNameList(List<ReportMenuBean> reportMenuBeanList) {
        // Stored before the check, so an empty answer stops further requests but a null one does
        // not.
        mReportMenuBeans = reportMenuBeanList;

        if (mReportMenuBeans == null || mReportMenuBeans.size() == 0) {
            ToastUtil.showToast("无报表权限，请联系管理员分配！");
            return;
        }

        // Each call builds and attaches a new adapter instead of updating the previous one.
        ReportMenuAdapter reportMenuAdapter = new ReportMenuAdapter(mReportMenuRv, R.layout.report_item_report_fragment_menu);
        mReportMenuRv.setAdapter(reportMenuAdapter);
        reportMenuAdapter.setData(reportMenuBeanList);
        reportMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {

            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                // Only the tapped entry's name is passed on, under the REPORT_TYPE key; the
                // position indexes the stored list.
                intent.putExtra("REPORT_TYPE", mReportMenuBeans.get(position).getName());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

}
