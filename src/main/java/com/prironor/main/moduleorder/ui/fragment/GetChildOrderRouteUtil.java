package com.prironor.main.moduleorder.ui.fragment;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.List;

public class GetChildOrderRouteUtil {

    /**
     * Loads the route events of a child order and passes the unwrapped list to the callback on the
     * scheduler set by rxSchedulerHelper. Errors are only logged, so the callback
     * is never called if the request fails.
     */
    public static void childOrderRouteResponse(String orderNo, GetChildOrderRoute getChildOrderRoute) {
        RetrofitUtil.init().create(OrderService.class).getChildOrderRoute(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                // 转换结果
                .compose(RxObservableUtil.handleResult())
                .subscribe(getChildOrderRoute::childOrderRoutes, Throwable::printStackTrace);
    }

    public interface GetChildOrderRoute {
        void childOrderRoutes(List<OrderMainRouteBean.EventRouteListBean> eventRouteList);
    }
}
