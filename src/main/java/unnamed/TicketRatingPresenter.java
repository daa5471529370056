/*
 * Submits a ticket rating through ApiService. The request runs on the io scheduler, and success or
 * an error message reaches the attached TicketRatingView on the main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketRatingPresenter extends BasePresenter<TicketRatingView> {
    private final ApiService repository;
    /**
     * Holds only the latest request. Each submitRating replaces it, so detachView cancels only the
     * most recent one.
     */
    private Subscription subscription;

    @Inject
    public TicketRatingPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(TicketRatingView baseView) {
        super.attachView(baseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until the first submitRating, so detaching before any submit skips this step.
        if (subscription != null){
            subscription.unsubscribe();
        }
    }

    /**
     * 提交评价
     */
    public void submitRating(Map<String, String> params) {
        checkViewAttached();
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on io
        // while results come back on the main thread.
        subscription = repository
                .submitRating(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        onResult(((CommonProblemData) obj));
                    }

                    public void onResult(CommonProblemData data) {
                        // Error code 0 counts as success. Any other code shows the server's
                        // message, and a thrown error shows its exception message.
                        if (data.error == 0){
                            getView().showSubmitSuccess();
                        } else {
                            getView().showError(data.message);
                        }
                    }
                });
    }
}
