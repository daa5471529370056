/*
 * Sends a settings value through ApiService.uploadFile and reports success or the server's error
 * text to an attached SettingsView. The call runs on the RxJava IO scheduler with callbacks on the
 * Android main thread, and detachView cancels the latest subscription.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {

    private final ApiService apiService;
    private Subscription subscription;

    @Inject
    public SettingsPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    public void submitSettings(String param) {
        subscription = apiService.uploadFile(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<com.belnevio.propertycommunity.data.model.base.Data, HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                       // Unlike the other presenters here, every failure shows the exception's own
                       // message, with no separate network or HTTP text.
                       getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<com.belnevio.propertycommunity.data.model.base.Data, HashMap<String, String>> data) {
                        // The constant comes first in the comparison, so a null resultcode falls
                        // to the error branch instead of throwing.
                        if("0".equals(data.getHead().resultcode)){
                            getView().showSuccess();
                        }else {
                            getView().showError(data.getHead().errormsg);
                        }
                    }
                });

    }
}
