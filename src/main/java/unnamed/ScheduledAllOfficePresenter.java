/*
 * Fetches the scheduled offices grouped under a current city and passes both to an attached
 * ScheduledView. The request runs on an IO thread, and its result or error arrives on the Android
 * main thread. Each subscription joins a shared CompositeSubscription, which detachView clears so
 * that pending requests are unsubscribed. Attach the view before calling loadScheduledAllOffices.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScheduledAllOfficePresenter extends BasePresenter<ScheduledView> {


    private final ApiService service;
    /**
     * Holds every in-flight request; clear unsubscribes them all but leaves the composite usable
     * for loads after a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledAllOfficePresenter(ApiService service, LocalDataDao configProvider) {
        this.service = service;
    }


    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    public void loadScheduledAllOffices(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = service.getScheduledCityOffices(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledCurrentCity, ScheduledAllOffices>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // An IOException (connection trouble) gets a network-check message, and an
                        // HttpException (non-success status) gets a server-data message; any other
                        // error shows its own message.
                        if (e instanceof IOException) {
                            getView().showSnackbar("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showSnackbar("服务器数据错误");
                        } else {
                            getView().showSnackbar(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledCurrentCity, ScheduledAllOffices> data) {
                        handleData(data);
                    }

                    private void handleData(BaseData<ScheduledCurrentCity, ScheduledAllOffices> data) {
                        // The body carries both the current city object and the office list, and
                        // the view receives them together in one call.
                        ScheduledCurrentCity city = data.getBody().getData();
                        List< ScheduledAllOffices> cityOffices = data.getBody().getList();
                        AppLogger.logDebug("List<ScheduledAllOffices> list.size() = " + cityOffices.size());
                        getView().showCityOffices(city, cityOffices);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(ScheduledView view) {
        super.attachView(view);
    }

}
