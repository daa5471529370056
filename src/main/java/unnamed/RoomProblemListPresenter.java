package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the problem list and submits problem data through ApiService, reporting to the attached
 * RoomProblemListView.
 */
public class RoomProblemListPresenter extends BasePresenter<RoomProblemListView>
{
  private final ApiService apiService;
  private Subscription subscription;

  @Inject
  public RoomProblemListPresenter(ApiService paramApiService)
  {
    this.apiService = paramApiService;
  }

  @Override
  public void attachView(RoomProblemListView paramRoomProblemListView)
  {
    super.attachView(paramRoomProblemListView);
  }

  @Override
  public void detachView()
  {
    // Detach unsubscribes only the subscription stored last, whether it came from a load or a
    // submit.
    super.detachView();
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  public void loadRoomProblemList(Map<String, String> paramMap)
  {
    // A view must be attached before a request starts.
    checkViewAttached();
    ObjectBaseData localObjectBaseData = RequestFactory.buildRequest(paramMap);
    // The request runs on the io scheduler, and the result arrives on the main thread for the
    // view.
    this.subscription = this.apiService.getCheckProblemData(localObjectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, CheckProblem> paramAnonymousBaseData)
      {
        // The body's list is passed to the view as it is.
        List<CheckProblem> localList = paramAnonymousBaseData.getBody().getList();
        RoomProblemListPresenter.this.getView().showProblemList(localList);
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProListPre", "onCompleted");
      }

      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        Log.i("RoomProListPre", "onError");
        // Errors are only logged, and the view receives nothing.
        paramAnonymousThrowable.printStackTrace();
      }

      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleResult((BaseData)paramAnonymousObject);
      }
    });
  }

  /**
   * Uses the same getDataListRecords call as the detail presenter and reports only success.
   */
  public void submitRoomProblem(Map<String, String> paramMap)
  {
    checkViewAttached();
    ObjectBaseData localObjectBaseData = RequestFactory.buildRequest(paramMap);
    // Overwrites any load subscription still held in the field.
    this.subscription = this.apiService.getDataListRecords(localObjectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber()
    {
      public void handleResult(BaseData<Data, ListData> paramAnonymousBaseData)
      {
        // Only the head resultcode "0" counts as success. Any other code, or null, does nothing.
        if ("0".equals(paramAnonymousBaseData.getHead().resultcode))
          RoomProblemListPresenter.this.getView().showSubmitSuccess();
      }

      @Override
      public void onCompleted()
      {
        Log.i("RoomProListPre", "onCompleted");
      }

      @Override
      public void onError(Throwable paramAnonymousThrowable)
      {
        Log.i("RoomProListPre", "onError");
        paramAnonymousThrowable.printStackTrace();
      }

      @Override
      public void onNext(Object paramAnonymousObject)
      {
        handleResult((BaseData)paramAnonymousObject);
      }
    });
  }
}
