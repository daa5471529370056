/*
 * Runs the phone-number and password sign-in screen. initViews injects and attaches the presenter,
 * then wires keyboard, text and click listeners, restores the last saved account and fills the
 * history list. attemptLogin checks the input, may save the credentials to default shared
 * preferences, and calls the presenter. The presenter answers through showError, showSignInResults
 * and showMenus. A single-company result is copied into the session and opens MainActivity. The
 * savedAccounts array is shared by restoreSavedAccount, setupAccountList and attemptLogin.
 */
package com.belnevio.propertycommunity.ui.signin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.CompanyData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterIntentService;
import com.belnevio.propertycommunity.ui.main.CompanyAdapter;
import com.belnevio.propertycommunity.ui.main.CompnayDialogFragment;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.views.expandable.ExpandableRelativeLayout;
import com.belnevio.propertycommunity.ui.views.pullloadrecyclerview.DividerItemDecoration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.LoginListAdapter;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.AppLogger;
import unnamed.UiUtils;
import unnamed.PropertyPreferences;

public class LoginActivity extends BaseActivity implements LoginView {

    @Inject public LoginPresenter loginPresenter;
    @Inject public PropertyPreferences session;

    @Bind(R.id.appbar) AppBarLayout appbar;
    @Bind(R.id.email) EditText mEmailView;
    @Bind(R.id.password) EditText mPasswordView;
    @Bind(R.id.ib_delete) ImageView clearEmailTextButton;
    @Bind(R.id.ib_look) ImageView clearPassWordTextButton;
    @Bind(R.id.sign_checkbox) CheckBox mCheckBox;
    @Bind(R.id.loading_progress) ProgressBar mProgressView;
    @Bind(R.id.errorView) TextView errorView;
    @Bind(R.id.email_sign_in_button) Button sign;
    @Bind(R.id.expandableLayout) ExpandableRelativeLayout mExpandLayout;
    @Bind(R.id.sign_content) ViewGroup viewGroup;

    /**
     * Records the last state the keyboard listener gave the app bar, so setExpanded runs only when
     * keyboard visibility changes.
     */
    private boolean appbarCollapsed = false;
    /**
     * Mirrors whether the saved-account list is folded. It starts true, and both the ib_temp
     * toggle and picking a history item update it.
     */
    private boolean layoutCollapsed = true;
    /**
     * Maps email.hashCode() to the string "email&password". restoreSavedAccount replaces the whole
     * instance with the deserialized copy.
     */
    private SparseArray<String> savedAccounts = new SparseArray<>();
    private String accountType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // Injection has to come first because loginPresenter and session are filled in by it, and
        // attachView needs the presenter.
        getComponent().inject(this);
        loginPresenter.attachView(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar);
        if (mCollapsingToolbarLayout != null) {
            mCollapsingToolbarLayout.setTitle(getResources().getString(R.string.action_sign_in));
        }

        setupKeyboardListener();
        setupTextWatchers();
        // restoreSavedAccount runs before setupAccountList because it assigns a new savedAccounts
        // instance. An adapter built earlier would hold the old, empty array.
        restoreSavedAccount();
        loadBackdrop();
        setupAccountList();
    }

    /**
     * 抖动动画
     */
    private void shakeView(View view){
        // Clearing any running animation lets a repeated failure start the shake again from the
        // beginning.
        view.clearAnimation();
         Animation animation = AnimationUtils.loadAnimation(this,R.anim.shake);
         view.startAnimation(animation);
    }

    @Override
    public void showError(String msg) {
        // Undoes what attemptLogin did before the request: hides the progress bar and re-enables
        // the button with its normal label.
        showProgress(false);
        sign.setEnabled(true);
        sign.setText(getResources().getString(R.string.action_sign_in));
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(msg);
        shakeView(errorView);
    }

    @Override
    public void showSignInResults(List<SignInResultData> result) {
        showProgress(false);
        sign.setEnabled(true);
        sign.setText(getResources().getString(R.string.action_sign_in));
        // The "remember login" choice is stored before the result is checked, so it is saved even
        // when no company comes back.
        session.setLoginState(mCheckBox.isChecked());
        // An empty list shows a message but does not shake the error view, unlike showError.
        if(result.isEmpty()){
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getString(R.string.empty_company));
        }else if(result.size() >1) {
            // With more than one company the user picks from a dialog. The selection callback goes
            // straight to the main screen and writes nothing to the session here.
            final CompnayDialogFragment dialog = new CompnayDialogFragment();
            dialog.setListener(new CompanyAdapter.CompanySelectListener() {
                @Override
                public void onCompanySelected(SignInResultData signInResultData) {
                    AppLogger.logDebug("选择公司...................");
                    goToMain();
                    dialog.dismiss();
                    ActivityCompat.finishAfterTransition(LoginActivity.this);
                }
            });
            // Hands the dialog the full result list together with the company code already in the
            // session.
            dialog.setCompanies(result,session.getCompanyCode());
            dialog.show(getSupportFragmentManager(), "CompanyDialog");
        }else if (result.size() == 1){
            AppLogger.logDebug("login success %s","1111111");
            // With exactly one company, its staff, user and department details are copied into the
            // session before roles are loaded and the main screen opens.
            session.setCompanyCode(result.get(0).getCompanyCode());
            session.setCompanyName(result.get(0).getCompanyName());
            session.setStaffCode(result.get(0).getStaffCode());
            session.setStaffId(result.get(0).getStaffId());
            session.setStaffName(result.get(0).getStaffName());
            session.setUserId(result.get(0).getUserId());
            session.setUserHeadImage(result.get(0).getHeadImage());
            session.setDeptName(result.get(0).getDeptName());
            session.setDeptId(result.get(0).getDeptId());

            loginPresenter.loadRoles(result.get(0).getCompanyCode(),result.get(0).getStaffId());

            /*********** 極光推送 **********/
            final Set<String> mSet = new LinkedHashSet<>();
            // The push tag set holds a single tag, the company code. The callback only logs, and
            // it treats response code 0 as success.
            mSet.add(result.get(0).getCompanyCode());
            JPushInterface.setAliasAndTags(getApplicationContext(), null, mSet, new TagAliasCallback() {

                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {
                    AppLogger.logDebug("arg0---->" + responseCode + "---arg1--->" + alias);
                    if (responseCode == 0) {
                        AppLogger.logDebug("JPush_Login----添加成功");
                    }
                }
            });

            /*********** 启动服务 ***********/
           startService(new Intent(this,HelpCenterIntentService.class));

            goToMain();
        }
    }

    @Override
    public void showMenus(List<SignInResultData> result) {

        if(!result.isEmpty() && result.size() > 0){
            for (SignInResultData data: result){
                List<CompanyData> companies = data.getCompanyList();
                String companyListJson = new Gson().toJson(companies);
                // Each entry's company list is stored as JSON under the key staffCode + "_" +
                // companyCode. For example, staff "S01" at company "C9" uses "S01_C9".
                session.setCompanyList(data.getStaffCode()+"_"+data.getCompanyCode(),companyListJson);
                AppLogger.logDebug("companyListJson = "+companyListJson);
                // Check status is stored per company and staff id, and the sign flag per company
                // only.
                session.setCheckStatus(this,data.getCompanyCode(),data.getStaffId(),data.getCheckStatus());
                session.setSignFlag(this,data.getCompanyCode(),data.getSignFlag());
            }
        }
    }

    /**
     * 进入界面后，读取之前保存的数据
     */
    private void restoreSavedAccount(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // This key and "SaveLastNum" are the ones attemptLogin writes when the checkbox is ticked.
        if(sharedPref.contains("SaveSigInData2")){
            String json = sharedPref.getString("SaveSigInData2","");
           savedAccounts = new Gson().fromJson(json,  new TypeToken<SparseArray<String>>(){}.getType());
            if(savedAccounts.size() >0){
               // SaveLastNum holds the email hash of the last saved account. If it is missing, the
               // default is size-1. When num equals size-1 it is used as a position through
               // valueAt, and otherwise as a key through get. For example, with two saved accounts
               // and no stored number, num is 1 and the second entry in key order is used.
               int num = sharedPref.getInt("SaveLastNum",savedAccounts.size()-1);
                String accountString = num == savedAccounts.size()-1 ? savedAccounts.valueAt(num)
                        : savedAccounts.get(num);
                // Only a value that splits on "&" into exactly two parts fills the fields. A
                // password containing "&" gives three parts, so nothing is filled in.
                if(accountString.contains("&")){
                    String[] accounts = accountString.split("&");
                    if(accounts.length == 2){
                       mEmailView.setText(accounts[0]);
                        mPasswordView.setText(accounts[1]);
                    }
                }
            }
        }
    }

    private void setupAccountList(){
        RecyclerView mRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        // The list is optional in the layout, so when there is no recyclerView, no history is
        // shown.
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(
                    this, null, false, true);
            mRecyclerView.addItemDecoration(itemDecoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            LoginListAdapter adapter = new LoginListAdapter(savedAccounts);
            adapter.setListener(new LoginListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(String record) {
                    //点击历史账号后回填
                  final View mView = findViewById(R.id.ib_temp);
                    if(!TextUtils.isEmpty(record)){
                        // Choosing an account folds the list and sets layoutCollapsed back to
                        // true, so the next ib_temp click opens it again.
                        if(mExpandLayout.isExpanded()){
                            layoutCollapsed = true;
                            mExpandLayout.collapse();
                            if(mView != null) {
                                mView.setSelected(false);
                            }
                        }

                        if(mEmailView != null && mPasswordView != null) {
                            // Uses the same exactly-two-parts rule as restoreSavedAccount.
                            String[] accounts = record.split("&");
                            if (accounts.length == 2) {
                                mEmailView.setText(accounts[0]);
                                mPasswordView.setText(accounts[1]);
                            }
                        }
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * 初始化背景照片/LOGO
     */
    private void loadBackdrop() {
        final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
        if (imageView != null) {
            // The drawable id is boxed to an Integer so Glide loads it as a resource,
            // centre-cropped to the view.
            Glide.with(this).load(Integer.valueOf(R.drawable.airpms_login_pic)).centerCrop().into(imageView);
        }
    }

    private void setupKeyboardListener(){
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        viewGroup.getWindowVisibleDisplayFrame(r);
                        int screenHeight = viewGroup.getRootView().getHeight();
                        // Compares the root view height with the bottom of the visible frame. With
                        // a 1920 px root and a keyboard leaving the visible bottom at 1100, the
                        // difference is 820, which is more than 288 (15%), so the app bar
                        // collapses.
                        int heightDifference = screenHeight - r.bottom;

                        if (heightDifference > screenHeight * 0.15 ) {
                            // if more than 15% of the screen, its probably a keyboard...
                            if (!appbarCollapsed) {
                                appbarCollapsed = true;
                                appbar.setExpanded(false,true);
                            }
                        }else{
                            if(appbarCollapsed){
                                appbarCollapsed = false;
                                appbar.setExpanded(true,true);
                            }
                        }
                    }
                });
    }

    /**
     * 初始化输入框的监听事件
     */
    private void setupTextWatchers() {
        mEmailView.addTextChangedListener(new TextWatcher() {

            int currentLength = 0;
            int previousLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The length before each edit is saved so afterTextChanged can tell a typed
                // character from a deletion.
                previousLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
              String string = mEmailView.getText().toString();
              currentLength = string.length();
              if(currentLength > previousLength){//添加
                  // Groups the number 3-4-4 as it is typed. For example, "1381" becomes "138 1",
                  // and "138 12345" becomes "138 1234 5". The setText call runs this watcher
                  // again, but the new length of 5 or 10 does not match, so it does not loop.
                  if(string.length() == 4 || string.length() == 9){
                      string = new StringBuffer(string).insert(string.length()-1," ").toString();
                      mEmailView.setText(string);
                      // setText moves the cursor to the start, so it is put back at the end.
                      mEmailView.setSelection(mEmailView.getText().length());
                  }
                } else {//删除
                  // If a deletion leaves a trailing space, the space is removed too. For example,
                  // "138 1" becomes "138 " and then "138", so the user never has to delete a
                  // separator by hand.
                  if(string.endsWith(" ")){
                      string = new StringBuffer(string).delete(currentLength-1,currentLength).toString();
                      mEmailView.setText(string);
                      mEmailView.setSelection(mEmailView.getText().length());
                  }
              }
                if (currentLength > 0){
                  clearEmailTextButton.setVisibility(View.VISIBLE);
                }else{
                  clearEmailTextButton.setVisibility(View.GONE);
                }
            }
        });
        mEmailView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the clear button only if there is text. Losing focus always
                // hides it.
                if(hasFocus){
                    if(!TextUtils.isEmpty(mEmailView.getText().toString()))
                        clearEmailTextButton.setVisibility(View.VISIBLE);
                }else{
                    clearEmailTextButton.setVisibility(View.GONE);
                }
            }
        });

        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if(mPasswordView.getText().toString().length()>0){
                   clearPassWordTextButton.setVisibility(View.VISIBLE);
                }else{
                    clearPassWordTextButton.setVisibility(View.GONE);
                }
            }
        });
        mPasswordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(!TextUtils.isEmpty(mPasswordView.getText().toString()))
                        clearPassWordTextButton.setVisibility(View.VISIBLE);
                }else{
                    clearPassWordTextButton.setVisibility(View.GONE);
                }
            }
        });
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Accepts the editor action whose id equals R.id.login, or IME_NULL, which is sent
                // for a hardware Enter key. Returning true marks the event as handled.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 点击事件经 DebouncingOnClickListener 分发，防止点击频率过快
     */
    @OnClick({R.id.ib_temp,
            R.id.sign_in_forget,
            R.id.ib_delete,
            R.id.ib_look,
            R.id.email_sign_in_button})
    void onClick(View v){
        // Called through the binder's debouncing listeners for the five ids listed above, and
        // switches on the clicked view's id.
        switch (v.getId()){
            case R.id.ib_temp:
                final View mView = findViewById(R.id.ib_temp);
                // Toggles the history list. layoutCollapsed and the button's selected state always
                // change together.
                if(layoutCollapsed){
                    layoutCollapsed = false;
                    mExpandLayout.expand();
                    if(mView != null)
                        mView.setSelected(true);
                } else{
                    layoutCollapsed = true;
                    mExpandLayout.collapse();
                    if(mView != null)
                        mView.setSelected(false);
                }
                break;
            case R.id.ib_delete:
                mEmailView.getText().clear();
                break;
            case R.id.sign_in_forget:
                RegisterActivity.start(this);
                break;
            case R.id.ib_look:
                // The ib_look button clears the password text.
                mPasswordView.getText().clear();
                break;
            case R.id.email_sign_in_button:
                attemptLogin();
                break;
            default:
                break;
        }

    }

    private boolean isValidPassword(String password){
        // Requires at least 6 characters. For example, "12345" fails and "123456" passes.
        return !TextUtils.isEmpty(password) && password.length()>=6;
    }

    private boolean isValidPhone(String phone){
        // Strips spaces and requires exactly 11 characters, so "138 1234 5678" passes. It does not
        // check that the characters are digits.
        return phone.replaceAll(" ","").length() ==11;
    }

    /**
     * 登录请求之前检查输入合法性
     */
    private void attemptLogin(){
        // Reset errors.
        View focusView = null;
        // Clears errors from the previous attempt before validating again.
        errorView.setVisibility(View.GONE);
        mEmailView.setError(null);
        mPasswordView.setError(null);
        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;

        // Check for a valid password.
        if (!isValidPassword(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
            shakeView(findViewById(R.id.rl_tell_pass));
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
            shakeView(findViewById(R.id.rl_tell_phone_view));
        } else if (!isValidPhone(email)){
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
            shakeView(findViewById(R.id.rl_tell_phone_view));
        }

       // focusView is set whenever cancel is true, because every branch that sets cancel also sets
       // focusView.
       if (cancel) {

            // There was an error; don't attempt sign_check_in and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
           // The button stays disabled until showError or showSignInResults turns it back on,
           // which blocks repeated submits.
           sign.setEnabled(false);
           sign.setText(getResources().getString(R.string.action_sign_in_loading));
           UiUtils.hideKeyboardForActivity(this);

           if(mCheckBox.isChecked()){
               // The key is the hash of the email as typed, spaces included, so saving the same
               // number again overwrites its entry. The whole array is then written as JSON.
               savedAccounts.put(email.hashCode(),email+"&"+password);
               SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
               String json = new Gson().toJson(savedAccounts);
               sharedPref.edit().putString("SaveSigInData2",json).apply();
               sharedPref.edit().putInt("SaveLastNum",email.hashCode()).apply();
           }
            showProgress(true);
            // Spaces added by the formatter are stripped before sending, while the saved copy
            // keeps them.
            loginPresenter.login(email.replaceAll(" ",""),password,this);
        }

    }

    /**
     * Shows the progress UI and hides the login form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Fades the progress bar to the target alpha over the platform's short animation time.
            // Visibility is set only when the fade ends.
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The field may already have been set to null by the binder's unbind when the
                    // animation ends.
                    if(mProgressView != null) {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                }
            });

        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void goToMain() {
        Intent mIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK opens MainActivity as the new task root, and then this screen
        // finishes.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
        ActivityCompat.finishAfterTransition(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initViews, so the presenter is detached once this screen is
        // destroyed.
        loginPresenter.detachView();
    }

}
