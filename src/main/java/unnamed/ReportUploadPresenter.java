/*
 * Handles two requests for a ReportUploadView. uploadPictures sends the picture strings plus the
 * stored company code through PropertyApi, parses the raw JSON reply by hand and passes the
 * picture list to showUploadedPictures. commitReport sends data through ApiService.getObjectList
 * and passes the returned post id to showPostId. Both run on the I/O scheduler with main-thread
 * callbacks, and each keeps its own Subscription so detachView can cancel both.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.ObjetData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportUploadPresenter extends BasePresenter<ReportUploadView> {

    private final ApiService apiService;
    @Inject
    PropertyApi uploader;
    @Inject
    PropertyPreferences dataManager;

    private Subscription uploadSubscription;
    private Subscription commitSubscription;

    @Inject
    public ReportUploadPresenter(ApiService apiService) {
        this.apiService = apiService;
    }


    @Override
    public void detachView() {
        // Unsubscribing both requests stops any pending upload or commit callback from reaching
        // the view.
        super.detachView();
        if (commitSubscription != null) {
            commitSubscription.unsubscribe();
        }
        if(uploadSubscription!=null) uploadSubscription.unsubscribe();
    }

    public void commitReport(ObjectBaseData data) {
        checkViewAttached();
        commitSubscription = apiService.getObjectList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    // Every failure, including network and HTTP errors, shows e.getMessage()
                    // directly, which can be null.
                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    private void handleResponse(BaseData<ObjetData, ListData> data) {
                        // On resultcode "0" the post id comes from body.getData(); any other code
                        // shows the server's errormsg from the head.
                        if (data.getHead().resultcode.equals("0")) {
                            getView().showPostId(data.getBody().getData().getPostId());
                        } else {
                            getView().showError(data.getHead().errormsg);
                        }
                    }

                    @Override
                    public void onNext(Object basedata) {
                        handleResponse((BaseData<ObjetData, ListData>) basedata);
                    }
                });
    }

    public void uploadPictures(List<String> picList) {
        for(String item:picList)AppLogger.logDebug("picList---->"+item);
        checkViewAttached();

        HashMap<String, String> keyValues = new HashMap<String, String>();
        // dataManager here and uploader below are @Inject fields, so calling this on a presenter
        // that was constructed but not member-injected throws NullPointerException.
        AppLogger.logDebug("companyCode--->"+dataManager.getCompanyCode());
        // The company code is the single extra key/value pair sent beside the pictures;
        // RequestFactory combines both into one RequestBody.
        keyValues.put("companyCode", dataManager.getCompanyCode());
        RequestBody body = RequestFactory.createRequestBody(picList, keyValues);
        uploadSubscription = uploader.uploadPostPic(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug(e.getMessage());
                        AppLogger.logDebug("上传失败！");
                        // Same mapping as in the other presenters: transport failures and non-2xx
                        // HttpException get fixed texts, and other errors get their own message,
                        // after both are logged.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    private void handleResponse(ResponseBody data) {
                        String jsonResults;
                        try {
                            // ResponseBody.string() reads the whole body into memory and closes
                            // it, so the body can be read only once.
                            jsonResults = data.string();
                            JSONObject jsonObject = new JSONObject(jsonResults);
                            // The JSON is walked step by step: head must exist and carry
                            // resultcode "0", then body must contain list. If any step is missing,
                            // nothing is sent to the view and no error is shown.
                            if (jsonObject.has("head")){
                                // getString returns the nested object as text, which is then
                                // parsed again into its own JSONObject.
                                String head = jsonObject.getString("head");
                                JSONObject headObject = new JSONObject(head);
                                if(headObject.has("resultcode") && "0".equals(headObject.getString("resultcode"))){
                                    AppLogger.logDebug("上传成功");
                                    if(jsonObject.has("body")){
                                        String body = jsonObject.getString("body");
                                        JSONObject bodyObject = new JSONObject(body);
                                        if(bodyObject.has("list")){
                                            String list = bodyObject.getString("list");
                                            Gson gson = new Gson();
                                            // Gson needs the TypeToken subclass to keep the
                                            // generic element type; with a plain List.class the
                                            // entries would not become MyReportCommitPictureData.
                                            List<MyReportCommitPictureData> picList = gson.fromJson(list, new TypeToken<List<MyReportCommitPictureData>>(){}.getType());
                                            getView().showUploadedPictures(picList);
                                        }
                                    }
                            }

                        }
                        } catch (Exception e) {
                            // Read and parse errors end here: they are printed, and the view
                            // receives an error.
                            e.printStackTrace();
                            getView().showError("服务器数据错误");
                        }
                    }
                    @Override
                    public void onNext(Object basedata) {
                        handleResponse((ResponseBody)basedata);
                    }
                });

    }

    @Override
    public void attachView(ReportUploadView view) {
        super.attachView(view);
    }

}
