package com.belnevio.propertycommunity.ui.devices;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;
import com.belnevio.propertycommunity.ui.patrol.SupportMapFragment;

import javax.inject.Inject;

import unnamed.ComplainSubmitPresenter;

/**
 * The patrol map (SupportMapFragment, with its route) centred on a device, with a marker where it
 * stands.
 */
public class InspectionBaiduFragment extends BaseFragment {

    /**
     * Injected with the fragment; the map does not use it.
     */
    @Inject
    public ComplainSubmitPresenter presenter;
    private String lat, lon;

    public static InspectionBaiduFragment newInstance(String lat, String lon) {
        InspectionBaiduFragment fragment = new InspectionBaiduFragment();
        Bundle args = new Bundle();
        args.putString("lat", lat);
        args.putString("lon", lon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_baidu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lat = getArguments().getString("lat");
        lon = getArguments().getString("lon");
        getFragmentComponent().inject(this);
    }

    /**
     * Throws NumberFormatException when a coordinate is not numeric.
     */
    @Override
    protected void initViews(View view) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_map);
        LatLng device = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        BaiduMap map = mapFragment.getMapView().getMap();
        map.addOverlay(new MarkerOptions().position(device)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_en)));
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(device).build()));
    }

    /**
     * Implemented by the host activity; the map makes no call on it.
     */
    public interface OnBaiduInteractionListener {
    }
}
