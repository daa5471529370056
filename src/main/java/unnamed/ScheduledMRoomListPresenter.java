/*
 * Loads the schedulable meeting rooms for an attached ScheduledMRoomListView and acts on the
 * result code in the response head. The request runs on the IO scheduler, its callbacks run on the
 * main thread, and detachView clears the shared CompositeSubscription. A failed request and result
 * code "2" both show an error and hide loading; code "0" shows the body's room list.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScheduledMRoomListPresenter extends BasePresenter<ScheduledMRoomListView> {

    private final ApiService service;
    /**
     * Holds in-flight requests; clear in detachView unsubscribes them and keeps the composite
     * usable after a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledMRoomListPresenter(ApiService service, LocalDataDao configProvider) {
        this.service = service;
    }


    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    public void loadScheduledMRoomList(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = service.getScheduledRoom(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ScheduledMRoomData>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the throwable's own message here; none is mapped to
                        // a fixed text by exception type.
                        getView().showError(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseData<Data, ScheduledMRoomData> data) {
                        handleData(data);
                    }

                    private void handleData(BaseData<Data, ScheduledMRoomData> data) {
                        // With code "2" the view shows the head's errormsg, and with "0" it
                        // receives the list; any other code reaches neither branch, so the view is
                        // left unchanged.
                        if ("2".equals(data.getHead().resultcode)) { // 请求结果错误信息返回
                            getView().showError(data.getHead().errormsg);
                            getView().hideLoading();
                        } else if ("0".equals(data.getHead().resultcode)) {
                            List<ScheduledMRoomData> rooms = data.getBody().getList();
                            getView().showMeetingRooms(rooms);
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(ScheduledMRoomListView view) {
        super.attachView(view);
    }
}
