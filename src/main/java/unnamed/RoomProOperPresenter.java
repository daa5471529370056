/*
 * Three request methods each build a request with RequestFactory, run it on the io scheduler and
 * pass results to the view. All three store their subscription in one shared field, so only the
 * latest request is unsubscribed when the view detaches. loadCheckProblem and submitForm call
 * checkViewAttached first, while loadList does not. Only loadList reports failures to the view,
 * through showError; the other two only log them.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for RoomProOperView. It sends requests through ApiService and delivers the
 * results to the view on the Android main thread.
 */
public class RoomProOperPresenter extends BasePresenter<RoomProOperView> {

    private final ApiService service;
    /**
     * Holds only the most recent request. A new call overwrites it without unsubscribing the
     * earlier one, which keeps running and can still deliver to the view.
     */
    private Subscription subscription;

    @Inject
    public RoomProOperPresenter(ApiService service) {
        this.service = service;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null if no request has been made yet. Unsubscribing stops further callbacks
        // from the latest request.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void attachView(RoomProOperView mvpView) {
        super.attachView(mvpView);

    }

    public void loadCheckProblem(Map<String, String> params){
        // Checks that a view is attached before the request starts.
        checkViewAttached();
        ObjectBaseData data = RequestFactory.createObjectData(params);
        // observeOn delivers callbacks on the main thread and subscribeOn runs the call on io. In
        // RxJava 1, the order of these two calls does not change that.
        subscription = service.getCheckProblems(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<CheckProblem, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("RoomProOperPre","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("RoomProOperPre","onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseData<CheckProblem, ListData> data) {
                        // Passes the body's data, a CheckProblem, to the view. onError and
                        // onCompleted only log, so the view gets nothing on failure.
                        RoomProOperPresenter.this.getView().showCheckProblem(data.getBody().getData());
                    }
                });
    }


    /**
     * Builds a raw RequestBody from an id and a value list. The response comes back as a
     * ResponseBody that is parsed by hand below.
     */
    public void loadList(String id, List<String> vals){
        RequestBody params = RequestFactory.createListBody(id, vals);
        subscription = service.submitBody(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors reach the view as showError.
                        RoomProOperPresenter.this.getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body at once, and an OkHttp body can be
                            // read only once.
                            String answerStr = responseBody.string();
                            JSONObject jsonObject = new JSONObject(answerStr);
                            // Missing head, resultcode, body or list keys end handling silently.
                            // head and body are read as strings and parsed again. A parse failure
                            // falls to the catch, which prints it and calls showError.
                            if(jsonObject.has("head")){
                                String head = jsonObject.getString("head");
                                JSONObject headO = new JSONObject(head);
                                if(headO.has("resultcode")){
                                    String rsc = headO.getString("resultcode");
                                    // Only resultcode "0" counts as success. Any other value, such
                                    // as "1", calls showError.
                                    if("0".equals(rsc)){
                                        if(jsonObject.has("body")){
                                            String body = jsonObject.getString("body");
                                            JSONObject bodyO = new JSONObject(body);
                                            if(bodyO.has("list")){
                                                String list = bodyO.getString("list");
                                                Gson gson = new Gson();
                                                // Gson turns the list string into string maps. For
                                                // example, [{"name":"A"}] becomes one map with key
                                                // name and value A.
                                                List<Map<String, String>> ans = gson.fromJson(list, new TypeToken<List<Map<String, String>>>(){}.getType());
                                                // A null or empty list sends nothing to the view,
                                                // neither showList nor showError.
                                                if(ans != null && !ans.isEmpty()){
                                                    RoomProOperPresenter.this.getView().showList(ans);
                                                }
                                            }
                                        }
                                    }else{
                                        RoomProOperPresenter.this.getView().showError();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RoomProOperPresenter.this.getView().showError();
                        }
                    }
                });
    }

    public void submitForm(Map<String, String> params) {
        checkViewAttached();
        // The form fields travel as an ObjectBaseData built from the params map.
        ObjectBaseData data = RequestFactory.createObjectData(params);
        subscription = service.getDataList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("RoomProOperPre", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("RoomProOperPre", "onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> data) {
                        // Success means resultcode "0" in the parsed head. Any other code is
                        // ignored, and the view gets no message.
                        if ("0".equals(data.getHead().resultcode)) {
                            RoomProOperPresenter.this.getView().showSubmitSuccess();
                        }
                    }
                });
    }
}
