/*
 * Loads meter-reading detail lists from the remote service and from local storage, submits one
 * reading, and saves details locally, each through the injected ApiService. Every call turns a
 * repository Observable into a subscription that works on the io scheduler and delivers on the
 * Android main thread, where results reach the attached MeterReadDetailView. Four of the five
 * calls first run checkViewAttached and add their subscription to the shared
 * CompositeSubscription, which detachView clears. loadUnsynchronizedDetails does neither, so
 * detaching does not stop it.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Body;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MeterReadDetailPresenter extends BasePresenter<MeterReadDetailView> {
    /**
     * Sole data source: remote fetches, stored-detail reads, reading submission and detail saves
     * all go through it.
     */
    private final ApiService repository;
    /**
     * Each fetch, load, update or insert call adds its handle, so detachView cancels each one
     * still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MeterReadDetailPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(MeterReadDetailView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes each held call and empties the set but leaves it open, so calls made
        // after a later attachView are still added and can still be cancelled; unsubscribe would
        // instead cancel every later add at once.
        subscriptions.clear();
    }

    /**
     ******************** 抄表明细数据列表
     **/
    public void fetchMeterReadDetail(ObjectBaseData json) {
        checkViewAttached();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, while
        // observeOn moves the callbacks to the main thread so they may touch the view.
        subscriptions.add(repository.getMeterReadDetail(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data, MeterReadDetailInfo>>() {

                    @Override
                    public void onCompleted() {
                        // On success hideLoading runs twice, once at the end of onNext and again
                        // here, so the view must accept repeated calls.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter onNext() e=" + e);
                        getView().hideLoading();
                        // Picks the message by failure type: an IOException such as a lost
                        // connection gets the network text, a Retrofit HttpException (a non-2xx
                        // reply) gets the server-data text, and anything else shows the
                        // exception's own message, which may be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, MeterReadDetailInfo> data) {

                        Body<Data, MeterReadDetailInfo> bodyData = data.getBody();
                        // The list from the response body goes to the view unchanged; its size is
                        // only logged, and an empty list is still passed on.
                        List<MeterReadDetailInfo> meterReadDetailInfos = bodyData.getList();

                        StringBuffer buffer = new StringBuffer();
                        buffer.append("MeterReadDetailPresenter onNext() datalist=")
                                .append(meterReadDetailInfos.size());
                        Log.i("PropertyNoticeP", buffer.toString());

                        // Data is handed over before notifyDataChanged, so the refresh sees the
                        // new list.
                        getView().showMeterReadDetails(meterReadDetailInfos);
                        getView().hideLoading();
                        getView().notifyDataChanged();
                    }
                }));
    }

    /**
     ******************** 读取下载的抄表任务明细的数据 ************
     **/
    public void loadMeterReadTaskDetailFromDb(String communityId, String taskId, String taskItemId, String isUpload) {
        checkViewAttached();
        subscriptions.add(repository.queryMeterReadDetails(communityId, taskId, taskItemId, isUpload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadDetailInfo>>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the local read are only logged: no hideLoading or showError
                        // reaches the view on this path.
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter readMeterTaskDetailFromDb onError() e=" + e);
                    }

                    @Override
                    public void onNext(List<MeterReadDetailInfo> subList) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter readMeterTaskDetailFromDb onNext() subList.size()=" + subList.size());
                        // Stored details go to showCachedDetails rather than showMeterReadDetails,
                        // letting the view tell local data from a server reply.
                        getView().showCachedDetails(subList);
                        getView().hideLoading();
                        getView().notifyDataChanged();
                    }
                }));
    }

    /**
     ******************** 提交抄表任务 ************
     **/
    public void updateMeterRead(String communityId, String taskId, String taskItemId, String readId, String presetValue) {
        checkViewAttached();
        // Sends the reading for one community, task, item and read id; presetValue is passed
        // through as given.
        subscriptions.add(repository.submitMeterReading(communityId, taskId, taskItemId, readId, presetValue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MeterReadCommitInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter updateMeterRead onError() e=" + e);
                    }

                    @Override
                    public void onNext(MeterReadCommitInfo commitInfo) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter updateMeterRead onNext() commitInfo=" + commitInfo);
                        // A null result shows nothing; otherwise the view gets the result first
                        // and then the success callback, in that order.
                        if (commitInfo != null) {
                            getView().showCommitResult(commitInfo);
                            getView().onCommitSuccess();
                        }
                    }
                }));
    }


    /**
     ******************** 获取抄表明细数据未同步的数据 ************
     **/
    public void loadUnsynchronizedDetails(){
        // Unlike the other calls, no view check runs and the subscription is not kept, so
        // detachView cannot cancel this request.
        repository.getMeterReadDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadDetailSynInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter readUnSynchronizationMeterTaskDetail onError() e=" + e);
                    }

                    @Override
                    public void onNext(List<MeterReadDetailSynInfo> ddetailSynInfos) {

                    }
                });
    }







    /**
     ********************   写入抄表任务明细的数据 ************
     **/
    public void insertMeterTaskDetailToDb(List<MeterReadDetailInfo> meterReadDetails, String communityId, String taskId, String taskItemId, String isUpload) {

        checkViewAttached();
        // Passes the list together with the same four values loadMeterReadTaskDetailFromDb takes;
        // the Boolean outcome is only logged and the view hears nothing.
        subscriptions.add(repository.saveMeterReadDetails(meterReadDetails, communityId, taskId, taskItemId, isUpload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter insertMeterTaskDetailToDb onError() e=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter insertMeterTaskDetailToDb onNext ()aBoolean=" + aBoolean);

                    }
                }));
    }

}
