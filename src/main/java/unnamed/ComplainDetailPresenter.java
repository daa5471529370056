/*
 * Loads one complaint's detail and submits a complaint action for a ComplainDetailView. Each call
 * starts a network request and keeps its subscription in a shared CompositeSubscription. Results
 * arrive on the Android main thread and are passed to the view. detachView clears the composite so
 * pending requests stop calling back. Both public methods check for an attached view first, so
 * attachView must come before them.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ComplainDetailPresenter extends BasePresenter<ComplainDetailView> {


    private final ApiService apiService;

    @Inject
    public ComplainDetailPresenter(ApiService apiService, LocalDataDao localDataDao) {
        this.apiService = apiService;

    }

    /**
     * Holds every request this presenter starts. clear() unsubscribes them but leaves the
     * composite usable, so new requests can be added after a later attachView.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing here stops callbacks that would otherwise reach a detached view through
        // getView().
        subscriptions.clear();
    }

    @Override
    public void attachView(ComplainDetailView mvpView) {
        super.attachView(mvpView);
    }


    public void loadComplainDetail(ObjectBaseData data) {
        checkViewAttached();
        // The request runs on the io scheduler and its result is observed on the main thread; the
        // order of observeOn and subscribeOn in the chain does not change that.
        Subscription subscription = apiService.getComplainDetail(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ComplainDetailData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<ComplainDetailData, ListData> response) {
                        handleResult(response);
                    }


                    public void handleResult(BaseData<ComplainDetailData, ListData> response) {
                        // Only the body's data part is used; its list part is not read.
                        ComplainDetailData complainData = response.getBody().getData();
                        getView().showComplainDetail(complainData);
                    }
                });

        subscriptions.add(subscription);
    }


    public void submitComplain(ObjectBaseData data) {
        checkViewAttached();
        // Submitting goes through getAssignItems with the request the caller built, and only the
        // response head is read.
        Subscription subscription = apiService.getAssignItems(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view shows a message only for code "2"; a null code would be
                        // ignored.
                        getView().showSubmitResult("2", e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> response) {
                        handleResult(response);
                    }


                    public void handleResult(BaseData<Data, ListData> response) {
                        // resultcode and errormsg are passed on unchanged; deciding success or
                        // failure is left to the view's showSubmitResult.
                        String resultCode = response.getHead().resultcode;
                        String errorMsg = response.getHead().errormsg;
                        getView().showSubmitResult(resultCode, errorMsg);
                    }
                });

        subscriptions.add(subscription);
    }

}
