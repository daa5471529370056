/*
 * Runs the feedback screen. The user types a message, and the send button validates it and hands
 * it to the injected presenter, which reports back through showFeedbackResult or showError.
 * initViews injects the presenter and attaches this activity as its view, then sets up the toolbar
 * and the remaining-character counter; onDestroy detaches it again. initViews uses the bound
 * views, so it relies on binding having run first. Error and status text share one TextView, which
 * is hidden at the start of every send and shown again by the message helpers.
 */
package com.belnevio.propertycommunity.ui.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

import javax.inject.Inject;

import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;
import unnamed.SdkVersionUtils;

public class FeedbackActivity extends BaseActivity implements FeedbackView {


    @Inject
    public FeedbackPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView toolbarTitle;



    /**
     * 获取要修改的RelativeLayout
     */
    @Bind(R.id.feedback_view_group)
    RelativeLayout viewGroup;
    /**
     * 反馈内容编辑框
     */
    @Bind(R.id.feedback_edit)
    EditTextWithDelete feedbackEdit;
    /**
     * 还可输入的字符数
     */
    @Bind(R.id.feedback_text_total_num)
    TextView feedbackTextTotalNum;

    /**
     * 提示信息显示TextView
     */
    @Bind(R.id.error_tv)
    TextView erorTv;

    /**
     * Used only to render the remaining-character counter; the edit box's own limit is set
     * separately in initViews.
     */
    private int maxLength = 240;

    /**
     * Opens the screen with a scene-transition bundle from the calling activity, which lets the
     * back handler in initViews reverse that transition on Lollipop and later.
     */
    public static void start(Activity activity) {
        ActivityCompat.startActivity(
                activity,
                new Intent(activity, FeedbackActivity.class),
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
    /**
     * 发送反馈点击事件
     */
    @OnClick(R.id.feedback_send)
    void Send(View v) {
        // Hides any earlier error first, so a message left from a failed attempt does not stay up
        // while a new one is sent.
        if (erorTv.getVisibility() != View.GONE)
            erorTv.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.feedback_send:
                if (validateInput()) {
                    // Sends the raw text; a message of only spaces passes validateInput, since
                    // that method only tests for an empty string.
                    presenter.submitFeedback(feedbackEdit.getText().toString());
                }
                break;
        }
    }

    /**
     * 抖动错误提示
     */
    private void showShakeError(String msg) {
        // Clearing first stops a shake still running from a previous error, so the new one starts
        // from rest.
        viewGroup.clearAnimation();
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); // 加载动画资源文件
        viewGroup.startAnimation(shake);
        erorTv.setVisibility(View.VISIBLE);
        erorTv.setText(msg);
    }

    /**
     * 信息提示
     */
    private void showMessage(String msg) {
        erorTv.setVisibility(View.VISIBLE);
        erorTv.setText(msg);
    }

    /**
     * 验证输入的值是否正确
     */
    private boolean validateInput() {
        boolean isFlag = true;
        /**
         * 判断反馈内容是否为空
         */
        String content = feedbackEdit.getText().toString();

        // TextUtils.isEmpty is true for null or zero length; in that case the edit box shakes
        // here, the whole group shakes through showShakeError, and false is returned.
        if (TextUtils.isEmpty(content)) {
            //抖动提示
            feedbackEdit.clearAnimation();
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); // 加载动画资源文件
            feedbackEdit.startAnimation(shake);

            showShakeError("不能为空！");
            isFlag = false;
        }
        return isFlag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_feedback;
    }

    @Override
    public void showFeedbackResult(BaseDataHead baseDataHead) {
        // The constant is on the left so a null result code takes the error branch instead of
        // throwing; any code other than "0" shows errormsg.
        if ("0".equals(baseDataHead.getHead().resultcode)) {
            // The box is cleared and the success text set just before finish, so they are seen
            // only while the screen closes.
            feedbackEdit.setText("");
            showMessage("提交成功！");
            finish();
        } else {
            showShakeError(baseDataHead.getHead().errormsg);
        }
    }

    @Override
    public void showError(String errorMsg) {
        showShakeError(errorMsg);
    }

    @Override
    public void initViews() {
        // Injection has to come first: presenter stays null until inject fills it, and attachView
        // would fail on it.
        getComponent().inject(this);
        presenter.attachView(this);

        // An empty toolbar title keeps the activity label out of the bar, leaving the title
        // TextView as the only heading.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("建议反馈");

        Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        mToolbar.setNavigationIcon(backDrawable);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // On Lollipop and later, finishAfterTransition plays the entry scene transition in
                // reverse; older versions simply finish. The annotation above marks that API as
                // guarded by this check.
                if (SdkVersionUtils.isVersionAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    FeedbackActivity.this.finish();
                }
            }
        });

        // Limits the edit box to 240 characters, the same figure as maxLength used by the counter
        // below.
        feedbackEdit.setContsSize(240);
        feedbackEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter text is remaining/limit; for example, 10 typed characters give 230/240.
                // It is rewritten only while the box holds text.
                if (feedbackEdit.length() > 0) {
                    feedbackTextTotalNum.setText(maxLength - feedbackEdit.length()
                            + "/" + maxLength);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown, releasing the view attached in initViews.
        presenter.detachView();
    }

}
