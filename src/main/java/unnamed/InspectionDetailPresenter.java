/*
 * Shows a list of string-keyed records, preferring the copy the repository already holds and
 * falling back to a network fetch. loadRecords checks the stored list first, and only when it is
 * null or empty does fetchRecords subscribe to the remote call. That call runs on the IO
 * scheduler, and its results and errors reach the view on the Android main thread. A successful
 * non-empty response is shown and also written back through saveMaps, so a later loadRecords can
 * skip the network. The subscription field is shared with detachView, which cancels it.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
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
import rx.subscriptions.Subscriptions;

public class InspectionDetailPresenter extends BasePresenter<InspectionDetailView> {

    private final ApiService repository;
    /**
     * Starts as an empty subscription so detachView can unsubscribe even if no fetch ever ran. It
     * is null after detach until fetchRecords assigns it again.
     */
    private Subscription subscription = Subscriptions.empty();

    @Inject
    public InspectionDetailPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops an in-flight fetch from calling getView() after the view has been
        // detached.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    public void saveSelection(String newSys) {
        repository.setPhoneConfig(newSys);
    }

    public void saveRecords(List<Map<String, String>> list) {
        repository.saveMaps(list);
    }

    public void loadRecords() {
        List<Map<String, String>> list = repository.getMapList();

        // A null list and an empty list both count as no data, so either one triggers a network
        // fetch.
        if (list != null && !list.isEmpty()) {
            getView().showRecords(list);
        } else {
            fetchRecords();
        }
    }

    public void fetchRecords() {
        subscription = repository.getCurrentStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseData<Data, Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Network failures such as timeouts arrive as IOException and HTTP error
                        // statuses as HttpException. Any other throwable shows its own message,
                        // which may be null.
                        if (e instanceof IOException) {
                            getView().showMessage("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showMessage("服务器数据错误");
                        } else {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, Map<String, String>> data) {
                        handleRecords(data);
                    }

                    private void handleRecords(BaseData<Data, Map<String, String>> data) {
                        // A result code of "0" means success. Any other code shows the server's
                        // error message instead of records.
                        if ("0".equals(data.getHead().resultcode)) {
                            List<Map<String, String>> list = data.getBody().getList();

                            if (list != null && !list.isEmpty()) {
                                getView().showRecords(list);
                                repository.saveMaps(list);
                            } else {
                                // An empty or null list in a successful response clears the view
                                // but is not saved, so the stored list keeps its earlier contents.
                                getView().showRecords(new ArrayList<Map<String, String>>());
                            }
                        } else {
                            getView().showMessage(data.getHead().errormsg);
                        }
                    }
                });
    }

    public String getSelection() {
        return repository.getSelectState();
    }
}
