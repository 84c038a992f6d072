/*
 * Lists the sorting lines assigned to the current employee and lets the user add, edit or delete
 * them through EmpSortLinePresenter. At startup the presenter loads every sort line, which is
 * stored through setSortLine, and the employee's own lines, which are shown through
 * setEmpSortLine. The add button first marks each sort line the employee already has, then opens
 * EmpSorLineAddDialog with that list, and the dialog's pick is sent to editSortLineByEmp. The list
 * always reloads as a whole from page 1, and loading more only reports that nothing is left.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.EmpSortLineAdapter;
import com.prironor.main.modulearrivemanage.contract.EmpSortLineContract;
import com.prironor.main.modulearrivemanage.dialog.EmpSorLineAddDialog;
import com.prironor.main.modulearrivemanage.entity.bean.EmpSortLine;
import com.prironor.main.modulearrivemanage.entity.bean.SortLine;
import com.prironor.main.modulearrivemanage.presenter.EmpSortLinePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/arriveVoyage/EmpSortLineActivity")
public class EmpSortLineActivity extends BaseActivity<EmpSortLinePresenter>
        implements EmpSortLineContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private EmpSortLineAdapter mAdapter;
    private EmpSorLineAddDialog mDialog;
    private Button              mSortLineAddBt;
    /**
     * Keeps the button's layout label so it can be restored when the employee has no lines.
     */
    private CharSequence        mSortLineAddText;
    private BGARefreshLayout mRefreshLayout;

    /**
     * The full sort line list from the presenter. getEditSortLine sets each line's selected flag
     * in place before the dialog shows it.
     */
    private List<SortLine> mSortLines;

    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new EmpSortLinePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_emp_sort_line;
    }

    @Override
    protected void initView() {
        setToolbarTitle("分拣线路");

        mDialog = new EmpSorLineAddDialog(this);

        mSortLineAddBt = findViewById(R.id.emp_sort_line_add_btn);
        mSortLineAddText = mSortLineAddBt.getText();
        RecyclerView mSortLeinRv = findViewById(R.id.emp_sort_line_sort_rv);
        mSortLeinRv.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mRefreshLayout = findViewById(R.id.emp_sort_line_refreshLayout);
        mSortLeinRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        //初始化下拉刷新样式
        BGARefreshViewHolder mTodayWaybillBackRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(mTodayWaybillBackRefreshViewHolder);
        mTodayWaybillBackRefreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new EmpSortLineAdapter(mSortLeinRv);
        mSortLeinRv.setAdapter(mAdapter);

        // Both queries are sent during view setup: querySortLine fills mSortLines and refreshDate
        // fills the list.
        mPresenter.querySortLine();
        refreshDate();


    }

    @Override
    protected void initEvent() {

        mSortLineAddBt.setOnClickListener(view -> {
            getEditSortLine();
            mDialog.show(mSortLines);
        });

        // 弹窗选择
        mDialog.setOnSorLineSelectListener(empSortLine -> {
            if (ViewUtil.isFastClick()) {return;}
            mPresenter.editSortLineByEmp(empSortLine);
        });

        mAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            if (ViewUtil.isFastClick()) {return;}

            int viewId = view.getId();
            if (viewId == R.id.item_emp_sort_lint_delete_bt) {
                // Deletion uses the sorting line id of the tapped row.
                mPresenter.deleteSortLineById(mAdapter.getItem(position).getSortingLineId());
            }
        });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshDate();
        } else {
            ToastUtil.showToast("网络不可用");
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // There is no paging here, so pulling up only shows the toast.
        ToastUtil.showToast("没有更多了");
        return false;
    }

    private void refreshDate() {
        // mPageNum is never raised in this class, so setEmpSortLine always takes its replace
        // branch.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.querySortLineByEmp();
    }

    @Override
    public void setSortLine(List<SortLine> sortLines) {
        mSortLines = sortLines;
    }

    @Override
    public void setEmpSortLine(List<EmpSortLine> empSortLines) {
        if (mPageNum == 1) {
            mAdapter.setData(empSortLines);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(empSortLines);
            mRefreshLayout.endLoadingMore();
        }
        // The button reads "编辑" when the employee has at least one line. A null or empty list
        // restores the original label.
        if (empSortLines != null && empSortLines.size() > 0) {
            mSortLineAddBt.setText("编辑");
        } else {
            mSortLineAddBt.setText(mSortLineAddText);
        }

    }

    @Override
    public List<EmpSortLine> getEmpSortLine() {
        return mAdapter.getData();
    }

    private void getEditSortLine() {
        // The selected flags are recomputed from the adapter rows each time, so a line is selected
        // exactly when its id matches one of the employee's rows. Example: with rows A and C and
        // sort lines A, B and C, A and C become selected and B does not. Nothing is marked while
        // mSortLines is null or empty.
        if (mSortLines != null && mSortLines.size() > 0) {
            List<String> selectSortLineIds = new ArrayList<>();
            for (EmpSortLine empSortLine : mAdapter.getData()) {
                selectSortLineIds.add(empSortLine.getSortingLineId());
            }
            for (SortLine sortLine : mSortLines) {
                sortLine.setSelect(selectSortLineIds.contains(sortLine.getSortingLineId()));
            }
        }
    }
}
