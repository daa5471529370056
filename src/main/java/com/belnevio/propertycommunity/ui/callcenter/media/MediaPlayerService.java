package com.belnevio.propertycommunity.ui.callcenter.media;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppLogger;
import unnamed.PlayerCallback;

/**
 * Bound service that plays call recordings from a file path or a URL. Listeners hear when loading
 * starts, the progress each second while playing, and when playback stops or ends; while a
 * recording plays, a notification shows the metadata set last.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final int NOTIFICATION_ID = 0x3E9;

    private final IBinder binder = new LocalBinder();
    private final List<PlayerCallback> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler();
    private MediaPlayer player;
    private String title;
    private String artist;
    private int smallIcon;
    private int artwork;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                for (PlayerCallback l : listeners) l.onProgressChanged(player.getDuration(), player.getCurrentPosition());
                handler.postDelayed(this, 1000);
            }
        }
    };

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void addListener(PlayerCallback callback) {
        if (!listeners.contains(callback)) listeners.add(callback);
    }

    public void unregisterListener(PlayerCallback callback) {
        listeners.remove(callback);
    }

    /**
     * Stops what plays and loads the given recording; it starts once prepared.
     */
    public void play(String path) {
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(path);
            for (PlayerCallback l : listeners) l.onPlayStateChanged();
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            AppLogger.logDebug("play %s: %s", path, e.getMessage());
            stopped();
        }
    }

    /**
     * Pauses playback; a recording still loading is dropped.
     */
    public void pause() {
        if (isPlaying()) {
            player.pause();
        } else {
            release();
        }
        stopped();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Title, artist, small icon and artwork of the notification shown while playing.
     */
    public void setMetadata(String title, String artist, int smallIcon, int artwork) {
        this.title = title;
        this.artist = artist;
        this.smallIcon = smallIcon;
        this.artwork = artwork;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (smallIcon != 0) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(smallIcon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), artwork))
                    .setContentTitle(title)
                    .setContentText(artist)
                    .setOngoing(true);
            notificationManager().notify(NOTIFICATION_ID, builder.build());
        }
        handler.post(progress);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
        stopped();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AppLogger.logDebug("MediaPlayer error %d %d", what, extra);
        release();
        stopped();
        return true;
    }

    @Override
    public void onDestroy() {
        release();
        stopped();
        super.onDestroy();
    }

    private void stopped() {
        handler.removeCallbacks(progress);
        notificationManager().cancel(NOTIFICATION_ID);
        for (PlayerCallback l : listeners) l.onPlayerReady();
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
