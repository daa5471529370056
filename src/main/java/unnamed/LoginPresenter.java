/*
 * Drives sign-in and menu-permission loading for a LoginView. login sends the credentials through
 * ApiService on an IO thread; on the main thread it either reports an error to the view, or stores
 * session data, registers a push alias, saves the results and per-company preferences, and then
 * hands the list to the view. loadRoles fetches the menu roles and fans out into two saves, one
 * for view rights and one for operate rights. Both methods keep their request subscriptions in one
 * CompositeSubscription that detachView clears.
 */
package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MenuSecondRole;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends BasePresenter<LoginView> {

  /**
   * Set by field injection after construction, so it is null inside the constructor and usable
   * only once the injector has run.
   */
  @Inject
  PropertyPreferences dataSource;

  private final ApiService repository;

  /**
   * Holds the in-flight requests so that detachView can drop them together.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public LoginPresenter(ApiService repository) {
    this.repository = repository;
  }

  /**
   * Saves the menu-view authorities as type 0. Errors are logged.
   */
  private void subscribeMenuAuth(List<MenuSecondCode> ts, String tag, String code, final int type){
    Subscription s = repository.saveMenuAuthorities(ts, tag, code, type).observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
        @Override
        public void onCompleted() {
          AppLogger.logDebug("保存菜单查看权限完成...............");
        }

        @Override
        public void onError(Throwable e) {
          AppLogger.logDebug("Saving menu view authorities failed: " + e);
        }

        @Override
        public void onNext(MenuSecondCode code) {
        }
      });
    subscriptions.add(s);
  }

  /**
   * Same save as subscribeMenuAuth with its own log messages; loadRoles calls it with type 1 for
   * the operate list.
   */
  private void subscribeOperateAuth(List<MenuSecondCode> ts, String tag, String code, final int type){
    Subscription s = repository.saveMenuAuthorities(ts, tag, code, type).observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
        @Override
        public void onCompleted() {
          AppLogger.logDebug("保存菜单操作权限完成...............");
        }

        @Override
        public void onError(Throwable e) {
          AppLogger.logDebug("Saving menu operate authorities failed: " + e);
        }

        @Override
        public void onNext(MenuSecondCode code) {
        }
      });
    subscriptions.add(s);
  }

  @Override
  public void detachView() {
    super.detachView();
    // clear unsubscribes all held requests but leaves the composite usable, so a view attached
    // again can start new ones; unsubscribe would instead cancel every later add at once.
    subscriptions.clear();
  }

  public void loadRoles(final String companyCode, final String staffCode) {
    ObjectBaseData request = RequestFactory.buildRoleRequest(companyCode, staffCode);
    // Callbacks run on the main thread, and the request runs on an IO thread.
    Subscription s = repository.getMenuRoles(request)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io())
      .subscribe(new Subscriber<BaseData<MenuSecondRole, ListData>>() {
        @Override
        public void onCompleted() {
          AppLogger.logDebug("获取http菜单权限成功。。。。。。。。。。。");


        }

        @Override
        public void onError(Throwable e) {
          AppLogger.logDebug("Loading menu roles failed: " + e);
        }

        @Override
        public void onNext(BaseData<MenuSecondRole, ListData> listData) {
          // A null body, data or list throws here and is routed to onError, which logs it.
          AppLogger.logDebug("checkrole.size----->"+listData.getBody().getData().getMenuAuthorList().size());
          AppLogger.logDebug("operaterole.size----->"+listData.getBody().getData().getOperateAuthorList().size());
          // staffCode goes in the tag slot and companyCode in the code slot; the two lists are
          // saved as separate subscriptions, so one failing does not stop the other.
          subscribeMenuAuth(listData.getBody().getData().getMenuAuthorList(), staffCode, companyCode, 0);
          subscribeOperateAuth(listData.getBody().getData().getOperateAuthorList(), staffCode, companyCode, 1);
        }
      });
    subscriptions.add(s);
  }

  public void login(final String account, String password, final Context context) {
    // The attachment check comes before building the request, because every callback below reports
    // through getView().
    checkViewAttached();
    ObjectBaseData request = RequestFactory.buildLoginRequest(account, password);
    Subscription s = repository.signIn(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, SignInResultData>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // IOException covers network failures such as timeouts, and HttpException a non-2xx
            // response; any other error shows its raw message.
            if (e instanceof IOException) {
              getView().showError("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              getView().showError("服务器数据错误");
            } else {
              getView().showError(e.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<Data, SignInResultData> listData) {
            if (listData == null) {
              getView().showError("数据错误");
            } else {
              // A result code of "0" in the head means success; any other code shows the head's
              // error message.
              if ("0".equals(listData.getHead().resultcode)) {
                List<SignInResultData> list = listData.getBody().getList();
                // With an empty list nothing is stored, yet the view still receives the empty list
                // below.
                if (!list.isEmpty()) {
                  repository.getSession().setUserPhone(account);
                  SessionHolder.account = account;
                  repository.getSession().setSigInTime(System.currentTimeMillis());
                  // Registers the account as the push alias with no tags; the callback only logs,
                  // and treats a result of 0 as success.
                  JPushInterface.setAliasAndTags(context.getApplicationContext(), account, null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                      AppLogger.logDebug("arg0---->"+i+"---arg1--->"+s);
                      if(i==0){
                        AppLogger.logDebug("JPush_Login----添加成功");
                      }
                    }
                  });
                  // Only logs on completion; this subscription is not kept in the composite, so
                  // detachView has no effect on it.
                  repository.saveSignInResults(list, account)
                      .doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                          AppLogger.logDebug("储存完成");
                        }
                      })
                      .subscribe()
                      .unsubscribe();
                  PropertyPreferences preference = dataSource;
                  // Each result row writes its check status, sign flag and repair settings keyed
                  // by its company code, and by staff id where given, so each company keeps
                  // separate values.
                  for (SignInResultData data : list) {
                    preference.setCheckStatus(context, data.getCompanyCode(), data.getStaffId(), data.getCheckStatus());
                    preference.setSignFlag(context, data.getCompanyCode(), data.getSignFlag());
                    preference.setRepairInfo(context, data.getCompanyCode(), data.getStaffId(), data.getRepairFlag(), data.getRepairFilter());
                  }
                }
                getView().showSignInResults(listData.getBody().getList());
									getView().showMenus(listData.getBody().getList());
              } else {
                getView().showError(listData.getHead().errormsg);
              }
            }
          }
        });
    subscriptions.add(s);
  }

  @Override
  public void attachView(LoginView view) {
    super.attachView(view);
  }
}
