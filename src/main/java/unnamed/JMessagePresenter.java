/*
 * Loads push messages for the message screen and marks single messages as read, passing the
 * results to an attached JMessageView. Each call runs checkViewAttached, starts a request from
 * ApiService on the io scheduler and delivers callbacks on the Android main thread. The
 * subscription field holds the most recently started request, and detachView unsubscribes it.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JMessagePresenter extends BasePresenter<JMessageView> {
    private final ApiService dataManager;
    private final LocalDataDao dbManager;
    /**
     * Each loadJMessages or markAsRead call overwrites this reference, so only the request started
     * last can be unsubscribed in detachView.
     */
    private Subscription subscription;

    @Inject
    public JMessagePresenter(ApiService dataManager,LocalDataDao dbManager) {
        this.dataManager=dataManager;
        this.dbManager=dbManager;
    }

    @Override
    public void detachView() {
        super.detachView();
            if(subscription != null)
                subscription.unsubscribe();
    }

    /**
     * 加载推送消息
     */
    public void loadJMessages(String userId, String cellId, String type) {
        checkViewAttached();
        subscription=dataManager
                .getJMessages(userId, cellId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<JMessageData>>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(List<JMessageData> mJMessageData) {
                        if (mJMessageData != null)
                        {
                            // Example: a list of 12 items shows the no-more-data state, while a
                            // list of 20 or more shows load-more; the list itself is shown in both
                            // cases.
                            if (mJMessageData.size() < 20)
                                getView().showNoMoreData();
                            else
                                getView().showLoadMore();
                            getView().showJMessages(mJMessageData);
                        }
                        else
                            getView().showNoMoreData();
                        // A null list counts as no more data, and hideLoading runs on every
                        // onNext, with onCompleted and onError hiding it again.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 标记消息为已读
     */
    public void markAsRead( final JMessageData jMessageData) {
        checkViewAttached();
        subscription = dataManager.saveMessage(jMessageData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("mPresenter", "updateJMessageState onNext onError=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("mPresenter", "updateJMessageState onNext aBoolean=" + aBoolean);
                        // The local copy is flagged with "1" once the save emits, whatever the
                        // emitted Boolean is, and refreshList then redraws the list that holds it.
                        jMessageData.setIsCheck("1");
                        getView().refreshList();
                    }
                });
    }

    @Override
    public void attachView(JMessageView mvpView) {
        super.attachView(mvpView);
    }
}
