/*
 * Fetches one room's details through ApiService.getRoomInfo and passes the single RoomInfoData to
 * the attached RoomInfoView. The request is built from the caller's parameters by RequestFactory,
 * executed on the io scheduler, and observed on the main thread. The Subscription is stored so
 * detachView can cancel a request still in flight.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomInfoPresenter extends BasePresenter<RoomInfoView>
{
  private final ApiService apiService;
  /**
   * Holds only the latest loadRoomInfo subscription, which is the one detachView cancels.
   */
  private Subscription subscription;

  @Inject
  public RoomInfoPresenter(ApiService apiService)
  {
    this.apiService = apiService;
  }

  @Override
  public void attachView(RoomInfoView view)
  {
    super.attachView(view);
  }

  @Override
  public void detachView()
  {
    super.detachView();
    // Cancelling keeps a late response from calling getView after the view is detached.
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  public void loadRoomInfo(Map<String, String> params)
  {
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // subscribeOn runs the request on the io pool, and observeOn delivers results on the main
    // thread where the view can be updated.
    this.subscription = this.apiService.getRoomInfo(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<RoomInfoData, ListData> data)
      {
        // Shows the object returned by getBody().getData(), not a list.
        RoomInfoPresenter.this.getView().showRoomInfo(data.getBody().getData());
      }

      @Override
      public void onCompleted()
      {
        Log.i("HouseRoomFragPr", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // Errors are only logged, so the view is never told that the load failed.
        Log.i("HouseRoomFragPr", "onError");
        e.printStackTrace();
      }

      @Override
      public void onNext(Object o)
      {
        // The raw cast assumes getRoomInfo emits BaseData. Any other type throws
        // ClassCastException.
        handleResult((BaseData)o);
      }
    });
  }
}
