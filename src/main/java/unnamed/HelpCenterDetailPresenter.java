/*
 * Loads help-center problem pages and single post details from ApiService for a
 * HelpCenterDetailView. Both loads run on the io scheduler and deliver on the main thread. An
 * error field of 0 counts as success, and any other value passes the response message to
 * showError. They share one subscription field, which detachView unsubscribes.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterDetailPresenter extends BasePresenter<HelpCenterDetailView> {
    private final ApiService repository;
    /**
     * Reassigned by each load; detachView cancels whichever request was stored last.
     */
    private Subscription subscription;

    @Inject
    public HelpCenterDetailPresenter(ApiService repository) {
        this.repository = repository;
    }

    public void attachView(HelpCenterDetailView helpCenterDetailView) {
        super.attachView(helpCenterDetailView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    /**
     * Fetches one page of common problems and calls showProblems with the response's next_page and
     * requests. An empty requests list still calls showProblems with an empty list, and a null
     * data object reports page 0. For example, a success response with data null gives
     * showProblems(0, []).
     */
    public void loadProblemList(int page) {
        checkViewAttached();
        subscription = repository.getCommonProblemsPage(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives only the exception's message text.
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        handleResult(commonProblemData);
                    }

                    private void handleResult(CommonProblemData commonProblemData) {
                        // Logs the whole response before branching, for both the success and the
                        // failure cases.
                        AppLogger.logDebug(commonProblemData.toString());
                        if (commonProblemData.error == 0) {
                            // success
                            if (null != commonProblemData.data && !commonProblemData.data.requests.isEmpty()) {
                                getView().showProblems(commonProblemData.data.next_page, commonProblemData.data.requests);
                            } else {
                                getView().showProblems(null != commonProblemData.data ? commonProblemData.data.next_page : 0, new ArrayList<HashMap<String, String>>());
                            }
                        } else {
                            getView().showError(commonProblemData.message);
                        }
                    }
                });
    }

    /**
     * Fetches one post by id. It shows the post only when error is 0 and the post map is
     * non-empty, and a success response with no post shows nothing.
     */
    public void loadPost(long id) {
        checkViewAttached();
        subscription = repository.getCommonProblemsSince(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        handleResult(commonProblemData);
                    }

                    private void handleResult(CommonProblemData commonProblemData) {
                        AppLogger.logDebug(commonProblemData.toString());
                        if (commonProblemData.error == 0) {
                            if (null != commonProblemData.data && !commonProblemData.data.post.isEmpty()) {
                                getView().showPostDetail(commonProblemData.data.post);
                            }
                        } else {
                            getView().showError(commonProblemData.message);
                        }
                    }
                });
    }
}
