/*
 * Drives the ticket-detail screen: it loads comment pages and submits tickets through ApiService.
 * Each request runs on the io scheduler and delivers its result on the Android main thread to the
 * attached TicketDetailView. Every subscription is kept in a list so detachView can cancel them
 * all. A submit with attachment tokens is two requests in sequence: the files are uploaded, the
 * returned tokens are written as JSON under "uploads" into the caller's parameter map, and only
 * then is the ticket submitted.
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

public class TicketDetailPresenter extends BasePresenter<TicketDetailView> {
    private final ApiService repository;
    /**
     * Grows by one for each request started and is emptied only in detachView.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Inject
    public TicketDetailPresenter(ApiService repository) {
        this.repository = repository;
    }

    public CharSequence getTitle() {
        // Read from the repository's session on each call, not cached here.
        return repository.getSession().getKf5UserName();
    }

    @Override
    public void attachView(TicketDetailView baseView) {
        super.attachView(baseView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops pending results from reaching a detached view. The list is then
        // cleared so later requests start from an empty list.
        if (!subscriptions.isEmpty()) {
            for (Subscription s : subscriptions) {
                s.unsubscribe();
            }
            subscriptions.clear();
        }
    }

    public void loadComments(int pageNum, int perPage) {
        checkViewAttached();
        // subscribeOn applies to the source wherever it sits in the chain, so the request runs on
        // io even though observeOn comes first.
        Subscription s = repository.
                getCommonProblems(pageNum, perPage).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber() {
                    public void onResult(CommonProblemData data) {
                        if (data.error == 0){
                            // A successful response with null data or no comments makes no view
                            // call.
                            if (data.data != null && data.data.comments != null && !data.data.comments.isEmpty()) {
                                getView().showComments(data.data.comments,data.data.request);
                            }
                        } else {
                            getView().showError(data.message);
                        }
                    }
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The raw Subscriber delivers Object, so each item is cast to
                        // CommonProblemData before handling.
                        onResult(((CommonProblemData) obj));
                    }
                });
        subscriptions.add(s);
    }

    public void submit(final Map<String, String> params) {

        // The path depends only on whether the view reports any tokens. With one or more, files
        // are uploaded first; with none, the ticket is submitted directly.
        if (getView().getAttachmentTokens().size() > 0) {
            submitWithUploads(params);
        } else {
            submitWithoutUploads(params);
        }
    }

    /**
     * Error code 0 reports success. Any other code goes to showError with the server's message.
     */
    private void submitWithoutUploads(Map<String, String> params) {
        checkViewAttached();

        Subscription s = repository
                .submitTicket(params)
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
                        if (data.error == 0){
                            getView().showSubmitSuccess();
                        } else {
                            getView().showError(data.message);
                        }
                    }
                });
        // The upload path also calls this method, so a submit with attachments adds two
        // subscriptions to the list.
        subscriptions.add(s);
    }

    private void submitWithUploads(final Map<String, String> params) {
        checkViewAttached();
        // An empty map is sent as the extra upload body; only the view's tokens go with it.
        Map<String, String> body = new ArrayMap<>();

        Subscription s = repository.
                uploadAttachmentFiles(getView().getAttachmentTokens(), body).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Subscriber() {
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
                        if (data.error == 0) {
                            Map<String, String> uploadToken = new ArrayMap<>();
                            // For example, attachments with tokens "a1" and "b2" give tokenArray
                            // [a1, b2] and an "uploads" value of ["a1","b2"].
                            List<Attachment> attachments = data.data.attachments;
                            List<String> tokenArray = new ArrayList<String>();
                            // If the upload succeeds but lists no attachments, this branch is
                            // skipped: no ticket request and no view call follow.
                            if (attachments != null && !attachments.isEmpty()) {
                                for (int i = 0; i < attachments.size(); i++) {
                                    // Inserting at index i appends in order, because i counts up
                                    // from 0 along with the list's size.
                                    tokenArray.add(i, attachments.get(i).token);
                                }
                                uploadToken.put("uploads", new Gson().toJson(tokenArray));
                                // Writes into the map passed to submit and replaces any earlier
                                // "uploads" entry.
                                params.putAll(uploadToken);
                                // The ticket request starts only after a successful upload, and it
                                // carries the upload tokens in params.
                                submitWithoutUploads(params);
                            }
                        } else {
                            getView().showError(data.message);
                        }
                    }
                });
        subscriptions.add(s);
    }
}
