/*
 * Shows a full-screen dialog for editing one phone record's text. The save menu item sends the
 * text with the record id to the server on an IO thread and handles the reply on the main thread.
 * On a "0" result code it reports success, passes the text to the registered listener and closes.
 * Every reply, error and validation notice goes through showMessage, which also removes the
 * progress spinner that saveContent placed in the menu item. The pending request is unsubscribed
 * when the dialog is dismissed or its view destroyed.
 */
package com.belnevio.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.PropertyApi;
import unnamed.RequestFactory;
import unnamed.ServiceGenerator;
import unnamed.UiUtils;

public class MyServiceControlEditTextFragmentDialog extends DialogFragment {

    private EditText editText;
    private OnTextSavedListener listener;
    /**
     * The toolbar's save item, found in onViewCreated; its action view doubles as the progress
     * indicator.
     */
    private MenuItem menuItem;
    private String phoneId;

    /**
     * The latest save request, kept so dismiss and onDestroyView can unsubscribe it.
     */
    private Subscription subscription;

    /**
     * The id is stored under "phoneId", the key onCreate reads back.
     */
    static MyServiceControlEditTextFragmentDialog newInstance(String id) {
        MyServiceControlEditTextFragmentDialog fragment = new MyServiceControlEditTextFragmentDialog();
        Bundle args = new Bundle();
        args.putString("phoneId", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void saveContent() {
        UiUtils.hideKeyboardForView(editText);
        // Blank input is rejected before any spinner is shown or request is sent.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            showMessage("在写点什么吧");
            return;
        }

        if (menuItem != null) {
            menuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
        }

        // Kept final so the subscriber can hand this exact text to the listener once the reply
        // arrives.
        final String content = editText.getText().toString();
        ObjectBaseData object = RequestFactory.buildEditRequest(phoneId, content);
        subscription = ServiceGenerator.createService(PropertyApi.class).editPhoneRecord(object)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseDataHead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseDataHead o) {
                        handleResult(o);
                    }

                    public void handleResult(BaseDataHead result) {

                        // A result code of "0" counts as success; any other code shows the
                        // server's errormsg instead.
                        if ("0".equalsIgnoreCase(result.getHead().resultcode)) {
                            showMessage("更改成功");
                            // The listener gets the text and the dialog closes only when a
                            // listener is set; without one the success message shows and the
                            // dialog stays open.
                            if (listener != null) {
                                listener.onTextSaved(content);
                                dismiss();
                            }
                        } else {
                            showMessage(result.getHead().errormsg);
                        }
                    }
                });

    }

    private void hideProgress() {
        // Clears the action view only when one is set, so it can run before any message, including
        // the empty-text notice shown before a spinner exists.
        if (menuItem != null && menuItem.getActionView() != null) {
            menuItem.setActionView(null);
        }
    }

    private void showMessage(String message) {
        hideProgress();
        // Anchored to the dialog's root view, so it needs that view to exist when called.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    public void setOnTextSavedListener(OnTextSavedListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pending request so its reply is not handled after the dialog is gone; the
        // field is null before the first save.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No dialog title bar and the app theme, so the inflated layout's toolbar supplies the
        // title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
        if (getArguments() != null) {
            phoneId = getArguments().getString("phoneId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edittext_dialog, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) view.findViewById(R.id.tv_title);

        toolbar.setTitle("");

        title.setText("编辑");

        toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);

        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
                    saveContent();
                }
                return false;
            }
        });

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyServiceControlEditTextFragmentDialog.this.dismiss();
            }
        });

        // Looked up after inflateMenu so the item exists; saveContent and hideProgress swap its
        // action view.
        menuItem = toolbar.getMenu().findItem(R.id.menu_control_edit_text_dialog_node);

        editText = (EditText) view.findViewById(R.id.et_dialog_content);
    }


    public interface OnTextSavedListener {
        void onTextSaved(String content);
    }

}
