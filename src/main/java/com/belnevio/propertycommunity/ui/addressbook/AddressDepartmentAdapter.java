/*
 * Adapter for a letter-sectioned list of departments and people, built on annotation-generated
 * view holders. Each item's flag decides how its row looks: flags "1" and "2" show a headcount
 * with an arrow that cannot be tapped, and flag "3" shows a job and name line with a call button.
 * A row tap always goes to the DepartmentItemListener passed to the constructor, and for flag "3"
 * also to the optional select listener. Section headers come from the first sort letter, and
 * findPositionByLetter finds where a letter's section starts.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressDepartmentAdapterBinder;
import unnamed.AddressDepartmentViewHolders;
import unnamed.CallPhoneDialog;

public class AddressDepartmentAdapter extends ListAdapter<List<AddressDepartment>> implements AddressDepartmentAdapterBinder {

  /**
   * The annotation processor builds the holder and binder interface from this declaration;
   * viewType 0 is the only row type.
   */
  @ViewType(layout = R.layout.address_book_item,
      initMethod = true,
      views = {
          @ViewField(id = R.id.contacts_head, name = "contactsHead", type = ImageView.class),
          @ViewField(id = R.id.contacts_name, name = "contactsName", type = TextView.class),
          @ViewField(id = R.id.contacts_tel, name = "contactsTel", type = TextView.class),
          @ViewField(id = R.id.contacts_callbtn, name = "contacts_callbtn", type = ImageView.class),
          @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class)
      })
  public final int viewType = 0;

  public interface DepartmentItemListener {
    void onItemClick(AddressDepartment addressDepartment, String title, String key);
  }

  /**
   * Required: every row tap calls it without a null check.
   */
  private DepartmentItemListener clickListener;

  public interface DepartmentSelectListener {
    void onItemSelect(AddressDepartment addressDepartment, String title, String key);
  }

  /**
   * Optional: it is null-checked and only fired for flag "3" rows.
   */
  private DepartmentSelectListener itemListener;

  /**
   * Put in front of the item name to form the title given to both listeners; for example, prefix
   * "HQ/" and name "Sales" give "HQ/Sales".
   */
  private String titlePrefix;
  private String searchKey;
  private Context context;

  public AddressDepartmentAdapter(Context context, DepartmentItemListener itemClickListener,
      String title, String searchKey) {
    super(context);
    this.context = context;
    // Starts empty, so getItemCount is 0 until items are set.
    items = new ArrayList<>();
    clickListener = itemClickListener;
    titlePrefix = title;
    this.searchKey = searchKey;
  }

  public void setOnItemSelectListener(DepartmentSelectListener listener) {
    itemListener = listener;
  }

  /**
   * A linear scan that returns the first index whose upper-cased first sort letter equals letter,
   * or -1. Only the item side is upper-cased, so callers should pass an upper-case letter;
   * sortLetters "b" matches 'B'. It expects every item's sortLetters to be non-empty.
   */
  public int findPositionByLetter(char letter) {
    for (int i = 0; i < getItemCount(); i++) {
      if (items.get(i).getSortLetters().toUpperCase().charAt(0) == letter) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public long getHeaderId(int position) {
    // The id is the first letter's character code, so neighbouring items with the same letter
    // share a header. It is not upper-cased, so 'a' gives 97 and 'A' gives 65, which are different
    // headers.
    return getItems().get(position).getSortLetters().charAt(0);
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    // The inflated header root must be a TextView, because onBindHeaderViewHolder casts itemView
    // to one.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
    // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(String.valueOf(getItems().get(position).getSortLetters().charAt(0)));
  }

  @Override
  public void bindViewHolder(AddressDepartmentViewHolders.AddressDepartmentViewHolder holder, final int position) {
    final AddressDepartment department = items.get(position);
    holder.nameView.setText(department.name);
    switch (department.flag) {
      case "1":
        holder.telView.setText(department.num + "人");
        holder.callView.setImageResource(R.drawable.airpms_add_btn_arrow);
        // Holders are recycled, so the listener and clickability are cleared here; otherwise a
        // holder that last showed a person row would still dial when tapped.
        holder.callView.setOnClickListener(null);
        holder.callView.setClickable(false);
        break;
      case "2":
        holder.telView.setText(department.num + "人");
        holder.callView.setImageResource(R.drawable.airpms_add_btn_arrow);
        holder.callView.setOnClickListener(null);
        holder.callView.setClickable(false);
        break;
      case "3"://个人
        // The same four cases as the contact detail screen. Job "Clerk" with a non-empty name
        // gives "Clerk-name", one non-empty value is shown alone, and neither gives "".
        if (department.job != null && !("").equals(department.job) && department.name != null && !("").equals(department.name)) {
          holder.telView.setText(department.job + "-" + department.name);
        } else if (department.job != null && !("").equals(department.job) && (department.name == null || ("").equals(department.name))) {
          holder.telView.setText(department.job);
        } else if ((department.job == null || ("").equals(department.job)) && department.name != null && !("").equals(department.name)) {
          holder.telView.setText(department.name);
        } else {
          holder.telView.setText("");
        }
        holder.callView.setImageResource(R.drawable.tel_btn);
        holder.callView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A null or empty telNo makes the call button tap do nothing.
            if (!(department.telNo == null || ("").equals(department.telNo))) {
              CallPhoneDialog callPhoneDialog = new CallPhoneDialog(context, 0);
              callPhoneDialog.show();
              callPhoneDialog.setPhoneNumber(department.telNo);
            }
          }
        });
        break;
    }
    // The avatar loads for every flag and shows the placeholder until the image arrives.
    Glide.with(holder.headView.getContext())
        .load(department.pic)
        .placeholder(R.drawable.address_head_backgroud)
        .centerCrop()
        .crossFade()
        .into(holder.headView);
    // Rebuilt on every bind so the listener captures this position's department, not the one from
    // the holder's last use.
    holder.rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The item listener fires first; the select listener only follows it for person rows.
        clickListener.onItemClick(department, titlePrefix + department.name, searchKey);
        if (null != itemListener && department.flag.equals("3")) {
          itemListener.onItemSelect(department, titlePrefix + department.name, searchKey);
        }
      }
    });
  }

  /**
   * Left empty because all per-row setup happens in bindViewHolder.
   */
  @Override
  public void initViewHolder(final AddressDepartmentViewHolders.AddressDepartmentViewHolder holder, View rootView, ViewGroup parent) {

  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
