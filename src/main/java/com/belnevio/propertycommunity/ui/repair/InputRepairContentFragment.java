/*
 * Shows one text field that holds either a phone number or, when the argument contains the marker
 * "houseContent", a house address. newInstance stores the argument, onCreate reads it and injects
 * the event bus, and initView picks the mode, fills in the field and opens the keyboard. Pressing
 * Done on the keyboard or the toolbar's done item runs submitInput. submitInput checks the text
 * for the current mode, posts it on the event bus as "inputContent&..." or "inputHouse&...", and
 * goes back. If the check fails, it shows a Snackbar and stays on the screen.
 */
package com.belnevio.propertycommunity.ui.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.EventBusProvider;
import unnamed.UiUtils;

public class InputRepairContentFragment extends BaseFragment {

    @Inject
    public EventBusProvider eventBus;

    @Bind(R.id.et_repair_input_tel)
    EditText inputTel;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * The argument given to newInstance. It is null when the fragment has no arguments, and both
     * initView and submitInput treat that as phone mode.
     */
    private String initialInput;

    /**
     * The key "repairInputTel" is read back in onCreate.
     */
    public static Fragment newInstance(String tel) {
        InputRepairContentFragment fragment = new InputRepairContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("repairInputTel", tel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair_input_tel;
    }

    @Override
    protected void initView(View view) {
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("报修主体");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This mode test must match the one in submitInput, or the field type and the validation
        // would disagree.
        if (!TextUtils.isEmpty(initialInput) && initialInput.contains("houseContent")) {
            tv_title.setText("输入房产");
            // "houseContent:" has 13 characters, so only a longer argument carries an address
            // after the prefix. Splitting with limit 2 keeps any later colons in the address:
            // "houseContent:Block 3" fills the field with "Block 3".
            if (initialInput.length() > 13) {
                inputTel.setText(initialInput.split(":", 2)[1]);
            }
            inputTel.setInputType(InputType.TYPE_CLASS_TEXT);
            inputTel.setHint("请输入房产详细地址");
        } else {
            // In phone mode the raw argument is taken as the current number.
            if (!TextUtils.isEmpty(initialInput)) {
                inputTel.setText(initialInput);
            }
            inputTel.setInputType(InputType.TYPE_CLASS_PHONE);
            inputTel.setHint("请输入手机号码");
        }
        inputTel.requestFocus();
        // 设置键盘回车键监听事件
        inputTel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the editor's default Done
                // handling still runs after submitInput.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput();
                }
                return false;
            }
        });

        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the soft keyboard for the focused field. Flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(inputTel, 1);

    }


    @Override
    public boolean onPreExit() {
        // Hides the keyboard before leaving, so it does not stay open over the previous screen.
        UiUtils.hideKeyboardForView(inputTel);
        return super.onPreExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is read here, before initView runs, which is what lets initView choose the
        // mode.
        if (getArguments() != null) {
            initialInput = getArguments().getString("repairInputTel");
        }
        // Injection must happen before submitInput uses eventBus.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_repair_input_tel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through the activity's back handling, which pops this fragment off the back
                // stack.
                getActivity().onBackPressed();
                break;
            case R.id.menu_input_done:
                submitInput();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Address mode rejects only empty text, while phone mode requires exactly 11 characters, so a
     * 10-character entry such as "1234567890" is refused. The posted strings use "&" as a
     * separator, which InputRepairListFragment.getInputEvent splits off with limit 2. Going back
     * happens only after a successful post; the early returns keep the screen open.
     */
    private void submitInput() {
        if (!TextUtils.isEmpty(initialInput) && initialInput.contains("houseContent")) {
            if (TextUtils.isEmpty(inputTel.getText().toString())) {
                Snackbar snackbar = Snackbar.make(getView(), "请输入您的房产", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
                return;
            } else {
                eventBus.getBus().post("inputHouse&" + inputTel.getText().toString());
            }
        } else {
            if (TextUtils.isEmpty(inputTel.getText().toString()) || inputTel.getText().toString().length() != 11) {
                Snackbar snackbar = Snackbar.make(getView(), "请输入正确的电话号码", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
                return;
            } else {
                eventBus.getBus().post("inputContent&" + inputTel.getText().toString());
            }
        }

        getActivity().onBackPressed();
    }
}
