/*
 * Loads an inspection subtask's pictures and standards as two independent requests, keyed by
 * check-task id and subtask code. Each request runs on the io scheduler, delivers on the main
 * thread, and is added to one CompositeSubscription that detachView clears. Errors go to the
 * matching per-kind error callback with the throwable's message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InspectionSubTaskPresenter extends BasePresenter<InspectionSubTaskDetailView> {

    private final ApiService apiService;


    @Inject
    public InspectionSubTaskPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Shared by both loaders; clear() on detach stops both kinds of pending request while keeping
     * the composite reusable.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(InspectionSubTaskDetailView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }


    /**
     * The callbacks use getView(), so attachView should come before this call.
     */
    public void loadPics(String checkTaskId, String subTaskCode) {
        Subscription subscription = apiService.loadPics(checkTaskId, subTaskCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InspectionSubTaskPicData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A picture failure reaches only showPicError and leaves the standards
                        // display alone.
                        getView().showPicError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskPicData> inspectionSubTaskPicData) {
                        handleResult(inspectionSubTaskPicData);
                    }


                    public void handleResult(List<InspectionSubTaskPicData> list) {
                        // An empty result is replaced by a new empty ArrayList, so the view is
                        // handed the API's own list only when it has items.
                        if (list.isEmpty()) {
                            getView().showPics(new ArrayList<InspectionSubTaskPicData>());
                        } else {
                            getView().showPics(list);
                        }

                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Same flow as loadPics but for standards, with failures sent to showStandardError.
     */
    public void loadStandards(String checkTaskId, String subTaskCode) {
        Subscription subscription = apiService.loadStandards(checkTaskId, subTaskCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InspectionSubTaskStandardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showStandardError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskStandardData> list) {
                        handleResult(list);
                    }


                    public void handleResult(List<InspectionSubTaskStandardData> list) {
                        // As with pictures, an empty result is swapped for a new empty list.
                        if (list.isEmpty()) {
                            getView().showStandards(new ArrayList<InspectionSubTaskStandardData>());
                        } else {
                            getView().showStandards(list);
                        }

                    }
                });

        subscriptions.add(subscription);
    }

}
