/*
 * Manages white-node entries for the attached WhiteNodeView: a read by type with a server query as
 * fallback, adding an entry, and deleting one on the server and then locally. Each operation
 * stores its latest subscription in its own field, and detachView unsubscribes those four;
 * starting an operation again replaces its field without cancelling the earlier request. Requests
 * run on io and deliver on the main thread, and server replies succeed only with head resultcode
 * "0".
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WhiteNodePresenter extends BasePresenter<WhiteNodeView> {
  private final ApiService apiService;
  private Subscription listSubscription;
  private Subscription querySubscription;
  private Subscription deleteSubscription;
  private Subscription addSubscription;

  @Inject
  public WhiteNodePresenter(ApiService apiService) {
    this.apiService = apiService;
  }

  @Override public void detachView() {
    super.detachView();
    if (listSubscription != null) {
      listSubscription.unsubscribe();
    }
    if (querySubscription != null) {
      querySubscription.unsubscribe();
    }
    if (deleteSubscription != null) {
      deleteSubscription.unsubscribe();
    }
    if (addSubscription != null) {
      addSubscription.unsubscribe();
    }
  }

  @Override public void attachView(WhiteNodeView view) {
    super.attachView(view);
  }

  public void loadWhiteNodes(final int type, final boolean isRefresh) {
    // Requires an attached view, since every result path below calls getView().
    checkViewAttached();
    listSubscription = apiService.getWhiteNodesByType(type)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<List<ServiceControlWhiteNodeData>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            getView().showMessage(e.getMessage());
          }

          // A refresh shows the list even when empty; otherwise an empty list triggers
          // queryWhiteNode with the type as text, e.g. type 2 becomes "2", and a non-empty one is
          // shown. false marks a list that did not come from a server query.
          @Override public void onNext(List<ServiceControlWhiteNodeData> whiteNodeList) {
            if (isRefresh) {
              getView().showWhiteNodes(whiteNodeList, false);
            } else {
              if (whiteNodeList.isEmpty()) {
                queryWhiteNode("" + type);
              } else {
                getView().showWhiteNodes(whiteNodeList, false);
              }
            }
          }
        });
  }

  public void queryWhiteNode(final String queryNum) {
    final String staffId = apiService.getSession().getStaffId();
    // The request uses only the staff id and query number; the company code held in token is used
    // only for the local save.
    final String token = apiService.getSession().getCompanyCode();
    final ObjectBaseData request = RequestFactory.buildWhiteNodeQueryRequest(staffId, queryNum);

    querySubscription = apiService.queryWhiteNodes(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, ServiceControlWhiteNodeData>>() {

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

          @Override public void onNext(BaseData<Data, ServiceControlWhiteNodeData> response) {
            // On success a non-empty list goes to saveWhiteNodes under the company code and
            // current user id and is shown with the query flag set; an empty list is still shown
            // as a new empty list, so the view hears back either way.
            if ("0".equals(response.getHead().resultcode)) {
              List<ServiceControlWhiteNodeData> whiteNodeList =
                  response.getBody().getList();

              if (request != null && !whiteNodeList.isEmpty()) {
                // The save is subscribed without handlers and unsubscribed right away; the view is
                // updated without waiting for it.
                apiService.saveWhiteNodes(token, apiService.getSession().getUserId(), whiteNodeList).subscribe().unsubscribe();
                getView().showWhiteNodes(whiteNodeList, true);
              } else {
                getView().showWhiteNodes(new ArrayList<ServiceControlWhiteNodeData>(), true);
              }
            } else {
              getView().showMessage(response.getHead().errormsg);
            }
          }
        });
  }

  public void addWhiteNode(final String telNo, final String telName) {
    final ObjectBaseData request = RequestFactory.buildAddWhiteNodeRequest(telName, telNo,
        apiService.getSession().getStaffId());
    addSubscription = apiService.submitServiceData(request)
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

          // Reads the body once into result, then walks head.resultcode and body.data.id; only a
          // non-empty id leads to a local save and onWhiteNodeAdded. A missing head, resultcode,
          // body or id ends silently, while a missing data key throws JSONException.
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
                    // Parses the kept text again because the body stream has already been
                    // consumed.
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
                          // The name and number come from the caller, the id from the reply.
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
                    // A failure code without errormsg shows nothing.
                    if (head_obj.has("errormsg")) {
                      String errorMsg = head_obj.getString("errormsg");
                      getView().showMessage(errorMsg);
                    }
                  }
                }
              }
            } catch (IOException | JSONException e) {
              // Read and parse failures are logged and reported to the view.
              e.printStackTrace();
              // Unlike network failures in onError, body read errors and JSON errors both show the
              // server-data-error text here.
              getView().showMessage("服务器数据错误");
            }
          }
        });
  }

  public void deleteWhiteNode(final String whiteNodeId) {
    ObjectBaseData request = RequestFactory.buildDeleteWhiteNodeRequest(whiteNodeId);

    deleteSubscription = apiService.deleteWhiteNode(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, ListData>>() {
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

          @Override public void onNext(BaseData<Data, ListData> response) {
            // The server delete comes first; the local entry with the same id is removed only
            // after resultcode "0", so a failed delete leaves local data untouched.
            if ("0".equals(response.getHead().resultcode)) {
              apiService.deleteLocalWhiteNode(whiteNodeId);
              getView().onWhiteNodeDeleted();
            } else {
              getView().showMessage(response.getHead().errormsg);
            }
          }
        });
  }
}
