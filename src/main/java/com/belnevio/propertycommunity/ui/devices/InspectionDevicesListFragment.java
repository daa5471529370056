package com.belnevio.propertycommunity.ui.devices;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.InspectionSubTaskPresenter2;
import unnamed.InspectionSubTaskView;
import unnamed.PropertyPreferences;

/**
 * Devices of one inspection task. The cached devices are shown, or the server's when none are
 * cached; a pull reloads them from the server unless results still wait for sync. A tap opens the
 * device through the host, the map item the map at the first device that has a location.
 */
public class InspectionDevicesListFragment extends RefreshRecyclerFragment<List<InspectionSubTaskData>>
        implements InspectionSubTaskView, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public InspectionSubTaskPresenter2 presenter;
    @Inject
    public PropertyPreferences userSession;
    private OnDevicesListInteractionListener listener;
    private String taskId, typeFlag, jumpTag, taskName;
    /**
     * The task list the task was tapped in; passed on to the rows and the device detail.
     */
    private int listType;

    /**
     * Takes the values of the tapped task in the order OnListFragmentInteractionListener.onTaskConfirm
     * delivers them; the last four are not used here.
     */
    public static InspectionDevicesListFragment newInstance(String taskId, String typeFlag, int listType, String jumpTag,
                                                            String taskName, String jumpReason, String taskType,
                                                            String postStatus, String description) {
        InspectionDevicesListFragment fragment = new InspectionDevicesListFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("typeFlag", typeFlag);
        args.putInt("listType", listType);
        args.putString("jumpTag", jumpTag);
        args.putString("taskName", taskName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_devices_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskId = getArguments().getString("taskId");
        typeFlag = getArguments().getString("typeFlag");
        listType = getArguments().getInt("listType");
        jumpTag = getArguments().getString("jumpTag");
        taskName = getArguments().getString("taskName");
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setHasOptionsMenu(true);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) view.findViewById(R.id.tv_title)).setText(taskName);
        presenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setNoMoreData(true);
        recyclerView.setRefresh(true);
        presenter.loadTasks(taskId, typeFlag, listType);
    }

    @Override
    protected ListAdapter<List<InspectionSubTaskData>> createAdapter() {
        return new MyInspectionDevicesListRecyclerViewAdapter(getContext(), new OnDeviceClickListener() {
            @Override
            public void onDeviceClick(String devId, String taskId, String mode, String jumpReason, int sourceType,
                                      String devName, String subDesc, String subTaskId, boolean signIn,
                                      String distance, String latitude, String longitude) {
                listener.showDeviceDetail(devId, taskId, mode, jumpReason, sourceType, devName, subDesc, subTaskId,
                        signIn, distance, latitude, longitude);
            }
        }, jumpTag, taskId, listType);
    }

    @Override
    public void showSubTasks(List<InspectionSubTaskData> list) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.finishLoading();
        if (list.isEmpty()) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无数据");
        } else {
            recyclerView.showRecyclerView();
            adapter.setItems(list);
        }
    }

    @Override
    public void showError(String errorMsg) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.finishLoading();
        if (adapter.getItemCount() > 0) {
            Snackbar snackbar = Snackbar.make(getView(), errorMsg, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        } else {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText(errorMsg);
        }
    }

    /**
     * While inspection results wait for sync, a server reload would overwrite them, so it is
     * refused.
     */
    @Override
    public void onRefresh() {
        if (presenter.isLoggedIn()) {
            showError("有待同步数据，请联网同步后刷新");
        } else {
            presenter.loadSubTasks(taskId, typeFlag);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_inspection_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        } else if (item.getItemId() == R.id.menu_map && adapter.getItems() != null) {
            for (InspectionSubTaskData device : adapter.getItems()) {
                if (!TextUtils.isEmpty(device.latitude) && !TextUtils.isEmpty(device.longitude)) {
                    listener.showBaiduMap(device.latitude, device.longitude);
                    break;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnDevicesListInteractionListener) {
            listener = (OnDevicesListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDevicesListInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        presenter.detachView();
    }

    /**
     * Called by MyInspectionDevicesListRecyclerViewAdapter for the tapped device, in the order
     * InspectionDetailFragment.newInstance takes.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(String devId, String taskId, String mode, String jumpReason, int sourceType,
                           String devName, String subDesc, String subTaskId, boolean signIn,
                           String distance, String latitude, String longitude);
    }

    /**
     * Implemented by the host activity, which opens the device's detail or its map.
     */
    public interface OnDevicesListInteractionListener {
        void showDeviceDetail(String devId, String taskId, String mode, String jumpReason, int sourceType,
                              String devName, String subDesc, String subTaskId, boolean signIn,
                              String distance, String latitude, String longitude);

        void showBaiduMap(String lat, String lon);
    }
}
