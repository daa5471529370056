/*
 * Gives process-wide access to a bound MediaPlayerService: listeners and a play request made
 * before the bind completes are queued, and onServiceConnected forwards them to the service.
 * bindService must be called for that connection to happen, and unbindService ends it. The service
 * reference is static, and the connected flag gates play, pause and listener registration.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.belnevio.propertycommunity.ui.callcenter.media.MediaPlayerService;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerManager {

  private static MediaPlayerManager instance = null;
  private static MediaPlayerService mediaPlayerService;

  private Context context;
  private String pendingPath;
  private List<PlayerCallback> listeners;
  private boolean connected = false;
  private boolean pendingPlay = false;

  private MediaPlayerManager(Context context) {
    this.context = context;
    listeners = new ArrayList<>();
  }

  public static MediaPlayerService getService() {
    return mediaPlayerService;
  }

  /**
   * The first caller's Context is kept for binding; Contexts passed on later calls are ignored.
   */
  public static MediaPlayerManager getInstance(Context context) {
    if (instance == null) {
      instance = new MediaPlayerManager(context);
    }
    return instance;
  }

  public void registerListener(PlayerCallback callback) {
    if (connected) {
      //if connected, attach the listener
      mediaPlayerService.addListener(callback);
    } else {
      //if not, add the listener to the list so that it can be attached when we got the connection
      listeners.add(callback);
    }
  }

  /**
   * While unconnected only the last requested path is kept, and it plays once the service
   * connects.
   */
  public void play(String path) {
    pendingPath = path;
    if (connected) {
      mediaPlayerService.play(path);
    } else {
      //start play after we got connection
      pendingPlay = true;
    }
  }

  public void updateNowPlaying(String title, String artist, int duration, int seekBarProgress) {
    // Checks the service reference rather than connected, so metadata still reaches a service that
    // was connected earlier.
    if (mediaPlayerService != null) {
      mediaPlayerService.setMetadata(title, artist, duration, seekBarProgress);
    }
  }

  public void pause() {
    if (connected) {
      mediaPlayerService.pause();
    }
  }

  /**
   * True only while bound and the service reports that it is playing.
   */
  public boolean isConnected() {
    return connected && mediaPlayerService.isPlaying();
  }

  public void bindService() {
    Intent playIntent = new Intent(context, MediaPlayerService.class);
    context.bindService(playIntent, connection, Context.BIND_AUTO_CREATE);
  }

  public void unbindService() {
    if (connected) {
      context.unbindService(connection);
    }
    connected = false;
  }

  private ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      Log.v("TEST", "SERVICE CONNECTED.");
      MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
      mediaPlayerService = binder.getService();
      connected = true;
      // The pending play runs first, then queued listeners are forwarded; registerListener now
      // sees connected and attaches each one to the service.
      if (pendingPlay) {
        play(pendingPath);
        pendingPlay = false;
      }
      if (!listeners.isEmpty()) {
        for (PlayerCallback l : listeners) {
          registerListener(l);
        }
      }
    }

    @Override public void onServiceDisconnected(ComponentName name) {

    }
  };
}
