/*
 * Fetches one page of a house's service-call history and passes it to a HistoricalListView.
 * loadHistory builds the request from the session's company code, the page and the house id, then
 * runs the call on the I/O scheduler and delivers results on the Android main thread. onNext sends
 * the body's list to the view, or the server's error message if the call failed. The subscription
 * field holds the latest request, and detachView cancels it.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class HistoricalCallPresenter extends BasePresenter<HistoricalListView> {

    /**
     * Empty at start so detachView can unsubscribe even if loadHistory was never called.
     * detachView then sets it to null.
     */
    private Subscription subscription = Subscriptions.empty();
  
    private final ApiService apiService;

    @Inject
    public HistoricalCallPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Called when this presenter is not used anymore. Good place to unsubscribe
     * from any subscriptions that the presenter might still have in order
     * to prevent memory leaks.
     */
    @Override public void detachView() {
        super.detachView();
        if (subscription != null) {
            // Cancels the pending history request so its callbacks no longer run after the view is
            // detached.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override public void attachView(HistoricalListView view) {
        super.attachView(view);
    }

    /**
     * 获取服务器数据，历史记录
     *
     * @param mHouseId 房屋id
     * @param page 页数
     */
    public void loadHistory(String mHouseId, int page) {
        // The history request takes its arguments in this order: company code, then page, then
        // house id.
        ObjectBaseData objectBaseData = RequestFactory.createHistoryRequest(apiService.getSession().getCompanyCode(),
                page, mHouseId);
        // The field is overwritten with each new subscription, and detachView cancels the one
        // stored here.
        subscription = apiService.getServiceHistory(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ServiceControlHistoricalListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures get a connection-timeout message and HttpException gets a
                        // server-data error message. Anything else falls back to the exception's
                        // own message.
                        if(e instanceof IOException){
                            getView().showError("连接超时，请检查网络是否连接");
                        }else if(e instanceof HttpException){
                            getView().showError("服务器数据错误");
                        }else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ServiceControlHistoricalListData> baseData) {
                        // History rows come from the body's list rather than its data. On success
                        // the view always gets a list, an empty one when the body's list is null.
                        if (baseData.getHead().resultcode.equalsIgnoreCase("0")) {
                            if (baseData.getBody().getList() != null) {
                                getView().showList(baseData.getBody().getList());
                            } else {
                                getView().showList(new ArrayList<ServiceControlHistoricalListData>());
                            }
                        } else {
                            getView().showError(baseData.getHead().errormsg);
                        }
                    }
                });
    }
}
