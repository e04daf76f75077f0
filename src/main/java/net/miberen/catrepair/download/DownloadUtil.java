/*
 * Keeps one lazily created DownLoadManager for the app, storing files in a "download" folder under
 * the context's cache directory. Call init or get(Context) first; the no-argument get throws until
 * the manager exists.
 */
package net.miberen.catrepair.download;

import android.content.Context;

import com.fenvivel.download.DownLoadManager;
import com.fenvivel.download.OhDownLoad;
import com.fenvivel.download_httpurlconnect.HttpUrlConnectClient;

public class DownloadUtil{
    DownLoadManager downLoadManager;
    private DownloadUtil(){

    }
    public static DownloadUtil getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context ctx){
        if(downLoadManager==null){
            downLoadManager = new DownLoadManager(ctx.getCacheDir()+"/download",new OhDownLoad(new HttpUrlConnectClient()));
        }
    }
    public DownLoadManager get(Context ctx){
        init(ctx);
        return get();
    }
    public DownLoadManager get(){
        if(downLoadManager==null){
            throw new RuntimeException("DownloadUtil not init");
        }
        return downLoadManager;
    }

    /**
     * Holder idiom: the single instance is built when this class first loads, which is on the
     * first getInstance call.
     */
    private static final class InstanceHolder {
        static final DownloadUtil instance = new DownloadUtil();

    }
}
