/*
 * Drives a problem list screen with two ApiService calls. loadRoomProblemList fetches a list of
 * CheckProblem through getCheckProblemData and passes it to the view. submitRoomProblem posts
 * through getDataListRecords and reports success only when the response head's result code is "0".
 * Both calls need an attached view, run on the io scheduler and call back on the main thread.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoomProblemListPresenter extends BasePresenter<RoomProblemListView>
{
  private final ApiService apiService;
  /**
   * Shared by the load and the submit. Each call replaces it, so detachView cancels only the
   * newest request.
   */
  private Subscription subscription;

  @Inject
  public RoomProblemListPresenter(ApiService apiService)
  {
    this.apiService = apiService;
  }

  @Override
  public void attachView(RoomProblemListView view)
  {
    super.attachView(view);
  }

  @Override
  public void detachView()
  {
    super.detachView();
    // Cancelling prevents a response that arrives after detachView from touching the view.
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  public void loadRoomProblemList(Map<String, String> params)
  {
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // subscribeOn puts the request on the io pool, and observeOn delivers its callbacks on the
    // main thread.
    this.subscription = this.apiService.getCheckProblemData(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, CheckProblem> data)
      {
        // Passes the list from getBody().getList() as is, so the view handles it if it is empty or
        // null.
        RoomProblemListPresenter.this.getView().showProblemList(data.getBody().getList());
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProListPre", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // Load errors are only logged, so the view keeps its previous list.
        Log.i("RoomProListPre", "onError");
        e.printStackTrace();
      }

      @Override
      public void onNext(Object o)
      {
        // The raw cast assumes the observable emits BaseData. Any other type throws
        // ClassCastException.
        handleResult((BaseData)o);
      }
    });
  }

  public void submitRoomProblem(Map<String, String> params)
  {
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // Uses the same endpoint as the detail screen's submit. Only the response head is checked.
    this.subscription = this.apiService.getDataListRecords(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, ListData> data)
      {
        // With the literal first, a null resultcode yields false rather than an exception. Any
        // code other than "0" leaves the view uncalled.
        if ("0".equals(data.getHead().resultcode))
          RoomProblemListPresenter.this.getView().showSubmitSuccess();
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProListPre", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // A failed submit is only logged, and showSubmitSuccess is not called.
        Log.i("RoomProListPre", "onError");
        e.printStackTrace();
      }

      @Override
      public void onNext(Object o)
      {
        handleResult((BaseData)o);
      }
    });
  }
}
