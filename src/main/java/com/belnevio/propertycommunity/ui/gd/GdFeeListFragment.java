/*
 * Lists every fee group in feeList through GdFeeListAdapter and keeps a grand total in the bottom
 * bar's text. initView computes that total once from all items. After that, the adapter's
 * FeeTotalListener callbacks add or subtract single unit prices as quantities change. Tapping the
 * bottom bar passes the current total text to TotalClickListener, which must be set beforehand.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.util.List;

import unnamed.AppLogger;

public class GdFeeListFragment extends BaseFragment implements GdFeeListAdapter.FeeTotalListener {
    public Context context;
    public List<GdFeeListData> feeList;
    public GdFeeListAdapter adapter;
    public TotalClickListener listener;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.gd_fee_bottom_ll)
    RelativeLayout bottomLl;
    @Bind(R.id.gd_fee_bottom_total_tv)
    TextView totalTv;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * feeList must be non-null, since initView logs its size and calculateTotal iterates it;
     * quantity changes made by the item adapter land on these same item objects.
     */
    public GdFeeListFragment(Context context, List<GdFeeListData> feeList) {
        this.context = context;
        this.feeList = feeList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gd_fee;
    }

    @Override
    public void onSubtotalAdded(float subtotal) {
        // String.valueOf keeps the float's short decimal form, such as "2.5", and avoids its
        // binary expansion. Example: "11.2" + 2.5 gives 13.7.
        BigDecimal num = new BigDecimal(totalTv.getText().toString()).add(new BigDecimal(String.valueOf(subtotal)));
        totalTv.setText(num.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
    }

    @Override
    public void onSubtotalRemoved(float subtotal) {

        // Mirrors onSubtotalAdded with subtraction, so "13.7" minus 2.5 shows "11.2".
        BigDecimal num = new BigDecimal(totalTv.getText().toString()).subtract(new BigDecimal(String.valueOf(subtotal)));
        totalTv.setText(num.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "");

    }

    @Override
    public void initView(View view) {
        mToolbar.setVisibility(View.GONE);
        AppLogger.logDebug("GdDetail initUI()  mGdCollectionList.size() = " + feeList.size());
        adapter = new GdFeeListAdapter(getActivity());
        // The listener is set before setItems so the first rows bound already report changes.
        adapter.setListener(this);
        adapter.setItems(feeList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run after the views are bound, because it writes into totalTv.
        calculateTotal();
    }

    public interface TotalClickListener {
        void onTotalClicked(String total);
    }

    public void setListener(TotalClickListener listener) {
        this.listener = listener;
    }

    public void calculateTotal() {

        BigDecimal total = BigDecimal.ZERO;

        for (GdFeeListData data : feeList){

            for (GdFeeListData.GDFeeItemData item : data.getSubList()) {
                BigDecimal perPrice = new BigDecimal(item.getNum());
                // Trimming lets prices with surrounding spaces parse. Example: quantity 3 and "
                // 2.50" give 7.50, and the running total is rounded to two places after each item.
                BigDecimal price = new BigDecimal(item.getPrice().trim());
                total = total.add(perPrice.multiply(price)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }

        }

        // doubleValue drops trailing zeros, so 7.50 shows as "7.5".
        totalTv.setText(""+ total.doubleValue());
    }


    @OnClick({R.id.gd_fee_bottom_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gd_fee_bottom_ll:
                // Hands over the displayed text, which reflects every increment and decrement
                // applied since calculateTotal.
                listener.onTotalClicked(totalTv.getText().toString());
                break;
        }
    }
}
