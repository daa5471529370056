/*
 * Drives the report commit screen: it loads a report's detail and pictures, withdraws a report,
 * and uploads picture files, showing results on an attached ReportCommitView. Each request runs on
 * the RxJava IO scheduler with callbacks on the Android main thread, and errors are mapped to
 * user-facing text in the same way for all three calls. submitReport and withdrawReport store
 * their subscription in the same field, uploads use a separate one, and detachView cancels
 * whatever those two fields hold. Uploads need the injected userSession and uploadApi to be set
 * before they are called.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.ReportDetailData;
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

public class ReportCommitPresenter extends BasePresenter<ReportCommitView> {

    private final ApiService apiService;
    /**
     * reportSubscription holds whichever of submitReport or withdrawReport last ran;
     * uploadSubscription holds the latest upload.
     */
    private Subscription reportSubscription, uploadSubscription;
    @Inject
    PropertyPreferences userSession;
    @Inject
    PropertyApi uploadApi;

    @Inject
    public ReportCommitPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(ReportCommitView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each field is checked for null on its own because either kind of request may never have
        // been started.
        if (reportSubscription != null) reportSubscription.unsubscribe();
        if (uploadSubscription != null) uploadSubscription.unsubscribe();
    }

    public void submitReport(ObjectBaseData param) {
        checkViewAttached();
        reportSubscription = apiService.getReportDetail(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ReportDetailData, MyReportCommitPictureData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException means no reply arrived (no network or a timeout);
                        // HttpException is what Retrofit raises for a non-2xx status; anything
                        // else shows its raw message.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ReportDetailData, MyReportCommitPictureData> data) {
                        // Only a head resultcode of "0" with non-null detail data reaches the
                        // view; any other reply ends here without telling it.
                        if (data.getHead().resultcode.equals("0")) {
                            if (data.getBody().getData() != null) {
                                AppLogger.logDebug("showReport...........");
                                // Detail and pictures come from the same body: getData gives the
                                // report, getList its pictures.
                                getView().showReportDetail(data.getBody().getData(), data.getBody().getList());
                            }
                        }
                    }
                });
    }

    public void withdrawReport(ObjectBaseData param) {
        checkViewAttached();
        // Shares reportSubscription with submitReport; detachView cancels only the most recently
        // assigned of the two.
        reportSubscription = apiService.getListItems(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<com.belnevio.propertycommunity.data.model.base.Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> data) {
                        // A resultcode of "0" counts as success; otherwise the head's errormsg
                        // text is shown as is.
                        if (data.getHead().resultcode.equals("0")) {
                            getView().showSuccess();
                        } else {
                            getView().showError(data.getHead().errormsg);
                        }
                    }
                });
    }

    public void uploadPictures(List<String> param) {
        // Logs each path for debugging; a null list throws NullPointerException here before
        // anything else runs.
        for (String pic : param) {
            AppLogger.logDebug("picList---->" + pic);
        }
        checkViewAttached();
        // Extra form fields sent alongside the pictures; only companyCode is set, read from the
        // saved user preferences.
        HashMap<String, String> params = new HashMap<>();
        AppLogger.logDebug("companyCode--->"+userSession.getCompanyCode());
        params.put("companyCode", userSession.getCompanyCode());

        RequestBody body = RequestFactory.buildPictureRequestBody(param, params);
        uploadSubscription = uploadApi.uploadPostPic(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug(e.getMessage());
                        AppLogger.logDebug("上传失败！");
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody data) {
                        String str;
                        try {
                            // string() reads the whole body into memory and closes it, so it can
                            // be called only once per response.
                            str = data.string();
                            JSONObject getString = new JSONObject(str);
                            // Expected shape: {head:{resultcode:"0"}, body:{list:[...]}}. The head
                            // and body values are read as text and then parsed again as objects.
                            if (getString.has("head")) {
                                String head = getString.getString("head");
                                JSONObject jsonObject = new JSONObject(head);
                                if (jsonObject.has("resultcode")) {
                                    // When any expected key is missing or resultcode is not "0",
                                    // onNext ends without notifying the view.
                                    if ("0".equals(jsonObject.getString("resultcode"))) {
                                        AppLogger.logDebug("上传成功");
                                        if (getString.has("body")) {
                                            String body = getString.getString("body");
                                            JSONObject picture = new JSONObject(body);
                                            if (picture.has("list")) {
                                                String list = picture.getString("list");
                                                Gson gson = new Gson();
                                                // The TypeToken subclass keeps the generic
                                                // List<MyReportCommitPictureData> type at runtime,
                                                // so Gson builds typed elements rather than maps.
                                                List<MyReportCommitPictureData> myReportCommitPictureDataList = gson.fromJson(list, new TypeToken<List<MyReportCommitPictureData>>() {
                                                }.getType());
                                                getView().showPictures(myReportCommitPictureDataList);
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure, including malformed JSON, is printed and the
                            // view is shown an error.
                            e.printStackTrace();
                            getView().showError("服务器数据错误");
                        }
                    }
                });
    }

}
