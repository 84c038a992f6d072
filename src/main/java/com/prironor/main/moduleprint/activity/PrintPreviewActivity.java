/*
 * Shows a preview bitmap of the first label of one order. It reads orderId from the launching
 * intent and fetches the order through PrintService.getPrintOrder. It then fills in the bar number
 * and quantity for label index 1 and renders template type "11002" to a bitmap, which it shows in
 * a zoomable image view. If rendering fails, the exception is only logged and the view stays
 * empty.
 */
package com.prironor.main.moduleprint.activity;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.view.ZoomImageView;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.R;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.utils.PrintContentUtil;

/**
 * @描述      打印预览界面
 */

@Route(path = "/print/PrintPreviewActivity")
public class PrintPreviewActivity extends BaseActivity {

    private ZoomImageView mPreviewIv;          //预览界面
    @Override
    protected int initLayout() {
        return R.layout.print_activity_print_preview;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        mPreviewIv = (ZoomImageView) findViewById(R.id.printPreview_preview_iv);
        // The value is null when the intent has no "orderId" extra, and it is passed to the
        // request unchanged.
        String orderId = getIntent().getStringExtra("orderId");
        RetrofitUtil.init().create(PrintService.class).getPrintOrder(orderId)
                .compose(RxObservableUtil.<BaseResponse<OrderPrintBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<OrderPrintBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(null) {
                  @Override
                  public void onNext(BaseResponse<OrderPrintBean> value) {
                    OrderPrintBean  orderPrintBean = value.getRows();
                    // The bar number is the order number plus BarcodeType's suffix for index 1.
                    // This is the same formula that DefaultPrint's label loop uses for each index,
                    // so the preview matches the first printed label.
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo()
                            + BarcodeType.formatOrderBarNoByIndex(1));
                    // curQty holds the current label index, as it does in the label loop, so
                    // fields that read it show 1.
                    orderPrintBean.setCurQty(1);
                    Bitmap bitmap = null;
                    try {
                      // "11002" is the template type that DefaultPrint also uses when it prints
                      // labels, so the preview uses the same layout as a real label.
                      bitmap = PrintContentUtil.getBitmapOfService(orderPrintBean, "11002");
                      mPreviewIv.setImageBitmap(bitmap);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                });
    }


    @Override
    protected void initEvent() {

    }

}
