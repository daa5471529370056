package com.belnevio.propertycommunity.ui.callcenter.record;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;
import unnamed.AppLogger;
import unnamed.ApplicationModule;
import unnamed.DaggerAppComponent;
import unnamed.HoseInfoDialog;
import unnamed.PropertyPreferences;

/**
 * Watches the phone's calls while started. A caller's houses are asked for and shown in
 * HoseInfoDialog while the phone rings. While a call is off the hook it is recorded into the
 * CallRecord folder when the recording setting is on, with the speaker on when that setting is on;
 * a recorded call becomes a phoneRecord row, which the sync uploads.
 */
public class CallRecordRequestService extends Service {
    @Inject
    public ApiService apiService;

    private TelephonyManager telephony;
    private AudioManager audio;
    private MediaRecorder recorder;
    private HoseInfoDialog houseDialog;
    private String telNo;
    private String recordType;
    private String file;
    private long offHookTime;
    private boolean speakerOn;

    private final PhoneStateListener callListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String number) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    telNo = number;
                    recordType = "来电";
                    showHouses(number);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (offHookTime == 0) startCall();
                    break;
                default:
                    endCall();
                    break;
            }
        }
    };

    /** An outgoing call's number arrives before the phone goes off the hook. */
    private final BroadcastReceiver outgoingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            telNo = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            recordType = "去电";
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.builder()
                .initialize(new ApplicationModule(getApplication()))
                .build()
                .injectCallRecordService(this);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
        registerReceiver(outgoingReceiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        endCall();
        telephony.listen(callListener, PhoneStateListener.LISTEN_NONE);
        unregisterReceiver(outgoingReceiver);
        super.onDestroy();
    }

    /** Asks the server for the houses of the number and shows them while the call lasts. */
    private void showHouses(String number) {
        if (TextUtils.isEmpty(number)) return;
        apiService.getTokenByCode(number).enqueue(new Callback<BaseData<Data, HashMap<String, String>>>() {
            @Override
            public void onResponse(Call<BaseData<Data, HashMap<String, String>>> call,
                    Response<BaseData<Data, HashMap<String, String>>> response) {
                List<HashMap<String, String>> houses = response.body() == null ? null : response.body().getBody().getList();
                if (houses == null || houses.isEmpty() || telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE) return;
                StringBuilder content = new StringBuilder();
                for (HashMap<String, String> house : houses) {
                    content.append(content.length() == 0 ? "" : "\n").append(house.get("houseinfo"));
                }
                houseDialog = new HoseInfoDialog(CallRecordRequestService.this, houses.get(0).get("username"), content.toString());
                houseDialog.show();
            }

            @Override
            public void onFailure(Call<BaseData<Data, HashMap<String, String>>> call, Throwable t) {
                AppLogger.logDebug("getHouseInfoByTelCall error %s", t.getMessage());
            }
        });
    }

    private void startCall() {
        offHookTime = System.currentTimeMillis();
        PropertyPreferences settings = apiService.getSession();
        if (settings.isOpenAudio() && !audio.isSpeakerphoneOn()) {
            audio.setSpeakerphoneOn(true);
            speakerOn = true;
        }
        if (!settings.isRecording() || TextUtils.isEmpty(telNo)) return;
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.belnevio.propertycommunity/CallRecord");
        dir.mkdirs();
        file = new File(dir, telNo + "_" + offHookTime + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            AppLogger.logDebug("record %s: %s", file, e.getMessage());
            recorder.release();
            recorder = null;
        }
    }

    /** Stops what the call started and keeps a recorded call for the upload. */
    private void endCall() {
        if (houseDialog != null && houseDialog.isShowing()) houseDialog.dismiss();
        houseDialog = null;
        if (speakerOn) {
            audio.setSpeakerphoneOn(false);
            speakerOn = false;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
            PropertyPreferences session = apiService.getSession();
            ContentValues values = new ContentValues();
            values.put("id", String.valueOf(offHookTime));
            values.put("telNo", telNo);
            values.put("recordType", recordType);
            values.put("duration", String.valueOf((System.currentTimeMillis() - offHookTime) / 1000));
            values.put("successFlag", "1");
            values.put("file", file);
            values.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(offHookTime)));
            values.put("companyCode", session.getCompanyCode());
            values.put("userId", session.getUserId());
            apiService.savePhoneRecord(values);
        }
        offHookTime = 0;
        telNo = null;
    }
}
