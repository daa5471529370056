/*
 * Sends an add-sign-point request built from seven form strings and reports the outcome to the
 * attached SignPointAddView. The request runs on an IO thread, and its result is delivered on the
 * Android main thread. There, transport errors, HTTP errors, a null response and a nonzero result
 * code each become a showError call, and result code "0" passes the returned SignPointData to
 * showSignPoint. Pending requests are held in a CompositeSubscription that detachView clears.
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
 * Presenter to handle adding sign points.
 */
public class SignPointAddPresenter extends BasePresenter<SignPointAddView> {

    /**
     * Holds every request still in flight so they can all be cancelled together when the view goes
     * away.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final ApiService repository;

    /**
     * Create new presenter.
     *
     * @param repository
     */
    @Inject
    public SignPointAddPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes all pending requests but, unlike unsubscribe(), leaves the
        // composite usable, so this presenter can still issue requests after a later attachView.
        subscriptions.clear();
    }

    /**
     * 添加签到点
     *
     */
    public void addSignPoint(String blockId, String signName, String signLongitude,
                              String signLatitude, String signVaild, String signRange, String signMac) {
        checkViewAttached();
        // RequestFactory wraps the raw field strings into the request body. Values are passed
        // through unchanged, in the order blockId, name, longitude, latitude, valid flag, range,
        // MAC.
        ObjectBaseData requestBaseData = RequestFactory.buildAddSignPointRequest(blockId, signName, signLongitude, signLatitude, signVaild, signRange, signMac);
        // subscribeOn puts the network call on the IO scheduler wherever it appears in the chain.
        // observeOn makes every Subscriber callback below run on the main thread, where the view
        // may be touched.
        Subscription subscription = repository.getSignPointDetails(requestBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<SignPointData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers transport failures such as timeouts, and
                        // HttpException a non-2xx reply; each gets a fixed message. Anything else
                        // shows its own getMessage(), which can be null.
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
                        // A null response shows a generic data error instead of being
                        // dereferenced.
                        if (null == response) {
                            getView().showError("数据错误");

                        } else if ("0".equals(response.getHead().resultcode)) {
                            // Only result code "0" counts as success. Writing "0".equals(...)
                            // makes a null resultcode fall through to the error branch rather than
                            // throw.
                            getView().showSignPoint(response.getBody().getData());

                        } else {
                            // Any other result code shows the server's own errormsg text.
                            getView().showError(response.getHead().errormsg);

                        }
                    }
                });
        // Registering the subscription is what lets detachView cancel this request.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(SignPointAddView view) {
        super.attachView(view);
    }
}
