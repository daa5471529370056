/*
 * Signs in at a sign point by sending a caller-built request and reporting to a SignPointListView.
 * The type and list position given to signIn are captured by the subscriber and handed back
 * unchanged with the result, so the view knows which row and action the answer belongs to. Network
 * work runs on the IO scheduler and callbacks on the main thread, and detachView cancels whatever
 * is still pending.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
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
 * Presenter to handle signing in at sign points.
 */
public class SignPointCheckPresenter extends BasePresenter<SignPointListView> {

    /**
     * Collects in-flight sign-in requests so detachView can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final ApiService repository;

    /**
     * Create new presenter.
     *
     * @param repository
     */
    @Inject
    public SignPointCheckPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels pending requests yet keeps the composite reusable for later calls, which
        // unsubscribe() would not.
        subscriptions.clear();
    }

    /**
     * 签到
     *
     */
    public void signIn(ObjectBaseData objectBaseData, final String type, final int position) {
        checkViewAttached();
        // The request body comes fully built from the caller; this presenter adds nothing to it.
        Subscription subscription = repository.getSignPoints(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<SignPointData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and other I/O failures, HTTP error statuses, and all other
                        // exceptions each map to a different message; the last uses the
                        // exception's own message.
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
                        // A null response is reported as a data error rather than causing a
                        // NullPointerException.
                        if (null == response) {
                            getView().showError("数据错误");

                        } else if ("0".equals(response.getHead().resultcode)) {
                            // Success is result code "0" compared as a string, so a null code
                            // takes the error path. type and position are the final parameters
                            // captured when signIn was called.
                            getView().showSignInResult(response.getBody().getData(), type, position);

                        } else {
                            getView().showError(response.getHead().errormsg);

                        }
                    }
                });
        // Without this registration detachView could not cancel the request.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(SignPointListView view) {
        super.attachView(view);
    }
}
