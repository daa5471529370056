/*
 * Runs the call-center settings screen: switches for recording, audio and Wi-Fi upload, plus the
 * size of the call-recording folder, with the switch states stored through the injected
 * PropertyPreferences. initViews wires the toolbar, loads the Wi-Fi flag and attaches the switch
 * listeners. onResume then clears any stored recording or audio flag whose runtime permissions are
 * gone and pushes the stored flags into the switches. Turning recording or audio on requests
 * missing permissions and forces the switch off in the meantime; onRequestPermissionsResult turns
 * it back on once every needed permission is granted, and taps on the white-node row go to the
 * host activity.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.FileUtils;
import unnamed.PropertyPreferences;
import unnamed.RequestPermissionDialog;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MyServiceControlSettingFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MyServiceControlSettingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyServiceControlSettingFragment extends BaseFragment {
    /**
     * Holds the stored switch states. It is filled by injection in onCreate, so it is null before
     * then.
     */
    @Inject
    public PropertyPreferences settingPresenter;
  /**
   * The host activity, cast in onAttach and cleared in onDetach; it is only valid while the
   * fragment is attached.
   */
  private OnFragmentInteractionListener callback;

  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.tv_title)
  TextView tv_title;
  @Bind(R.id.service_setting_record_switch)
  SwitchCompat record;
  @Bind(R.id.service_setting_wifi_switch)
  SwitchCompat wifi;
  @Bind(R.id.service_setting_audio_switch)
  SwitchCompat audio;
  @Bind(R.id.service_setting_clear)
  TextView clearNo;
  /**
   * Folder whose total size is shown in clearNo, built from the external storage root when the
   * fragment is constructed.
   */
  File recordDir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.belnevio.propertycommunity/CallRecord");
  public MyServiceControlSettingFragment() {
    // Required empty public constructor
  }


  public static MyServiceControlSettingFragment newInstance() {
    MyServiceControlSettingFragment fragment = new MyServiceControlSettingFragment();
    return fragment;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the screen like the back key; every item then also reaches the
    // superclass.
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_my_service_control_setting_preference;
  }

  @Override protected void initViews(View contentView) {

    // Without this, onOptionsItemSelected would not receive the up arrow enabled below.
    setHasOptionsMenu(true);
    toolbar.setTitle("");
    // The toolbar's own title is blanked so the screen name appears only in tv_title.
    tv_title.setText("设置");

    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar supportActionBar =
        ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    // The Wi-Fi switch is set before its listener exists, so this initial load does not write the
    // value back.
    wifi.setChecked(settingPresenter.isWifiUploadState());

    // The record and audio switches are not set here. onResume sets them after these listeners
    // exist, so restoring a stored true there runs setRecordEnabled or setAudioEnabled and
    // rechecks permissions.
    record.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setRecordEnabled(isChecked);
      }
    });
    audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setAudioEnabled(isChecked);
      }
    });
    wifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settingPresenter.setWifiUploadState(isChecked);
      }
    });

    // Without storage permission the folder is neither created nor measured, and clearNo keeps its
    // layout text.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED) {
      if (recordDir != null) {
        if (!recordDir.exists()) {
          recordDir.mkdirs();
        }
        clearNo.setText(FileUtils.formatSize(FileUtils.getFolderSize(recordDir)));
      }
    }
  }

  /**
   * Stores the recording flag, and stores true only when checkRecordPermissions passes. With
   * permissions missing, setChecked(false) fires the record listener, which re-enters here with
   * false and stores false; the outer call then stores false as well. Called from
   * onRequestPermissionsResult while the switch is still off, setChecked(true) re-enters with
   * true, finds the switch checked and stores true; the outer call then stores true again.
   */
  public void setRecordEnabled(boolean enable) {

    if (enable) {

      if (!checkRecordPermissions()) {
        record.setChecked(false);
        enable = false;
      } else if (!record.isChecked()) {
        record.setChecked(true);
      }
    }
    settingPresenter.setRecording(enable);
  }

  /**
   * Same flow as setRecordEnabled for the audio switch, gated by checkAudioPermissions and stored
   * through setOpenAudio.
   */
  public void setAudioEnabled(boolean enable) {

    if (enable) {

      if (!checkAudioPermissions()) {
        audio.setChecked(false);
        enable = false;
      } else if (!audio.isChecked()) {
        audio.setChecked(true);
      }
    }
    settingPresenter.setOpenAudio(enable);
  }

  /**
   * All four container rows reach this handler, but only the white-node row acts, and it needs
   * callback to have been set by onAttach.
   */
  @OnClick({ R.id.service_control_setting_record_switch, R.id.service_control_setting_white_node,
      R.id.service_control_setting_wifi_switch, R.id.service_control_setting_clear }) void settingOnClick(View v) {
    switch (v.getId()) {
      case R.id.service_control_setting_white_node:
        callback.onWhiteNodeClick();
        break;
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Fails at attach time, so a host without the listener is caught before any click can reach
    // callback.
    if (context instanceof OnFragmentInteractionListener) {
      callback = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before initViews or onResume read settingPresenter.
    getFragmentComponent().inject(this);
  }

  @Override public void onDetach() {
    super.onDetach();
    callback = null;
  }

  /**
   * Implemented by the host activity to respond when the white-node row is tapped.
   */
  public interface OnFragmentInteractionListener {
    void onWhiteNodeClick();
  }

  /**
   * Returns true below Android M or when both permissions are already held. Otherwise it collects
   * only the missing ones, requests them (after a rationale dialog when the system says one should
   * be shown) and returns false. The outcome arrives in onRequestPermissionsResult under the same
   * request code.
   */
  private boolean checkAudioPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      final List<String> permissions = new ArrayList<>();
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {

        permissions.add(Manifest.permission.RECORD_AUDIO);
      }

      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.MODIFY_AUDIO_SETTINGS)
          != PackageManager.PERMISSION_GRANTED) {

        permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
      }

      if (!permissions.isEmpty()) {

        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
            || shouldShowRequestPermissionRationale(Manifest.permission.MODIFY_AUDIO_SETTINGS)) {

          RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供麦克风权限以便您开启自动免提功能");
          dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
            // With the rationale dialog, the request is made only from its onOk callback.
            @Override public void onOk(View view) {

              requestPermissions(permissions.toArray(new String[permissions.size()]), 0x11E);
            }
          });
          dialog.show();
        } else {

          requestPermissions(permissions.toArray(new String[permissions.size()]), 0x11E);
        }

        // False means the permissions are pending, and the caller switches the control off until
        // the result arrives.
        return false;
      }
    }

    return true;
  }

  /**
   * Same pattern as checkAudioPermissions for recording, which needs the microphone, external
   * storage and outgoing-call access. Its request code differs so the result handler can tell the
   * two requests apart.
   */
  private boolean checkRecordPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      final List<String> permissions = new ArrayList<>();
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
          != PackageManager.PERMISSION_GRANTED) {

        permissions.add(Manifest.permission.RECORD_AUDIO);
      }

      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {

        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }

      if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED) {

        permissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
      }

      if (!permissions.isEmpty()) {

        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || shouldShowRequestPermissionRationale(Manifest.permission.PROCESS_OUTGOING_CALLS)
            || shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {

          RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(), "需要您提供录音权限和储存卡权限以便您开启录音功能");
          dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
            @Override public void onOk(View view) {

              requestPermissions(permissions.toArray(new String[permissions.size()]), 0x7D);
            }
          });
          dialog.show();
        } else {

          requestPermissions(permissions.toArray(new String[permissions.size()]), 0x7D);
        }

        return false;
      }
    }

    return true;
  }

  /**
   * A non-empty grantResults holds one entry per requested permission, in the same order as
   * permissions.
   */
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 0x7D:
        // An empty result means the request was interrupted, and the switch is left as it is.
        if (grantResults.length > 0) {
          int index = 0;
          // Permissions that were not requested are already granted
          Map<String, Integer> grants = new HashMap<>();
          grants.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
          grants.put(Manifest.permission.PROCESS_OUTGOING_CALLS, PackageManager.PERMISSION_GRANTED);
          grants.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);

          // Request results overwrite the preset GRANTED entries. For example, if only
          // RECORD_AUDIO was requested and denied, storage and outgoing calls stay GRANTED and
          // RECORD_AUDIO is DENIED, so setRecordEnabled(false) runs.
          while (index < grantResults.length) {

            grants.put(permissions[index], grantResults[index]);
            index += 1;
          }

          if (grants.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              == PackageManager.PERMISSION_GRANTED
              && grants.get(Manifest.permission.PROCESS_OUTGOING_CALLS)
              == PackageManager.PERMISSION_GRANTED
              && grants.get(Manifest.permission.RECORD_AUDIO)
              == PackageManager.PERMISSION_GRANTED) {

            setRecordEnabled(true);
          } else {

            setRecordEnabled(false);
          }
        }
        break;

      // The audio request goes through the same merge over RECORD_AUDIO and MODIFY_AUDIO_SETTINGS,
      // then calls setAudioEnabled.
      case 0x11E:
        if (grantResults.length > 0) {
          int index = 0;
          Map<String, Integer> grants = new HashMap<>();
          grants.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
          grants.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, PackageManager.PERMISSION_GRANTED);

          while (index < grantResults.length) {

            grants.put(permissions[index], grantResults[index]);
            index += 1;
          }

          if (grants.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
              && grants.get(Manifest.permission.MODIFY_AUDIO_SETTINGS)
              == PackageManager.PERMISSION_GRANTED) {

            setAudioEnabled(true);
          } else {

            setAudioEnabled(false);
          }
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Permissions can be revoked while the screen is in the background, so stored flags are
    // cleared before being shown. Recording needs all three permissions, while audio is checked
    // against the microphone alone.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(getContext(),
        Manifest.permission.PROCESS_OUTGOING_CALLS) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {

      settingPresenter.setRecording(false);
    }

    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
        != PackageManager.PERMISSION_GRANTED) {

      settingPresenter.setOpenAudio(false);
    }
    // setChecked fires the listeners only when the state changes. Restoring true therefore reruns
    // the permission gate, while an unchanged value writes nothing.
    record.setChecked(settingPresenter.isRecording());
    audio.setChecked(settingPresenter.isOpenAudio());
  }
}
