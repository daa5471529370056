/*
 * Loads image Uris from a ContentResolver through the injected ApiService and passes them to the
 * attached GalleryView. loadPhotos runs the query on the IO scheduler and delivers results and
 * errors on the main thread. detachView unsubscribes the stored subscription so later results are
 * dropped.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryPresenter extends BasePresenter<GalleryView> {

  private final ApiService photoRepository;

  /**
   * Holds the subscription from the most recent loadPhotos call; it is null until loadPhotos first
   * runs.
   */
  private Subscription subscription;

  @Inject
  public GalleryPresenter(ApiService photoRepository) {
    this.photoRepository = photoRepository;
  }

  @Override
  public void detachView() {
    super.detachView();

    if (subscription != null) subscription.unsubscribe();
  }

  public void loadPhotos(ContentResolver contentResolver) {

    subscription = photoRepository.getUrisFromResolver(contentResolver)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<List<Uri>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                // The exception's message goes straight to the view as the text to display.
                getView().showMessage(e.getMessage());
              }

              @Override
              public void onNext(List<Uri> list) {
                // A null or empty list shows a fixed message instead of calling showPhotos.
                if (list != null && !list.isEmpty()){
                  getView().showPhotos(list);
                }else{
                  getView().showMessage("\u6ca1\u6709\u67e5\u523024\u5c0f\u65f6\u5185\u7684\u56fe\u7247");
                }
              }
            });
  }
}
