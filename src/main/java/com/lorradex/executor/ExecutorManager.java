/*
 * Provides one lazily created ExecutorManager whose constructor builds the work, download and
 * scheduled pools from ThreadPools and stores them in static volatile fields. getInstance uses
 * double-checked locking on the class, so the pools are built at most once. execute runs tasks
 * only on the work pool.
 */
package com.lorradex.executor;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.ThreadPools;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

@ExtraMeta({0, 1, 2015, 11})
public class ExecutorManager {

    public static volatile ExecutorManager instance;
    public static volatile ScheduledExecutorService scheduledPool;
    public static volatile ThreadPoolExecutor workPool, downloadPool;

    public static final ConcurrentHashMap<String, ExecutorTask> cacheMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ExecutorTask> taskMap = new ConcurrentHashMap<>();

    private ExecutorManager(){
        workPool = ThreadPools.createWorkPool();
        downloadPool = ThreadPools.createDownloadPool();
        scheduledPool = ThreadPools.createScheduledPool();
    }

    public static ExecutorManager getInstance(){
        // The instance is volatile, which makes the unlocked first check publish a fully
        // constructed object; the second check stops two threads that both saw null from each
        // building one.
        if (instance ==null){
            synchronized (ExecutorManager.class){
                if (instance ==null){
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    public void execute(ExecutorTask task){
        if (task == null){
            // A null task fails fast rather than being dropped.
            throw new IllegalArgumentException("param is not be null");
        }
        // If the work pool is null, the task is silently not run.
        if (workPool != null){
            workPool.execute((Runnable) task);
        }
    }

}
