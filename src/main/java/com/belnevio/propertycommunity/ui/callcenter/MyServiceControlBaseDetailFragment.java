/*
 * Shows one call-center caller's detail record and plays its voice recording. onCreate injects the
 * presenter, reads phoneId from the arguments and registers this fragment with MediaPlayerManager.
 * initViews attaches the presenter and requests the detail, which arrives in showDetail to fill
 * the text views and store the recording URL and duration. The play icon toggles playback through
 * the manager, the edit label opens a dialog whose saved text replaces the content line, and
 * player callbacks update the duration label. The manager's service is bound in onResume and
 * unbound in onDestroy; onDetach removes the listener and pauses playback.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.MediaPlayerManager;
import unnamed.PlayerCallback;
import unnamed.ServiceControlDetailPresenter;
import unnamed.PlayerView;

public class MyServiceControlBaseDetailFragment extends BaseFragment implements PlayerView, PlayerCallback {

    @Inject
    public ServiceControlDetailPresenter presenter;
    @Bind(R.id.tv_call_person_name)
    TextView personInfoName;
    @Bind(R.id.tv_call_person_num)
    TextView personInfoNum;
    @Bind(R.id.tv_call_person_address)
    TextView personInfoAddress;
    @Bind(R.id.tv_call_person_type)
    TextView personInfoType;
    @Bind(R.id.tv_call_person_content)
    TextView personCallContent;
    @Bind(R.id.tv_call_person_record_time_total)
    TextView recordTime;
    @Bind(R.id.iv_call_person_play)
    ImageView play;
    @Bind(R.id.tv_call_person_in_tips)
    TextView callInCount;
    @Bind(R.id.tv_call_person_go_tips)
    TextView callGoCount;
    @Bind(R.id.tv_call_person_refuse_tips)
    TextView callRefuseCount;
    @Bind(R.id.tv_call_person_arrears_total)
    TextView otherArrearsTotal;
    @Bind(R.id.tv_call_person_complaint_count)
    TextView otherComplaintTotal;
    @Bind(R.id.tv_call_person_repair_count)
    TextView otherRepairTotal;
    /**
     * Read from the "phoneId" argument in onCreate; stays null if the fragment has no arguments.
     */
    private String phoneId;
    /**
     * Holds an empty string, not null, when the detail has no URL, so play can test it with
     * TextUtils.isEmpty.
     */
    private String recordUrl;
    /**
     * Set when playback starts and cleared on pause; play reads it only when the manager reports
     * not connected.
     */
    private boolean playing;
    MediaPlayerManager mediaManager;
    /**
     * Kept so the duration label can be restored after a pause or when the player becomes ready.
     */
    private String duration;

    /**
     * Passing phoneId through the arguments bundle lets it survive fragment re-creation, because
     * onCreate reads it back from there.
     */
    public static MyServiceControlBaseDetailFragment newInstance(String phoneId) {
        MyServiceControlBaseDetailFragment f = new MyServiceControlBaseDetailFragment();

        Bundle args = new Bundle();
        args.putString("phoneId", phoneId);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_service_contorl_basedetail;
    }

    @Override
    protected void initViews(View view) {
        AppLogger.logDebug("initUI.................");
        // The presenter is attached before loadDetail so it has a view to deliver showDetail or
        // showError to.
        presenter.attachView(this);
        presenter.loadDetail(phoneId);


    }

    @Override
    public void showDetail(ServiceControlBaseDetailData data) {
        AppLogger.logDebug(data.toString());

        // Each text falls back to an empty string when its value is null or empty.
        personInfoName.setText(TextUtils.isEmpty(data.username) ? "" : data.username);
        personInfoNum.setText(TextUtils.isEmpty(data.telNo) ? "" : data.telNo);
        personInfoAddress.setText(TextUtils.isEmpty(data.address) ? "" : data.address);
        personInfoType.setText(TextUtils.isEmpty(data.successFlag) ? "" : data.successFlag);
        personCallContent.setText(TextUtils.isEmpty(data.reason) ? "" : data.reason);
        duration =   TextUtils.isEmpty(data.duration) ? "" :data.duration;
        recordTime.setText(String.format("录音时长：%S",duration));
        callInCount.setText(TextUtils.isEmpty(data.counta) ? "" : data.counta);
        callGoCount.setText(TextUtils.isEmpty(data.countb) ? "" : data.countb);
        callRefuseCount.setText(TextUtils.isEmpty(data.countc) ? "" : data.countc);
        otherArrearsTotal.setText(TextUtils.isEmpty(data.arrearage) ? "" : data.arrearage);
        otherComplaintTotal.setText(TextUtils.isEmpty(data.complainCount) ? "" : data.complainCount);
        otherRepairTotal.setText(TextUtils.isEmpty(data.repairCount) ? "" : data.repairCount);
        recordUrl = TextUtils.isEmpty(data.url) ? "" : data.url;
        mediaManager.updateNowPlaying(data.telNo,data.reason,R.drawable.play_small,R.drawable.default_art);
    }


    @OnClick({R.id.iv_call_person_play, R.id.tv_call_person_edit})
    void play(View view) {
        // A single handler serves both ids wired by the binder: the edit label opens the dialog
        // and the play icon toggles playback.
        switch (view.getId()) {
            case R.id.tv_call_person_edit:
                FragmentTransaction ft = getFragmentManager().beginTransaction();

                // Any dialog already shown under the same tag is removed in the same transaction,
                // so repeated taps leave only one dialog.
                Fragment prev = getFragmentManager().findFragmentByTag("MyServiceControlEditTextFragmentDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                // Adding the transaction to the back stack lets Back dismiss the dialog.
                ft.addToBackStack(null);

                ft.setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left,R.anim.slide_in_left,R.anim.slide_out_right);
                MyServiceControlEditTextFragmentDialog d = MyServiceControlEditTextFragmentDialog.newInstance(phoneId);
                // The callback only updates the visible content text; nothing here reloads the
                // detail.
                d.setOnTextSavedListener(new MyServiceControlEditTextFragmentDialog.OnTextSavedListener() {
                    @Override
                    public void onTextSaved(String content) {
                        personCallContent.setText(content);
                    }
                });

                d.show(ft,"MyServiceControlEditTextFragmentDialog");
                break;
            case R.id.iv_call_person_play:
                // If the manager reports connected, it pauses and resets the icon and label.
                // Otherwise the local playing flag chooses between pausing and starting, and
                // starting needs a non-empty recordUrl, or an error Snackbar is shown.
                if (mediaManager.isConnected()) {
                    AppLogger.logDebug("mediaManager isPlaying true");
                    mediaManager.pause();
                    playing = false;
                    ((ImageView) view).setImageResource(R.drawable.play_btn);
                    recordTime.setText(String.format("录音时长：%S",duration));
                } else {
                    AppLogger.logDebug("mediaManager isPlaying false");
                    if (playing) {
                        mediaManager.pause();
                        ((ImageView) view).setImageResource(R.drawable.play_btn);
                        playing = false;
                        recordTime.setText(String.format("录音时长：%S",duration));
                    } else if (!TextUtils.isEmpty(recordUrl)) {
                        playing = true;
                        mediaManager.play(recordUrl);
                        ((ImageView) view).setImageResource(R.drawable.stop_btn);
                    } else {
                        showError("没有录音文件");
                    }

                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        // getView() must be non-null, so this works only while the fragment's view exists.
        Snackbar snackbar = Snackbar.make(getView(),message,Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before initViews uses the presenter.
        getComponent().inject(this);
        if (getArguments() != null) {
            phoneId = getArguments().getString("phoneId");
        }

        // This fragment registers as the manager's listener here, and onDetach removes it.
        mediaManager =  MediaPlayerManager.getInstance(getContext());
        mediaManager.registerListener(this);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaManager.unbindService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
        // Goes through getService() instead of mediaManager, pausing playback when the fragment
        // leaves.
        MediaPlayerManager.getService().unregisterListener(this);
        MediaPlayerManager.getService().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds again on every resume; unbinding waits until onDestroy.
        mediaManager.bindService();
    }

    @Override
    public void onPlayStateChanged() {

        // Posts to a Handler on the calling thread; the null check covers callbacks that arrive
        // after unbind has cleared the views.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recordTime != null)
                    recordTime.setText("正在加载中...");
            }
        });

    }

    @Override
    public void onPlayerReady() {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (play != null) {
                    play.setImageResource(R.drawable.play_btn);
                    if (recordTime != null)
                        recordTime.setText(String.format("录音时长：%S",duration));
                }
            }
        });
    }

    @Override
    public void onProgressChanged(int duration, int position) {
        // Logs whole seconds remaining, e.g. duration 65000 ms at position 20000 gives 45.
        AppLogger.logDebug("剩余时间s：%s", (duration - position) / 1000);
        AppLogger.logDebug("剩余时间：%s", (duration - position) / 1000);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recordTime != null)
                    recordTime.setText("正在播放");
            }
        });

    }
}
