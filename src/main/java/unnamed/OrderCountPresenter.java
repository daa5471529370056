/*
 * Presenter that fetches a repair-order count from ApiService and passes it to an attached
 * OrderCountView. loadOrderCount runs the request on the io scheduler, delivers on the main
 * thread, and forwards the count together with the caller's type string, so one view can tell
 * which request a count belongs to. detachView cancels the pending request.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.OrderCountData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCountPresenter extends BasePresenter<OrderCountView> {

  private final ApiService repository;


  /**
   * Holds only the latest request; if loadOrderCount is called again before the first request
   * finishes, detachView cancels only the second.
   */
  private Subscription subscription;

  @Inject public OrderCountPresenter(ApiService repository,
                                 LocalDataDao localStore) {
    this.repository = repository;
  }

  @Override public void detachView() {
    super.detachView();
    if (subscription != null) subscription.unsubscribe();
  }

  public void loadOrderCount(ObjectBaseData objectBaseData, String type) {
    // Requires attachView first, because onNext calls getView().
    checkViewAttached();

    subscription = repository.getOrderCount(objectBaseData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<BaseData<OrderCountData, ListData>>() {
              @Override public void onCompleted() {
                Log.i("Presenter", "loadGdList onCompleted ");

              }

              @Override public void onError(Throwable e) {
                Log.i("Presenter", "loadGdList onError e=" + e);

              }

              @Override public void onNext(BaseData<OrderCountData, ListData> orderStateDataBaseData) {
                // The body's data must be non-null here, and the count is forwarded as the String
                // it arrives as.
                OrderCountData orderCountData = orderStateDataBaseData.getBody().getData();
                getView().showRepairOrderCount(orderCountData.getRepairOrderCount(),type);
              }

            });

  }

  @Override public void attachView(OrderCountView mvpView) {
    super.attachView(mvpView);

  }

}
