/*
 * Lays out meter-reading records as a sectioned list: each section key becomes a header row
 * followed by that section's records, and clicking a record reports it with its index inside its
 * section. setData stores the map and key order and has to run before any binding. getItemCount
 * counts every key plus every record, while getItemViewType and onBindViewHolder derive positions
 * from the sizes of the first two sections only. Records with no reading in the section keyed "未抄"
 * show a placeholder instead of the reading.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubList;
import com.belnevio.propertycommunity.utils.views.FontFittingTextView;

import java.util.List;
import java.util.Map;

/**
 * 描述：
 * <ul>
 * <li>抄表详情adapter</li>
 * 
 * </ul>
 */
public class MeterReadDetailAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    /**
     * sectionKeys gives display order, and each key needs a list here, since size() is called on
     * the lookup result.
     */
    Map<String, List<MeterReadDetailSubList>> sectionData = null;// 区域数据
    List<String> sectionKeys = null;// 分区的key
    int sectionCount = 0;// 分区总数
    /**
     * Sum of record counts, added to by setData and used in onBindViewHolder to bound the second
     * section's positions.
     */
    int totalCount;
    
    public MeterReadDetailAdapter(Context context,
            ItemClickListener itemClickListener) {
        super();
        this.context = context;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 说明：是否是未抄的数据
     * 参数： @param section
     * 参数： @param data
     * 参数： @return
     * 返回值：boolean
     */
    private boolean isUnread(int section,String data){
    	// True only for a null, empty or "0" reading in the section whose key is "未抄"; the same
    	// reading in any other section is shown as it is.
    	if((data == null || "".equals(data) || "0".equals(data)) && ("未抄").equals(sectionKeys.get(section))){
    		return true;
    	}
    	return false;
    }

    /**
     * 说明：设置数据
     * 参数： @param sectionData
     * 参数： @param sectionKeys
     * 返回值：void
     */
    public void setData(Map<String, List<MeterReadDetailSubList>> sectionData,
            List<String> sectionKeys) {
        this.sectionData = sectionData;
        this.sectionKeys = sectionKeys;

        sectionCount = sectionKeys.size();
        for (int i = 0; i < sectionCount; i++) {
            List<MeterReadDetailSubList> collaborationNotices = sectionData
                    .get(sectionKeys.get(i));
            // For two keys with 3 and 2 records, one call adds 5 to totalCount.
            totalCount += collaborationNotices.size();
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (sectionKeys != null) {
            int totalItemNum = 0;
            
            for (int i = 0; i < sectionKeys.size(); i++) {
                // Recomputed from the map on every call rather than taken from totalCount. For
                // example, sections of 3 and 2 records give 5 records + 2 headers = 7 rows.
                totalItemNum += sectionData.get(sectionKeys.get(i)).size();
            }
            itemCount = totalItemNum + sectionKeys.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 a record. Headers sit at position 0 and right after the
        // first section's records, so with a first section of 3 records, positions 0 and 4 are
        // headers.
        if (position == 0 || position == sectionData.get(sectionKeys.get(0)).size()+1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Maps the adapter position back to a section and an index. With sections of 3 and 2
        // records, position 0 is header 0 and positions 1–3 are records 0–2 of section 0. Position
        // 4 is header 1, and positions 5–6 are records 0–1 of section 1 (5 - 2 - 3 = 0).
        MeterReadDetailSubList t = null;//数据
        
        int indexInSection = 0;//分区内的下标
        String section = "";//区域
        int section_number = -1;
        //第一个分区的表头
        if (position == 0) {
            section = sectionKeys.get(0);
            section_number = 0;
        }//第二个分区的表头
        else if(position == sectionData.get(sectionKeys.get(0)).size()+1){
        	section = sectionKeys.get(1);
        	section_number = 1;
        }
        //第一个分区里面的数据内容
        else if(sectionData!=null && sectionData.size()>0 && position>0
        		&& position<sectionData.get(sectionKeys.get(0)).size()+1){
        	//分区数据从1开始
        	t = sectionData.get(sectionKeys.get(0)).get(position-1);
        	section_number = 0;
        	indexInSection = position-1;
        } 
        //第二个分区数据
        else if(sectionData!=null && sectionData.size()>1 && position>=sectionData.get(sectionKeys.get(0)).size()+1
        		&& position<totalCount+2){
        	// Subtracts the two header rows and the first section's records; with two sections,
        	// totalCount + 2 is the last position plus one.
        	t = sectionData.get(sectionKeys.get(1)).get(position-2-sectionData.get(sectionKeys.get(0)).size());
        	indexInSection = position-2-sectionData.get(sectionKeys.get(0)).size();
        	section_number = 1;
        }
        
        // The holder type, chosen by getItemViewType, decides which result is used: a header reads
        // only section, and a record reads only t.
        if (holder instanceof HeadViewHolder) {
        	((HeadViewHolder) holder).headText.setText(section);
        } else if (holder instanceof DetailViewHolder) {
        	if(t != null){
        		((DetailViewHolder) holder).roomNameView.setText(t.houseName);
                ((DetailViewHolder) holder).meterSerialView.setText(t.meterSerial);
                //如果是未抄的本期读数改为未录入
                String currentText = t.currentRecordData;
                if(isUnread(section_number, t.currentRecordData)){
                	// Only the displayed text changes; the item keeps its reading, which is
                	// also what onItemClick receives.
                	currentText = "未录入";
                }
                ((DetailViewHolder) holder).currentView.setText("本期读数:  "+currentText);
                String beforeText = t.beforeRecordData;
                // The previous reading follows the same placeholder rule as the current one.
                if(isUnread(section_number, t.beforeRecordData)){
                	beforeText = "未录入";
                }
                ((DetailViewHolder) holder).beforeView.setText("上期读数:  "+beforeText);
                
                // Only "0" selects the unfinished icon; null, empty and every other value share
                // the modify icon.
                String checkStateString = t.checkState;
                //当未抄表状态的时候。
                if(checkStateString == null || "".equals(checkStateString)){
                	((DetailViewHolder) holder).statusIcon
                	.setBackgroundResource(R.drawable.meterread_modify);
                }else if("0".equals(checkStateString)){
                	((DetailViewHolder) holder).statusIcon
                	.setBackgroundResource(R.drawable.meterread_nofinish);
                }else{
                	((DetailViewHolder) holder).statusIcon
                	.setBackgroundResource(R.drawable.meterread_modify);
                }
                
                // These final copies let the listener report this row's record and its index
                // within the section, not the adapter position; for position 5 in the example
                // above, it reports index 0.
                final MeterReadDetailSubList tt = t;
                final int position_tt = indexInSection;
                ((DetailViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
        				@Override
        				public void onClick(View v) {
        					itemClickListener.onItemClick(tt, position_tt);
        				}
        			});
        	}
            
            
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The parameter holds the view type from getItemViewType, not a position: 0 inflates a
        // header and 1 a record row.
        if (position == 0) {
            return new HeadViewHolder(inflater.inflate(
                    R.layout.meterread_detail_list_item_headview, parent,
                    false));
        } else if (position == 1) {
            return new DetailViewHolder(inflater.inflate(
                    R.layout.meterread_detail_list_item, parent, false));
        }
        return null;
    }

    /**
     * Receives the clicked record and its index within its own section.
     */
    public interface ItemClickListener {
        void onItemClick(MeterReadDetailSubList meterReadDetailSubList, int position);
    }
    
    /**
     * Caches the record row's views, looked up once when the row is inflated.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        private TextView roomNameView;//房号
        private FontFittingTextView meterSerialView;//编号
        private TextView currentView;//本期
        private TextView beforeView;//上期
        private ImageView statusIcon;//状态图标

        private RelativeLayout itemLayout;
        public DetailViewHolder(View itemView) {
            super(itemView);
            roomNameView = (TextView) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_roomname);
            meterSerialView = (FontFittingTextView) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_meterserial);
            currentView = (TextView) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_current);
            beforeView = (TextView) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_beforet);
            statusIcon = (ImageView) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_icon);
            itemLayout = (RelativeLayout) itemView
                    .findViewById(R.id.meterread_item_detail_list_item_rlayout);
        }
    }
    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        private TextView headText;

        public HeadViewHolder(View itemView) {
            super(itemView);
            headText = (TextView) itemView
                    .findViewById(R.id.meterread_detail_list_item_headview_text);
        }
    }
  
}
