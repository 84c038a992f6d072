/*
 * Wraps the Executors default thread factory and renames each thread it creates.
 */
package com.prironor.main.moduleprint.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 打印线程池的线程工厂：同 Executors 的默认工厂，线程名带 print 前缀
 */
class DefaultThreadFactory implements ThreadFactory {

    private final ThreadFactory mFactory = Executors.defaultThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = mFactory.newThread(runnable);
        // The default name is kept after the prefix, so pool-1-thread-1 becomes
        // print-pool-1-thread-1.
        thread.setName("print-" + thread.getName());
        return thread;
    }
}
