/*
 * Loads meter-read unit lists from the remote service and from local storage for a community and
 * task, and saves unit lists locally, each through the injected ApiService. Each call checks the
 * view, runs on the io scheduler, delivers on the main thread and adds its subscription to a
 * CompositeSubscription that detachView clears. Remote lists go to showMeterReadUnits and stored
 * lists to showCachedUnits. Errors and save outcomes are only logged, so the view is never told of
 * a failure.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Body;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MeterReadItemPresenter extends BasePresenter<MeterReadItemView> {

    /**
     * Sole data source for the three calls.
     */
    private final ApiService repository;
    /**
     * Holds every call's subscription, so detachView cancels each one still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MeterReadItemPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(MeterReadItemView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear cancels the running calls but keeps the set open, so calls after a later
        // attachView are still tracked.
        subscriptions.clear();
    }


    /**
     ******************** 抄表任务项目数据加载              ************
     **/
    public void fetchMeterReadUnits(ObjectBaseData json) {
        checkViewAttached();
        // subscribeOn moves the request onto io regardless of its place in the chain; observeOn
        // brings the callbacks back to the main thread.
        subscriptions.add(repository.getMeterReadUnit(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Subscriber<BaseData<Data, MeterReadUnitInfo>>() {
                            @Override
                            public void onCompleted() {
                                Log.i("PropertyNoticeP", "onCompleted() ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error is only logged; no view method is called, so the
                                // screen keeps whatever it showed before.
                                Log.i("PropertyNoticeP", "MeterReadItemPresenter onError() e=" + e);

                            }

                            @Override
                            public void onNext(BaseData<Data, MeterReadUnitInfo> data) {
                                Body<Data, MeterReadUnitInfo> body = data.getBody();
                                List<MeterReadUnitInfo> list = body.getList();
                                // The body's list goes straight to the view, and its size is
                                // logged only afterwards.
                                getView().showMeterReadUnits(list);

                                Log.i("PropertyNoticeP", "onNext（） data.size()=" + list.size());
                            }
                        }));

    }
    /**
     ******************** 加载下载的抄表任务项目的数据 ************
     **/
    public void loadUnitsFromDb(String communityId, String selectedTaskId) {
        checkViewAttached();
        // Reads the units stored for this community and task, the same pair insertUnitsToDb takes.
        subscriptions.add(repository.getMeterReadUnits(communityId, selectedTaskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadUnitInfo>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("PropertyNoticeP", "readFromDb onCompleted() ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "readFromDb onError() e=" + e);

                    }

                    @Override
                    public void onNext(List<MeterReadUnitInfo> meterReadUnitInfos) {
                        Log.i("PropertyNoticeP","readFromDb meterReadUnitInfos.size() ="+meterReadUnitInfos.size());
                        // Stored units use showCachedUnits so the view can tell them from a server
                        // reply.
                        getView().showCachedUnits(meterReadUnitInfos);
                    }
                }));
    }

    /**
     ********************  抄表任务项目数据写入本地数据库  ************
     **/
    public void insertUnitsToDb(List<MeterReadUnitInfo> unitInfos, String communityId, String taskId) {
        checkViewAttached();
        // The save runs off the main thread; its Boolean outcome is only logged and the view hears
        // nothing.
        subscriptions.add(repository.saveMeterReadUnits(unitInfos, communityId, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "insertToDb onError() e=" + e);

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("PropertyNoticeP", "insertToDb onError() aBoolean=" + aBoolean);

                    }
                }));
    }

}
