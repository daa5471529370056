package com.belnevio.propertycommunity.ui.house;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.BundleRestorable;
import unnamed.ParamsReceiver;
import unnamed.RoomFloorAdapter;
import unnamed.RoomInfoPresenter;
import unnamed.RoomInfoView;

/**
 * One status tab of HouseRoomActivity: the floors of a unit with their rooms in the tab's state
 * ("-1" all, "1" to check, "2" to rectify, "3" rectified, "4" passed). A room tap goes to the host's
 * restoreState.
 */
public class RoomInfoFragment extends BaseFragment implements RoomInfoView, ParamsReceiver {
    @Inject
    public RoomInfoPresenter presenter;
    /**
     * True once the view is built and the first load has started; the host only reloads then.
     */
    public boolean isInit;
    private final List<Integer> floorList = new ArrayList<>();
    private RoomFloorAdapter adapter;
    private View emptyView;
    private String unitNum;
    private String state;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Override
    protected void initViews(View view) {
        emptyView = view.findViewById(R.id.hi_room_data_img);
        adapter = new RoomFloorAdapter(getContext(), floorList, (BundleRestorable) getActivity());
        ((ListView) view.findViewById(R.id.hi_room_listview)).setAdapter(adapter);
        unitNum = getArguments().getString("unitNum");
        state = getArguments().getString("state");
        presenter.attachView(this);
        loadRooms();
        isInit = getArguments().getBoolean("isInit");
    }

    private void loadRooms() {
        Map<String, String> params = new HashMap<>();
        params.put("unitNum", unitNum);
        params.put("state", state);
        presenter.loadRoomInfo(params);
    }

    /**
     * Takes the unit from params and loads its rooms again.
     */
    @Override
    public void onParamsReady(Map<String, String> params) {
        unitNum = params.get("unitNum");
        loadRooms();
    }

    @Override
    public void showRoomInfo(RoomInfoData roomInfoData) {
        adapter.clear();
        if (roomInfoData != null && roomInfoData.getFloorList() != null && roomInfoData.getFloorRoomList() != null) {
            adapter.addRooms(roomInfoData.getFloorList(), roomInfoData.getFloorRoomList());
        }
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
