/*
 * Binds each repair order into a list row: a state icon and label, rating bars for states "5" and
 * "6", and action buttons whose visibility depends on userRole, subRole, repairState and
 * assistFlag. Taps go to the ActionListener. A tap on the row passes userRole as a String, and
 * each button passes one of the int type codes. setUserRole and setSubRole must be called before
 * the first bind, because bindViewHolder calls equals on both fields. getStateText and
 * getStateIcon turn the state string into the label and the drawable.
 */
package com.belnevio.propertycommunity.ui.gd;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdAdapterBinder;
import unnamed.GdOrderHolders;

public class GdAdapter extends ListAdapter<List<OrderListresultData>> implements GdAdapterBinder{
    //已提交
    public int typeSend = 1;
    //已完成
    public int typeComplete = 2;
    //已解挂
    public int typeUnhang = 3;
    //已处理
    public int typeDispose = 4;
    //分配
    public int typeAlloc = 5;

    //默认
    @ViewType(
            layout = R.layout.gd_orders_item,

            views = {
                    @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.orderIcon, name = "orderIcon", type = ImageView.class),
                    @ViewField(id = R.id.orderName, name = "orderName", type = TextView.class),
                    @ViewField(id = R.id.orderAddressAndDate, name = "addressAndDate", type = TextView.class),
                    @ViewField(id = R.id.accpetState, name = "accpetState", type = TextView.class),
                    @ViewField(id = R.id.order_visit_title,name = "visitTitle", type = TextView.class),
                    @ViewField(id = R.id.visit_ratingBar,name = "visitRatingBar", type = RatingBar.class),
                    @ViewField(id = R.id.order_evaluation_title,name = "evaluationTitle", type = TextView.class),
                    @ViewField(id = R.id.evaluation_ratingBar,name = "evaluationRatingBar", type = RatingBar.class),
                    @ViewField(id = R.id.orderDate, name = "orderDate", type = TextView.class),
                    @ViewField(id = R.id.company_name, name = "companyName", type = TextView.class),
                    @ViewField(id = R.id.work_orders_item_type,name = "orderType",type = TextView.class),
                    @ViewField(id = R.id.arrive_btn, name = "arriveBtn", type = Button.class),
                    @ViewField(id = R.id.dispose_btn, name = "disposeBtn", type = Button.class),
                    @ViewField(id = R.id.unhang_btn, name = "unhangBtn", type = Button.class),
                    @ViewField(id = R.id.hang_up_btn, name = "hangupBtn", type = Button.class),
                    @ViewField(id = R.id.alloc_btn, name = "allocBtn", type = Button.class),
            }
    )

    public final int typeDefault = 0;

    /**
     * Compared against "2" and "3" in bindViewHolder. It is also the second argument given to
     * getStateText for each row.
     */
    private String userRole;//用户角色
    /**
     * Only compared with "3" and "4". It decides the alloc button and the company name.
     */
    private String subRole;

    private ActionListener listener;

    /**
     * The String overload receives userRole when a row is tapped. The int overload receives one of
     * the type codes when a button is tapped.
     */
    public interface ActionListener {
        void onAction(OrderListresultData data, String actionType);
        void onAction(OrderListresultData data, int actionType);
    }

    public GdAdapter(Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Maps state codes "1" to "6" to labels. A null or unknown code gives "". Only state "6" looks
     * at the second argument: ("6","3") gives the last label and ("6","2") gives the completed
     * label.
     */
    public static String getStateText(String repairState,String subRole) {
        if("1".equals(repairState))
            return "已提交";
        else if("2".equals(repairState))
            return "待到场";
        else if("3".equals(repairState))
            return "解挂";
        else if("4".equals(repairState))
            return "待完工";
        else if("5".equals(repairState))
            return "完工";
        else if("6".equals(repairState) && !subRole.equals("3"))
            return "完工";
        else if("6".equals(repairState) && subRole.equals("3"))
            return "评价回访";
        return "";
    }

    @Override
    public void bindViewHolder(GdOrderHolders.GdOrderViewHolder holder, int position) {
        final OrderListresultData data = getItems().get(position);

        // getStateIcon returns 0 for a null, empty or unknown state.
        holder.iconView.setBackgroundResource(getStateIcon(data.repairState));
        holder.nameView.setText(data.repairTypeName);
        holder.addressView.setText(data.repairaddress);
        holder.stateView.setText(getStateText(data.repairState,userRole));
        // States "5" and "6" get the highlight colour, and every other state gets grey.
        if("5".equals(data.repairState) || "6".equals(data.repairState)){
            holder.stateView.setTextColor(0xFFEBB542);
        }else if("5".equals(data.repairState)){
            holder.stateView.setTextColor(0xFF0000FF);
        }else {
            holder.stateView.setTextColor(0xFFB0B0B0);
        }
        // A null or empty score becomes "0", so Float.parseFloat below gets a number. A
        // non-numeric score would still throw NumberFormatException.
        String satisfaction = TextUtils.isEmpty(data.satisfaction) ? "0" : data.satisfaction;
        String visitorStar = TextUtils.isEmpty(data.visitorStar) ? "0" : data.visitorStar;//回访评价
        // Every branch sets visibility explicitly so that a reused row view keeps no rating bars
        // from a previous state. State "5" shows only the service rating.
        if("5".equals(data.repairState)){
            holder.evaluationTitleView.setVisibility(View.VISIBLE);
            holder.evaluationRatingBar.setRating(Float.parseFloat(satisfaction));//服务评价
            holder.evaluationRatingBar.setVisibility(View.VISIBLE);
        }else{
            holder.evaluationRatingBar.setVisibility(View.GONE);
            holder.evaluationTitleView.setVisibility(View.GONE);
        }
        // State "6" shows the service rating again plus the visit rating. This block must run
        // after the one above, since its else also hides only the visit views.
        if("6".equals(data.repairState)){
            holder.evaluationTitleView.setVisibility(View.VISIBLE);
            holder.evaluationRatingBar.setRating(Float.parseFloat(satisfaction));//服务评价
            holder.evaluationRatingBar.setVisibility(View.VISIBLE);

            holder.visitTitleView.setVisibility(View.VISIBLE);
            holder.visitRatingBar.setRating(Float.parseFloat(visitorStar));
            holder.visitRatingBar.setVisibility(View.VISIBLE);
        }else{
            holder.visitRatingBar.setVisibility(View.GONE);
            holder.visitTitleView.setVisibility(View.GONE);
        }
        holder.dateView.setText(data.repairdate);
        // Hidden by default. It is only shown again by the assist-flag check at the end.
        holder.typeView.setVisibility(View.GONE);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This passes the role string, not the order state, to the String overload.
                listener.onAction(data, userRole);

            }
        });
        // Each button is hidden first and shown only on a match. For userRole "2": state "2" shows
        // hang-up and arrive, state "4" shows hang-up and dispose, and state "3" shows unhang.
        holder.hangUpButton.setVisibility(View.GONE);
        if(userRole.equals("2")&&(data.repairState.equals("2") || data.repairState.equals("4")))
            holder.hangUpButton.setVisibility(View.VISIBLE);

        holder.arriveButton.setVisibility(View.GONE);
        if(userRole.equals("2")&&(data.repairState.equals("2")))
            holder.arriveButton.setVisibility(View.VISIBLE);

        holder.unhangButton.setVisibility(View.GONE);
        if(userRole.equals("2") && (data.repairState.equals("3")))
            holder.unhangButton.setVisibility(View.VISIBLE);

        holder.disposeButton.setVisibility(View.GONE);
        if(userRole.equals("2") && data.repairState.equals("4"))
            holder.disposeButton.setVisibility(View.VISIBLE);

        holder.allocButton.setVisibility(View.GONE);
        // Alloc depends only on the two roles, never on repairState.
        if(userRole.equals("3") && subRole.equals("3")) {
            holder.allocButton.setVisibility(View.VISIBLE);
        }

        // Button to code mapping: arrive sends typeSend, hang-up sends typeDispose, unhang sends
        // typeUnhang, dispose sends typeComplete and alloc sends typeAlloc. Each listener is reset
        // on every bind, so a reused view reports the order currently bound.
        holder.arriveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(data,typeSend);
            }
        });
        holder.hangUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(data,typeDispose);
            }
        });
        //解挂
        holder.unhangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(data,typeUnhang);
            }
        });
        //完工
        holder.disposeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(data,typeComplete);
            }
        });
        //分配
        holder.allocButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAction(data,typeAlloc);
            }
        });

        // The company name appears for role "3" unless subRole is "3" or "4". Otherwise it is
        // hidden and cleared so a reused view shows no old name.
        if("3".equals(userRole)
                && (!subRole.equals("3") && !subRole.equals("4"))) {//显示公司名称
            holder.companyView.setVisibility(View.VISIBLE);
            holder.companyView.setText(data.getCompanyName());
        }else{
            holder.companyView.setVisibility(View.GONE);
            holder.companyView.setText("");
        }
        // For role "2", an order with assistFlag "1" shows the type label and hides all five
        // buttons. This overrides the choices above, so it must stay last.
        if(userRole.equals("2")&& data.assistFlag.equals("1")) {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.arriveButton.setVisibility(View.GONE);
            holder.hangUpButton.setVisibility(View.GONE);
            holder.unhangButton.setVisibility(View.GONE);
            holder.disposeButton.setVisibility(View.GONE);
            holder.allocButton.setVisibility(View.GONE);
        }
    }


    /**
     * Null or empty gives 0. "1" gives the sent-out icon, "2" to "4" keep the repairing default,
     * "5" and "6" give the complete icon, and any other integer gives 0. Text that is not numeric
     * makes Integer.parseInt throw. Each call is logged at verbose level.
     */
    public int getStateIcon(String repairstate){
        int stateview=R.drawable.repair_list_repairing;//状态默认维修中
        Log.v("GdAdapter","repairstate--------->"+repairstate);
        if (repairstate==null||"".equals(repairstate)){
            return 0;
        }else{
            switch (Integer.parseInt(repairstate)){
                case 1://已提交
                    stateview= R.drawable.repair_list_sendout;
                    break;
                case 2://待到场
                    break;
                case 3://解挂
                    break;
                case 4://待完工
                    break;
                case 5://完工
                    stateview=R.drawable.repair_list_complete;
                    break;
                case 6://已完工
                    stateview=R.drawable.repair_list_complete;
                    break;
                default:
                    stateview = 0;
                    break;
            }
        }
        return stateview;
    }



    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setSubRole(String subRole) {
        this.subRole = subRole;
    }
}
