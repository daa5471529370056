/*
 * Loads one inspection task from the repository and hands it to the view. fetchTask cancels any
 * earlier request before starting a new one, so only the latest request can reach the view. The
 * call runs on the IO scheduler and delivers its result on the Android main thread. detachView
 * cancels the request and clears the field, which fetchTask can set again later.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class InspectionTaskPresenter2 extends BasePresenter<InspectionTaskView2> {

    private final ApiService repository;
    private Subscription subscription = Subscriptions.empty();

    @Inject
    public InspectionTaskPresenter2(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
    @Override
    public void attachView(InspectionTaskView2 mvpView) {
        super.attachView(mvpView);
    }

    public void fetchTask(String companyId, String subTaskId, String type) {
        // After detachView the field is null, so this check keeps a fetch made after reattaching
        // from failing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = repository.getInspectionTask(companyId, subTaskId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InspectionTaskData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, network failures included, is shown only as its message
                        // text, which may be null.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(InspectionTaskData task) {
                        handleTask(task);
                    }

                    private void handleTask(InspectionTaskData task) {
                        // A null task from the repository becomes an error message rather than an
                        // empty display.
                        if (task != null) {

                            getView().showTask(task);
                        } else {
                            getView().showError("没找到任务");
                        }
                    }
                });
    }
}
