/*
 * Shows one staff contact's details: the avatar, the name with a gender icon, a job and department
 * line, and a fixed six-row list of fields. The contact arrives in one of two ways. Either start
 * passes it as a parcelable extra and initViews binds it at once, or the intent carries code and
 * type extras, initViews asks the presenter to load it, and showAddressBooks binds the first
 * result. The phone icon opens a call dialog, and the email icon asks for confirmation before
 * launching a mail chooser. The presenter is attached in initViews and detached in onDestroy, and
 * pull-to-refresh and load-more are switched off once a contact is bound.
 */
package com.belnevio.propertycommunity.ui.addressbook;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressBookListPresenter;
import unnamed.AddressBookListView;
import unnamed.CallPhoneDialog;
import unnamed.ConfirmDialog2;
import unnamed.AppLogger;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.SdkVersionUtils;

public class AddressBookDetailActivity extends BaseActivity implements AddressBookListView, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject public AddressBookListPresenter presenter;
    @Inject public PropertyPreferences dataManager;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.contacts_detail_head) ImageView mHead;
    @Bind(R.id.contacts_detail_name) TextView mName;
    @Bind(R.id.contacts_detail_department) TextView department;
    @Bind(R.id.recyclerview) PullLoadMoreRecyclerView mRecyclerView;
    @Bind(R.id.address_book_rlayout) RelativeLayout rLayout;
    @Bind(R.id.loadingView) ProgressBar loadingView;
    /**
     * Built anew by each bindContact call, because the adapter reads the contact's fields when it
     * is constructed.
     */
    private DetailAdapter detailAdapter;
    /**
     * Stays null until the extra is read or a load returns a result; both icon handlers do nothing
     * while it is null.
     */
    private AddressBook contact;
    private Context context;
    /**
     * Only set on the load path, where they choose the request argument the code is placed in.
     */
    private String staffCode, staffType;

    @Override
    public int getLayoutId() { return R.layout.activity_address_book_detail; }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void bindContact() {
        // With no contact, nothing is shown and no adapter is set.
        if (contact == null) {
            return;
        }
        Glide.with(this).load(contact.getPic())
                .placeholder(R.drawable.address_head_backgroud).centerCrop()
                .crossFade().into(mHead);
        mName.setText(contact.getStaffName());
        // The woman icon is used for one gender value and the man icon for the other; a null or
        // different value leaves the name without an icon.
        if (contact.getGender() != null && contact.getGender().equals("女")) {
            mName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.woman_icon), null);
        } else if (contact.getGender() != null && contact.getGender().equals("男")) {
            mName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.man_icon), null);
        }
        // Four cases. When both job and department are non-empty, a job "Clerk" with a department
        // "Finance" gives "Clerk-Finance". When only one of them is non-empty, that one is shown
        // alone. When both are null or empty, the text is "".
        if (contact.getJob() != null && !("").equals(contact.getJob()) && contact.getDeptName() != null && !("").equals(contact.getDeptName())) {
            department.setText(contact.getJob() + "-" + contact.getDeptName());
        } else if (contact.getJob() != null && !("").equals(contact.getJob()) && (contact.getDeptName() == null || ("").equals(contact.getDeptName()))) {
            department.setText(contact.getJob());
        } else if ((contact.getJob() == null || ("").equals(contact.getJob())) && contact.getDeptName() != null && !("").equals(contact.getDeptName())) {
            department.setText(contact.getDeptName());
        } else {
            department.setText("");
        }
        detailAdapter = new DetailAdapter(this);
        mRecyclerView.setAdapter(detailAdapter);
        // The list holds a fixed six rows, so it is scrolled to the top, the refresh indicator is
        // stopped, and load-more and refresh are disabled.
        mRecyclerView.getRecyclerView().scrollToPosition(0);
        mRecyclerView.setRefresh(false);
        mRecyclerView.setPullLoadMoreListener(this);
        mRecyclerView.setNoMoreData(true);
        mRecyclerView.setRefreshDisabled(true);
    }

    /**
     * Stores the contact under "addressbook", the key initViews checks to skip the network load.
     */
    public static void start(Activity context, AddressBook contact) {
        Intent intent = new Intent(context, AddressBookDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("addressbook", contact);
        intent.putExtras(b);
        // The scene-transition options pair with finishAfterTransition in the toolbar's back
        // handler.
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    /**
     * Stops both progress indicators and shows no message; any contact already shown stays on
     * screen.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        mRecyclerView.finishLoading();
    }

    @Override
    public void showAddressBooks(List<AddressBook> contacts) {
        // Only the first result is used; an empty list leaves the screen unbound.
        if (contacts.size() > 0) {
            contact = contacts.get(0);
            bindContact();
        }
        hideLoading();
        mRecyclerView.finishLoading();
    }

    @Override
    public void showSubmitResult(boolean b) {

    }

    /**
     * Returns true when at least one installed activity resolves the intent. The email path uses
     * this to show a Snackbar instead of a chooser.
     */
    public boolean canHandleIntent(Intent intent) {
        List activities = getPackageManager().queryIntentActivities(intent, 0);//得到手机应用中能处理该intent的Activity列表
        if (activities.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initViews() {
        // Injection must come first, because presenter and dataManager are injected fields used
        // right after.
        getComponent().inject(this);
        presenter.attachView(this);
        context = this;
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        title.setText("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View v) {
                // On Lollipop and later, this reverses the scene transition started by start;
                // older versions just finish. @TargetApi tells lint the newer call is guarded.
                if (SdkVersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        if (getIntent().hasExtra("addressbook")) {
            contact = getIntent().getParcelableExtra("addressbook");
            bindContact();
        } else {
            // Shows the refresh indicator while the contact loads; showAddressBooks or showError
            // ends it.
            mRecyclerView.setRefresh(true);
            staffCode = getIntent().getStringExtra("code");
            staffType = getIntent().getStringExtra("type");
            AppLogger.logDebug("type----->" + staffType);
            ObjectBaseData data;
            // This path expects both the code and type extras. A type of "1" puts the code in the
            // fourth request argument, and any other type puts it in the fifth.
            if (staffType.equals("1")) {
                data = RequestFactory.buildAddressBookRequest(
                        dataManager.getStaffId(), dataManager.getCompanyCode()
                        , "", staffCode, "", "0");
            } else {
                data = RequestFactory.buildAddressBookRequest(
                        dataManager.getStaffId(), dataManager.getCompanyCode()
                        , "", "", staffCode, "0");
            }
            // The result comes back through showAddressBooks on success or showError on failure.
            presenter.loadSortedAddressBook(data);
        }
    }

    @OnClick({R.id.contacts_detail_phone_icon, R.id.contacts_detail_email_icon})
    void click(View view) {
        switch (view.getId()) {
            case R.id.contacts_detail_phone_icon://打电话
                if (contact != null) {
                    CallPhoneDialog callPhoneDialog = new CallPhoneDialog(this, 0);
                    callPhoneDialog.show();
                    callPhoneDialog.setPhoneNumber(contact.getStaffTel());
                }
                break;
            case R.id.contacts_detail_email_icon://发邮件
                if (contact != null) {
                    // The email is only sent after the user confirms in this dialog.
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(this);
                    confirmDialog.setListener(new ConfirmDialog2.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The mailto URI with ACTION_SENDTO limits the chooser to apps that
                            // send email.
                            Uri uri = Uri.parse("mailto:" + contact.getStaffEmail());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                            if (canHandleIntent(intent)) {
                                startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
                            } else {
                                // The Snackbar is anchored to rLayout and recoloured with the
                                // app's primary colour.
                                Snackbar snackbar = Snackbar
                                        .make(rLayout, "你的手机没有安装邮件类应用！！", Snackbar.LENGTH_LONG);
                                snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                snackbar.show();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Neither an outside tap nor Back closes the dialog, so only its own buttons
                    // can close it.
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                    // The dialog's setPhoneNumber call carries the confirmation question text
                    // here.
                    confirmDialog.setPhoneNumber("确认给" + contact.getStaffName() + "发送电子邮件吗?");
                }
                break;
        }
    }

    /**
     * An inner class, so it reads the enclosing activity's current contact. labels and values are
     * matched by index, six entries each, and getItemCount counts labels, so both arrays must keep
     * the same length.
     */
    public class DetailAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;
        public String[] labels = new String[]{
                "直属上级: ", "部门: ", "级别: ", "电话: ", "邮箱: ", "账号: "};
        /**
         * Evaluated when the adapter is built, so contact must already be non-null. A later change
         * to contact needs a new adapter, which bindContact provides.
         */
        public String[] values = new String[]{contact.getSuperior(), contact.getDeptName(), contact.getStaffLevel(),
                contact.getStaffTel(), contact.getStaffEmail(), contact.getNTNumber()};

        public DetailAdapter(Context con) {
            inflater = LayoutInflater.from(con);
        }

        public class DetailViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView descView;
            public View lineView;
            public DetailViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.contacts_title);
                descView = (TextView) itemView.findViewById(R.id.contacts_des);
                lineView = itemView.findViewById(R.id.line1);
            }
        }

        /**
         * The second parameter receives the view type and is ignored, since every row uses the
         * same layout.
         */
        public DetailViewHolder createItemHolder(ViewGroup parent, int index) {
            return new DetailViewHolder(inflater.inflate(R.layout.address_book_detail_item, parent, false));
        }


        public void bindItem(DetailViewHolder holder, int position) {
            holder.titleView.setText(labels[position]);
            holder.descView.setText(values[position]);
            // The divider is visible only on row 0 (superior) and row 3 (phone); all other rows
            // hide it, which also resets recycled holders.
            if (position == 0 || position == 3) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return labels.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
            bindItem((DetailViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed activity.
        presenter.detachView();
    }

    /**
     * Left empty because bindContact marks the list as having no more data.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Stops the indicator straight away; bindContact also disables refresh.
        mRecyclerView.setRefresh(false);
    }
}
