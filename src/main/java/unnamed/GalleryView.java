/*
 * Screen contract that GalleryPresenter calls to show a message or a list of photo Uris.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public interface GalleryView extends BaseView {

  void showMessage(String message);

  void showPhotos(List<Uri> photos);
}
