/*
 * List adapter with one row per floor number. Each row shows "<floor>F" and a grid of room
 * buttons, four to a line, built from the CheckStruct list stored under that floor. The floor
 * items and roomCheckMap must change together, which addRooms and clear do. Clicking a room button
 * puts its id, name and state into a Bundle and passes it to the listener's restoreState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckStruct;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomFloorAdapter extends ListBaseAdapter<Integer>
{
  /**
   * Receives every room-click Bundle, so it must be non-null before any button is clicked.
   */
  public BundleRestorable listener;
  /**
   * Keyed by the same Integer floor numbers as the items. A floor with no entry shows only its
   * label.
   */
  public Map<Integer, List<CheckStruct>> roomCheckMap = new HashMap<>();

  public RoomFloorAdapter(Context context, List<Integer> items, BundleRestorable listener)
  {
    super(context, items);
    this.listener = listener;
  }

  public void addRooms(List<Integer> floors, Map<Integer, List<CheckStruct>> roomMap)
  {
    // Floors are appended, not replaced. A repeated floor gives a duplicate row, and putAll
    // replaces the rooms of any floor key already present.
    getItems().addAll(floors);
    this.roomCheckMap.putAll(roomMap);
    notifyDataSetChanged();
  }

  @Override
  public void clear()
  {
    getItems().clear();
    this.roomCheckMap.clear();
    notifyDataSetChanged();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = inflateView(R.layout.room_item_info);
    Integer floor = getItem(position);
    TextView floorText = (TextView)convertView.findViewById(R.id.hi_room_floor);
    LinearLayout roomLayout = (LinearLayout)convertView.findViewById(R.id.hi_room_layout);
    // The row may be a recycled view, so buttons left from a previous floor are removed before the
    // new ones are added.
    roomLayout.removeAllViews();
    floorText.setText(floor + "F");
    // Takes 60 off the screen width twice and divides by four. At 1080 px each button is (1080 -
    // 120) / 4 = 240 px wide, with a 15 px margin on every side added on top.
    int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
    // four room buttons per row
    int buttonWidth = (widthPixels - 60 - 60) / 4;
    if (this.roomCheckMap != null && this.roomCheckMap.containsKey(floor))
    {
      List<CheckStruct> rooms = this.roomCheckMap.get(floor);
      if (rooms != null)
      {
        int size = rooms.size();
        // Rounds size / 4 up. For example, 10 rooms give 2 + 1 = 3 rows, 8 rooms give 2 rows, and
        // 0 rooms give no rows.
        int rowCount = size % 4 == 0 ? size / 4 : size / 4 + 1;
        for (int row = 0; row < rowCount; row++)
        {
          LinearLayout rowLayout = new LinearLayout(this.context);
          rowLayout.setOrientation(LinearLayout.HORIZONTAL);
          roomLayout.addView(rowLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
          for (int column = 0; column < 4; column++)
          {
            Button button = new Button(this.context);
            button.setTextColor(Color.parseColor("#333333"));
            // Ends the last, partial row once the index runs past the list. With 10 rooms, row 2
            // column 2 gives 2*4+2+1 = 11 > 10, so that row holds two buttons. The Button created
            // just above is then dropped.
            if (row * 4 + column + 1 > size)
              break;
            CheckStruct struct = rooms.get(row * 4 + column);
            button.setText(struct.getStructName());
            // The click handler reads this view id back and sends it as roomNum.
            button.setId(struct.getStructId());
            String state = struct.getState();
            // The state is kept as a tag so the click handler can read it without the CheckStruct.
            button.setTag(R.id.hi_house_tag, state);
            int background = 0;
            // A switch on a String throws NullPointerException when the state is null.
            switch (state)
            {
              case "1":
                background = R.drawable.lh_btn_djc;
                break;
              case "2":
                background = R.drawable.lh_btn_dzg;
                break;
              case "3":
                background = R.drawable.lh_btn_yzg;
                break;
              case "4":
                background = R.drawable.lh_btn_ytg;
                break;
              default:
                break;
            }
            // Any state other than "1" to "4" leaves background at 0, and setBackgroundResource(0)
            // removes the background.
            button.setBackgroundResource(background);
            button.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View view)
              {
                Button clickedButton = (Button)view;
                int id = clickedButton.getId();
                Bundle bundle = new Bundle();
                bundle.putInt("roomNum", id);
                bundle.putString("roomName", clickedButton.getText().toString());
                bundle.putString("roomState", clickedButton.getTag(R.id.hi_house_tag).toString());
                RoomFloorAdapter.this.listener.restoreState(bundle);
              }
            });
            // One params object is shared by all buttons in the row. Setting the margins on every
            // pass keeps the same 15 px values.
            params.setMargins(15, 15, 15, 15);
            rowLayout.addView(button, params);
          }
        }
      }
    }
    return convertView;
  }
}
