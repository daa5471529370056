/*
 * Loads scheduled meeting data through ApiService and hands results to the attached
 * MyScheduledListView. Each load method calls checkViewAttached, runs the request on the IO
 * scheduler, delivers callbacks on the Android main thread and stores the Subscription in one
 * shared CompositeSubscription. Failures are mapped to a message by exception type and passed to
 * showError. detachView clears that set, so responses still in flight are dropped rather than
 * reaching a detached view.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyScheduledListPresenter extends BasePresenter<MyScheduledListView>
{
    private final ApiService repository;
    /**
     * Shared by both load methods; clear() unsubscribes and removes every member but, unlike
     * unsubscribe(), leaves the set usable for loads after a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MyScheduledListPresenter(ApiService repository, LocalDataDao itemDao) {
        this.repository = repository;
    }


    @Override
    public void detachView() {
        super.detachView();
        // Stops requests still in flight; without this a late response would call getView() after
        // the view is gone.
        subscriptions.clear();
    }

    public void loadMyScheduledList(ObjectBaseData params) {
        checkViewAttached();
        // subscribeOn moves the request to the IO pool wherever it sits in the chain, while
        // observeOn moves each callback to the main thread so the view can be updated.
        Subscription subscription = repository.getMyScheduledList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, MyScheduledListData>>() {
                    // Nothing to do on completion; results arrive through onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers connection failures and HttpException a non-2xx HTTP
                        // response, each with a fixed message; any other error shows its own
                        // message, which may be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<Data, MyScheduledListData> returnData) {
                        handleData(returnData);
                    }

                    private void handleData(BaseData<Data, MyScheduledListData> returnData) {
                        // The list is passed to the view as received, an empty one included.
                        List<MyScheduledListData> list = returnData.getBody().getList();
                        getView().showMyScheduledList(list);

                    }
                });
        // Registered so detachView can cancel it.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(MyScheduledListView view) {
        super.attachView(view);
    }

    public void loadRoomDetail(ObjectBaseData params)
    {
        checkViewAttached();
        // Same threading and error mapping as loadMyScheduledList, but the body carries one
        // ScheduledMRoomResultData shown as room detail.
        Subscription subscription = repository.getScheduledRoomList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledMRoomResultData, ListData>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as in loadMyScheduledList: fixed messages for IOException
                        // and HttpException, the exception's own message otherwise.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledMRoomResultData, ListData> returnData) {
                        handleRoomDetail(returnData);
                    }

                    private void handleRoomDetail(BaseData<ScheduledMRoomResultData, ListData> returnData) {
                        // Here the payload is read with getData instead of getList.
                        ScheduledMRoomResultData scheduledMRoomModels = returnData.getBody().getData();
                        getView().showRoomDetail(scheduledMRoomModels);
                    }
                });
        // Registered so detachView can cancel it.
        subscriptions.add(subscription);
    }


}
