/*
 * Loads contacts for the attached ContactsView by type, falls back to a server query when that
 * read is empty, and checks or adds white-node entries for a phone number. Network work is
 * subscribed on the io scheduler and results are delivered on the Android main thread, then
 * reported through getView(). Every subscription goes into one CompositeSubscription that
 * detachView clears, so calls belong between attachView and detachView. A server reply counts as
 * successful only when its head resultcode is "0"; otherwise the head errormsg is shown.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContactsPresenter extends BasePresenter<ContactsView> {
  private final ApiService apiService;
  /**
   * Holds every request started here; clear() in detachView unsubscribes them all but leaves the
   * composite usable, so a presenter attached again can still add new requests.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject
  public ContactsPresenter(ApiService ApiService) {
    this.apiService = ApiService;
  }

  /**
   * Cancels all pending requests so late replies are dropped instead of reaching getView() after
   * detach.
   */
  @Override public void detachView() {
    super.detachView();
    subscriptions.clear();
  }

  @Override public void attachView(ContactsView view) {
    super.attachView(view);
  }

  /**
   * 加载联系人列表，非刷新且列表为空时从服务器查询
   */
  public void loadContacts(final int type, final boolean isRefresh) {
    // Checks for an attached view before the read starts, since every result path below calls
    // getView().
    checkViewAttached();

    // subscribeOn puts the read on an io thread and observeOn hands the list back on the main
    // thread; swapping the two calls would not change that.
    Subscription subscription = apiService.getContactsByType(type)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<ServiceControlContactsListData>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            getView().showMessage(e.getMessage());
          }

          // A refresh shows the list even when it is empty; the fallback search passes the type as
          // text, e.g. type 3 becomes query "3". The false flag marks a list that did not come
          // from searchContacts.
          @Override public void onNext(List<ServiceControlContactsListData> contactsList) {
            if (isRefresh) {
              getView().showContacts(contactsList, false);
            } else {
              if (contactsList.isEmpty()) {
                searchContacts("" + type);
              } else {
                getView().showContacts(contactsList, false);
              }
            }
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * 从服务器加载内容
   */
  public void searchContacts(final String queryNum) {
    // Session values are read once here for the request; the local save is keyed by the user id
    // that the local reads use.
    final String staffId = apiService.getSession().getStaffId();
    // The company code, held here as token, goes into both the request and the local save.
    final String token = apiService.getSession().getCompanyCode();
    final ObjectBaseData request = RequestFactory.buildContactsRequest(token, staffId, queryNum);

    Subscription subscription = apiService.getServiceContacts(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, ServiceControlContactsListData>>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            // IOException (network failure or timeout) shows the connection-timeout text,
            // Retrofit's HttpException (non-2xx reply) the server-data-error text, anything else
            // its own message.
            if (e instanceof IOException) {
              getView().showMessage("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              getView().showMessage("服务器数据错误");
            } else {
              getView().showMessage(e.getMessage());
            }
          }

          // On resultcode "0" a non-empty list is passed to saveContacts under the company code
          // and current user id and shown with the search flag set; an empty list is still shown
          // as a new empty ArrayList, so the view hears back after every successful reply.
          @Override public void onNext(BaseData<Data, ServiceControlContactsListData> response) {
            if ("0".equals(response.getHead().resultcode)) {
              List<ServiceControlContactsListData> contactsList =
                  response.getBody().getList();

              if (request != null && !contactsList.isEmpty()) {
                // The save is subscribed with no handlers and unsubscribed right away; the view is
                // updated without waiting for or checking the save.
                apiService.saveContacts(token, apiService.getSession().getUserId(), contactsList).subscribe().unsubscribe();
                getView().showContacts(contactsList, true);
              } else {
                getView().showContacts(new ArrayList<ServiceControlContactsListData>(), true);
              }
            } else {
              getView().showMessage(response.getHead().errormsg);
            }
          }
        });
    subscriptions.add(subscription);
  }

  public void addContact(final String telNo, final String telName) {
    final ObjectBaseData request = RequestFactory.buildAddWhiteNodeRequest(telName, telNo,
        apiService.getSession().getStaffId());
    Subscription subscription = apiService.submitServiceData(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<ResponseBody>() {

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            if (e instanceof IOException) {
              getView().showMessage("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              getView().showMessage("服务器数据错误");
            } else {
              getView().showMessage(e.getMessage());
            }
          }

          // Walks head.resultcode, then body.data.id by hand; only a non-empty id leads to a local
          // save and onWhiteNodeAdded. A missing head, resultcode, body or id ends with no
          // message, while a missing data key throws JSONException.
          @Override public void onNext(ResponseBody responseBody) {
            try {
              // 获取返回值
              String result = responseBody.string();
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.has("head")) {
                String head = jsonObject.getString("head");
                JSONObject head_obj = new JSONObject(head);
                if (head_obj.has("resultcode")) {
                  if ("0".equals(head_obj.getString("resultcode"))) {
                    // Parses the kept text again, because string() has already consumed the body
                    // stream and it cannot be read twice.
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("body")) {
                      String body = jsonObject.getString("body");
                      body = new JSONObject(body).getString("data");
                      jsonObject = new JSONObject(body);
                      if (jsonObject.has("id")) {
                        String id = jsonObject.getString("id");
                        if (!TextUtils.isEmpty(id)) {
                          ServiceControlWhiteNodeData whiteNode
                              = new ServiceControlWhiteNodeData();
                          whiteNode.telName = telName;
                          whiteNode.telNo = telNo;
                          whiteNode.id = id;
                          apiService.saveWhiteNode(whiteNode)
                              .subscribe()
                              .unsubscribe();

                          getView().onWhiteNodeAdded();
                        }
                      }
                    }
                  } else {
                    if (head_obj.has("errormsg")) {
                      String errorMsg = head_obj.getString("errormsg");
                      getView().showMessage(errorMsg);
                    }
                  }
                }
              }
            } catch (IOException e) {
              // Read and parse failures are logged and reported to the view.
              e.printStackTrace();
              // A failed body read reuses the connection-timeout text, while malformed JSON below
              // gets the server-data-error text.
              getView().showMessage("连接超时，请检查网络是否连接");
            } catch (JSONException e) {
              e.printStackTrace();
              getView().showMessage("服务器数据错误");
            }
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * 判断是否存在白名单
   */
  public void checkContact(final String telNo, final String telName) {
    AppLogger.logDebug("isExistWhiteNode TelNo: %s ,TelName: %s", telNo, telName);
    // No scheduler is applied, so isWhiteNodeExist runs on the calling thread and the result
    // arrives before subscribe returns; the subscription added to the composite has already
    // completed.
    Subscription subscription =
        Observable.create(new Observable.OnSubscribe<Boolean>() {
          @Override public void call(Subscriber<? super Boolean> subscriber) {

            if (!subscriber.isUnsubscribed()) {
              boolean isExist = apiService.isWhiteNodeExist(telNo);
              subscriber.onNext(isExist);
              subscriber.onCompleted();
            }
          }
        }).subscribe(new Subscriber<Boolean>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            getView().showMessage(e.getMessage());
          }

          // An unknown number opens the confirm dialog with the same number and name; a known one
          // only shows the already-present message.
          @Override public void onNext(Boolean isExist) {
            if (!isExist) {
              AppLogger.logDebug("TelNo: %s ,TelName: %s", telNo, telName);
              getView().showConfirmDialog(telNo, telName);
            } else {
              getView().showMessage("已经在了哦");
            }
          }
        });
    subscriptions.add(subscription);
  }
}
