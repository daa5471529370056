/*
 * Loads one page of fee records for a house and turns the nested response into one flat list of
 * rows for a CostListView. loadCosts builds the request from the session's company code, the house
 * id and the page, cancels any earlier request, and runs the call on the I/O scheduler. Results
 * come back on the Android main thread. onNext either flattens the houses, time entries and bills
 * into header, bill and footer rows, or passes the server's error message to the view. The
 * subscription field is shared by loadCosts and detachView, so detaching cancels whatever request
 * is still pending.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyServiceControlCostType;
import com.belnevio.propertycommunity.data.model.response.ServiceControlCostHouseInfoData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlCostInfoData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlCostInfoItemData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlCostInfoTimeList;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class CostInfoPresenter extends BasePresenter<CostListView> {

    /**
     * Starts as an empty subscription so the first unsubscribe in loadCosts does nothing.
     * detachView sets it to null, which is why both places check for null before unsubscribing.
     */
    private Subscription subscription = Subscriptions.empty();
  
    private final ApiService apiService;

    @Inject
    public CostInfoPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Called when this presenter is not used anymore. Good place to unsubscribe
     * from any subscriptions that the presenter might still have in order
     * to prevent memory leaks.
     */
    @Override public void detachView() {
        super.detachView();
        if (subscription != null) {
            // Cancelling the pending request keeps its callbacks from reaching the view after
            // detach. Setting the field to null records that nothing is left to cancel.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override public void attachView(CostListView view) {
        super.attachView(view);
    }

  /**
   * 我的客服--缴费信息
   * @param houseId 房屋id
   * @param page 页码
   */
  public void loadCosts(String houseId, int page) {
    // The request carries the company code from the API service's session, plus the house id and
    // page number. It is built before any earlier request is cancelled.
    ObjectBaseData objectBaseData = RequestFactory.createCostInfoRequest(apiService.getSession().getCompanyCode(), houseId, page);
    // Only one cost request stays alive: a new call cancels the previous one, so an older page's
    // result is no longer delivered once a newer page is requested.
    if (subscription != null) {
        subscription.unsubscribe();
    }
    // The HTTP call runs on the I/O scheduler and the callbacks below run on the Android main
    // thread, so every view call happens on the UI thread.
    subscription = apiService.getServiceCostInfo(objectBaseData)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlCostInfoData, ListData>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // I/O failures get a connection-timeout message and HttpException gets a server-data
            // error message. Anything else falls back to the exception's own message.
            if(e instanceof IOException){
              getView().showError("连接超时，请检查网络是否连接");
            }else if(e instanceof HttpException){
              getView().showError("服务器数据错误");
            }else {
              getView().showError(e.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<ServiceControlCostInfoData, ListData> baseData) {
            // Comparing from the constant means a null result code takes the error branch instead
            // of throwing. Any code other than "0" sends the server's errormsg to the view.
            if ("0".equalsIgnoreCase(baseData.getHead().resultcode)) {
                // A success code with null data sends nothing to the view, neither a list nor an
                // error.
                if (baseData.getBody().getData() != null) {
                    ServiceControlCostInfoData costInfoData = baseData.getBody().getData();
                    // Flattens houses, then time entries, then bills into one list in which each
                    // row's type is "1" for a header, "0" for a bill and "2" for a footer. For
                    // example, one house with two time entries of three bills each gives 2 × (1 +
                    // 3 + 1) = 10 rows, in that nested order.
                    List<MyServiceControlCostType> costTypeList = new ArrayList<>();
                    for (ServiceControlCostHouseInfoData houseInfoData: costInfoData.result) {

                        List<ServiceControlCostInfoTimeList> timeList = houseInfoData.timeList;
                        for (ServiceControlCostInfoTimeList serviceControlCostInfoTimeList: timeList) {

                            //第一个item
                            MyServiceControlCostType costTypeHead = new MyServiceControlCostType();
                            costTypeHead.type = "1";
                            // Null or empty strings become "", so the row fields filled here are
                            // never null.
                            costTypeHead.houseinfo = TextUtils.isEmpty(houseInfoData.houseinfo)?"":houseInfoData.houseinfo;
                            costTypeHead.ymd = serviceControlCostInfoTimeList.ymd;
                            costTypeList.add(costTypeHead);

                            //中间数据的item
                            List<ServiceControlCostInfoItemData> billList = serviceControlCostInfoTimeList.billList;
                            for (ServiceControlCostInfoItemData billListItem: billList) {

                                MyServiceControlCostType costType = new MyServiceControlCostType();
                                costType.houseinfo = TextUtils.isEmpty(billListItem.houseinfo)?"":billListItem.houseinfo;
                                costType.type = "0";
                                costType.ymd = TextUtils.isEmpty(billListItem.ymd)?"":billListItem.ymd;
                                costType.fee = TextUtils.isEmpty(billListItem.fee)?"":billListItem.fee;
                                costType.item = TextUtils.isEmpty(billListItem.item)?"":billListItem.item;
                                costType.payTag = TextUtils.isEmpty(billListItem.payTag)?"":billListItem.payTag;
                                costTypeList.add(costType);
                            }

                            //footer
                            MyServiceControlCostType costTypeFooter = new MyServiceControlCostType();
                            // The footer carries only the house info. Its date, fee and item are
                            // left unset.
                            costTypeFooter.type = "2";
                            costTypeFooter.houseinfo = TextUtils.isEmpty(houseInfoData.houseinfo)?"":houseInfoData.houseinfo;
                            costTypeList.add(costTypeFooter);
                        }
                    }
                    // The whole flattened list goes to the view in one call, together with the
                    // arrearage value taken directly from the response data.
                    getView().showCostList(costTypeList, baseData.getBody().getData().arrearage);
                }
            }else{
              getView().showError(baseData.getHead().errormsg);
            }
          }
        });
    }
}
