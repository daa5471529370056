/*
 * Drives a repair submission screen through three independent server calls. submitRepair posts the
 * repair form, loadHouseInfo looks up houses by phone number, and uploadPictures sends image data
 * and reads back a picture list. Each call runs on the IO scheduler and reports on the main thread
 * to the attached RepairSubmitView. Each also stores its Subscription in the single subscription
 * field, which detachView cancels.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ObjetData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairSubmitPresenter extends BasePresenter<RepairSubmitView> {

    private final ApiService apiService;
    PropertyApi localStore;
    @Inject
    PropertyPreferences userInfo;
    /**
     * Shared by all three calls. Starting one replaces the reference to the previous one, so
     * detachView cancels only the most recent call.
     */
    private Subscription subscription;

    @Inject
    public RepairSubmitPresenter(ApiService apiService, PropertyApi propertyApi) {
        this.apiService = apiService;
        localStore = localStore;
    }

    @Override
    public void detachView() {
        super.detachView();

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * A result code of "0" shows the repair id from body.data; any other code shows the server's
     * errormsg.
     */
    public void submitRepair(ObjectBaseData data) {
        subscription = apiService.getObjetData(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ObjetData,ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including network and HTTP errors, shows the raw
                        // exception message.
                        getView().showSubmitError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ObjetData,ListData> baseData) {
                        if (baseData.getHead().resultcode.equals("0")) {
                            getView().showRepairSubmitted(baseData.getBody().getData().getRepairid());
                        }else {

                            getView().showSubmitError(baseData.getHead().errormsg);
                        }

                    }
                });
    }

    public void loadHouseInfo(String tel) {
        subscription = apiService.getTokenByCodeAlt(tel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network failures and HTTP errors get fixed messages; any other error
                        // shows its own message.
                        if (e instanceof IOException) {
                            getView().showHouseError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {

                            getView().showHouseError("服务器数据错误");
                        } else {

                            getView().showHouseError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<Data, HashMap<String, String>> baseData) {

                        if ("0".equals(baseData.getHead().resultcode)) {
                            List<HashMap<String, String>> houseList = baseData.getBody().getList();
                            // When the code is "0" and the list is empty, no view method is
                            // called, unlike in HouseInfoPresenter, which reports an error.
                            if (!houseList.isEmpty()) {
                                getView().showHouses(houseList);
                            }
                        } else {
                            getView().showHouseError(baseData.getHead().errormsg);
                        }

                    }
                });

    }

    public void uploadPictures(RequestBody body) {
        subscription = apiService.uploadBody(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any failure of the upload itself shows the generic picture error, with
                        // no message.
                        getView().showPicUploadError();
                    }

                    @Override
                    public void onNext(ResponseBody body) {

                        try {
                            // ResponseBody.string() reads the whole body, and it can be read only
                            // once.
                            String response = body.string();
                            // An accepted reply looks like
                            // {"head":{"resultcode":"0"},"body":{"data":{"picList":[...]}}}. Each
                            // level is read with getString and parsed again, which works whether
                            // the nested value is a JSON object or a string that holds JSON.
                            JSONObject object = new JSONObject(response);
                            // If head or resultcode is missing, no view method is called.
                            if (object.has("head")) {
                                String head = object.getString("head");
                                JSONObject headObj = new JSONObject(head);
                                if (headObj.has("resultcode")) {
                                    // Only a resultcode other than "0" triggers
                                    // showPicUploadError. With code "0", a missing body, data or
                                    // picList calls nothing.
                                    if ("0".equals(headObj.getString("resultcode"))) {
                                        if (object.has("body")) {
                                            String bodyStr = object.getString("body");
                                            JSONObject obj = new JSONObject(bodyStr);
                                            if (obj.has("data")) {
                                                String data = obj.getString("data");
                                                JSONObject data1 = new JSONObject(data);
                                                if (data1.has("picList")) {
                                                    String picList = data1.getString("picList");
                                                    Gson gson = new Gson();
                                                    // Gson maps picList into a list of string maps; an
                                                    // empty list shows nothing.
                                                    List<Map<String, String>> list = gson.fromJson(picList,
                                                            new TypeToken<List<Map<String, String>>>() {
                                                            }.getType());
                                                    if (!list.isEmpty()) {
                                                        getView().showPictures(list);
                                                    }
                                                }

                                            }
                                        }
                                    }else{
                                        getView().showPicUploadError();
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // JSON and IO failures here are only printed; the view is not told.
                            e.printStackTrace();
                        }


                    }
                });

    }

    @Override
    public void attachView(RepairSubmitView mvpView) {
        // Adds nothing beyond the base attachView.
        super.attachView(mvpView);

    }
}
