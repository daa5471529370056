/*
 * Shows a sorted contact list for one address-book mode and reacts to a tapped contact according
 * to that mode. onCreate reads the arguments, including an AddressTypeEnum. initView injects
 * dependencies, attaches to the presenter, sets up the list, section headers and letter sidebar,
 * then requests the address book filtered by a type code derived from the mode. The presenter
 * answers through showAddressBooks, showError or showSubmitResult. The isTransferring flag is set
 * when a report transfer is submitted and cleared by showError or showSubmitResult, blocking a
 * second transfer while one runs. Contact taps hand the selection to other screens through an
 * event-bus post and static fields, then bring those screens forward with clear-top flags.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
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
import com.belnevio.propertycommunity.ui.views.SideBar;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.AddressBookListView;
import unnamed.AddressBookListPresenter;
import unnamed.EventBusProvider;
import unnamed.JpushHelper;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.ReportTurnToSendDialog;
import unnamed.SectionDecoration;
import unnamed.TransferDialog;
import unnamed.TurnToSendDialog;

public class AddressListFragment extends BaseFragment implements AddressBookListView, AddressBookAdapter.OnContactClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Bind(R.id.fragment_address_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.fragment_address_list_sidebar)
    SideBar mSideBar;
    @Bind(R.id.fragment_address_list_dialog)
    TextView mUserDialog;
    @Inject
    public AddressBookListPresenter addressPresenter;
    @Inject
    public PropertyPreferences userInfo;
    private AddressBookAdapter adapter;
    private Bundle arguments;
    /**
     * Next page number. onRefresh resets it to 1, a fresh list sets it to 2, and each appended
     * page adds one.
     */
    private int pageIndex = 1;
    private int tabPosition;
    /**
     * Set in onCreate from the "addresstype_enum" argument. It must be set before initView builds
     * the request and before onContactClick switches on it.
     */
    private AddressTypeEnum addressType;
    private String typeCode;
    @Inject
    public EventBusProvider eventBus;
    /**
     * Built on the first REPORT_TURN tap and reused afterwards. Its listener reads postId from
     * arguments only when the user submits.
     */
    private ReportTurnToSendDialog turnDialog;
    /**
     * True from the moment a transfer is submitted until showSubmitResult or showError runs.
     */
    private boolean isTransferring = false;

    public AddressListFragment() {
    }

    /**
     * Writes the tab position and name into the caller's bundle itself, which must be non-null,
     * and uses it as the arguments. The caller must also put "addresstype_enum" and any
     * mode-specific keys (postId, reportType, changeCount) there, because onCreate and
     * onContactClick read them.
     */
    public static AddressListFragment newInstance(int tabPosition, String tabName, Bundle bundle) {
        AddressListFragment fragment = new AddressListFragment();
        bundle.putInt("tab_position", tabPosition);
        bundle.putString("tab_name", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initView(View rootView) {

        // Injection fills addressPresenter, userInfo and eventBus. Every use below depends on it
        // running first.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build().inject(this);

        // Attached before the first load so the presenter's callbacks reach this view; onDestroy
        // detaches it.
        addressPresenter.attachView(this);

        adapter = new AddressBookAdapter(getActivity(), this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // Pull-to-refresh and paging are switched off, so the whole list arrives in one request
        // and onLoadMore does nothing.
        pullLoadMoreRecyclerView.setRefreshDisabled(true);
        pullLoadMoreRecyclerView.setNoMoreData(true);
        final SectionDecoration decoration = new SectionDecoration(adapter);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
        // onChanged fires on notifyDataSetChanged, as in the append branch of showAddressBooks, so
        // the section headers are recomputed from the new items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        // Shows the loading state until a presenter callback calls finishLoading.
        pullLoadMoreRecyclerView.setRefresh(true);
        // The sidebar shows the currently touched letter in mUserDialog.
        mSideBar.setTextView(mUserDialog);

        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // The adapter returns -1 when no contact starts with the letter, and the touch is
                // then ignored.
                if (position != -1) {
                    if (pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager();
                        // An offset of 0 puts the first contact for that letter at the top of the
                        // list. Clearing stack-from-end keeps the layout anchored at the top.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                        layoutManager.setStackFromEnd(false);
                    }
                }

            }
        });

        // Relies on onCreate having set addressType. typeCode is kept so onRefresh sends the same
        // filter.
        typeCode = JpushHelper.getAddressTypeCode(addressType);
        ObjectBaseData data = RequestFactory.createAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "", "", typeCode);
        addressPresenter.loadSortedAddressBook(data);
    }


    @Override
    public void onContactClick(final AddressBook addressBook) {
        // Each mode sends the tapped contact to a different screen or dialog.
        switch (addressType) {
            case NORMAL:
                AddressBookDetailActivity.start(getActivity(), addressBook);
                break;
            case REPORT:
                // The contact goes both to the event bus and to MyReportFragment's static field.
                // Clearing the department field means only the person is recorded as selected.
                // With SINGLE_TOP and CLEAR_TOP, an existing MyReportActivity in the task is
                // brought forward and the activities above it are finished.
                eventBus.getBus().post(addressBook);
                MyReportFragment.selectedAddressDepartment = null;
                MyReportFragment.selectedAddressBook = addressBook;
                Intent toMyReport = new Intent(getActivity(), MyReportActivity.class);
                toMyReport.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(toMyReport);
                break;
            case REPORT_TURN:
                // A tap during a pending transfer only shows a message and opens no dialog.
                if (isTransferring) {
                    Snackbar.make(pullLoadMoreRecyclerView, "正在转派中！", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (turnDialog == null) {
                    turnDialog = new ReportTurnToSendDialog(getActivity(), new ReportTurnToSendDialog.OnReportListener() {
                        @Override
                        public void onReport(String reportType, String reason) {
                            // A null or empty reason keeps the dialog open and shows a prompt.
                            // Otherwise the flag is set and the dialog dismissed before the
                            // request goes out.
                            if (reason == null || "".equals(reason)) {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                            } else {
                                //此处请求网络
                                isTransferring = true;
                                turnDialog.dismiss();
                                pullLoadMoreRecyclerView.setRefresh(true);
                                ObjectBaseData data = RequestFactory.createSubmitTurnRequest(userInfo.getCompanyCode()
                                        , userInfo.getStaffId()
                                        , arguments.getString("postId")
                                        , reason
                                        , reportType);
                                addressPresenter.submitStaff(data);
                            }
                        }
                    });
                }
                // Refreshed on every tap because the reused dialog must show the newly tapped
                // contact.
                turnDialog.setReportType(arguments.getString("reportType"));
                turnDialog.setPeople(addressBook.staffName);
                turnDialog.setId(addressBook.code);
                turnDialog.show();
                break;
            case GD_TRANSFER:
                // Compares the tapped contact's code with the signed-in staff code and refuses a
                // transfer to oneself.
                if (addressBook.getCode().equals(userInfo.getStaffCode())) {
                    Snackbar snackbar = Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    return;
                }

                // Stores the contact in the fragment's own arguments bundle, so the dialog gets it
                // along with the other arguments. A later tap overwrites the same key.
                arguments.putSerializable("AddressBook", addressBook);
                TransferDialog transferDialog = new TransferDialog(getContext(), arguments);
                transferDialog.setListener(new TransferDialog.TransferListener() {
                    @Override
                    public void onTransfer(Bundle bundle) {
                        // The dialog's result bundle is posted on the bus before GdDetailActivity
                        // is brought to the front.
                        eventBus.getBus().post(bundle);
                        Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    }
                });

                transferDialog.show();
                break;
            case GD_ASSIGN:
                // Same hand-off as REPORT: bus post plus static fields, with the department
                // cleared so only the person counts as selected.
                eventBus.getBus().post(addressBook);
                GdDetailActivity.selectedAddressBook = addressBook;
                GdDetailActivity.selectedAddressDepartment = null;
                Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                break;
            case QUALITY_RECTIFY:
                // A new dialog is built on each tap. Its result is stored statically and also
                // posted as a separate object with the same values.
                TurnToSendDialog qualityDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.OnTurnToSendListener() {
                    @Override
                    public void onTurnToSend(String id, String name) {
                        QualityRectifyDetailFragment.turnToSendData = new QualityRectifyTurnToSendData(id, name);
                        eventBus.getBus().post(new QualityRectifyTurnToSendData(id, name));
                        Intent intent = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                qualityDialog.setId(addressBook.code);
                qualityDialog.setName("确认提交" + arguments.getString("changeCount") + "项整改内容，并将工单转派给" + Html.fromHtml("<font color=#167225>" + addressBook.getStaffName() + "?</font>"));
                qualityDialog.show();
                break;
        }
    }

    @Override
    public void showError(String error) {
        // With nothing shown yet the error replaces the list; with items already shown they stay
        // and only a snackbar appears.
        if (adapter.getItemCount() == 0) {

            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(error);

        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }

        // Also the failure path for submitStaff, so the transfer guard and the loading state are
        // reset here.
        isTransferring = false;

        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showAddressBooks(List<AddressBook> datas) {
        AppLogger.logDebug("datas.size--------->" + datas.size());

        // A response arriving outside load-more replaces the items. Example: 30 contacts give 30
        // items and pageIndex 2. During load-more, a page of 20 is appended, giving 50 items and
        // pageIndex 3.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            adapter.setItems(datas);

        } else {
            pageIndex++;
            adapter.getItems().addAll(datas);
            adapter.notifyDataSetChanged();
        }

        // Switches to the list view only after a fresh load with at least one item.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showRecyclerView();
        }

        // An empty result shows the empty view and resets the footer. Otherwise an AddressActivity
        // host shows the count in its title, for example 30 items give 通讯录(30人).
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_users));
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (getActivity() instanceof AddressActivity) {
            ((AddressActivity) getActivity()).setTitle(String.valueOf("通讯录(" + adapter.getItemCount() + "人)"));
        }

        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showSubmitResult(boolean b) {
        // Runs after submitStaff. It clears the guard before acting on the result so a failed
        // transfer can be retried.
        isTransferring = false;
        pullLoadMoreRecyclerView.finishLoading();
        if (b) {
            Intent intent = new Intent(getActivity(), ReportWaitingActivity.class);
            // CLEAR_TOP finishes any activities above an existing ReportWaitingActivity in the
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Rebuilds the initView request with the cached typeCode. The answer replaces the items
     * because no load-more is in progress.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData request = RequestFactory.createAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "", "", typeCode);
        addressPresenter.loadSortedAddressBook(request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, addressType stays null.
        arguments = getArguments();
        if (arguments != null) {
            tabPosition = arguments.getInt("tab_position");
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        addressPresenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
