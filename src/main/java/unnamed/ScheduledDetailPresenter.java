/*
 * Loads two things over the API for an attached ScheduledDetailView: the scheduling detail, shown
 * through showScheduledDetail, and a room result, shown through showMeetingRoomResult. Both
 * requests run on the IO scheduler and report on the main thread. Both join one
 * CompositeSubscription, so they can run at the same time and are both unsubscribed when
 * detachView clears it. Errors become a snackbar message chosen by exception type.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScheduledDetailPresenter extends BasePresenter<ScheduledDetailView> {

    private final ApiService service;
    /**
     * Shared by both load methods; clear in detachView unsubscribes whichever requests are still
     * pending and keeps the composite reusable.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledDetailPresenter(ApiService service, LocalDataDao configProvider) {
        this.service = service;
    }


    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    public void loadScheduledDetail(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = service.getScheduledDetail(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledDetailData, ListData>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // The loading view goes, as with an empty answer.
                        getView().showScheduledDetail(null);
                        // An IOException gets a network-check message and an HttpException a
                        // server-data message; any other error shows its own message.
                        if (e instanceof IOException) {
                            getView().showSnackbar("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showSnackbar("服务器数据错误");
                        } else {
                            getView().showSnackbar(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledDetailData, ListData> data) {
                        handleData(data);
                    }

                    private void handleData(BaseData<ScheduledDetailData, ListData> data) {
                        // Only the body's data object is used; the list part of the response is
                        // not read.
                        ScheduledDetailData city = data.getBody().getData();
                        getView().showScheduledDetail(city);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(ScheduledDetailView view) {
        super.attachView(view);
    }

    /**
     * Unlike the detail load, a failure here does not call showMeetingRoomResult, so the snackbar
     * is the only sign of the error.
     */
    public void loadMeetingRoomDetail(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = service.getScheduledRoomList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledMRoomResultData, ListData>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getView().showSnackbar("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showSnackbar("服务器数据错误");
                        } else {
                            getView().showSnackbar(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledMRoomResultData, ListData> data) {
                        handleData(data);
                    }

                    private void handleData(BaseData<ScheduledMRoomResultData, ListData> data) {
                        // An exception thrown while reading the body is routed by RxJava's
                        // subscribe wrapper to onError, so it also ends as a snackbar.
                        ScheduledMRoomResultData room = data.getBody().getData();
                        getView().showMeetingRoomResult(room);
                    }
                });
        subscriptions.add(subscription);
    }
}
