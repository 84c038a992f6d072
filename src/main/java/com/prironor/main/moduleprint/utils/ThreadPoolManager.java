/*
 * Holds one lazily created executor with one core and one maximum thread and an unbounded
 * LinkedBlockingQueue, so submitted Callables run one at a time in submission order. Threads come
 * from DefaultThreadFactory. submit discards the Future, so results and thrown exceptions are not
 * reported to the caller. After shutdown the executor stays non-null, and later submits are
 * rejected by the default handler instead of starting a new pool.
 */
package com.prironor.main.moduleprint.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {


    private ThreadPoolExecutor poolExecutor;
    private static ThreadPoolManager mInstance;

    public static ThreadPoolManager getInstance(){
        if (mInstance == null){
            synchronized (ThreadPoolManager.class){
                if (mInstance == null){
                    mInstance = new ThreadPoolManager();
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
