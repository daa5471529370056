/*
 * Sends user feedback text to the server and reports the outcome to an attached FeedbackView.
 * submitFeedback builds the request from the text and the service's user name, runs the call on
 * the RxJava IO scheduler and delivers callbacks on the Android main thread. The resulting
 * subscription is kept so detachView can cancel a request still in flight.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private final ApiService apiService;
    private Subscription submitSubscription;
    @Inject
    PropertyPreferences userSession;

    @Inject
    public FeedbackPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(FeedbackView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops any pending callback from reaching the view after detach.
        if(submitSubscription!=null) submitSubscription.unsubscribe();
    }

    public void submitFeedback(String content) {
        ObjectBaseData baseData = RequestFactory.buildFeedbackData(content,apiService.getUserName());
        submitSubscription = apiService.getBaseDataHead(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseDataHead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors map to messages: an IOException (no connection or a timeout) gets
                        // a fixed network message, a Retrofit HttpException (non-2xx status) gets
                        // a server-data message, and anything else shows its own message.
                        if (e instanceof IOException) {
                            getView().showError("连接超时，请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseDataHead data) {
                        // The response head is passed through unchecked; the view judges success
                        // from it.
                        getView().showFeedbackResult(data);
                    }
                });
    }
}
