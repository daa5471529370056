/*
 * Presenter for an AddressBookView that receives an ApiService and a LocalDataDao through its
 * injectable constructor. It keeps one RxJava subscription, which it cancels when the view
 * detaches.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscription;

public class AddressBookPresenter extends BasePresenter<AddressBookView> {

    private final ApiService dataManager;

    private final LocalDataDao repository;

    private Subscription subscription;

    @Inject
    public AddressBookPresenter(ApiService dataManager, LocalDataDao repository) {
        this.dataManager = dataManager;
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach that happens before any subscription exists.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void attachView(AddressBookView mvpView) {
        super.attachView(mvpView);
    }

    public void onDataLoaded(ObjectBaseData addressBookData) {
        checkViewAttached();

    }
}
