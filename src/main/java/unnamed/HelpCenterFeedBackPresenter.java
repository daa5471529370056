/*
 * Submits help-center feedback, uploading the view's attachment files first when there are any.
 * submit picks the path. The upload path turns the returned attachment tokens into a JSON
 * "uploads" entry in the caller's params and then calls sendFeedback. sendFeedback posts the
 * params and reports onSubmitSuccess or showError. Both requests run on io and deliver on the main
 * thread.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.belnevio.propertycommunity.data.model.response.helpcenter.Attachment;
import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterFeedBackPresenter extends BasePresenter<HelpCenterFeedBackView> {
    private final ApiService repository;
    private Subscription subscription;

    @Inject
    public HelpCenterFeedBackPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    public void attachView(HelpCenterFeedBackView helpCenterFeedBackView) {
        super.attachView(helpCenterFeedBackView);
    }

    /**
     * params must be mutable, since the upload path may add an "uploads" key to the caller's own
     * map. getView is used before any attach check, so a view must already be attached.
     */
    public void submit(final Map<String, String> params) {
        List<String> attachmentUrls = getView().getAttachmentUrls();
        // Any attachment at all sends the upload first; sendFeedback runs only from that request's
        // callback.
        if (attachmentUrls.size() > 0) {
            uploadAttachmentUrls(params);
        } else {
            sendFeedback(params);
        }
    }

    private void uploadAttachmentUrls(final Map<String, String> params) {
        checkViewAttached();
        // The upload is sent with an empty map of extra parameters.
        final Map<String, String> uploadParams = new ArrayMap<>();
        // The URL list is read from the view again here, so it reflects the view's list at upload
        // time.
        repository.uploadAttachmentFiles(getView().getAttachmentUrls(), uploadParams)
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
                            // just only read one value
                            Map<String, String> uploads = new ArrayMap<>();
                            // A success response is expected to carry a data object at this point.
                            List<Attachment> attachments = commonProblemData.data.attachments;
                            List<String> tokens = new ArrayList<>();
                            // If the response has no attachments, feedback is sent without uploads.
                            if (null != attachments && !attachments.isEmpty()) {
                                // Tokens keep the attachments' order. For example, attachments
                                // with tokens a and b give the JSON array ["a","b"] under
                                // "uploads".
                                for (int i = 0; i < attachments.size(); i++) {
                                    tokens.add(i, attachments.get(i).token);
                                }

                                uploads.put("uploads", new Gson().toJson(tokens));
                                params.putAll(uploads);
                            }
                            // Feedback is sent only after the upload returns error 0; an upload
                            // error or non-zero code stops the submission.
                            sendFeedback(params);
                        } else {
                            getView().showError(commonProblemData.message);
                        }
                    }
                });
    }

    /**
     * Only an error value of 0 reaches onSubmitSuccess. Other codes are shown as an error.
     */
    private void sendFeedback(Map<String, String> params) {
        checkViewAttached();
        repository.submitFeedback(params)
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
                            getView().onSubmitSuccess();
                        } else {
                            getView().showError(commonProblemData.message);
                        }
                    }
                });
    }


}
