/*
 * Lists either the sub-departments or the staff of one address-book department and turns a tap on
 * an entry into the next step of the flow that opened it. onCreate reads the department, name,
 * list flag and address type from the arguments; initViews injects dependencies, picks the adapter
 * by the flag and asks the presenter for data, which returns through showDepartments,
 * showAddressBooks or showError. A tap switches on the address type: it opens contact details,
 * hands the choice back to an earlier screen through static fields and the event bus, or opens a
 * dialog that submits a transfer answered by showSubmitResult.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.TCApplication;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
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

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.DepartmentListPresenter;
import unnamed.DepartmentListView;
import unnamed.EventBusProvider;
import unnamed.JpushHelper;
import unnamed.LoadingFooterHelper;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.ReportTurnToSendDialog;
import unnamed.RequestFactory;
import unnamed.TransferDialog;
import unnamed.TurnToSendDialog;

/**
 * Acts as the presenter's view and as the click and select listener of both adapters, so every
 * load result and every tap comes back into this class.
 */
public class AddressDepartmentDetailFragment extends BaseFragment implements DepartmentListView, AddressBookAdapter.OnContactClickListener, AddressDepartmentAdapter.DepartmentSelectListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    /**
     * Filled by the component built in initViews, so these fields are null before it runs;
     * onDestroy checks the presenter for that case.
     */
    @Inject
    public DepartmentListPresenter addressPresenter;
    @Inject
    public PropertyPreferences userInfo;

    @Inject
    public EventBusProvider eventBus;

    /**
     * Parcelable read from the "data" argument; initViews reads its flag and code, so it must be
     * present.
     */
    private AddressDepartment department;
    /**
     * The same bundle passed to newInstance; the search layout forwards it to the search screen,
     * and the GD_TRANSFER path writes the picked contact into it before handing it to the dialog.
     */
    private Bundle arguments;
    private String searchResult;
    private AddressDepartmentAdapter departmentAdapter;
    private AddressBookAdapter bookAdapter;
    /**
     * Host activity cast in onAttach and handed to the department adapter; cleared in onDetach.
     */
    private AddressDepartmentAdapter.DepartmentItemListener interactionListener;
    /**
     * Next page number: set to 2 after a first page is shown and incremented after each appended
     * page.
     */
    private int pageIndex = 1;

    /**
     * Built on the first transfer tap from either list and reused for all later ones.
     */
    private ReportTurnToSendDialog turnDialog;
    /**
     * True from submitting a transfer until showSubmitResult or showError; while set, transfer
     * taps only show a short message.
     */
    private boolean turnInProgress = false;
    /**
     * Chooses the list in initViews: "0" shows sub-departments, any other value, including null,
     * shows staff.
     */
    private String flag;
    private String departmentName;
    @Bind(R.id.fragment_address_department_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.fragment_address_department_name)
    TextView department_name;


    @Bind(R.id.activity_address_department_layout)
    LinearLayout search_layout;
    /**
     * Selects the tap behaviour in onContactClick and onItemSelect; read from the
     * "addresstype_enum" argument.
     */
    private AddressTypeEnum addressType;

    /**
     * Writes the department under "data" and the name under "name" into the caller's bundle and
     * makes that bundle the arguments, so the caller's other keys such as "flag",
     * "addresstype_enum" and "postId" reach onCreate and later handlers; the bundle must not be
     * null.
     */
    public static AddressDepartmentDetailFragment newInstance(AddressDepartment item, String name, Bundle searchArguments) {
        AddressDepartmentDetailFragment rcs = new AddressDepartmentDetailFragment();
        searchArguments.putParcelable("data", item);
        searchArguments.putString("name", name);
        rcs.setArguments(searchArguments);
        return rcs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_department_detail;
    }

    @Override
    protected void initViews(View view) {
        // Injection comes first because every later step uses the presenter or the preferences.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getAppComponent())
                .build()
                .inject(this);
        toolbar_title.setText("部门");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressSearchActivity.startWithTransition(getActivity(), v, arguments);
            }
        });
        department_name.setText(departmentName);
        // Attached before any load call so results can be delivered back; detached in onDestroy.
        addressPresenter.attachView(this);
        AppLogger.logDebug("addressDepartment.flag----->" + department.flag);
        // Pull-to-refresh is off and no further data is expected, so the list shows one load;
        // setRefresh(true) starts the loading state that each result callback ends with
        // finishLoading.
        pullLoadMoreRecyclerView.setRefreshDisabled(true);
        pullLoadMoreRecyclerView.setNoMoreData(true);

        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);

        // This local flag shadows the field: it is the address type's code and is sent only with
        // the staff request, while the field flag picks the branch below.
        String flag = JpushHelper.getAddressTypeCode(addressType);
        AppLogger.logDebug("Address AddressDepartmentDetailFragment flag = " + flag);
        AppLogger.logDebug("Address AddressDepartmentDetailFragment mFlag = " + this.flag);
        AppLogger.logDebug("Address AddressDepartmentDetailFragment addressDepartment.code = " + department.code);


        // "0" lists the sub-departments, anything else lists the staff of this department
        if ("0".equals(this.flag)) {
            // The adapter receives the shown department name followed by " 〉", the host listener
            // and the department's own flag.
            departmentAdapter = new AddressDepartmentAdapter(getActivity(), interactionListener, department_name.getText().toString() + " 〉", department.flag);
            departmentAdapter.setOnItemSelectListener(this);
            pullLoadMoreRecyclerView.setAdapter(departmentAdapter);
            // Asks for the sub-departments of department.code; the reply arrives in
            // showDepartments or showError.
            ObjectBaseData request = RequestFactory.createDepartmentRequest(userInfo.getStaffId(), department.code, "", "1");
            addressPresenter.loadDepartments(request);
        } else {
            bookAdapter = new AddressBookAdapter(getActivity(), this);
            pullLoadMoreRecyclerView.setAdapter(bookAdapter);
            // Asks for the staff of department.code, passing the address type code from above; the
            // reply arrives in showAddressBooks or showError.
            ObjectBaseData request = RequestFactory.createAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "", department.code, flag);
            addressPresenter.loadAddressBook(request);
        }

    }

    /**
     * Runs the step for the caller's address type; types without a case do nothing.
     */
    @Override
    public void onContactClick(final AddressBook addressBook) {
        switch (addressType) {
            case NORMAL:
                AddressBookDetailActivity.start(getActivity(), addressBook);
                break;
            case REPORT:
                // The pick is delivered both as an event and through MyReportFragment's static
                // fields, with the department field cleared so only the contact counts.
                eventBus.getEventBus().post(addressBook);
                MyReportFragment.selectedAddressDepartment = null;
                MyReportFragment.selectedAddressBook = addressBook;
                Intent intent = new Intent(getActivity(), MyReportActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MyReportActivity and drops the
                // screens above it instead of stacking a new instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
                break;
            case REPORT_TURN:
                // Blocks a second transfer while one is still waiting for its result.
                if (turnInProgress) {
                    Snackbar.make(pullLoadMoreRecyclerView, "正在转派中！", Snackbar.LENGTH_SHORT).show();
                    break;
                }
                // The dialog and its listener are built once; later taps only update its report
                // type, person and id before showing it again.
                if (turnDialog == null) {
                    turnDialog = new ReportTurnToSendDialog(getActivity(), new ReportTurnToSendDialog.OnReportListener() {
                        @Override
                        public void onReport(final String id, final String reason) {
                            // Rejects an empty reason and a transfer to the user's own staff code;
                            // otherwise locks further transfers, closes the dialog, shows the
                            // loading state and submits with the "postId" argument, the reason and
                            // the chosen code.
                            if (reason == null || "".equals(reason)) {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                            } else {
                                if (id.equals(userInfo.getStaffCode())) {
                                    Snackbar.make(pullLoadMoreRecyclerView, "不能转派给自己！", Snackbar.LENGTH_SHORT).show();
                                } else {
                                    turnInProgress = true;
                                    turnDialog.dismiss();
                                    pullLoadMoreRecyclerView.setRefresh(true);
                                    ObjectBaseData request = RequestFactory.createTransferRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), arguments.getString("postId"), reason, id);
                                    addressPresenter.submitDepartment(request);
                                }
                            }
                        }
                    });
                }
                turnDialog.setReportType(arguments.getString("reportType"));
                turnDialog.setPeople(addressBook.staffName);
                turnDialog.setId(addressBook.code);
                turnDialog.show();
                break;
            case GD_TRANSFER:

                // A transfer to oneself is refused before any dialog opens.
                if (addressBook.getCode().equals(userInfo.getStaffCode())) {
                    Snackbar snackbar = Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    break;
                }

                //传递转派数据
                arguments.putSerializable("AddressBook", addressBook);

                // The dialog gets the arguments bundle, now holding the contact under
                // "AddressBook"; on confirm the bundle it returns is posted on the event bus and
                // GdDetailActivity is brought back to the top.
                TransferDialog transferDialog = new TransferDialog(getContext(), arguments);
                transferDialog.setListener(new TransferDialog.TransferListener() {
                    @Override
                    public void onTransfer(Bundle bundle) {
                        eventBus.getEventBus().post(bundle);
                        Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
                transferDialog.show();
                break;
            case GD_ASSIGN:
                // Same hand-back as REPORT, but through GdDetailActivity's static fields.
                eventBus.getEventBus().post(addressBook);
                GdDetailActivity.selectedAddressDepartment = null;
                GdDetailActivity.selectedAddressBook = addressBook;
                Intent intent3 = new Intent(getActivity(), GdDetailActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent3);
                break;
            case QUALITY_RECTIFY:
                // A new dialog is made for each tap; on confirm the id and name are stored
                // statically on QualityRectifyDetailFragment and also posted as a separate event
                // object before returning to QualityRectifyDetailActivity.
                TurnToSendDialog turnToSendDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.OnTurnToSendListener() {
                    @Override
                    public void onTurnToSend(String id, String name) {
                        QualityRectifyDetailFragment.turnToSendData = new QualityRectifyTurnToSendData(id, name);
                        eventBus.getEventBus().post(new QualityRectifyTurnToSendData(id, name));
                        Intent intent2 = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent2);
                    }
                });
                turnToSendDialog.setId(addressBook.code);
                // The prompt combines the "changeCount" argument with the contact's staff name.
                turnToSendDialog.setName("确认提交" + arguments.getString("changeCount") + "项整改内容，并将工单转派给" + Html.fromHtml("<font color=#1bbc9b>" + addressBook.getStaffName() + "?</font>"));
                turnToSendDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelect(AddressDepartment addressDepartment, String id, String name) {
        switch (addressType) {
            case REPORT_TURN:
                if (turnInProgress) {
                    Snackbar.make(pullLoadMoreRecyclerView, "正在转派中！", Snackbar.LENGTH_SHORT).show();
                    break;
                }
                // Shares turnDialog with onContactClick, so whichever handler runs first creates
                // it and the other reuses it; both listeners apply the same checks.
                if (turnDialog == null) {
                    turnDialog = new ReportTurnToSendDialog(getActivity(), new ReportTurnToSendDialog.OnReportListener() {
                        @Override
                        public void onReport(final String id, final String reason) {
                            if (reason == null || "".equals(reason)) {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                            } else if (id.equals(userInfo.getStaffCode())) {
                                Snackbar.make(pullLoadMoreRecyclerView, "不能转派给自己！", Snackbar.LENGTH_SHORT).show();
                            } else {
                                turnInProgress = true;
                                turnDialog.dismiss();
                                pullLoadMoreRecyclerView.setRefresh(true);
                                ObjectBaseData request = RequestFactory.createTransferRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), arguments.getString("postId"), reason, id);
                                addressPresenter.submitDepartment(request);
                            }
                        }
                    });
                }
                turnDialog.setReportType(arguments.getString("reportType"));
                turnDialog.setPeople(addressDepartment.name);
                turnDialog.setId(addressDepartment.code);
                turnDialog.show();
                break;
            case QUALITY_RECTIFY:
                TurnToSendDialog turnToSendDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.OnTurnToSendListener() {
                    @Override
                    public void onTurnToSend(String id, String name) {
                        QualityRectifyDetailFragment.turnToSendData = new QualityRectifyTurnToSendData(id, name);
                        eventBus.getEventBus().post(new QualityRectifyTurnToSendData(id, name));
                        Intent intent2 = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent2);
                    }
                });
                turnToSendDialog.setId(addressDepartment.code);
                turnToSendDialog.setName("确认提交" + arguments.getString("changeCount") + "项整改内容，并将工单转派给" + Html.fromHtml("<font color=#1bbc9b>" + addressDepartment.name + "?</font>"));
                turnToSendDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        // With department.flag "1" the department list is checked, with "2" the staff list; when
        // that list is empty the error view shows the text, otherwise the items stay and a short
        // message appears, as it does for any other flag value.
        if ((department.flag.equals("1") && departmentAdapter.getItemCount() == 0) || (department.flag.equals("2") && bookAdapter.getItemCount() == 0)) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(error);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        // Runs on every error, so a failed transfer unlocks further transfers and the loading
        // state always ends.
        turnInProgress = false;
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showDepartments(List<AddressDepartment> departments) {
        AppLogger.logDebug("datas.size--------->" + departments.size());
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            departmentAdapter.setItems(departments);
        } else {
            pageIndex++;
            departmentAdapter.getItems().addAll(departments);
            departmentAdapter.notifyDataSetChanged();
        }
        if (departmentAdapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showRecyclerView();
        }
        if (departmentAdapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_search_users));
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void showSubmitResult(boolean result) {
        turnInProgress = false;
        pullLoadMoreRecyclerView.finishLoading();
        if (result) {
            Intent intent = new Intent(getActivity(), ReportWaitingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAddressBooks(List<AddressBook> addressBooks) {
        AppLogger.logDebug("datas.size--------->" + addressBooks.size());
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            bookAdapter.setItems(addressBooks);
        } else {
            pageIndex++;
            bookAdapter.getItems().addAll(addressBooks);
            bookAdapter.notifyDataSetChanged();
        }
        if (bookAdapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showRecyclerView();
        }
        if (bookAdapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_search_users));
            LoadingFooterHelper.setState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        pullLoadMoreRecyclerView.finishLoading();
    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AddressDepartmentAdapter.DepartmentItemListener) {
            interactionListener = (AddressDepartmentAdapter.DepartmentItemListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            searchResult = arguments.getString("search_result");
            department = arguments.getParcelable("data");
            flag = arguments.getString("flag");
            departmentName = arguments.getString("name");
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addressPresenter != null) {
            addressPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }
}
