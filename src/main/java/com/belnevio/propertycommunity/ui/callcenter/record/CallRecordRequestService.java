package com.belnevio.propertycommunity.ui.callcenter.record;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import rx.Subscriber;

import unnamed.ApiService;
import unnamed.AppLogger;
import unnamed.ApplicationModule;
import unnamed.DaggerAppComponent;

/**
 * Uploads the call records kept in the phoneRecord table, one request each; a row the server
 * accepts is deleted. Runs on the IntentService worker thread.
 */
public class CallRecordRequestService extends IntentService {
    @Inject
    public ApiService apiService;

    public CallRecordRequestService() {
        super("CallRecordRequestService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder()
                .initialize(new ApplicationModule(getApplication()))
                .build()
                .injectCallRecordService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        apiService.syncPhoneRecords().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebug("syncPhoneRecords error %s", e.getMessage());
            }

            @Override
            public void onNext(Boolean deleted) {
                AppLogger.logDebug("phone record uploaded, deleted: %s", deleted);
            }
        });
    }
}
