/*
 * Fetches complaint counts with their list entries and submits complaint actions for a
 * ComplainListView. Each request is tracked in one CompositeSubscription that detachView clears.
 * Both load methods hand the body's data and list to the same showComplainStats call and differ
 * only in the API endpoint. Failures are sorted into network, HTTP and other errors before
 * reaching showError. Submit replies go to showSubmitResult with the head's code and message.
 * Every public method checks for an attached view first.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;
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

public class ComplainListPresenter extends BasePresenter<ComplainListView> {


    private final ApiService apiService;

    @Inject
    public ComplainListPresenter(ApiService apiService, LocalDataDao localDataDao) {
        this.apiService = apiService;

    }

    /**
     * Collects all in-flight requests; clear() on detach unsubscribes them while keeping the
     * composite usable for a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void detachView() {
        super.detachView();
        // Without this, a response arriving after detach would call getView() for a view that is
        // gone.
        subscriptions.clear();
    }

    @Override
    public void attachView(ComplainListView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Calls getComplainNumStats and hands the result to showComplainStats, the same view call that
     * loadComplainStats makes.
     */
    public void loadComplainList(ObjectBaseData data) {
        checkViewAttached();
        Subscription subscription = apiService.getComplainNumStats(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ComplainNumData, ComplainList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The IOException test comes first, so a lost connection or timeout gets
                        // the fixed network message. An HttpException, which Retrofit raises for a
                        // non-success HTTP status, gets the fixed server-data message. Anything
                        // else passes its own message, which may be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ComplainNumData, ComplainList> response) {
                        handleResult(response);
                    }


                    public void handleResult(BaseData<ComplainNumData, ComplainList> response) {
                        // The body carries both parts: getData() gives the counts and getList()
                        // the complaint entries. Both are passed in one call so the view receives
                        // them together.
                        ComplainNumData complainData = response.getBody().getData();
                        List<ComplainList> list = response.getBody().getList();
                        getView().showComplainStats(complainData, list);
                    }
                });

        subscriptions.add(subscription);
    }

    public void loadComplainStats(ObjectBaseData data) {

        checkViewAttached();
        // Same flow as loadComplainList; only the endpoint differs, getComplainStats.
        Subscription subscription = apiService.getComplainStats(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ComplainNumData, ComplainList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same three-way error split as in loadComplainList.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ComplainNumData, ComplainList> response) {
                        handleResult(response);
                    }

                    public void handleResult(BaseData<ComplainNumData, ComplainList> response) {
                        ComplainNumData complainData = response.getBody().getData();
                        List<ComplainList> list = response.getBody().getList();
                        getView().showComplainStats(complainData, list);
                    }
                });

        subscriptions.add(subscription);
    }

    public void submitComplain(ObjectBaseData data) {
        checkViewAttached();
        // The submit request also goes through getAssignItems; unlike the loads, only the response
        // head is used.
        Subscription subscription = apiService.getAssignItems(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here go to showError, not showSubmitResult, so the view's result
                        // handling sees only replies that reached onNext.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> response) {
                        handleResult(response);
                    }


                    public void handleResult(BaseData<Data, ListData> response) {
                        // resultcode and errormsg pass through unchanged; the view decides what
                        // each code means.
                        String resultCode = response.getHead().resultcode;
                        String errorMsg = response.getHead().errormsg;
                        getView().showSubmitResult(resultCode, errorMsg);
                    }
                });

        subscriptions.add(subscription);
    }


}
