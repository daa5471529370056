/*
 * Loads pages of sign points and performs sign-ins for a SignPointListView. Both methods build one
 * Rx chain that runs the call on the IO scheduler and delivers on the main thread. Each chain maps
 * I/O errors, HTTP errors, a null response or a nonzero result code to showError, and hands
 * success data to the matching view callback. Every subscription goes into one
 * CompositeSubscription, which detachView clears so pending replies are dropped once the view is
 * gone.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter to handle the sign point list.
 */
public class SignPointListPresenter extends BasePresenter<SignPointListView> {

    /**
     * Shared by signIn and loadSignPoints, so one clear cancels both kinds of pending request.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final ApiService repository;

    /**
     * Create new presenter.
     *
     * @param repository
     */
    @Inject
    public SignPointListPresenter(ApiService repository) {
        this.repository = repository;
    }


    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes everything pending but keeps the composite open for requests made
        // after the view is attached again.
        subscriptions.clear();
    }

    /**
     * 签到
     *
     */
    public void signIn(ObjectBaseData objectBaseData, final String type, final int position) {
        checkViewAttached();
        // The caller supplies the complete request. type and position are captured as finals so
        // the reply can be matched back to its list row.
        Subscription subscription = repository.getSignPoints(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<SignPointData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures and HTTP error statuses get fixed texts; other exceptions
                        // show their own message, which may be null.
                        if (e instanceof IOException) {
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<SignPointData, ListData> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseData<SignPointData, ListData> response) {
                        // A null response is reported as a data error.
                        if (null == response) {
                            getView().showError("数据错误");

                        } else if ("0".equals(response.getHead().resultcode)) {
                            // "0" is the success code. Comparing from the literal makes a null
                            // resultcode go to the error branch. The view gets the result with the
                            // original type and position.
                            getView().showSignInResult(response.getBody().getData(), type, position);

                        } else {
                            getView().showError(response.getHead().errormsg);

                        }
                    }
                });
        // Registering lets detachView cancel this sign-in.
        subscriptions.add(subscription);
    }

    /**
     * 签到点列表
     *
     */
    public void loadSignPoints(String pageNum, String pageSize) {
        checkViewAttached();
        // Page number and page size are passed as strings straight into the request body.
        ObjectBaseData objectBaseData = RequestFactory.buildSignPointListRequest(pageNum, pageSize);
        // Same threading as signIn: network work on IO, callbacks on the main thread.
        Subscription subscription = repository.getSignPointList(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, SignPointListData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error mapping matches signIn, so both calls give the user the same
                        // messages.
                        if (e instanceof IOException) {
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, SignPointListData> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseData<Data, SignPointListData> response) {
                        // A null response stops here before any field is read.
                        if (null == response) {
                            getView().showError("数据错误");

                        } else if ("0".equals(response.getHead().resultcode)) {
                            // On success only the list part of the body goes to the view. Paging
                            // and merging with earlier pages are left to showSignPoints.
                            getView().showSignPoints(response.getBody().getList());

                        } else {
                            // A nonzero result code shows the server's errormsg.
                            getView().showError(response.getHead().errormsg);

                        }
                    }
                });
        // Tracked so detachView can cancel an unfinished page load.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(SignPointListView view) {
        super.attachView(view);
    }
}
