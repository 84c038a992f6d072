package com.prironor.main.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件总线（粘性事件）
 * <p>
 * A sticky event is kept by its class until the next one of the same class replaces it, so a
 * screen opened later can still read it.
 */
public class RxBus {

    private static volatile RxBus mInstance;

    private final Map<Class<?>, Object> mStickyEventMap = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    /**
     * 发送粘性事件
     */
    public void postSticky(Object event) {
        mStickyEventMap.put(event.getClass(), event);
    }

    /**
     * 取最近一次发送的该类型粘性事件，没有时返回 null
     */
    public <T> T getStickyEvent(Class<T> eventType) {
        return eventType.cast(mStickyEventMap.get(eventType));
    }
}
