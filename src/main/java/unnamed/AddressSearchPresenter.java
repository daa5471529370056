/*
 * Presenter for address search. searchAddressBooks runs getInspectionFeed on the io scheduler and
 * shows each emitted list of strings in the attached StringListView on the main thread.
 * verifyAccess and verifyLogin call ApiService directly on the caller's thread and return its
 * boolean. Every public method needs an attached view, and detachView cancels the stored search
 * subscription.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressSearchPresenter extends BasePresenter<StringListView> {

    private Subscription searchSubscription;
    @Inject
    PropertyPreferences userSession;
    private RxHelper pinyinParser=RxHelper.getInstance();
    private DialogHelper staffComparator=new DialogHelper();

    private final ApiService dataService;

    @Inject
    public AddressSearchPresenter(ApiService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops showList from being called on a detached view.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(StringListView view) {
        super.attachView(view);
    }


    /**
     * Requires an attached view. The field keeps only the latest search, and that is the one
     * detachView cancels.
     */
    public void searchAddressBooks(String data,String text){
        checkViewAttached();
      searchSubscription = dataService.getInspectionFeed(data,text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    public void handleList(List<String> list){
                        getView().showList(list);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Errors end the stream without any call to the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<String> list) {
                        handleList(list);
                    }
                });

    }

    public boolean verifyAccess(String user,String department,String stag) {
        checkViewAttached();

        // Returns on the calling thread with whatever dataService answers; the result is logged
        // before being returned.
        boolean result = dataService.checkAccess(user, department, stag);
        AppLogger.log("result----->" + result);
        return result;

    }

    public boolean verifyLogin(String user,String stag) {
        checkViewAttached();

        // Same pattern as verifyAccess, with getBooleanCheck and no department argument.
        boolean result = dataService.getBooleanCheck(user, stag);
        AppLogger.log("result----->" + result);
        return result;

    }

}
