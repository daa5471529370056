/*
 * Drives a problem detail screen with two network calls through ApiService. loadRoomProblemDetail
 * fetches one CheckProblem and passes it to the view. submitRoomProblem sends a request through
 * getDataListRecords and tells the view of success only when the response head carries result code
 * "0". Both calls require an attached view, run on the io scheduler and deliver results on the
 * main thread.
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

public class RoomProblemDetailPresenter extends BasePresenter<RoomProblemDetailView>
{
  private final ApiService apiService;
  /**
   * Shared by both calls. Each new call overwrites it, so detachView cancels only the request
   * started most recently.
   */
  private Subscription subscription;

  @Inject
  public RoomProblemDetailPresenter(ApiService apiService)
  {
    this.apiService = apiService;
  }

  @Override
  public void attachView(RoomProblemDetailView view)
  {
    super.attachView(view);
  }

  @Override
  public void detachView()
  {
    super.detachView();
    // Unsubscribing stops a late response from reaching a detached view.
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  public void loadRoomProblemDetail(Map<String, String> params)
  {
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // subscribeOn moves the request to the io pool, and observeOn delivers callbacks on the main
    // thread so the view can be updated directly.
    this.subscription = this.apiService.getCheckProblems(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<CheckProblem, ListData> data)
      {
        // Shows the single object returned by getBody().getData().
        RoomProblemDetailPresenter.this.getView().showProblemDetail(data.getBody().getData());
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProDetailPre", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // Failures are only logged, so the view gets no error callback.
        Log.i("RoomProDetailPre", "onError");
        e.printStackTrace();
      }

      @Override
      public void onNext(Object o)
      {
        // The raw cast relies on the observable emitting BaseData. Any other type throws
        // ClassCastException.
        handleResult((BaseData)o);
      }
    });
  }

  public void submitRoomProblem(Map<String, String> params)
  {
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildRequest(params);
    // Uses the same getDataListRecords endpoint as the list screen's submitRoomProblem. Only the
    // response head is examined.
    this.subscription = this.apiService.getDataListRecords(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, ListData> data)
      {
        // Writing the literal first makes this false, rather than throwing, when resultcode is
        // null. Any code other than "0" results in no view call at all.
        if ("0".equals(data.getHead().resultcode))
          RoomProblemDetailPresenter.this.getView().showSubmitSuccess();
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProDetailPre", "onCompleted");
      }

      @Override
      public void onError(Throwable e)
      {
        // A failed submit is only logged, so the view is never told that the submission did not go
        // through.
        Log.i("RoomProDetailPre", "onError");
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
