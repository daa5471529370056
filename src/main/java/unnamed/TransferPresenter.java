/*
 * Presenter for the transfer screen that runs two network calls through ApiService with RxJava and
 * reports the results to a TransferView. loadAddressBook fetches the address book and hands its
 * list to showAddressBooks. transfer submits the request via getReportItems and reports success
 * only when the response head's resultcode is "0". Each request starts with checkViewAttached,
 * runs on the io scheduler and delivers results on the Android main thread, and detachView cancels
 * the stored subscriptions.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransferPresenter extends BasePresenter<TransferView> {
    /**
     * Received by constructor injection, while TransferPresenterMembersInjector sets apiManager
     * afterwards.
     */
    private final ApiService transferService;
    /**
     * Held so that detachView can cancel in-flight requests; each new call replaces the stored
     * subscription.
     */
    private Subscription loadSubscription;
    private Subscription transferSubscription;
    private RxHelper rxHelper = RxHelper.getInstance();
    private DialogHelper dialogHelper = new DialogHelper();
    @Inject
    PropertyPreferences apiManager;

    @Inject
    public TransferPresenter(ApiService transferService) {
        this.transferService = transferService;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Either field stays null until its request has been started, hence the checks.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (transferSubscription != null) {
            transferSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(TransferView view) {
        super.attachView(view);
    }

    public void loadAddressBook(ObjectBaseData model) {
        checkViewAttached();

        loadSubscription = transferService.getAddressBook(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressBook>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("error---->" + e.getMessage());
                        // Every failure of this request shows the same fixed message, whatever the
                        // exception type.
                        getView().showError("网络错误");

                    }

                    @Override
                    public void onNext(BaseData<Data, AddressBook> data) {
                        // Only the body's list reaches the view; the head is not inspected for
                        // this request.
                        List<AddressBook> model = data.getBody().getList();
                        AppLogger.logDebug("mModel.size--------->" + model.size());
                        getView().showAddressBooks(model);
                    }
                });
    }


    public void transfer(ObjectBaseData model) {
        checkViewAttached();

        transferSubscription = transferService.getReportItems(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("onError----->" + e.getMessage());
                        // IOException and HttpException each map to a fixed message, and any other
                        // error shows its own getMessage text.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");

                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> data) {
                        // A resultcode of "0" calls showTransferResult(true), and any other code,
                        // for example "1", calls it with false.
                        if (data.getHead().resultcode.equals("0")) {
                            getView().showTransferResult(true);
                        } else {
                            getView().showTransferResult(false);
                        }
                    }
                });
    }


}
