/*
 * Player events: progress against its maximum, play-state changes and readiness.
 */
package unnamed;

public interface PlayerCallback {

  void onProgressChanged(int progress, int maxProgress);

  void onPlayStateChanged();

  void onPlayerReady();
}
