/*
 * Shows a pageable, pull-to-refresh list of service-desk contacts fed by the injected
 * ContactsPresenter, which reports back through showContacts, showMessage, showConfirmDialog and
 * onWhiteNodeAdded. initView attaches the presenter and requests page 1. Scrolling calls
 * onLoadMore with a page number derived from the adapter count, and a pull calls onRefresh. Row
 * actions arrive from the adapter as onCallClicked, which places a phone call once the CALL_PHONE
 * permission is held, or onRecordClicked, which shows a spinner in the setting menu item while the
 * presenter checks the contact. The hosting activity must implement OnFragmentInteractionListener,
 * which receives setting-menu taps and is handed to the adapter for row taps.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ContactsPresenter;
import unnamed.ContactsView;
import unnamed.LoadingFooterHelper;
import unnamed.RequestPermissionDialog;
import unnamed.AppLogger;

/**
 * Activities that contain this fragment must implement the
 * {@link MyServiceControlFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link MyServiceControlFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyServiceControlFragment extends RefreshRecyclerFragment<List<ServiceControlContactsListData>>
implements MyServiceControlRecyclerViewAdapter.OnItemActionListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener,ContactsView{
    // argument key of the fragment type
    private static final String ARG_PARAM_TYPE = "fragmentType";

    /**
     * Filled by getComponent().inject(this) in onCreate, so it is null before that call.
     */
    @Inject public ContactsPresenter presenter;

    /**
     * Both views are assigned by the generated ViewBinder from the ids in the layout.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_title) TextView tv_title;

    /**
     * Assigned in onCreateOptionsMenu and null until the menu exists, which is why every use
     * checks it first. Its action view is switched between a progress layout, a done layout and
     * none to show the state of the record action.
     */
    private MenuItem settingMenuItem;
    /**
     * The hosting activity, set in onAttach and cleared in onDetach; createAdapter also passes it
     * to the adapter.
     */
    private OnFragmentInteractionListener listener;

    public MyServiceControlFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type fragment type.
     * @return A new instance of fragment MyServiceControlFragment.
     */
    public static MyServiceControlFragment newInstance(int type) {
        // The type is kept in the arguments bundle so it survives when the system re-creates the
        // fragment through the empty constructor.
        MyServiceControlFragment fragment = new MyServiceControlFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the menu item's action view with the done layout, then removes it 1000 ms later so
     * the plain menu icon returns.
     */
    private void showDoneAnimation() {
        if (settingMenuItem != null) {
            settingMenuItem.setActionView(R.layout.fragment_service_control_white_node_done);

            // The delayed task is posted on the freshly set action view, so it runs on that view's
            // thread after the done layout has been shown.
            settingMenuItem.getActionView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    settingMenuItem.setActionView(null);
                }
            }, 1000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_service_control;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Without this call onCreateOptionsMenu would not run, and settingMenuItem would stay
        // null.
        setHasOptionsMenu(true);
        // The toolbar's own title is blanked because the visible title comes from tv_title.
        toolbar.setTitle("");
        tv_title.setText("我的客服台");
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        final ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if(ab != null){
            ab.setDisplayHomeAsUpEnabled(true);
        }
        presenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        // The refreshing flag is set before the first load so that showContacts takes its
        // refreshing branch and replaces the list instead of appending to it.
        recyclerView.setRefresh(true);
        presenter.loadContacts(1,false);
        ((MyServiceControlRecyclerViewAdapter)adapter).setOnItemActionListener(this);
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message ends the record action, so the spinner set in onRecordClicked is
        // removed here.
        if (settingMenuItem != null) {
            if (settingMenuItem.getActionView() != null) {
                settingMenuItem.setActionView(null);
            }
        }
        Snackbar snackbar = Snackbar.make(getView(),message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showConfirmDialog(String model, String recordType) {
        // Passes the model and record type straight to presenter.addContact, with no prompt shown
        // to the user.
        presenter.addContact(model, recordType);
    }

    @Override
    public void showContacts(List<ServiceControlContactsListData> datas, boolean toShowCfm) {
        AppLogger.a("control data: %s",datas.toString());
        if(recyclerView!=null){
            if(((adapter.getItems() == null || adapter.getItems().isEmpty()) && datas.isEmpty())){
                recyclerView.showEmptyView();
                recyclerView.setEmptyText("暂无数据");
                recyclerView.setRefresh(false);
            }else{
                if(recyclerView.isRefreshing()){
                    if(toShowCfm){
                        // The early return skips finishLoading, so the refresh indicator stays on
                        // until the reloaded page arrives.
                        presenter.loadContacts(1,true);
                        return;
                    }else{
                        if(!datas.isEmpty()){
                            recyclerView.setRefresh(false);
                            recyclerView.showRecyclerView();
                            // The old rows are cleared before setItems so that the first page
                            // replaces the list rather than joining it.
                            if(adapter.getItems()!=null)adapter.getItems().clear();
                            adapter.setItems(datas);
                            // A short page marks the end of the list. A final page of exactly 10
                            // rows keeps Start, and the next load-more returns no rows and reaches
                            // TheEnd further down.
                            if(datas.size() < 10){
                                LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                            }else{
                                LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                            }
                        }else{
                            // An empty refresh result leaves the current rows in place and only
                            // tells the user the data is already current.
                            Snackbar snackbar = Snackbar.make(getView(),"已经为最新数据", Snackbar.LENGTH_LONG);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            snackbar.show();
                        }
                    }
                }else{
                    if(!datas.isEmpty()){
                        if(datas.size() < 10){
                            adapter.addItems(datas);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                        }else{
                            adapter.addItems(datas);
                            LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
                        }
                    }else{
                        LoadingFooterHelper.setState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
                    }
                }
                // Ends the pull or load state on every path except the toShowCfm reload above.
                recyclerView.finishLoading();
            }
        }
    }

    @Override
    public void onCallClicked(String telNo) {
        final String telUri = "tel:"+telNo;
        // When checkCallPermission has to request the permission it returns false, and the number
        // is not kept. After granting, the user must tap call again.
        if(checkCallPermission()){
            // This second check covers every API level, because checkCallPermission returns true
            // below M without checking.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED) {
                AppLogger.a("Intent CallPhone %s", telUri);
                // ACTION_CALL dials at once rather than opening the dialer, which is why
                // CALL_PHONE is needed.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse(telUri));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRecordClicked(String mobile, String username) {
        if(settingMenuItem!=null){
            // The spinner stays until showMessage clears it or onWhiteNodeAdded replaces it with
            // the done layout.
            settingMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
        }
        presenter.checkContact(mobile,username);
    }

    @Override
    public void onLoadMore() {
        // Derives the next page from rows already loaded. For example, 20 rows give 20/10 = 2, so
        // page 3 is requested. With 25 rows the integer division also gives 2, so page 3 is
        // requested again.
        int page = adapter.getItemCount()/10;
        presenter.loadContacts(page+1,false);
    }

    @Override
    public void onRefresh() {
        recyclerView.setRefresh(true);
        // The refreshing flag is set first, so a result that reaches showContacts while it is set
        // replaces the list.
        presenter.searchContacts("1");
    }

    @Override
    protected ListAdapter<List<ServiceControlContactsListData>> createAdapter() {
        // The listener is whatever onAttach stored, and the adapter checks it for null before each
        // row tap.
        return new MyServiceControlRecyclerViewAdapter(getContext(),listener);
    }

    @Override
    public int getDecorationType() {
        return 8;
    }

    @Override
    public void onWhiteNodeAdded() {
        showDoneAnimation();
    }

    /**
     * Returns true only below API 23 or when CALL_PHONE is already granted. Otherwise it starts a
     * request with code 97, first showing a rationale dialog when the system asks for one, and
     * returns false.
     */
    public boolean checkCallPermission(){
        boolean callPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.CALL_PHONE)) {
                    RequestPermissionDialog dialog = new RequestPermissionDialog(getContext(),"需要您提供拨打电话权限");
                    dialog.setListener(new RequestPermissionDialog.OnPermissionListener() {
                        @Override
                        public void onOk(View view) {
                            // The request is made only after the user presses OK in the rationale
                            // dialog.
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                        }
                    });
                    dialog.show();
                } else {
                    // No explanation needed, we can request the permission.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 97);
                }
                callPermission = false;
            }
        }
        return callPermission;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast, so a host that lacks the listener is caught when it attaches rather than on
        // the first tap.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt(ARG_PARAM_TYPE);
        }
        // Injection happens here, so presenter is available to initView and the other callbacks.
        getComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_my_service_control, menu);
        super.onCreateOptionsMenu(menu,inflater);
        // The item is looked up after inflation so settingMenuItem points at the live item in this
        // menu.
        settingMenuItem = menu.findItem(R.id.menu_control_setting);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the system back button.
                getActivity().onBackPressed();
                break;
            case R.id.menu_control_setting:
                // listener is non-null here because the menu exists only while the fragment is
                // attached.
                listener.onSettingClicked();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 97 matches the request code used in checkCallPermission. A grant is only logged and
            // does not place the pending call.
            case 97: {
                // If request is cancelled, the result arrays are empty.
                AppLogger.a("onRequestPermissionsResult");
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLogger.a("onRequestPermissionsResult--ok");
                }
                break;
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onContactSelected is called from the adapter's row tap with the contact id and phone
         * number, and onSettingClicked from the setting menu item.
         */
        void onContactSelected(String id, String telNo);
        void onSettingClicked();
    }
}
