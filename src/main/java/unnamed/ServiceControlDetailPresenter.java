/*
 * Loads the detail record for one service entry and passes it to a PlayerView. loadDetail builds
 * the request from the session's company code and the entry id, runs the call on the I/O scheduler
 * and delivers results on the Android main thread. onNext shows the detail, or an error when the
 * result code is not "0" or the data is missing. The subscription field holds the latest request,
 * and detachView cancels it.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Presenter for the service control detail page. This class fetches the detail
 * data and notifies the view about the result.
 *
 */
public class ServiceControlDetailPresenter extends BasePresenter<PlayerView> {

  /**
   * Empty at start so detachView can unsubscribe even if no detail was loaded. detachView then
   * sets it to null.
   */
  private Subscription subscription = Subscriptions.empty();
  
  private final ApiService apiService;

  @Inject public ServiceControlDetailPresenter(ApiService apiService) {
    this.apiService=apiService;
  }

  /**
   * Called when this presenter is not used anymore. Good place to unsubscribe
   * from any subscriptions that the presenter might still have in order
   * to prevent memory leaks.
   */
  @Override public void detachView() {
    super.detachView();
    if (subscription != null) {
      // Cancels the pending detail request so its callbacks no longer run after the view is
      // detached.
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override public void attachView(PlayerView view) {
    super.attachView(view);
  }

  public void loadDetail(String eid) {
    // The request pairs the company code from the API service's session with the entry id.
    ObjectBaseData objectBaseData=RequestFactory.createServiceDetailRequest(apiService.getSession().getCompanyCode(),eid);
    subscription = apiService.getServiceBaseDetail(objectBaseData)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlBaseDetailData, ListData>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // I/O failures get a connection-timeout message and HttpException gets a server-data
            // error message. Anything else falls back to the exception's own message.
            if(e instanceof IOException){
              getView().showError("连接超时，请检查网络是否连接");
            }else if(e instanceof HttpException){
              getView().showError("服务器数据错误");
            }else {
              getView().showError(e.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<ServiceControlBaseDetailData, ListData> objectBaseData) {
            // Comparing from the constant means a null result code takes the error branch instead
            // of throwing.
            if ("0".equalsIgnoreCase(objectBaseData.getHead().resultcode)){
                // A success code with null data is reported to the view as an empty-data error
                // rather than being ignored.
                if (objectBaseData.getBody().getData()!=null){
                  getView().showDetail(objectBaseData.getBody().getData());
                }else {
                  getView().showError("数据为空");
                }
            }else {
              getView().showError(objectBaseData.getHead().errormsg);
            }
          }
        });
  }

}
