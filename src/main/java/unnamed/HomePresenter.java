/*
 * Drives the home screen for a HomeView: each loader builds an RxJava chain on the injected
 * ApiService that runs on the io scheduler and delivers its results on the Android main thread,
 * where the callbacks push data or messages to the attached view. Menus come from the local store
 * first through selectCompany, and an empty result falls back to loadMenus. loadMenus fetches
 * menus from the network, saves the first-level menus and then the second-level menus, and only
 * after that shows them. Role permissions fetched by loadRolePermissions are saved under auth
 * codes 0 and 1, which loadViewPermissions and loadOperatePermissions read back. Loaders that call
 * checkViewAttached must run between attachView and detachView.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MenuData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MenuSecondRole;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.data.model.response.SignPointCheckData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * Every network, local-store and session call in this class except userSession goes through
     * this object, which is supplied to the constructor.
     */
    private final ApiService repository;
    /**
     * Field-injected by HomePresenterMembersInjector after the constructor returns, so it is still
     * null inside the constructor. Loaders read the staff code, the menu update time and the phone
     * from it, and loadMenus and loadCompanyList write to it.
     */
    @Inject
    PropertyPreferences userSession;
    /**
     * Several loaders share mainSubscription. Each new load overwrites the reference, so
     * detachView cancels only the most recent one; a load that completes unsubscribes itself, not
     * the field, which a later load may already hold. localSubscription and authSubscription each
     * belong to a single loader.
     */
    private Subscription mainSubscription,localSubscription,authSubscription;
    /**
     * Holds only the subscriptions from submitSignPoint. attachView clears it, and detachView
     * leaves it alone.
     */
    private CompositeSubscription subscriptions=new CompositeSubscription();

    /**
     * Dagger calls this through HomePresenterFactory, which runs the members injector right after
     * construction to fill userSession.
     */
    @Inject
    public HomePresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * loadRolePermissions passes auth 0 here, the same 0 that loadViewPermissions reads back
     * through getMenuRights. The subscription is not stored, so detachView does not cancel it.
     */
    private void saveMenuViewPermissions(List<MenuSecondCode> datas, String first, String second, final int auth) {
        // Saves on the io scheduler. Only completion has an effect, a debug log; onNext and
        // onError do nothing.
        repository.saveMenuAuthorities(datas, first, second, auth).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebug("保存菜单查看权限完成...............");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MenuSecondCode secondAuth) {

            }
        });
    }

    /**
     * loadRolePermissions passes auth 1 here, the same 1 that loadOperatePermissions reads back
     * through getMenuRights. The subscription is not stored, so detachView does not cancel it.
     */
    private void saveMenuOperatePermissions(List<MenuSecondCode> datas, String first, String second, final int auth) {
        // Runs independently of saveMenuViewPermissions, with no order between the two saves. Only
        // completion is logged.
        repository.saveMenuAuthorities(datas, first, second, auth).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebug("保存菜单操作权限完成...............");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MenuSecondCode secondAuth) {

            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Each field stays null until its loader first runs, hence the checks. Unsubscribing a
        // subscription that has already finished does nothing.
        if (mainSubscription != null) mainSubscription.unsubscribe();
        if (localSubscription != null) localSubscription.unsubscribe();
        if (authSubscription != null) authSubscription.unsubscribe();
    }

    /**
     * Fetches the notice header and its rows in one response and hands both to showNotice. The
     * subscription replaces whatever mainSubscription held before.
     */
    public void loadPropertyNotices(ObjectBaseData objectBaseData) {
        checkViewAttached();
        mainSubscription = repository.getPropertyNoticeList(objectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logException(e, e.getMessage());
                // IOException covers connection failures and timeouts. Retrofit's HttpException
                // signals a non-2xx response. Any other error shows its own message, which can be
                // null.
                if (e instanceof IOException) {
                    getView().showMessage("网络错误请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    getView().showMessage("服务器数据错误");
                } else {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> propertyNoticeBaseData) {
                // getData is the single header object and getList holds the notice rows. Both go
                // to the view unchanged.
                PropertyNoticeData noticeData = propertyNoticeBaseData.getBody().getData();
                List<PropertyNoticeListData> noticeList = propertyNoticeBaseData.getBody().getList();
                getView().showNotice(noticeData, noticeList);
            }
        });

    }

    /**
     * Fetches menus for menuId from the network. When the server marks them as updated, it stores
     * the update time, saves the first-level menus, saves each one's second-level menus, and then
     * shows the first-level list from the response.
     */
    public void loadMenus(ObjectBaseData objectBaseData, final String menuId) {
        checkViewAttached();
        mainSubscription = repository.getMenus(objectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<MenuData, MenuList>>() {
            @Override
            public void onCompleted() {
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logException(e, e.getMessage());
                if (e instanceof IOException) {
                    getView().showMessage("网络错误请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    getView().showMessage("服务器数据错误");
                } else {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(final BaseData<MenuData, MenuList> menuDataBaseData) {
                AppLogger.logDebug("网络获取菜单...............menuLists---->" + menuDataBaseData.getBody().getList().size());
                // Only needUpdate "1" leads to saving or showing menus. For example, "1" with 5
                // rows saves them and shows them later, "1" with 0 rows shows an empty list, and
                // any other value shows the no-menus message and leaves the stored update time as
                // it was.
                if (menuDataBaseData != null && menuDataBaseData.getBody().getData().getNeedUpdate().equals("1")) {
                    // Stored before the list-size check, so it is recorded even when the list is
                    // empty. selectCompany sends it back through buildMenuRequest on the next
                    // network request.
                    userSession.setMenuUpdateTime(menuDataBaseData.getBody().getData().getUpdateTime());
                    if (menuDataBaseData.getBody().getList().size() > 0) {
                        repository.setToken(menuDataBaseData.getBody().getData().getUpdateTime());
                        AppLogger.logDebug(menuDataBaseData.getBody().getData().toString());
                        // Saves the first-level rows under menuId. The screen is not updated here;
                        // showFirstMenus runs only after a second-level save finishes or fails, or
                        // after this save fails.
                        repository.saveMenus(menuDataBaseData.getBody().getList(), menuId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<MenuList>() {
                                    @Override
                                    public void onCompleted() {
                                        AppLogger.logDebug("保存一级菜单完成..........");
                                    }

                                    // If the first-level save fails, the network list is still
                                    // shown, so the screen does not stay empty.
                                    @Override
                                    public void onError(Throwable e) {
                                        AppLogger.logException(e, e.getMessage());
                                        getView().showMessage(e.getMessage());
                                        getView().showFirstMenus(menuDataBaseData.getBody().getList());
                                    }

                                    @Override
                                    public void onNext(MenuList menuList) {
                                        // Starts a separate second-level save for each MenuList
                                        // that saveMenus emits, keyed by menuId and that menu's
                                        // firstMenuId. onBackpressureBuffer queues items when the
                                        // downstream falls behind.
                                        repository.saveSecondMenus(menuList.getSecondMenuList(), menuId, menuList.getFirstMenuId())
                                                .onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                                .subscribe(new Subscriber<MenuSecond>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        AppLogger.logDebug("保存二级菜单完成..........");
                                                        // Shows the whole list from the network response,
                                                        // not the saved copy, once per completed
                                                        // second-level save. If saveMenus emits three
                                                        // MenuList items, showFirstMenus is called three
                                                        // times with the same list.
                                                        getView().showFirstMenus(menuDataBaseData.getBody().getList());
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        AppLogger.logException(e, e.getMessage());
                                                        getView().showMessage(e.getMessage());
                                                        getView().showFirstMenus(menuDataBaseData.getBody().getList());
                                                    }

                                                    @Override
                                                    public void onNext(MenuSecond menuSecond) {

                                                    }
                                                });
                                    }
                                });
                    } else {
                        // needUpdate is "1" but no rows came back, so the empty list is shown as
                        // it is.
                        getView().showFirstMenus(menuDataBaseData.getBody().getList());
                    }
                } else {
                    getView().showMessage("暂时没有菜单！");
                }
            }
        });
    }

    /**
     * Stores one notice locally; the result and any error are ignored. The subscription replaces
     * mainSubscription, so detachView cancels this save only if no later load has replaced it.
     */
    public void saveNotice(PropertyNoticeListData noticeData) {
        checkViewAttached();
        mainSubscription = repository.savePropertyNotice(noticeData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    /**
     * Loads the locally stored first-level menus for menuId into localSubscription, which no other
     * loader writes.
     */
    public void selectCompany(final String menuId) {
        checkViewAttached();
        localSubscription = repository.getLocalFirstMenus(menuId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<MenuList>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(List<MenuList> menuLists) {
                AppLogger.logDebug("本地获取一级菜单...............menuLists---->" + menuLists.size());
                // The local list is shown even when it is empty. In that case the loading
                // indicator is then shown and the menus are requested from the network with the
                // staff code and the last stored update time.
                getView().showFirstMenus(menuLists);
                if (menuLists.isEmpty()) {
                    getView().showLoading();
                    ObjectBaseData objectBaseData = RequestFactory.
                            buildMenuRequest(menuId, userSession.getStaffCode(), userSession.getMenuUpdateTime());
                    // loadMenus puts its network request in mainSubscription. localSubscription
                    // still refers to this local read.
                    loadMenus(objectBaseData, menuId);
                }

            }
        });
    }

    /**
     * Reads the stored second-level menus of one first-level menu within menuId. It makes no
     * network request, so an empty result reaches the view as an empty list.
     */
    public void loadSecondMenus(final String firstMenuId, String menuId) {
        checkViewAttached();
        mainSubscription = repository.getLocalSecondMenus(firstMenuId, menuId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MenuSecond>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<MenuSecond> menuSeconds) {
                        AppLogger.logDebug("本地获取二级菜单...............menuSeconds---->" + menuSeconds.size());
                        getView().showSecondMenus(menuSeconds);
                    }
                });
    }

    public void submitSignPoint(String pointPicUrl, String pointCode, String staffId, String signType, String checkSystem, String clientPort, String clientType) {
        checkViewAttached();
        ObjectBaseData objectBaseData = RequestFactory.buildSignPointRequest(pointPicUrl, pointCode, staffId,
                signType, checkSystem, clientPort, clientType);
        // The request goes to the server. The subscription is kept in subscriptions rather than
        // mainSubscription, so it does not replace any other loader.
        Subscription subscription = repository.getSignPointDetails(objectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<SignPointData, ListData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof IOException) {
                    getView().showMessage("连接超时，请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    getView().showMessage("服务器数据错误");
                } else {
                    getView().showMessage(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseData<SignPointData, ListData> signPointDataListDataBaseData) {
                if (signPointDataListDataBaseData != null) {
                    // A resultcode of "0" means success. Putting the literal first also handles a
                    // null resultcode, which then falls to the error-message branch.
                    if ("0".equals(signPointDataListDataBaseData.getHead().resultcode)) {
                        getView().showSignPointResult(signPointDataListDataBaseData.getBody().getData());
                    } else {
                        // Shows the server's own error text from the response head.
                        getView().showMessage(signPointDataListDataBaseData.getHead().errormsg);
                    }
                } else {
                    getView().showMessage("数据错误");
                }
            }
        });
        // Because it is added here, the clear in attachView cancels a pending submission, while
        // detachView does not.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(HomeView view) {
        super.attachView(view);
        // Calls clear rather than unsubscribe: clear cancels and removes the old sign-point
        // subscriptions but keeps the composite usable for later submitSignPoint calls.
        subscriptions.clear();
    }

    /**
     * A synchronous repository read with no view check, so it can be called whether or not a view
     * is attached.
     */
    public String getCachedName() {
        return repository.getUserToken();
    }

    /**
     * Runs synchronously on the calling thread, with no scheduler and no view check.
     */
    public void clearFirstMenus(String menuId) {
        repository.clearFirstMenus(menuId);
    }

    public String getCachedCode() {
        return repository.getStaffId();
    }

    /**
     * Reads the permissions stored with auth 0 for this company and staff. An empty list calls
     * nothing on the view, and errors are ignored, so the view keeps what it showed before.
     */
    public void loadViewPermissions(String companyCode, String staffCode) {
        checkViewAttached();
        authSubscription = repository.getMenuRights(companyCode, staffCode, 0).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<MenuSecondCode>>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebug("获取查看菜单权限成功。。。。。。。。。。。");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MenuSecondCode> menuSecondCodes) {
                if (!menuSecondCodes.isEmpty()) {
                    getView().showViewPermissions(menuSecondCodes);
                }
            }
        });
    }

    public void clearSecondMenus(String secondCode) {
        repository.clearSecondMenus(secondCode);
    }

    /**
     * Reads the permissions stored with auth 1. It uses mainSubscription, unlike the view
     * permissions, which use authSubscription.
     */
    public void loadOperatePermissions(String companyCode, String staffCode) {
        checkViewAttached();
        mainSubscription = repository.getMenuRights(companyCode, staffCode, 1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<MenuSecondCode>>() {
            @Override
            public void onCompleted() {
                AppLogger.logDebug("获取操作菜单权限成功。。。。。。。。。。。");
                unsubscribe();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<MenuSecondCode> menuSecondCodes) {
                if (!menuSecondCodes.isEmpty()) {
                    getView().showOperatePermissions(menuSecondCodes);
                }
            }
        });
    }

    public void clearRoleCache(String secondCode) {
        repository.clearRoleCache(secondCode);
    }

    /**
     * Builds the request as (staffCode, companyCode) but saves as (companyCode, staffCode),
     * matching getMenuRights(companyCode, staffCode, auth). There is no checkViewAttached and no
     * stored subscription, so it runs without a view and detachView does not cancel it.
     */
    public void loadRolePermissions(final String staffCode, final String companyCode) {
        ObjectBaseData objectBaseData = RequestFactory.buildMenuRoleRequest(staffCode, companyCode);
        repository.getMenuRoles(objectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MenuSecondRole, ListData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("获取http菜单权限成功。。。。。。。。。。。");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<MenuSecondRole, ListData> secondRoleListDataBaseData) {
                        AppLogger.logDebug("checkrole.size----->" + secondRoleListDataBaseData.getBody().getData().getMenuAuthorList().size());
                        AppLogger.logDebug("operaterole.size----->" + secondRoleListDataBaseData.getBody().getData().getOperateAuthorList().size());
                        // The view list is saved with auth 0 and the operate list with auth 1. The
                        // two saves run in parallel, and neither one reloads the permissions for
                        // the view when it finishes.
                        saveMenuViewPermissions(secondRoleListDataBaseData.getBody().getData().getMenuAuthorList(), companyCode, staffCode, 0);
                        saveMenuOperatePermissions(secondRoleListDataBaseData.getBody().getData().getOperateAuthorList(), companyCode, staffCode, 1);
                    }
                });
    }

    /**
     * Sends a sign-point check and shows the returned data. The subscription is not kept, so
     * neither attachView nor detachView cancels it.
     */
    public void checkSignIn(String signPointCode, String PointImgUrl, String companyCode, String staffCode) {
        ObjectBaseData objectBaseData = RequestFactory.buildSignCheckRequest(signPointCode, PointImgUrl, companyCode, staffCode);
        repository.getSignPointChecks(objectBaseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<SignPointCheckData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("获取http菜单权限成功。。。。。。。。。。。");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logException(e, e.getMessage());
                        if (e instanceof IOException) {
                            getView().showMessage("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showMessage("服务器数据错误");
                        } else {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<SignPointCheckData, ListData> signPointCheckDataListDataBaseData) {

                        AppLogger.logDebug("checksign  flag----->" + signPointCheckDataListDataBaseData.getBody().getData().getFlag());

                        // Passes the body's data to the view whatever its flag; the flag is only
                        // logged.
                        getView().showCheckSign(signPointCheckDataListDataBaseData.getBody().getData());
                    }
                });
    }

    /**
     * The emitted Integer is unboxed to the int that showSignCount takes. Errors are ignored.
     */
    public void loadSignCount(String staffCode, String companyCode) {
        checkViewAttached();
        mainSubscription = repository.getSignCount(staffCode, companyCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        getView().showSignCount(integer);
                    }
                });
    }

    public void loadSignInResult() {
        checkViewAttached();
        AppLogger.logDebug("phone---->" + userSession.getUserPhone());
        // Calls unsubscribe on completion. A null result reaches nothing on the view.
        mainSubscription = repository.getSignInResult().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SignInResultData>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignInResultData signInResultData) {
                        if (signInResultData != null)
                            getView().showSignInResult(signInResultData);
                    }
                });
    }

    public void loadCompanyList() {
        checkViewAttached();
        AppLogger.logDebug("phone---->" + userSession.getUserPhone());
        // Looks up the sign-in records for the phone stored in the session, and from them the
        // companies this user belongs to.
        mainSubscription = repository.getSignInRecords(userSession.getUserPhone()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<SignInResultData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("获取物业公司................");
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logException(e, e.getMessage());
                        getView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<SignInResultData> signInResultDatas) {
                        if (!signInResultDatas.isEmpty()) {
                            AppLogger.logDebug("signInResultDatas.sizi---------->" + signInResultDatas.size());
                            // With exactly one record, its company, staff and department go
                            // straight into the session, so no choice is needed. For example, 1
                            // record updates the session and shows a list of 1, 3 records leave
                            // the session unchanged and show all 3, and 0 records show nothing.
                            if (signInResultDatas.size() == 1) {
                                userSession.setCompanyCode(signInResultDatas.get(0).getCompanyCode());
                                userSession.setCompanyName(signInResultDatas.get(0).getCompanyName());
                                userSession.setStaffCode(signInResultDatas.get(0).getStaffCode());
                                userSession.setUserHeadImage(signInResultDatas.get(0).getHeadImage());
                                userSession.setDeptName(signInResultDatas.get(0).getDeptName());
                                userSession.setDeptId(signInResultDatas.get(0).getDeptId());
                            }
                            getView().showCompanies(signInResultDatas);
                        }
                    }
                });
    }

    public void saveUserPhone(String userPhone) {
        repository.getSession().setUserHeadImage(userPhone);

    }
}
