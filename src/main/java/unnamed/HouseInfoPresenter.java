/*
 * Looks up the houses tied to a phone number and reports them to an attached HouseListView.
 * searchHouseByTel runs the request on an IO thread and delivers the result on the main thread. It
 * keeps the Subscription so that detachView can cancel it. A result code of "0" with a non-empty
 * list shows the list; every other outcome goes to showHouseError.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseInfoPresenter extends BasePresenter<HouseListView> {

    private final ApiService apiService;
    /**
     * Holds only the latest search. Calling searchHouseByTel again replaces it, so detachView
     * cancels only that one.
     */
    private Subscription subscription;

    @Inject
    public HouseInfoPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Stays null until a search has been started.
        if (subscription != null) {
            subscription.unsubscribe();
        }

    }


    public void searchHouseByTel(String tel) {
        AppLogger.logDebug("getHouseInfoByTel .....");
        // subscribeOn puts the request on the IO scheduler, and observeOn delivers the callbacks
        // on the main thread, so the view methods run on the UI thread.
        subscription = apiService.getTokenByCodeAlt(tel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException (network failure) and HttpException (non-2xx response) each
                        // get a fixed message. Any other error shows the exception's own message.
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
                        // Comparing as "0".equals means a null resultcode does not throw; it takes
                        // the else branch and shows errormsg.
                        if ("0".equals(baseData.getHead().resultcode)) {
                            List<HashMap<String, String>> houseList = baseData.getBody().getList();
                            // A successful reply with an empty list is reported as an error with a
                            // fixed no-house message, not as an empty list.
                            if (!houseList.isEmpty()) {
                                getView().showHouseList(houseList);

                            } else {
                                getView().showHouseError("没有找到房产");
                            }

                        } else {
                            getView().showHouseError(baseData.getHead().errormsg);
                        }

                    }
                });
    }
}
