/*
 * Presenter for the department screen. It fetches departments or the staff address book through
 * ApiService on the io scheduler and passes results to the attached DepartmentListView on the main
 * thread. loadSortedDepartments gives each department a sort letter from the first letter of
 * RxHelper.toPinyin's output for its name and orders the list with the inner DepartmentComparator,
 * while loadDepartments and loadAddressBook pass their lists through unchanged. submitDepartment
 * reports whether getReportItems returned resultcode "0". All three loads share loadSubscription,
 * submissions use updateSubscription, and detachView cancels both.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentListPresenter extends BasePresenter<DepartmentListView> {

    /**
     * Each of the three load methods overwrites loadSubscription, so it refers to whichever load
     * started last, and only that one is cancelled on detach.
     */
    private Subscription loadSubscription, updateSubscription;
    @Inject
    PropertyPreferences userSession;
    private RxHelper pinyinParser=RxHelper.getInstance();
    /**
     * Reads each department's sort letters, so they must be set before sorting, as
     * loadSortedDepartments does.
     */
    private DepartmentComparator departmentComparator=new DepartmentComparator();

    private final ApiService dataService;

    @Inject
    public DepartmentListPresenter(ApiService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops pending callbacks from calling getView() once the view is gone.
        super.detachView();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(DepartmentListView view) {
        super.attachView(view);
    }


    /**
     * Requires an attached view. Every department gets its sort letters before the sort, because
     * the comparator calls equals on them.
     */
    public void loadSortedDepartments(ObjectBaseData data){
        checkViewAttached();
        loadSubscription = dataService.getAddressDepartments(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressDepartment>>() {

                    public void handleData(BaseData<Data, AddressDepartment> dataBaseData) {
                        List<AddressDepartment> mModel = dataBaseData.getBody().getList();
                        // A null or empty list skips tagging and sorting; a null list is replaced
                        // by an empty one only afterwards, so showDepartments still gets a
                        // non-null list.
                        if(mModel!=null&&mModel.size()>0) {

                            for (int i = 0; i < mModel.size(); i++) {
                                // Same rule as the address book: an upper-case A-Z first pinyin
                                // letter is kept, while any other first character, or a null or
                                // empty pinyin, gives "#". For example, a name whose pinyin is
                                // "caiwu" gets "C".
                                String pinyin = pinyinParser.toPinyin(mModel.get(i).name);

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
                            Collections.sort(mModel, departmentComparator);
                        }
                        if (mModel == null) {
                            mModel = new ArrayList<>();
                        }
                        AppLogger.log("mModel.size--------->" + mModel.size());
                        getView().showDepartments(mModel);

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.log("error---->" + e.getMessage());
                        // Every kind of failure shows one fixed network-error message.
                        getView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<Data, AddressDepartment> dataBaseData) {
                        handleData(dataBaseData);
                    }
                });

    }

    /**
     * Unlike loadSortedDepartments, the list goes to the view exactly as received: unsorted,
     * untagged and possibly null.
     */
    public void loadDepartments(ObjectBaseData data) {
        checkViewAttached();
        loadSubscription = dataService.getAddressDepartments(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressDepartment>>() {

                    public void handleData(BaseData<Data, AddressDepartment> dataBaseData) {
                        List<AddressDepartment> mModel = dataBaseData.getBody().getList();
                        getView().showDepartments(mModel);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.log("error---->" + e.getMessage());
                        getView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<Data, AddressDepartment> dataBaseData) {
                        handleData(dataBaseData);
                    }
                });
    }

    /**
     * Loads staff entries instead of departments, unsorted, and reports them through
     * showAddressBooks. It reuses loadSubscription, so it replaces any department load held there.
     */
    public void loadAddressBook(ObjectBaseData data) {
        checkViewAttached();
        loadSubscription = dataService.getAddressBook(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressBook>>() {

                    public void handleData(BaseData<Data, AddressBook> dataBaseData) {
                        List<AddressBook> mModel = dataBaseData.getBody().getList();
                        AppLogger.log("mModel.size--------->" + mModel.size());
                        getView().showAddressBooks(mModel);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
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
     * The view learns only whether resultcode equals "0"; the returned list is not read.
     */
    public void submitDepartment(ObjectBaseData data) {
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
                        // Transport failures, HTTP status failures and other errors each get a
                        // separate message; the last uses the throwable's own text.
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

                            if (baseData.getHead().resultcode.equals("0"))
                                getView().showSubmitResult(true);
                            else
                                getView().showSubmitResult(false);
                    }
                });
    }

    /**
     * Raw Comparator over AddressDepartment, so passing any other type throws ClassCastException
     * in compare. It puts "@" before everything, "#" after everything, and other letters in string
     * order.
     */
    public class DepartmentComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            AddressDepartment p1 = (AddressDepartment) o1;
            AddressDepartment p2 = (AddressDepartment) o2;

            return compareDepartments(p1, p2);
        }

        /**
         * The order of branches matters: equality is tested first so two "#" entries compare as 0,
         * then the "@" and "#" placement, then String.compareTo. For example ("A","#") gives -1,
         * ("#","B") gives 1 and ("C","A") gives 2, the difference of the characters.
         */
        public int compareDepartments(AddressDepartment p1, AddressDepartment p2) {
            if (p1.getSortLetters().equals(p2.getSortLetters())) {
                return 0;
            } else if (p1.getSortLetters().equals("@") || p2.getSortLetters().equals("#")) {
                return -1;
            } else if (p1.getSortLetters().equals("#") || p2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return p1.getSortLetters().compareTo(p2.getSortLetters());
            }
        }
    }
}
