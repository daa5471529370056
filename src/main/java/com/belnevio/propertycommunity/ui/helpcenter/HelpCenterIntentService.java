/*
 * Sends one staff-email request through the injected ApiService for each intent it handles, and
 * only logs the outcome. onCreate builds its own app component to inject helpApi before any intent
 * is handled. Because the call is enqueued rather than executed, onHandleIntent returns at once
 * and the callbacks run later on Retrofit's callback thread.
 */
package com.belnevio.propertycommunity.ui.helpcenter;

import android.app.IntentService;
import android.content.Intent;

import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApplicationModule;
import unnamed.DaggerAppComponent;
import unnamed.AppLogger;
import unnamed.ApiService;

public class HelpCenterIntentService extends IntentService {
    @Inject
    public ApiService helpApi;
    public HelpCenterIntentService() {
        // IntentService uses this name for its worker thread.
        super("HelpCenterIntentService");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder()
                .initialize(new ApplicationModule(getApplication()))
                .build()
                .injectHelpCenterService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        helpApi.requestStaffEmail().enqueue(new Callback<CommonProblemData>() {
            @Override
            public void onResponse(Call<CommonProblemData> call, Response<CommonProblemData> response) {
                if (response.isSuccessful()) {
                    CommonProblemData commonProblemData = response.body();
                    // Only an error code of 0 is logged as success; any other code is dropped
                    // silently.
                    if (commonProblemData.error == 0) {
                        AppLogger.logDebug("createKf5User %s", commonProblemData.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonProblemData> call, Throwable t) {
                // Network and conversion failures end here and are only logged, with no retry.
                AppLogger.logDebug("createKf5User error %s", t.getMessage());
            }
        });
    }
}
