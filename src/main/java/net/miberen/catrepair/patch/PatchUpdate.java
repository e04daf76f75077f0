/*
 * Fetches a remote JSON config, picks a hot patch that matches this build, then downloads and
 * installs it. The result is reported through one LiveData. The chain runs checkUpdate, an HTTP
 * fetch, checkNeedUpdate, download and then installPatch on a worker thread. Every branch ends by
 * posting false, or true after a successful install. That LiveData is also the guard: a check
 * starts only while it holds no value.
 */
package net.miberen.catrepair.patch;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.fenvivel.download.SimpleDownLoadListener;
import com.fenvivel.download.SimpleDownLoadTask;
import com.fenvivel.patchtinker.PatchTinker;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.miberen.catrepair.tool.download.FileUtils;
import net.miberen.catrepair.tool.download.HttpUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PatchUpdate {

    /**
     * Config address for the one-argument checkUpdate. While it is empty, that path posts false
     * without sending a request.
     */
    private String patchConfigUrl = "";

    /**
     * Null until a check ends, then false for no patch or any failure and true once a patch is
     * installed. postValue is used because the callbacks run on background threads.
     */
    private final MutableLiveData<Boolean> liveData = new MutableLiveData<>();

    private PatchUpdate() {

    }

    public static PatchUpdate getInstance() {
        return InstanceHolder.instance;
    }

    public LiveData<Boolean> getLiveData() {
        return liveData;
    }

    public void checkUpdate(Application application) {
        Boolean aBoolean = liveData.getValue();
        if (aBoolean != null && aBoolean) {
            return;
        }

        checkUpdate(application, patchConfigUrl);
    }

    public void checkUpdate(final Application application, final String configUrl) {
        Boolean aBoolean = liveData.getValue();
        if (aBoolean != null) {
            return;
        }

        if (TextUtils.isEmpty(configUrl)) {
            liveData.postValue(false);
            return;
        }

        HttpUtil.getInstance().get(configUrl, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                liveData.postValue(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Gson fills PatchBean by field name, so the JSON needs a patchInfoList array.
                    // A null body or malformed JSON throws here and is turned into false.
                    String json = response.body().string();
                    PatchBean patchBean = new Gson().fromJson(json, PatchBean.class);
                    if (patchBean != null) {
                        checkNeedUpdate(application, patchBean);
                    } else {
                        liveData.postValue(false);
                    }
                } catch (Exception e) {
                    liveData.postValue(false);
                }
            }
        });
    }

    /**
     * Takes the first entry whose apkVersion equals the running one and whose patchVersion is
     * strictly higher, skipping empty URLs, so list order wins over the highest version. Example:
     * running 1.2 at patch 3, with entries (1.2,2,a), (1.2,5,empty), (1.2,4,b), downloads b.
     */
    private void checkNeedUpdate(Application application, PatchBean bean) {
        List<PatchInfo> patchInfoList = bean.getPatchInfoList();
        String applicationApkVersion = PatchVersion.getPatchApkVersion(application);
        int applicationPatchVersion = PatchVersion.getPatchVersionCode(application);

        if (patchInfoList != null) {
            for (PatchInfo patchInfo : patchInfoList) {
                if (applicationApkVersion.equals(patchInfo.getApkVersion()) && patchInfo.getPatchVersion() > applicationPatchVersion) {
                    String patchUrl = patchInfo.getPatchUrl();
                    if (!TextUtils.isEmpty(patchUrl)) {
                        download(patchUrl, application);
                        return;
                    }
                }
            }
        }

        liveData.postValue(false);
    }

    public void download(String url, final Application application) {
        DownloadUtil.getInstance().get(application).download(url, new SimpleDownLoadListener() {
            @Override
            public void onError(SimpleDownLoadTask task, Exception e) {
                // On failure it posts false and removes any partly written file.
                liveData.postValue(false);

                if (task.getFile() != null) {
                    FileUtils.delete(task.getFile());
                }
            }

            @Override
            public void onSuccess(SimpleDownLoadTask task) {
                // Moves the download to a timestamped .apk in the cache before installing it. If
                // the rename fails, false is posted and the download stays where it was.
                File file = new File(application.getCacheDir() + "/" + System.currentTimeMillis() + ".apk");
                if (task.getFile().renameTo(file)) {
                    installPatch(file, application);
                } else {
                    liveData.postValue(false);
                }
            }
        });
    }

    /**
     * Installs off the caller's thread. The patch file is deleted whether or not installation
     * threw, and the result is posted only after that.
     */
    private void installPatch(final File file, final Application application) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    boolean installed = true;
                    try {
                        PatchTinker.getInstance().installPatch(application, file.getAbsolutePath(), false);
                    } catch (Exception e) {
                        installed = false;
                    }
                    //删除补丁文件
                    FileUtils.delete(file);
                    liveData.postValue(installed);
                }
            }
        }).start();
    }

    private static final class InstanceHolder {
        static final PatchUpdate instance = new PatchUpdate();
    }

}
