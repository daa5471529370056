/*
 * First screen of the repair flow: it shows a phone number and a house for that number, lets the
 * user change either, and opens RepairTypeActivity with the chosen values. A phone number from the
 * arguments or from saved state makes initView ask HouseInfoPresenter for the houses of that
 * number. The presenter answers through showHouseList or showHouseError, which fill or clear the
 * house fields and the bottom sheet list. Tapping the phone row, or the house row when no houses
 * are known, asks the host activity to show InputRepairContentFragment. Its result returns as a
 * string event on the bus, handled by getInputEvent. The fragment registers on the bus in onCreate
 * and unregisters in onDestroy, so it still receives the result while hidden under the input
 * screen.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.EventSubscribe;
import unnamed.AppLogger;
import unnamed.HouseListView;
import unnamed.HouseInfoPresenter;
import unnamed.EventBusProvider;

public class InputRepairListFragment extends BaseFragment implements HouseListView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_hose_content_repair)
    TextView houseInfoView;

    @Bind(R.id.tv_hose_tel_repair)
    TextView telNoView;

    @Inject
    public HouseInfoPresenter presenter;

    @Inject
    public EventBusProvider eventBus;

    /**
     * The current phone number. The arguments give the first value, and saved state overrides it.
     */
    private String telNo;
    private String houseInfo;
    /**
     * houseCode and userName come only from a presenter result or a bottom sheet choice. They are
     * passed on with houseInfo when the next button is pressed.
     */
    private String houseCode;
    private String userName;

    private View bottomSheetView;
    private BottomSheetDialog bottomSheetDialog;
    private PopupWindowRecyclerViewAdapter popupAdapter;

    private OnRepairInteractionListener listener;

    /**
     * Houses found for the current phone number, each a map with the keys "houseinfo", "houseCode"
     * and "username". This list object is handed to the popup adapter in initPopupWindow. Whether
     * it is empty decides if the house row opens the bottom sheet or the text input.
     */
    private List<HashMap<String, String>> houseList = new ArrayList<>();

    /**
     * Stores the phone number under "repairListTel", which is read back in onCreate.
     */
    public static Fragment newInstance(String tel) {
        InputRepairListFragment fragment = new InputRepairListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("repairListTel", tel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_repair_list;
    }

    @Override
    protected void initView(View view) {

        AppLogger.logDebug("----------initUI------------");

        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("发起报修");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The view must be attached before searching, because results come back through this
        // fragment's HouseListView methods.
        presenter.attachView(this);
        if (!TextUtils.isEmpty(telNo)) {
            // A list restored from saved state is shown as it is, so recreation does not query
            // again.
            if (houseList.isEmpty()) {
                presenter.searchHouseByTel(telNo);
            }
            telNoView.setText(telNo);
        }
        if (!TextUtils.isEmpty(houseInfo)) {
            houseInfoView.setText(houseInfo);
        }

        // Hands the adapter the current houseList, so restored houses appear in the sheet right
        // away.
        initPopupWindow();
    }

    @Override
    public void showHouseList(List<HashMap<String, String>> houseList) {
        // Results that arrive after the view is gone are dropped.
        if (getView() == null) {
            return;
        }
        // Copies into the existing list instead of replacing the reference, so the list given to
        // the adapter stays the one in use.
        this.houseList.clear();
        this.houseList.addAll(houseList);
        popupAdapter.setItems(this.houseList);
        // The first house becomes the default choice. A key missing from it leaves the previous
        // value in place.
        HashMap<String, String> map = houseList.get(0);
        if (map.containsKey("houseinfo")) {
            houseInfo = map.get("houseinfo");
            houseInfoView.setText(houseInfo);
        }
        if (map.containsKey("houseCode")) {
            houseCode = map.get("houseCode");
        }
        if (map.containsKey("username")) {
            userName = map.get("username");
        }

    }

    @Override
    public void showHouseError(String error) {
        AppLogger.logDebug(error);
        if (getView() == null) {
            return;
        }
        // Resets the house fields to empty strings rather than null, so onSaveInstanceState skips
        // them.
        if (popupAdapter.getItems() != null) {
            popupAdapter.getItems().clear();
            houseInfoView.setText("");
            houseInfo = "";
            userName = "";
            houseCode = "";
        }
        Snackbar snackbar = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * Needs the fragment's view, because the Snackbar is attached to it.
     */
    public void showMessage(String msg) {
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @EventSubscribe
    public void getInputEvent(String result) {
        AppLogger.logDebug("getInputEvent ................ " + result);
        if (result.contains("inputContent&")) {
            String[] results = result.split("&", 2);
            telNoView.setText(results[1]);
            presenter.searchHouseByTel(results[1]);
        }
        if (result.contains("inputHouse&")) {
            houseInfo = result.split("&", 2)[1];
            houseInfoView.setText(houseInfo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRepairInteractionListener) {
            listener = (OnRepairInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.rl_onclick_repair_main, R.id.rl_onclick_repair_hose, R.id.btn_next_hose_info_repair})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_onclick_repair_main:
                // Passes the shown number, so the input screen starts from it.
                listener.showInputFragment(telNoView.getText().toString());
                break;
            case R.id.rl_onclick_repair_hose:
                if (!houseList.isEmpty()) {
                    // A sheet left in the hidden state is expanded before the dialog shows, so the
                    // list is visible.
                    if (bottomSheetView != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
                        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                    bottomSheetDialog.show();
                } else {
                    // With no known houses, the house is typed instead. The "houseContent:" prefix
                    // switches the input screen to address mode and carries the current text
                    // along.
                    listener.showInputFragment("houseContent:" + houseInfoView.getText().toString());
                }
                break;
            case R.id.btn_next_hose_info_repair:
                // Only the phone number is required. The house values may still be null or empty
                // when the next screen starts.
                if (TextUtils.isEmpty(telNoView.getText().toString())) {
                    showMessage("请输入电话号码");
                } else {
                    RepairTypeActivity.start(getActivity(), RepairTypeActivity.RepairType.INPUT, telNoView.getText().toString(), houseInfo, houseCode,userName);
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            telNo = getArguments().getString("repairListTel");
        }

        getFragmentComponent().inject(this);
        eventBus.getBus().register(this);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("telNo")) {
                telNo = savedInstanceState.getString("telNo");
            }
            if (savedInstanceState.containsKey("houseList")) {
                houseList = (List) savedInstanceState.getSerializable("houseList");
            }
            if (savedInstanceState.containsKey("houseInfo")) {
                houseInfo = savedInstanceState.getString("houseInfo");
            }
            if (savedInstanceState.containsKey("userName")) {
                userName = savedInstanceState.getString("userName");
            }
            if (savedInstanceState.containsKey("houseCode")) {
                houseCode = savedInstanceState.getString("houseCode");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events arrive for the whole life of the
        // fragment, including while it is hidden behind the input screen.
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment is detached.
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!TextUtils.isEmpty(telNoView.getText().toString())) {
            outState.putString("telNo", telNoView.getText().toString());
        }
        if (!houseList.isEmpty()) {
            outState.putSerializable("houseList", (Serializable) houseList);
        }
        if (!TextUtils.isEmpty(houseInfoView.getText().toString())) {
            outState.putString("houseInfo", houseInfoView.getText().toString());
        }
        if (!TextUtils.isEmpty(userName)){
            outState.putString("userName", userName);
        }
        if (!TextUtils.isEmpty(houseCode)){
            outState.putString("houseCode", houseCode);
        }

        super.onSaveInstanceState(outState);
    }

    private void initPopupWindow() {
        // A null parent is enough here, because the inflated view becomes the dialog's content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_popup_window_repair, null);

        RecyclerView recyclerViewPopup = (RecyclerView) view.findViewById(R.id.recycler_popup_window);
        recyclerViewPopup.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPopup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        popupAdapter = new PopupWindowRecyclerViewAdapter(getContext());
        popupAdapter.setItems(houseList);
        // Choosing a house updates the shown text and all three fields, then closes the sheet.
        popupAdapter.setOnHouseSelectedListener(new OnHouseSelectedListener() {
            @Override
            public void onHouseSelected(String houseInfo, String houseCode, String userName) {
                houseInfoView.setText(houseInfo);
                InputRepairListFragment.this.houseInfo = houseInfo;
                InputRepairListFragment.this.houseCode = houseCode;
                InputRepairListFragment.this.userName = userName;
                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        recyclerViewPopup.setAdapter(popupAdapter);

        // The dialog is built once per initView and reused for every tap on the house row.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        // design_bottom_sheet is the container in which BottomSheetDialog wraps its content.
        // BottomSheetBehavior.from needs that container in onClick.
        bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
    }

    /**
     * Callback from the popup adapter, carrying the three values of the tapped house map.
     */
    public interface OnHouseSelectedListener {
        void onHouseSelected(String houseInfo, String houseCode, String userName);
    }

    /**
     * Implemented by the host activity. The argument is either a phone number or "houseContent:"
     * followed by an address.
     */
    public interface OnRepairInteractionListener {
        void showInputFragment(String argument);
    }
}
