/*
 * Shows the address-book contacts that match a search keyword. When a contact is clicked, it
 * either opens that contact's details or hands the contact back to the screen the address type in
 * the arguments points to. onCreate reads the keyword and the type from the arguments. initViews
 * injects dependencies, attaches to the presenter, sets up the list and sends the first search.
 * The presenter answers through showAddressBooks, showError and showTransferResult, which fill the
 * list and end the loading state. The transferring flag is shared by the click handler and these
 * callbacks, so a second report transfer is blocked while one request is pending.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyTurnToSendData;
import com.belnevio.propertycommunity.ui.report.MyReportActivity;
import com.belnevio.propertycommunity.ui.report.MyReportFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.ActivityComponentImpl;
import unnamed.EventBusProvider;
import unnamed.JpushHelper;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.ReportTurnToSendDialog;
import unnamed.RequestFactory;
import unnamed.TransferDialog;
import unnamed.TransferPresenter;
import unnamed.TransferView;
import unnamed.TurnToSendDialog;

public class AddressSearchResultFragment extends BaseFragment implements TransferView
        , AddressBookAdapter.OnContactClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Bind(R.id.fragment_address_search_result_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.activity_address_search_result_backbtn)
    ImageView backbtn;
    @Bind(R.id.activity_address_search_result_edittext)
    EditText editText;

    /**
     * Keyword from the "search_result" argument; onRefresh searches with this value again, not
     * with text typed later into editText.
     */
    private String searchKeyword;
    /**
     * Derived from addressType in initViews and sent with every search request.
     */
    private String typeCode;

    @Inject
    public TransferPresenter searchPresenter;
    private AddressBookAdapter adapter;

    /**
     * Set to 1 on refresh and to 2 after a fresh load, then raised by one for each appended page.
     */
    private int pageIndex = 1;
    /**
     * Created on the first REPORT_TURN click and reused afterwards, so its listener is attached
     * only once.
     */
    private ReportTurnToSendDialog transferDialog;
    /**
     * True from the moment a report transfer request is sent until showTransferResult or showError
     * runs.
     */
    private boolean transferring = false;
    @Inject
    public PropertyPreferences userSession;
    private AddressTypeEnum addressType;
    @Inject
    public EventBusProvider eventBus;
    /**
     * The Bundle returned by getArguments; the GD_TRANSFER branch writes the chosen contact into
     * it before passing it on.
     */
    private Bundle arguments;

    /**
     * Puts the keyword into the caller's bundle and uses that same bundle as the arguments; the
     * bundle must be non-null and should also hold "addresstype_enum" for onCreate.
     */
    public static AddressSearchResultFragment newInstance(String param1, Bundle bundle) {
        AddressSearchResultFragment fragment = new AddressSearchResultFragment();
        bundle.putString("search_result", param1);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void initSearchListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning false leaves every other action
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hiding the keyboard needs a focused view in the activity; getCurrentFocus
                    // returning null would throw here.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    AppLogger.logDebug("searchtext-------->" + editText.getText().toString());
                    // A typed search sends the edit text's contents with the typeCode that
                    // initViews derived.
                    ObjectBaseData objectBaseData = RequestFactory.searchAddressBook(userSession.getStaffId(), userSession.getCompanyCode(),
                            editText.getText().toString(), "", "", typeCode);
                    searchPresenter.loadAddressBook(objectBaseData);
                    // Shows the loading indicator until showAddressBooks or showError calls
                    // finishLoading.
                    pullLoadMoreRecyclerView.setRefresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_search_result;
    }

    @Override
    protected void initViews(View view) {
        // Injection has to come first, because searchPresenter and userSession are null until
        // inject fills them and both are used just below.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        searchPresenter.attachView(this);

        adapter = new AddressBookAdapter(getActivity(), this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        // Refresh is disabled and no-more-data is set, so only one page is shown, which matches
        // the empty onLoadMore.
        pullLoadMoreRecyclerView.setRefreshDisabled(true);
        pullLoadMoreRecyclerView.setNoMoreData(true);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // typeCode is derived here from the addressType read in onCreate, and every later search
        // reuses it.
        typeCode = JpushHelper.getAddressTypeCode(addressType);
        ObjectBaseData objectBaseData = RequestFactory.searchAddressBook(userSession.getStaffId(), userSession.getCompanyCode(), searchKeyword, "", "", typeCode);
        searchPresenter.loadAddressBook(objectBaseData);
        initSearchListener();
    }

    @Override
    public void onContactClick(AddressBook addressBook) {
        // addressType comes from the arguments; if it was never set it is null, and switching on
        // it throws a NullPointerException.
        switch (addressType) {
            case NORMAL:
                AddressBookDetailActivity.start(getActivity(), addressBook);
                break;
            case REPORT:
                // 报事
                eventBus.getBus().post(addressBook);
                MyReportFragment.selectedAddressDepartment = null;
                MyReportFragment.selectedAddressBook = addressBook;
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                break;
            case REPORT_TURN:
                // 工单转派
                if (transferring) {
                    Snackbar.make(pullLoadMoreRecyclerView, "正在转派中！", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (transferDialog == null) {
                    transferDialog = new ReportTurnToSendDialog(getActivity(), new ReportTurnToSendDialog.OnReportListener() {
                        @Override
                        public void onReport(final String id, final String name) {
                            // An empty or null name only shows a message and leaves the dialog
                            // open. Otherwise transferring is set before the request, so the guard
                            // above holds until a result or error arrives.
                            if (name == null || "".equals(name)) {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                            } else {
                                transferring = true;
                                transferDialog.dismiss();
                                pullLoadMoreRecyclerView.setRefresh(true);
                                ObjectBaseData objectBaseData = RequestFactory.transferReport(userSession.getCompanyCode(), userSession.getStaffId(),
                                        arguments.getString("postId"), name, id);
                                searchPresenter.transfer(objectBaseData);
                            }

                        }
                    });
                }
                // Because the dialog is reused, its report type, person and id are set again from
                // the current click before every show.
                transferDialog.setReportType(arguments.getString("reportType"));
                transferDialog.setPeople(addressBook.staffName);
                transferDialog.setId(addressBook.code);
                transferDialog.show();
                break;
            case GD_TRANSFER:
                //派单工单转派
                if (addressBook.getCode().equals(userSession.getStaffCode())){
                    Snackbar snackbar = Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    return;
                }
                // Writes into the fragment's own argument bundle, so the key is overwritten on
                // each click and the contact stays in the bundle afterwards.
                arguments.putSerializable("AddressBook",addressBook);
                TransferDialog transferDialog = new TransferDialog(getContext(),arguments);
                transferDialog.setListener(new TransferDialog.TransferListener() {
                    @Override
                    public void onTransfer(Bundle bundle) {
                        // The bundle handed back by the dialog is posted on the bus before
                        // returning to GdDetailActivity.
                        eventBus.getBus().post(bundle);
                        Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });

                transferDialog.show();

                break;
            case GD_ASSIGN:
                // 派工流程下工单指派
                eventBus.getBus().post(addressBook);
                GdDetailActivity.selectedAddressBook = addressBook;
                GdDetailActivity.selectedAddressDepartment = null;
                Intent gdIntent = new Intent(getActivity(), GdDetailActivity.class);
                gdIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(gdIntent);
                break;
            case QUALITY_RECTIFY:
                // 质检整改——工单转派
                TurnToSendDialog turnToSendDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.OnTurnToSendListener() {
                    @Override
                    public void onTurnToSend(String id, String name) {
                        QualityRectifyDetailFragment.turnToSendData=new QualityRectifyTurnToSendData(id, name);
                        eventBus.getBus().post(new QualityRectifyTurnToSendData(id, name));
                        Intent intent = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                turnToSendDialog.setId(addressBook.code);
                // The prompt joins the changeCount argument and the contact's staff name.
                turnToSendDialog.setName("确认提交" + arguments.getString("changeCount") + "项整改内容，并将工单转派给" +
                        Html.fromHtml("<font color=#167225>" + addressBook.getStaffName() + "?</font>"));
                turnToSendDialog.show();
                break;
        }
    }

    @Override
    public void showError(String error) {
        // With an empty list the error text replaces the list. If items are already shown, they
        // stay and only a short network-failure message appears.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(error);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        // Clearing the flag on any error lets a failed report transfer be tried again.
        transferring = false;
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showAddressBooks(List<AddressBook> datas) {
        AppLogger.logDebug("datas.size--------->" + datas.size());
        // isLoadingMore tells a fresh load from an appended page. A fresh load replaces the items
        // and sets pageIndex to 2; an appended page adds the items and moves pageIndex from 2 to
        // 3.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            adapter.setItems(datas);
        } else {
            ++pageIndex;
            adapter.getItems().addAll(datas);
            adapter.notifyDataSetChanged();
        }
        // The list view is switched in only on a fresh load, since during load-more it is already
        // showing.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            //显示RecyclerView
            pullLoadMoreRecyclerView.showRecyclerView();
        }

        // An empty result shows the no-users text and resets the footer to its Start state.
        if (adapter.getItemCount() == 0) {
            //显示EmptyView
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_search_users));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        // Runs on every result, ending the indicator that the requester turned on.
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showTransferResult(boolean success) {
        transferring = false;
        pullLoadMoreRecyclerView.finishLoading();
        if (success) {
            Intent intent = new Intent(getActivity(), ReportWaitingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData objectBaseData = RequestFactory.searchAddressBook(userSession.getStaffId(), userSession.getCompanyCode(), searchKeyword, "", "", typeCode);
        searchPresenter.loadAddressBook(objectBaseData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, searchKeyword and addressType both stay null.
        arguments = getArguments();
        if (arguments != null) {
            searchKeyword = arguments.getString("search_result");
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call from initViews, so the presenter stops calling back into this
        // fragment.
        searchPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
