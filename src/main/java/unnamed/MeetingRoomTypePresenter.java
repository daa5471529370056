/*
 * Requests the list of meeting room types and hands it to an attached MeetingRoomTypeView.
 * loadMeetingRoomType runs the ApiService call on the io scheduler, delivers results on the main
 * thread, and keeps the subscription in a composite that detachView clears. Failures are turned
 * into a snackbar message chosen by the error's type.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MeetingRoomTypePresenter extends BasePresenter<MeetingRoomTypeView> {

    private final ApiService dataManager;
    /**
     * Clearing this on detach unsubscribes every request still in it. A CompositeSubscription
     * stays usable after clear, so the presenter can be attached and load again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MeetingRoomTypePresenter(ApiService dataManager, LocalDataDao dbManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    /**
     * 会议室类型列表查询
     */
    public void loadMeetingRoomType(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = dataManager.getMeetingRoomTypes(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MeetingRoomType, ListData>>() {

                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("getMeetingRoomType() onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException means the network call itself failed, and an
                        // HttpException means a non-success HTTP status. Any other error shows its
                        // own message, which may be null.
                        if (e instanceof IOException) {
                            getView().showSnackbar("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showSnackbar("服务器数据错误");
                        } else {
                            getView().showSnackbar(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<MeetingRoomType, ListData> MeetingRoomTypeBaseData) {
                        // A response without a body, data or resource list fails here. The failure
                        // is routed to onError, which shows it.
                        MeetingRoomType mMeetingRoomType = MeetingRoomTypeBaseData.getBody().getData();
                        AppLogger.logDebug("mMeetingRoomType.getResourceList().size = " + mMeetingRoomType.getResourceList().size());
                        getView().showMeetingRoomType(mMeetingRoomType);
                    }
                });
        // Keeping the subscription in the composite is what lets detachView stop this request if
        // the view goes away first.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(MeetingRoomTypeView mvpView) {
        super.attachView(mvpView);
    }

}
