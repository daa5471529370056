/*
 * Loads the grab-order list and checks whether a repair order was taken, pushing results to an
 * attached GrabListView. Each public call requires an attached view. It runs an ApiService
 * observable on the io scheduler and delivers the result on the main thread. A result code of "0"
 * counts as success, and any other code carries an errormsg. Two subscription fields track the
 * list request and the flag request, and detachView unsubscribes both so that no callback reaches
 * a detached view.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabOrderPresenter extends BasePresenter<GrabListView> {
    private final ApiService repository;
    /**
     * Each list load cancels the previous list request before overwriting this field.
     */
    private Subscription grabSubscription;
    /**
     * Holds the request started by checkRepairFlag so detachView can cancel it.
     */
    private Subscription flagSubscription;

    @Inject
    public GrabOrderPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(GrabListView grabListView) {
        super.attachView(grabListView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (null != grabSubscription) {
            grabSubscription.unsubscribe();
        }

        if (null != flagSubscription) {
            flagSubscription.unsubscribe();
        }
    }

    /**
     * Requests the list with an empty keyword; isBuding is passed through unchanged. Results go to
     * handleData, which also shows non-zero result codes.
     */
    public void loadGrabList(int isBuding) {
        checkViewAttached();
        if (null != grabSubscription) {
            grabSubscription.unsubscribe();
        }
        grabSubscription = repository.getGrabList(isBuding, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, GrabListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers network failures such as timeouts and is tested
                        // first. Retrofit's HttpException covers non-2xx responses, and any other
                        // error shows its own message.
                        if (e instanceof IOException) {
                            getView().showInfo("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showInfo("服务器数据错误");
                        } else {
                            getView().showInfo(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, GrabListData> result) {
                        handleData(result);
                    }
                });
    }

    /**
     * Same flow as loadGrabList, but it sends the caller's keyword and hands results to
     * handleKeywordData.
     */
    public void loadGrabListWithKeyword(int isBuding, String keyword) {
        checkViewAttached();
        if (null != grabSubscription) {
            grabSubscription.unsubscribe();
        }
        grabSubscription = repository.getGrabList(isBuding, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, GrabListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getView().showInfo("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showInfo("服务器数据错误");
                        } else {
                            getView().showInfo(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, GrabListData> result) {
                        handleKeywordData(result);
                    }
                });
    }

    /**
     * Shows the list on result code "0" and otherwise shows the header's errormsg. A null or empty
     * body list becomes a fresh empty ArrayList, so showGrabList gets a non-null list from here.
     * For example, a body whose list is null yields showGrabList with an empty list.
     */
    private void handleData(BaseData<Data, GrabListData> result) {
        // Putting the constant first means a null resultcode is treated as a failure rather than
        // throwing.
        if ("0".equals(result.getHead().resultcode)) {
            List<GrabListData> grabListDatas = result.getBody().getList();
            if (null == grabListDatas || grabListDatas.isEmpty()) {
                // body data is empty
                getView().showGrabList(new ArrayList<GrabListData>());
            } else {
                getView().showGrabList(grabListDatas);
            }

        } else {
            getView().showInfo(result.getHead().errormsg);
        }
    }

    // a failed result code is not reported to the view here
    private void handleKeywordData(BaseData<Data, GrabListData> result) {
        if ("0".equals(result.getHead().resultcode)) {
            List<GrabListData> grabListDatas = result.getBody().getList();
            if (null == grabListDatas || grabListDatas.isEmpty()) {
                getView().showGrabList(new ArrayList<GrabListData>());
            } else {
                getView().showGrabList(grabListDatas);
            }
        }
    }

    /**
     * Asks the server about one repair order by id and reports through showMessage or showError.
     * Unlike the list loads, it uses showError for network failures too.
     */
    public void checkRepairFlag(String repairId) {
        checkViewAttached();
        // Starts a new request without touching any earlier flagSubscription.
        flagSubscription = repository.getStaffInfo(repairId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ObjectBaseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(ObjectBaseData objectBaseData) {
                        handleData(objectBaseData);
                    }
                });
    }

    /**
     * Overloads the list handler by parameter type. The body data is read as a string map: flag
     * "1" passes the map's repairid to showMessage, "0" shows one fixed error, and any other
     * non-empty flag shows another. An empty or missing flag, or empty data, shows nothing.
     */
    private void handleData(ObjectBaseData objectBaseData) {
        if ("0".equals(objectBaseData.getHead().resultcode)) {
            // The body's data arrives untyped and is read here as string keys to string values.
            Map<String, String> data = (Map<String, String>) objectBaseData.getBody().getData();
            if (null != data && !data.isEmpty()) {
                String repairId = data.get("repairid");
                String flag = data.get("flag");
                if (!TextUtils.isEmpty(flag)) {
                    if ("1".equals(flag)) {
                        // success
                        getView().showMessage(repairId);
                    } else if ("0".equals(flag)) {
                        // robbed
                        getView().showError("工单已被抢");
                    } else {
                        // order has been time out
                        getView().showError("该工单已超时");
                    }
                }
            }
        } else {
            getView().showError(objectBaseData.getHead().errormsg);
        }
    }
}
