/*
 * Sends a complaint reply with its images and reports success or an error message to a
 * ComplainSubmitView. The raw response body is read as text and parsed as JSON, and the head's
 * resultcode decides between showSuccess and showError. Only one subscription field is kept, so
 * each submit replaces the last one and detachView unsubscribes only the newest.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplainSubmitPresenter extends BasePresenter<ComplainSubmitView> {

    private final ApiService apiService;


    /**
     * Holds the latest request only. It stays null until the first submitComplain, which is why
     * detachView checks it.
     */
    private Subscription subscription;

    @Inject
    public ComplainSubmitPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void detachView() {
        super.detachView();
        AppLogger.logDebug("detachView");
        // The null check covers a detach that happens before any submit.
        if (subscription != null)
            subscription.unsubscribe();

    }


    @Override
    public void attachView(ComplainSubmitView mvpView) {
        super.attachView(mvpView);
    }


    public void submitComplain(String assignedId, String reply, String images) {


        // All three values go to the API as given. The request runs on the io scheduler and its
        // callbacks run on the main thread.
        subscription = apiService.submitComplain(assignedId, reply, images)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            // An IOException, such as a timeout, maps to the fixed connection
                            // message and an HttpException to the server-data message; other
                            // errors pass their own message.
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        handleResult(response);
                    }


                    public void handleResult(ResponseBody response) {
                        String resultCode, errormsg;
                        try {
                            String s;

                            // string() reads the whole body once. It is logged before parsing so
                            // the raw reply can be checked.
                            s = response.string();
                            AppLogger.logDebug(s);

                            JSONObject jsonObjectRoot = new JSONObject(s);
                            // If the root lacks "head" or the head lacks "resultcode", no view
                            // method is called. For example,
                            // {"head":{"resultcode":"0","errormsg":""}} calls showSuccess, while
                            // resultcode "3" with errormsg "busy" calls showError("busy").
                            if (jsonObjectRoot.has("head")) {

                                // The head value is read as text and then parsed again as its own
                                // object.
                                String head = jsonObjectRoot.getString("head");
                                JSONObject jsonObject = new JSONObject(head);
                                if (jsonObject.has("resultcode")) {
                                    resultCode = jsonObject.getString("resultcode");
                                    // errormsg must exist whenever resultcode does. Otherwise
                                    // getString throws and the view is shown a data error.
                                    errormsg = jsonObject.getString("errormsg");

                                    if ("0".equals(resultCode)) {
                                        getView().showSuccess();
                                    } else {
                                        getView().showError(errormsg);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any read or parse failure is printed and reported to the view
                            // as a data error.
                            e.printStackTrace();
                            getView().showError("服务器数据错误");
                        }
                    }
                });

    }

}
