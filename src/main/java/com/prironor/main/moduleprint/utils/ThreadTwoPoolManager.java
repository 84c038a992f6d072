package com.prironor.main.moduleprint.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadTwoPoolManager {


    private ThreadPoolExecutor poolExecutor;
    private static ThreadTwoPoolManager mInstance;

    public static ThreadTwoPoolManager getInstance(){
        if (mInstance == null){
            synchronized (ThreadTwoPoolManager.class){
                if (mInstance == null){
                    mInstance = new ThreadTwoPoolManager();
                }
            }
        }
        return  mInstance;
    }

    private ThreadPoolExecutor init(){
        if (poolExecutor == null){
            poolExecutor = new ThreadPoolExecutor(1,1,0L, TimeUnit.MILLISECONDS,new LinkedBlockingQueue<Runnable>(),new DefaultThreadFactory());
        }
        return poolExecutor;
    }

    /**
     * Runs on this class's own single thread, separate from ThreadPoolManager's, so tasks here can
     * overlap with tasks there while still running one at a time and in order among themselves.
     * The unbounded queue never rejects a task while the pool is running. Once shutdown or
     * shutdownNow is called, the executor is kept, so further submits here are rejected.
     */
    public <T>void submit(Callable<T> callable){
        if (poolExecutor == null){
            poolExecutor = init();
        }
        poolExecutor.submit(callable);
    }
    public  void shutdown(){
        if (poolExecutor != null){
            poolExecutor.shutdown();
        }
    }
    public void shutdownNow(){
        if (poolExecutor != null){
            poolExecutor.shutdownNow();
        }
    }
}
