/*
 * Same lazy singleton as DownloadUtil, but its DownLoadManager writes to a separate
 * "voiceDownload" cache folder, so voice files and general downloads stay apart. init or
 * get(Context) must run before get(), which otherwise throws a RuntimeException.
 */
package net.miberen.catrepair.download;

import android.content.Context;

import com.fenvivel.download.DownLoadManager;
import com.fenvivel.download.OhDownLoad;
import com.fenvivel.download_httpurlconnect.HttpUrlConnectClient;

public class VoiceDownload {

    DownLoadManager downLoadManager;
    private VoiceDownload(){

    }
    public static VoiceDownload getInstance() {
        return VoiceDownload.InstanceHolder.instance;
    }

    public void init(Context ctx){
        // Because of the null check, repeated init calls keep the first manager and ignore any
        // later context.
        if(downLoadManager==null){
            downLoadManager = new DownLoadManager(ctx.getCacheDir()+"/voiceDownload",new OhDownLoad(new HttpUrlConnectClient()));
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

    private static final class InstanceHolder {
        static final VoiceDownload instance = new VoiceDownload();

    }
}
