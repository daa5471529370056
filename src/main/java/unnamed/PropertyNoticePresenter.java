/*
 * Drives the property notice and message center screens. It loads notices with their announcement
 * link, push message and notice counts, the latest push message, and notice lists and details, and
 * it saves notice read state. Each load or save method calls checkViewAttached, runs its
 * ApiService call on the io scheduler, delivers results on the main thread, and adds the
 * subscription to the shared composite that detachView clears. The type strings are either passed
 * back to the view or used to pick which callback runs.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PropertyNoticePresenter extends BasePresenter<PropertyNoticeView> {
    private final ApiService dataManager;
    private final LocalDataDao dbManager;
    /**
     * Every method adds its request here, so detachView unsubscribes each one still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public PropertyNoticePresenter(ApiService dataManager,LocalDataDao dbManager) {
        this.dataManager=dataManager;
        this.dbManager=dbManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes every pending request but leaves the composite usable, so loads
        // started after a later attachView are tracked again.
        subscriptions.clear();
    }

    /**
     * 物管通知
     */
    public void loadNotices(ObjectBaseData mParam, final String type) {
        checkViewAttached();
        // Subscribing happens inside add, so the composite receives the subscription as soon as
        // the request starts.
        subscriptions.add(dataManager.getPropertyNotice(mParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors end here and leave the view unchanged, including a response without
                    // body, list or data that fails in onNext.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> propertyNoticeBaseData) {
                        AppLogger.logDebug("Message===   loadList= onNext（）");
                        // The list and the data part come from the same body. The announcement
                        // link is shown before the notices, and type is passed through unchanged.
                        List<PropertyNoticeListData> propertyNoticeList = propertyNoticeBaseData.getBody().getList();
                        PropertyNoticeData propertyNoticeData = propertyNoticeBaseData.getBody().getData();
                        getView().showAnnouncementUrl(propertyNoticeData.getAnnouncementUrl());
                        getView().showNotices(propertyNoticeList, type);
                    }
                }));
    }

    /**
     * 推送消息数
     */
    public void loadJMessageCount(final String userId) {
        checkViewAttached();
        subscriptions.add(dataManager.getJMessageCount(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("mPresenter", "getJMessageCount onError e=" + e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.i("mPresenter", "getJMessageCount onNext integer=" + integer);
                        // The Integer is unboxed for showJMessageCount, so a null count would
                        // throw here and be routed to onError, which only logs it.
                        getView().showJMessageCount(integer);
                    }
                }));
    }

    /**
     * 物管通知数
     */
    public void loadNoticeCount(String userId, final String noticeType) {
        checkViewAttached();
        // noticeType is final so the anonymous callback can read it and choose between the unread
        // and read count after the response arrives.
        subscriptions.add(dataManager.getNoticeCount(userId, noticeType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("mPresenter", "getNoticeCount onError e=" + e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.i("mPresenter", "getNoticeCount onNext integer=" + integer);
                        // A noticeType of "1" selects the unread count, and any other value,
                        // including null, updates the read count. Example: loadNoticeCount(id,
                        // "1") calls showUnreadNoticeCount, and loadNoticeCount(id, "2") calls
                        // showReadNoticeCount.
                        if ("1".equals(noticeType))
                            getView().showUnreadNoticeCount(integer);
                        else {
                            getView().showReadNoticeCount(integer);
                        }
                    }
                }));
    }

    @Override
    public void attachView(PropertyNoticeView mvpView) {
        super.attachView(mvpView);
    }


  /**
   * 推送消息 最后一条
   */
  public void loadLastJMessage(String userId) {
    // Like the other requests, this one is added to the composite so detachView can cancel it.
    checkViewAttached();
    subscriptions.add(dataManager.getLastJMessage(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<JMessageData>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Log.i("mPresenter", "readJMessageLastFromDb onError e=" + e);
              }

              @Override
              public void onNext(JMessageData jMessageData) {
                // Whatever the call emits, including null, is passed straight to showLastJMessage.
                getView().showLastJMessage(jMessageData);
              }
            }));
  }

  /**
   * 物管通知列表
   */
  public void loadNoticeList(String userId, String unitId, String noticeType) {
    checkViewAttached();
    subscriptions.add(dataManager.queryNotices(userId, unitId, noticeType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<List<PropertyNoticeListData>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(List<PropertyNoticeListData> noticeListDatas) {
                // The size is read for logging before the list reaches the view, so a null list
                // fails here and goes to onError, which ignores it.
                AppLogger.logDebug("Message=== onNext() propertyNoticeDatas.size() " + noticeListDatas.size());
                getView().appendNotices(noticeListDatas, noticeType);
              }
            }));
  }

  /**
   * 物管通知 已读 未读
   */
  public void saveNotices(List<PropertyNoticeListData> noticeList, String userId, String communityId, String unReadMaxDate, String readMaxDate) {
    checkViewAttached();
    // Only the side effect of updateNotices matters here: the emitted Boolean and any error are
    // discarded, and the view is not called.
    subscriptions.add(dataManager.updateNotices(noticeList, userId, communityId, unReadMaxDate, readMaxDate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<Boolean>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(Boolean aBoolean) {
              }
            }));
  }

  /**
   * 物管通知详情
   */
  public void loadNoticeDetail(String noticeId, final String noticeType) {
    checkViewAttached();
    subscriptions.add(dataManager.getNoticeDetail(noticeId, noticeType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<PropertyNoticeListData>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(PropertyNoticeListData noticeListData) {
                // A noticeType of "1" routes the detail to showNoticeDetailRead, and any other
                // value routes it to showNoticeDetail.
                if ("1".equals(noticeType))
                  getView().showNoticeDetailRead(noticeListData);
                else
                  getView().showNoticeDetail(noticeListData);
              }
            }));
  }
}
