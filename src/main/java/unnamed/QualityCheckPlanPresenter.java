/*
 * Loads quality-check plans and staff lists for the attached QualityCheckPlanView. queryPlans
 * reads stored plans first and, only when none come back, builds a server request and calls
 * loadPlans. loadPlans fetches plans, can delete the stored ones for the current staff and
 * company, saves the new list and shows it sorted by planComparator. loadStaffList and
 * loadPlanDetail fetch from the server and pass the result straight to the view. Each load keeps
 * its Subscription in a field so detachView and cancelSubscriptions can stop it; work runs on the
 * io scheduler and results arrive on the Android main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.StaffData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 质检计划逻辑实现层
 *
 */

public class QualityCheckPlanPresenter extends BasePresenter<QualityCheckPlanView> {
  /**
   * Source for the server calls and for the stored-plan queries, counts and deletes.
   */
  private final ApiService checkRepository;
  /**
   * This field and repository are set by field injection after the constructor returns, so they
   * are null inside the constructor.
   */
  @Inject
  PropertyPreferences preferences;
  @Inject
  LocalDataDao repository;
  /**
   * Each subscription field holds the latest call of one kind; a new call replaces the reference
   * without stopping the previous one.
   */
  private Subscription listSubscription;

  private Subscription staffSubscription;
  private Subscription planSubscription;
  private Subscription detailSubscription;
  private Subscription saveSubscription;

  private PlanComparator planComparator = new PlanComparator();

  @Inject
  public QualityCheckPlanPresenter(ApiService checkRepository) {
    this.checkRepository = checkRepository;
  }

  @Override
  public void attachView(QualityCheckPlanView view) {
    super.attachView(view);
  }

  @Override
  public void detachView() {
    super.detachView();
    // Stops all five chains so their callbacks no longer call getView() once the view is detached.
    if (saveSubscription != null) {
      saveSubscription.unsubscribe();
    }
    if (listSubscription != null) {
      listSubscription.unsubscribe();
    }
    if (staffSubscription != null) {
      staffSubscription.unsubscribe();
    }
    if (planSubscription != null) {
      planSubscription.unsubscribe();
    }
    if (detailSubscription != null) {
      detailSubscription.unsubscribe();
    }
  }

  /**
   * Runs synchronously on the calling thread, unlike the load methods.
   */
  public int countPlans(String staffId, String companyCode) {
    return checkRepository.countQualityCheckPlans(staffId, companyCode);
  }

  public int countPlanItems(String staffId, String companyCode){
    return checkRepository.countQualityCheckPlanItems(staffId,companyCode);
  }

  public void loadPlans(ObjectBaseData postData, boolean clean) {
    checkViewAttached();
    // The request runs on the io scheduler and every callback below runs on the main thread, so
    // the view can be updated directly.
    planSubscription = checkRepository.getQualityCheckPlan(postData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<BaseData<Data, QualityCheckPlanData>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                // IOException covers connection failures and gets a network-check message;
                // HttpException, a non-success HTTP reply, gets a server-data message; anything
                // else shows its own message.
                if (e instanceof IOException) {
                  getView().showMessage("网络错误请检查网络是否连接");
                } else if (e instanceof HttpException) {
                  getView().showMessage("服务器数据错误");
                } else {
                  getView().showMessage(e.getMessage());
                }
              }

              @Override
              public void onNext(BaseData<Data, QualityCheckPlanData> qualityCheckPlanDataBaseData) {
                // With clean set, stored plans for the staff id and company code held in
                // preferences are deleted before the new list is saved; queryPlans passes false,
                // which skips the delete.
                if (clean) {
                  checkRepository.deleteQualityCheckPlans(
                          preferences.getStaffId(),
                          preferences.getCompanyCode());
                }
                // 保存数据
                saveSubscription = repository.saveQualityCheckPlans(qualityCheckPlanDataBaseData.getBody().getList(),
                        preferences.getStaffId(),
                        preferences.getCompanyCode(), "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<List<QualityCheckPlanData>>() {
                          @Override
                          public void onCompleted() {
                          }

                          @Override
                          public void onError(Throwable e) {
                            getView().showMessage(e.getMessage());
                          }

                          @Override
                          public void onNext(List<QualityCheckPlanData> qualityCheckPlanDatas) {
                            // Sorting happens only on this path; plans read locally in queryPlans
                            // are shown in the order they come back.
                            Collections.sort(qualityCheckPlanDatas, planComparator);
                            getView().showPlans(qualityCheckPlanDatas);
                          }
                        });
              }
            });
  }

  public void queryPlans(String staffId, String companyCode, String cycleType, String progress, String status) {
    checkViewAttached();
    // Arguments go in the order company code, staff id, cycle type.
    listSubscription = checkRepository.queryQualityCheckPlans(companyCode, staffId, cycleType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<List<QualityCheckPlanData>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                getView().showMessage(e.getMessage());
              }

              @Override
              public void onNext(List<QualityCheckPlanData> qualityCheckPlanDatas) {
                AppLogger.logDebug("qualityCheckPlanDatas.size------->" + qualityCheckPlanDatas.size());
                // An empty local result falls back to the server; that request takes company code,
                // staff id and staff code from preferences, not from the staffId and companyCode
                // arguments.
                if (qualityCheckPlanDatas.isEmpty()) {
                  // 本地数据库无数据向服务器进行请求
                  ObjectBaseData postData = RequestFactory.buildQualityCheckPlanRequest(
                          preferences.getCompanyCode(),
                          preferences.getStaffId(),
                          preferences.getStaffCode(),
                          String.valueOf(cycleType),
                          progress,
                          status);
                  loadPlans(postData,false);
                } else {
                  getView().showPlans(qualityCheckPlanDatas);
                }
              }
            });
  }

  public void loadStaffList(ObjectBaseData postData) {
    checkViewAttached();
    staffSubscription = checkRepository.getStaffs(postData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<BaseData<Data, StaffData>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                getView().showMessage(e.getMessage());
              }

              @Override
              public void onNext(BaseData<Data, StaffData> dataStaffDataBaseData) {
                // The body list is passed on as is, with no caching or sorting.
                getView().showStaffList(dataStaffDataBaseData.getBody().getList());
              }
            });
  }

  public void loadPlanDetail(ObjectBaseData postData) {
    checkViewAttached();
    // Same server call as loadPlans, but the body list is only displayed, with no save, delete or
    // sort.
    detailSubscription = checkRepository.getQualityCheckPlan(postData)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<BaseData<Data, QualityCheckPlanData>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                getView().showMessage(e.getMessage());
              }

              @Override
              public void onNext(BaseData<Data, QualityCheckPlanData> qualityCheckPlanDataBaseData) {
                getView().showPlans(qualityCheckPlanDataBaseData.getBody().getList());
              }
            });
  }

  /**
   * Stops only the staff, plan and detail calls; unlike detachView, it leaves the list query and
   * any save running.
   */
  public void cancelSubscriptions() {
    if (staffSubscription != null) {
      staffSubscription.unsubscribe();
    }
    if (planSubscription != null) {
      planSubscription.unsubscribe();
    }
    if (detailSubscription != null) {
      detailSubscription.unsubscribe();
    }
  }
}
