/*
 * Loads the house inspection list through ApiService and hands it to the attached HouseRoomView.
 * loadHouseInspectInfo builds the request with RequestFactory, runs the call on the io scheduler
 * and delivers the result on the Android main thread. The resulting Subscription is kept so that
 * detachView can cancel a call still in flight.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseRoomPresenter extends BasePresenter<HouseRoomView>
{
  private final ApiService apiService;
  /**
   * Holds only the subscription of the most recent load, which is the one detachView cancels.
   */
  private Subscription subscription;

  @Inject
  public HouseRoomPresenter(ApiService apiService)
  {
    this.apiService = apiService;
  }

  @Override
  public void attachView(HouseRoomView view)
  {
    super.attachView(view);
  }

  @Override
  public void detachView()
  {
    super.detachView();
    // Unsubscribing stops later onNext calls from reaching a view that has been detached.
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  public void loadHouseInspectInfo(Map<String, String> params)
  {
    // Must run between attachView and detachView. The check itself comes from BasePresenter.
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // subscribeOn puts the request on the io pool, and observeOn moves the callbacks to the main
    // thread, so handleResult can touch the view. The raw Subscriber makes onNext receive Object.
    this.subscription = this.apiService.getHouseInspectInfo(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, HouseInspectInfo> data)
      {
        HouseRoomPresenter.this.getView().showHouseInspectList(data.getBody().getList());
      }

      @Override
      public void onCompleted()
      {
        Log.i("HouseRoomPre", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // Failures are only logged and the view is not told, so it keeps showing whatever it had
        // before.
        Log.i("HouseRoomPre", "onError");
        e.printStackTrace();
      }

      @Override
      public void onNext(Object o)
      {
        // The raw cast relies on getHouseInspectInfo emitting BaseData. Any other type throws
        // ClassCastException here.
        handleResult((BaseData)o);
      }
    });
  }
}
