/*
 * Lists address-book entries in a RecyclerView with letter section headers. Each row shows a
 * person's name, job and department, an avatar and a call button, and the whole row can be tapped.
 * Header ids come from the first character of each entry's sort letters, so neighbouring entries
 * with the same leading letter share a header. getPositionForSection finds the first entry for a
 * letter so a list can jump to it. Rows are described by the ViewType annotation and filled
 * through the AddressBookBinder callbacks.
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
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressBookBinder;
import unnamed.CallPhoneDialog;
import unnamed.ContactsViewHolders;

/**
 * 通讯录列表适配器
 */
public class AddressBookAdapter extends ListAdapter<List<AddressBook>> implements AddressBookBinder {

    /**
     * Implemented by the host to react to a tap on a whole row.
     */
    public interface OnContactClickListener {

        void onContactClick(AddressBook addressBook);
    }

    /**
     * The only view type, with value 0; its annotation declares the row layout and the views that
     * a row holder exposes.
     */
    @ViewType(layout = R.layout.address_book_item, views = {
            @ViewField(id = R.id.contacts_head, name = "contactsHead", type = ImageView.class),
            @ViewField(id = R.id.contacts_name, name = "contactsName", type = TextView.class),
            @ViewField(id = R.id.contacts_tel, name = "contactsTel", type = TextView.class),
            @ViewField(id = R.id.contacts_callbtn, name = "contacts_callbtn", type = ImageView.class),
            @ViewField(id = R.id.rLayout, name = "rLayout", type = RelativeLayout.class)
    }, initMethod = true)
    public final int viewType = 0;

    private Context context;
    private OnContactClickListener listener;


    public AddressBookAdapter(Context context, OnContactClickListener listener) {
        super(context);
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Linear scan that compares each entry's upper-cased first sort letter with section. For
     * example, sort letters "a","b","b" give 1 for 'B' and -1 for 'C'. section must be upper case
     * to match, and every entry needs at least one sort letter.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public long getHeaderId(int position) {
        // The char is widened to long, so 'A' yields 65; unlike getPositionForSection it is not
        // upper-cased, so 'a' (97) and 'A' get separate headers.
        return this.getItems().get(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the header
        // layout's root must be a TextView for the cast in onBindHeaderViewHolder.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextView textView = (TextView) holder.itemView;
        // Shown exactly as stored, without upper-casing, so it matches the id from getHeaderId.
        char firstChar = this.getItems().get(position).getSortLetters().charAt(0);
        textView.setText(String.valueOf(firstChar));
    }

    @Override
    public void onViewHolderCreated(ContactsViewHolders.ContactViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(ContactsViewHolders.ContactViewHolder holder, int position) {
        final AddressBook addressBook = items.get(position);
        holder.nameView.setText(addressBook.getStaffName());
        //1、包括岗位和隶属部门
        if (addressBook.getJob() != null && !"".equals(addressBook.getJob())
                && addressBook.getDeptName() != null && !"".equals(addressBook.getDeptName())) {
            holder.telView.setText(addressBook.getJob() + "-" + addressBook.getDeptName());
        }//2、只包括岗位
        else if (addressBook.getJob() != null && !"".equals(addressBook.getJob())
                && (addressBook.getDeptName() == null || "".equals(addressBook.getDeptName()))) {
            holder.telView.setText(addressBook.getJob());
        }//3、只包括隶属部门
        else if ((addressBook.getJob() == null || "".equals(addressBook.getJob()))
                && addressBook.getDeptName() != null && !"".equals(addressBook.getDeptName())) {
            holder.telView.setText(addressBook.getDeptName());
        }//剩下的就是岗位和隶属部门都为空
        else
            holder.telView.setText("");
        //头像
        Glide.with(holder.headView.getContext())
                .load(addressBook.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade().into(holder.headView);
        //拨打电话
        holder.callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressBook.getStaffTel() != null && !"".equals(addressBook.getStaffTel())) {
                    CallPhoneDialog dialog = new CallPhoneDialog(context, 0);
                    dialog.show();
                    dialog.setPhoneNumber(addressBook.getStaffTel());
                }
            }
        });
        // Requires the non-null listener given to the constructor.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看联系人详情
                listener.onContactClick(addressBook);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of items, which the constructor starts as an empty list.
        return items.size();
    }
}
