/*
 * Asks the server for the latest app version and, by response tag and request type, shows a
 * latest-version dialog or an update dialog, or starts a background download. An entry point sets
 * the UpdateConfig flags, then initUpdate builds a main-looper Handler and issues requests, and
 * each response reaches the Handler as a message. The Handler and context are static and replaced
 * on every call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.ui.update.DownloadService;
import com.belnevio.propertycommunity.ui.update.UpdateDialogActivity;
import com.belnevio.propertycommunity.ui.update.UpdateVersionData;

import java.io.File;
import java.io.Serializable;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAgent {

    /**
     * Used by the response callback and the Handler; initUpdate assigns it last, after issuing
     * requests.
     */
    private static Context      appContext;
    private static Handler      handler;
    private static final int REQUEST_FORCE_CHECK = 18;
    private static final int REQUEST_AUTO_CHECK = 19;
    private static final int REQUEST_MANUAL_CHECK = 20;
    private static final int REQUEST_SILENT_DOWNLOAD = 21;
    private static final int SHOW_FORCE_DIALOG = 22;
    private static final int SHOW_UPDATE_DIALOG = 23;

    /**
     * Requests run on the io scheduler and results arrive on the main thread; only a head
     * resultcode of "0" is acted on, and other codes do nothing.
     */
    private static void requestVersionCheck(final int requestType) {
        ServiceGenerator.create(UploadApi.class)
            .checkVersion(RequestFactory.createRequest())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<BaseData<UpdateVersionData, ListData>>() {
                @Override
                public void onNext(BaseData<UpdateVersionData, ListData> response) {
                    if ("0".equals(response.getHead().resultcode)) {
                        UpdateVersionData data = response.getBody().getData();
                        // Tag "0": marks no update as available, shows the latest-version dialog
                        // only for a forced check, and deletes the apk saved for the current
                        // version.
                        if("0".equals(data.getTag())){
                            UpdateUtils.setUpdateAvailable(appContext, false);
                            if (requestType == REQUEST_FORCE_CHECK) {
                                handler.sendEmptyMessage(SHOW_FORCE_DIALOG);
                            }
                            // remove a previously downloaded apk
                            File savePath = StorageUtils.getDownloadDir(appContext);
                            // Version "2.1" gives freedditional_2.1.apk; a null version name gives
                            // freedditional_.apk.
                            String fileName = "freedditional_"+(UpdateUtils.getVersionName(appContext) == null ? "" : UpdateUtils.getVersionName(appContext))+ ".apk";
                            File mFile = new File(savePath, fileName);
                            if (mFile.exists() && mFile.length() > 0) {
                                    mFile.delete();
                                    Log.d("UpdateAgent", "apkFile delete");
                            }
                        }
                        // Tags "1" and "2" are handled alike: a silent-download request starts
                        // DownloadService, and every other type, forced included, shows the update
                        // dialog through the Handler.
                        if ("1".equals(data.getTag()) || "2".equals(data.getTag())) {
                            if (requestType == REQUEST_SILENT_DOWNLOAD) {
                                Intent intent = new Intent(appContext.getApplicationContext(), DownloadService.class);
                                intent.putExtra("url", data.getUrl()+"?appVersion=" + UpdateUtils.getVersionName(appContext) + "&addUpdate=" + 0);
                                intent.putExtra("newVersionName", data.getNewVersion());
                                appContext.startService(intent);
                            } else {
                                Message msg = handler.obtainMessage();
                                msg.what = SHOW_UPDATE_DIALOG;
                                // handleMessage casts this to Serializable for the intent extra,
                                // so the response type must implement it.
                                msg.obj = data;
                                handler.sendMessage(msg);
                            }
                        }
                    }
                }

                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    Log.d("UpdateAgentUpdateCheck", String.valueOf(e.getMessage()));
                }

            });
    }


    @SuppressWarnings("ConstantConditions")
    public static void checkUpdate(Context context) {
        UpdateConfig.setForceUpdate(false);
        UpdateConfig.setSilent(false);
        initUpdate(context.getApplicationContext());
    }

    public static void forceCheckUpdate(Context context) {
        UpdateConfig.setForceUpdate(true);
        UpdateConfig.setSilent(false);
        initUpdate(context);
    }

    private static void initUpdate(final Context context) {
        // With a null context no Handler is built and no request is sent.
        if (context == null) {
            Log.d("update", "unexpected null context in update");
            return;
        }


        // Bound to the context's main looper, so dialogs and activity starts run on the main
        // thread.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SHOW_FORCE_DIALOG:
                        new LatestVersionDialog(appContext).show();
                        break;
                    case SHOW_UPDATE_DIALOG:
                        Intent intent = new Intent();
                        intent.setClass(appContext, UpdateDialogActivity.class);
                        intent.putExtra("VersionData", (Serializable) msg.obj);
                        // Required because appContext need not be an activity, and non-activity
                        // contexts can only start activities in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        appContext.startActivity(intent);
                        break;
                }
            }
        };
        // A forced check ignores autoCheck and timing; otherwise, unless silent, autoCheck waits
        // until UpdateUtils reports a check is due, and a false autoCheck checks at once.
        if (UpdateConfig.isForceUpdate()) {
            requestVersionCheck(REQUEST_FORCE_CHECK);
        }
        if(!UpdateConfig.isForceUpdate() && !(UpdateConfig.isSilent())){
            if (UpdateConfig.isAutoCheck()) {
                if (UpdateUtils.isCheckDue(context)) {
                    requestVersionCheck(REQUEST_AUTO_CHECK);
                }
            }else{
                requestVersionCheck(REQUEST_MANUAL_CHECK);
            }
        }
        // A silent download also needs a due check; both entry points clear silent first.
        if (UpdateUtils.isCheckDue(context) && UpdateConfig.isSilent()) {
            requestVersionCheck(REQUEST_SILENT_DOWNLOAD);
        }
        appContext = context;
    }


}
