package com.belnevio.propertycommunity;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;

import unnamed.AppComponent;
import unnamed.DaggerAppComponent;
import unnamed.AppInitializer;
import unnamed.ApplicationModule;
import unnamed.LocationHelper;
import unnamed.AppLogger;

public class TCApplication extends Application {

    public double latitude;
    public double longitude;
    public BDLocationListener locationListener = new LocationListener();
    AppComponent appComponent;

    public static TCApplication getInstance(Context context) {
        // The cast holds only while the manifest names TCApplication as the application class;
        // otherwise it throws ClassCastException.
        return (TCApplication) context.getApplicationContext();
    }

    private void initPushNotification(boolean vibration) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        // Tapping the notification dismisses it.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
        if (vibration) {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
        }

        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private boolean isVibrationEnabled() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String vibration = sharedPreferences.getString(getResources().getString(R.string.switch_vibration), "0");
        // A stored "0" means vibration is on, and a missing key also counts as "0", so vibration
        // is on by default.
        return vibration.equals("0");
    }


    private void initCustomPushNotification() {
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(this, R.layout.notification_custom_builder, R.id.notification_icon, R.id.notification_title, R.id.notification_text);
        builder.layoutIconDrawable = R.mipmap.ic_launcher;
        // Builder id 2 applies only to pushes that ask for builder 2; others use the default
        // builder set above.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    public AppComponent getAppComponent() {
        // Built on the first call and reused on every later one.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().initialize(new ApplicationModule(this)).build();
        }
        return appComponent;
    }

    public void startLocating() {
        // 5 * 1000 = 5000, set before init and start.
        LocationHelper.setScanSpan(5 * 1000);
        LocationHelper.init(this);
        LocationHelper.addListener(locationListener);
        LocationHelper.start();
    }

    public void stopLocating() {
        // Calling this when locating never started does nothing.
        if (LocationHelper.isStarted()) {
            LocationHelper.removeListener(locationListener);
            LocationHelper.release();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.getInstance().init(this);
        SpeechUtility.createUtility(this, "appid=XF_APP_ID_PLACEHOLDER");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // Reads the vibration setting once, at startup.
        initPushNotification(isVibrationEnabled());
        initCustomPushNotification();
        SDKInitializer.initialize(this);
    }

    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null location is ignored, so the last coordinates stay; before any fix both read
            // 0.0.
            if (bdLocation != null) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                AppLogger.debug("latitude---->" + latitude + "----longitude--->" + longitude);
            }
        }
    }
}
