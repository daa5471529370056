/*
 * Loads the staff address book through ApiService on the io scheduler and gives each entry a sort
 * letter taken from the first letter of what RxHelper.toPinyin returns for the staff name. It then
 * sorts the list with a DialogHelper comparator and hands it to the attached AddressBookListView
 * on the Android main thread. It also submits staff data via getReportItems and reports success
 * only when the response head's resultcode is "0". Both calls need an attached view, and
 * detachView cancels the two stored subscriptions so their callbacks stop reaching the view.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressBookListPresenter extends BasePresenter<AddressBookListView> {

    /**
     * loadSubscription holds the latest address book load and updateSubscription the latest
     * submission; detachView cancels whatever each refers to.
     */
    private Subscription loadSubscription, updateSubscription;
    @Inject
    PropertyPreferences userSession;
    /**
     * Supplies toPinyin, the source of each entry's sort letter.
     */
    private RxHelper pinyinParser=RxHelper.getInstance();
    /**
     * Used only as the Comparator passed to Collections.sort on the loaded list.
     */
    private DialogHelper staffComparator=new DialogHelper();

    private final ApiService dataService;

    @Inject
    public AddressBookListPresenter(ApiService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void detachView() {
        // The base detach runs first, then pending requests are unsubscribed so their onNext or
        // onError no longer call getView() for a detached view.
        super.detachView();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(AddressBookListView view) {
        super.attachView(view);
    }


    /**
     * Requires an attached view. Any load still running is unsubscribed first, so only the newest
     * request can update the view.
     */
    public void loadSortedAddressBook(ObjectBaseData data){
        checkViewAttached();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // subscribeOn moves the request to the io scheduler, while observeOn delivers onNext and
        // onError on the main thread where view calls are allowed.
        loadSubscription = dataService.getAddressBook(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressBook>>() {

                    public void handleData(BaseData<Data, AddressBook> dataBaseData) {
                        List<AddressBook> mModel = dataBaseData.getBody().getList();
                        // A null list from the body becomes an empty list, so the view receives a
                        // non-null list even when nothing was returned.
                        if (mModel == null) {
                            mModel = new ArrayList<AddressBook>();
                        }
                        if(mModel!=null&&mModel.size()>0) {

                            for (int i = 0; i < mModel.size(); i++) {
                                // The sort letter is the first pinyin character, upper-cased, when
                                // it is A-Z; any other first character, or a null or empty pinyin,
                                // gives "#". For example "zhang" gives "Z" and "3li" gives "#".
                                String pinyin = pinyinParser.toPinyin(mModel.get(i).getStaffName());

                                if (pinyin != null && !"".equals(pinyin)) {
                                    String sortString = pinyin.substring(0, 1).toUpperCase();
                                    // 正则表达式，判断首字母是否是英文字母
                                    if (sortString.matches("[A-Z]")) {
                                        mModel.get(i).setSortLetters(sortString.toUpperCase());
                                    } else {
                                        mModel.get(i).setSortLetters("#");
                                    }
                                } else {
                                    mModel.get(i).setSortLetters("#");
                                }
                            }

                            // 根据a-z进行排序源数据
                            Collections.sort(mModel, staffComparator);
                        }
                        AppLogger.log("mModel.size--------->" + mModel.size());
                        getView().showAddressBooks(mModel);

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, whatever its type, shows one fixed network-error message,
                        // unlike submitStaff, which tells the error kinds apart.
                        AppLogger.log("error---->" + e.getMessage());
                        getView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<Data, AddressBook> dataBaseData) {
                        handleData(dataBaseData);
                    }
                });

    }


    /**
     * Sends data via getReportItems and reports only whether the server accepted it; the returned
     * list is not read. The subscription is kept in updateSubscription so detachView can cancel
     * it.
     */
    public void submitStaff(ObjectBaseData data) {
        checkViewAttached();
        updateSubscription = dataService.getReportItems(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.log("onError----->" + e.getMessage());
                        // An IOException means the request failed in transport and an
                        // HttpException means Retrofit got a non-success HTTP status; each gets
                        // its own message, and any other error shows its own message text.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");

                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> baseData) {

                            // Only a resultcode of exactly "0" counts as success; any other code,
                            // such as "1", shows a failed result.
                            if (baseData.getHead().resultcode.equals("0"))
                                getView().showSubmitResult(true);
                            else
                                getView().showSubmitResult(false);
                    }
                });
    }

}
