/*
 * Requests a meeting room result from the API with the given ObjectBaseData for an attached
 * ScheduledMRoomView. The body's data object is logged and passed on through
 * showMeetingRoomResult. The call runs on the IO scheduler, its callbacks arrive on the main
 * thread, and detachView clears the shared CompositeSubscription so pending requests are
 * unsubscribed. Failures reach the view as a snackbar text chosen by exception type.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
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

public class ScheduledMRoomPresenter extends BasePresenter<ScheduledMRoomView> {

    private final ApiService service;
    /**
     * Holds in-flight requests; clear unsubscribes them but leaves the composite usable for later
     * loads.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledMRoomPresenter(ApiService service, LocalDataDao configProvider) {
        this.service = service;
    }


    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    public void loadMeetingRoomResult(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = service.getScheduledRoomResults(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledMRoomResultData, ListData>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(BaseData<ScheduledMRoomResultData, ListData> data) {
                        handleData(data);
                    }

                    private void handleData(BaseData<ScheduledMRoomResultData, ListData> data) {
                        ScheduledMRoomResultData room = data.getBody().getData();
                        // getResult and getMsg are read before the view sees the object, so an
                        // absent data object throws here, and RxJava's subscribe wrapper sends
                        // that exception to onError.
                        AppLogger.logDebug("data.getResult() = " + room.getResult() + " data.getMsg() = " + room.getMsg());
                        getView().showMeetingRoomResult(room);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(ScheduledMRoomView view) {
        super.attachView(view);
    }
}
