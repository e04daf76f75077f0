/*
 * Opens the system package installer for an APK file from the given Activity. On API 24 (N) and
 * above the file goes out as a content URI from FileProvider under the authority
 * "net.miberen.catrepair.fileProvider", with read access granted to the installer. Below that a
 * plain file URI is sent with FLAG_ACTIVITY_NEW_TASK, and errors on that branch are only printed.
 */
package net.miberen.catrepair.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallApk {
    /**
     * Starts the installer and supplies the application context for FileProvider.
     */
    Activity context;

    public InstallApk(Activity activity){
        this.context = activity;
    }
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);//系统自带intent跳转系统安装界面
        file.exists();
        // The O and N branches carry out the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for that authority; unlike the pre-N branch, nothing here catches it.
            Uri data = FileProvider.getUriForFile(context.getApplicationContext(),"net.miberen.catrepair.fileProvider", file);
            intent.setDataAndType(data,"application/vnd.android.package-archive");
            context.startActivity(intent);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri data = FileProvider.getUriForFile(context.getApplicationContext(),"net.miberen.catrepair.fileProvider", file);
            intent.setDataAndType(data,"application/vnd.android.package-archive");
            context.startActivity(intent);
        }else {
            try {
                // File URIs are used only below API 24, where passing them to another app is still
                // allowed.
                Uri data = Uri.fromFile(file);
                intent.setDataAndType(data,
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
