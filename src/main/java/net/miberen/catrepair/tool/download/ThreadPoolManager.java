/*
 * Provides shared executors: one single-thread executor, a scheduled IO pool, a scheduled network
 * pool and a main-thread executor. Each is created on its first request, under a lock on the
 * class, and then kept in a static field, so every caller in the process shares the same pools;
 * nothing here shuts them down. SelfUpdateHelper uses network() for its HTTP check and ui() to
 * return to the main thread.
 */
package net.miberen.catrepair.tool.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadPoolManager {
    private static ScheduledExecutorService IO;//IO操作
    private static ScheduledExecutorService NET;//网络连接
    private static ExecutorService SINGLE;//单线程
    private static Executor UI;//UI操作
    private static Handler MAIN_HANDLER;
    private ThreadPoolManager(){}
    /**
     * INSTANCE is built when getInstance first loads this nested class. The instance holds no
     * state; all pools live in static fields.
     */
    private static class ThreadPoolManagerHolder{
        private static final ThreadPoolManager INSTANCE=new ThreadPoolManager();
    }
    public static ThreadPoolManager getInstance(){
        return ThreadPoolManagerHolder.INSTANCE;
    }
    public ExecutorService single(){
        if(SINGLE==null){
            synchronized (ThreadPoolManager.class){
                if(SINGLE==null){
                    //静态数量的任务池
                    SINGLE=Executors.newSingleThreadExecutor(r -> {
                        Thread thread=new Thread(r);
                        thread.setName("(SINGLE Pool)"+thread.getName());
                        return thread;
                    });
                }
            }
        }
        return SINGLE;
    }
    public ScheduledExecutorService io(){
        if(IO==null){
            synchronized (ThreadPoolManager.class){
                if(IO==null){
                    //静态数量的任务池
                    IO=Executors.newScheduledThreadPool(1,r -> {
                        Thread thread=new Thread(r);
                        thread.setName(" (IO Pool)"+thread.getName());
                        return thread;
                    });
                }
            }
        }
        return IO;
    }
    public ScheduledExecutorService network(){
        if(NET==null){
            synchronized (ThreadPoolManager.class){
                if(NET==null){
                    //静态数量的任务池
                    NET=Executors.newScheduledThreadPool(64,r -> {
                        Thread thread=new Thread(r);
                        thread.setName(" (NET Pool)"+thread.getName());
                        return thread;
                    });
                }
            }
        }
        return NET;
    }
    /**
     * UI线程
     */
    public Executor ui() {
        if (UI == null) {
            synchronized (ThreadPoolManager.class) {
                if (UI == null) {
                    MAIN_HANDLER = new Handler(Looper.getMainLooper());
                    // Each command is posted to the main looper and the call returns at once, so
                    // the work runs later on the main thread even when called from that thread.
                    UI = command -> {
                        MAIN_HANDLER.post(command);
                    };
                }
            }
        }
        return UI;
    }
}
