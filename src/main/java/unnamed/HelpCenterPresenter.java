/*
 * Drives the main help-center screen through HelpCenterDetailView. loadPosts fetches the default
 * problem posts and shows them. loginKf5 requests a user session and stores its userToken and
 * userName in the repository's session. Both run the request on io and handle the result on the
 * main thread, and an error field of 0 means success.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.data.model.response.helpcenter.HelpData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterPresenter extends BasePresenter<HelpCenterDetailView> {
    private final ApiService repository;
    /**
     * Tracks the loadPosts request for detachView to cancel; the loginKf5 request is not stored
     * here.
     */
    private Subscription subscription;

    @Inject
    public HelpCenterPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    public void attachView(HelpCenterDetailView helpCenterView) {
        super.attachView(helpCenterView);
    }


    public void loadPosts() {
        checkViewAttached();
        subscription = repository.getCommonProblemsDefault()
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
                        if (commonProblemData.error == 0) {
                            // success
                            HelpData helpData = commonProblemData.data;
                            // An empty posts list shows nothing and leaves the view as it was.
                            if (helpData != null && !helpData.posts.isEmpty()) {
                                getView().showPosts(helpData.posts);
                            }
                        } else {
                            getView().showError(commonProblemData.message);
                        }
                    }
                });
    }

    public void loginKf5() {
        checkViewAttached();
        repository.requestEmailCommon()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Login failures are only logged; the view is not told.
                        AppLogger.logDebug("LoginKf5 error %s", e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        handleLogin(commonProblemData);
                    }

                    private void handleLogin(CommonProblemData commonProblemData) {
                        // A non-zero error or an empty user map leaves the stored session
                        // unchanged.
                        if (commonProblemData.error == 0 && !commonProblemData.data.user.isEmpty()) {
                            //save session info
                            repository.getSession().setUserToken((String) commonProblemData.data.user.get("userToken"));
                            repository.getSession().setUserName((String) commonProblemData.data.user.get("userName"));
                        }
                    }
                });
    }
}
