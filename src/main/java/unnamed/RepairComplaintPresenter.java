/*
 * Loads paged repair and complaint records for a room through one request builder, with record
 * type "1" for repairs and "2" for complaints, and hands them to the RepairComplaintView as a
 * ListData list. Each kind keeps its own subscription, so the two can run side by side; a new load
 * of one kind cancels only its own earlier request, and detachView cancels both. Network work runs
 * on io and results arrive on the main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlComplaintData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlComplaintResultListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlRepairData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlRepairResultListData;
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

public class RepairComplaintPresenter extends BasePresenter<RepairComplaintView> {
  private final ApiService apiService;
  private Subscription repairSubscription;
  private Subscription complaintSubscription;

  @Inject
  public RepairComplaintPresenter(ApiService apiService) {
    this.apiService = apiService;
  }

  @Override public void detachView() {
    super.detachView();
    // Either field is still null if that kind was never loaded.
    if (repairSubscription != null) {
      repairSubscription.unsubscribe();
    }
    if (complaintSubscription != null) {
      complaintSubscription.unsubscribe();
    }
  }

  @Override public void attachView(RepairComplaintView view) {
    super.attachView(view);
  }

  /**
   * The page number and room id go straight into the request along with the user token.
   */
  public void loadRepairs(String roomId, int page) {
    ObjectBaseData request = RequestFactory.buildServiceRecordRequest(
        apiService.getUserToken(), page, roomId, "1");

    // A new call unsubscribes the earlier request before overwriting the field, so an earlier
    // reply cannot reach the view.
    if (repairSubscription != null) {
      repairSubscription.unsubscribe();
    }
    repairSubscription = apiService.getServiceRepairs(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlRepairData, ListData>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable throwable) {
            // Maps IOException to the connection-timeout text, Retrofit's HttpException to the
            // server-data-error text, and anything else to its own message.
            if (throwable instanceof IOException) {
              getView().showError("连接超时，请检查网络是否连接");
            } else if (throwable instanceof HttpException) {
              getView().showError("服务器数据错误");
            } else {
              getView().showError(throwable.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<ServiceControlRepairData, ListData> repairBaseData) {
            // Success needs resultcode "0"; a null result then sends nothing to the view, while a
            // failure code shows errormsg.
            if ("0".equals(repairBaseData.getHead().resultcode)) {
              ServiceControlRepairData repairData = repairBaseData.getBody().getData();

              if (repairData.result != null) {
                // Copies into a List<ListData> because a list typed with the subtype cannot be
                // passed where List<ListData> is expected.
                List<ListData> listData = new ArrayList<>();
                for (ServiceControlRepairResultListData resultData : repairData.result) {
                  listData.add(resultData);
                }

                // A null or empty counta or countb becomes "", e.g. a null counta arrives as an
                // empty part1; the header flag is always true here.
                getView().showRecords(listData,
                    TextUtils.isEmpty(repairData.counta) ? "" : repairData.counta,
                    TextUtils.isEmpty(repairData.countb) ? "" : repairData.countb, true);
              }
            } else {
              getView().showError(repairBaseData.getHead().errormsg);
            }
          }
        });
  }

  public void loadComplaints(String roomId, int page) {
    ObjectBaseData request = RequestFactory.buildServiceRecordRequest(
        apiService.getUserToken(), page, roomId, "2");

    // Cancels an earlier complaint request before replacing it, so only the newest page can reach
    // the view.
    if (complaintSubscription != null) {
      complaintSubscription.unsubscribe();
    }
    complaintSubscription = apiService.getServiceComplaints(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlComplaintData, ListData>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable throwable) {
            if (throwable instanceof IOException) {
              getView().showError("连接超时，请检查网络是否连接");
            } else if (throwable instanceof HttpException) {
              getView().showError("服务器数据错误");
            } else {
              getView().showError(throwable.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<ServiceControlComplaintData, ListData> complaintData) {
            if ("0".equals(complaintData.getHead().resultcode)) {
              ServiceControlComplaintData data = complaintData.getBody().getData();

              if (data.result != null) {
                List<ListData> listData = new ArrayList<>();
                for (ServiceControlComplaintResultListData resultData : data.result) {
                  listData.add(resultData);
                }

                // Complaints carry no counts, so both count parts are passed empty.
                getView().showRecords(listData, "", "", true);
              }
            } else {
              getView().showError(complaintData.getHead().errormsg);
            }
          }
        });
  }
}
