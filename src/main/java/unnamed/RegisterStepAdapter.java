/*
 * Backs a three-page registration flow on a BaseAdapter. Page one checks an 11-character phone
 * number, asks the server for a verification code while a 60-second countdown locks the button,
 * then submits phone and code. Page two submits a password for the phone number kept from page
 * one. All three server calls use the changePassword endpoint, and success is reported through
 * StepListener with 1 or 2. getView rebinds listeners on every call, so page setup must tolerate
 * running again on the same view.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pager-style adapter with three fixed pages, one per layout. The layout resource id doubles as
 * item id and the position is the view type. Only the first two pages get listeners; the third is
 * shown as inflated.
 */
public class RegisterStepAdapter extends BaseAdapter {

  private final Context context;
  private LayoutInflater inflater;
  /**
   * Fixed page order; the index is the position, the view type and the key used by bindView.
   */
  private int[] layoutIds;

  private StepListener stepListener;

  public RegisterStepAdapter(Context context) {
    this.context = context;
    this.layoutIds = new int[] {
      R.layout.fragment_register_one, R.layout.fragment_register_two, R.layout.fragment_register_three
    };
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Counts down on a Handler bound to the main looper, showing whole seconds on the button and
   * re-enabling it at the end. With 60000 ms and a 1000 ms interval the button shows 60, 59 down
   * to 1, one per second, and the 61st tick restores the label.
   */
  class CodeCountDown {

    private long millisLeft;
    private long intervalMs;
    private View button;

    public CodeCountDown(View button, long millis, long interval) {
      this.millisLeft = millis;
      this.intervalMs = interval;
      this.button = button;
    }

    /**
     * Reads handler only when it runs, so declaring it before handler works; each tick reposts
     * itself until millisLeft reaches zero or below.
     */
    private Runnable tick = new Runnable() {
      @Override public void run() {
        if (millisLeft <= 0) {
          button.setEnabled(true);
          ((Button) button).setText("获取验证码");
        } else {
          long seconds = millisLeft / 1000;
          ((Button) button).setText(Html.fromHtml("<i>" + "<font color=\"" + "#566b96" + "\">"
            + seconds + "</font></i>"));
          millisLeft -= intervalMs;
          handler.postDelayed(tick, intervalMs);
        }
      }
    };

    /**
     * Needs the adapter's context, which is why CodeCountDown is an inner class rather than a
     * static one.
     */
    private Handler handler = new Handler(context.getMainLooper());

    public void start() {
      button.setEnabled(false);
      handler.postDelayed(tick, 0);
    }

    public void cancel() {
      button.setEnabled(true);
      handler.removeCallbacks(tick);
    }
  }

  /**
   * Kept from page one with spaces removed, and reused by page two's password request.
   */
  private String phoneNumber;

  /**
   * The latest countdown; a new one is made on each code request, and it is cancelled when the
   * send fails or the code is accepted.
   */
  private CodeCountDown countDownTimer;

  /**
   * Kept so the next setupStepOne can remove the previous watcher first; without that, each
   * getView on the same view would stack another formatter.
   */
  private TextWatcher phoneWatcher;

  private void setupStepOne(final View v) {
    final Button identifyingCodeButton = findChild(v, R.id.register_btn_identifying_code);
    final EditText phoneEdit = findChild(v, R.id.register_edit_phone);
    ViewCompat.setBackgroundTintList(phoneEdit,
      ContextCompat.getColorStateList(phoneEdit.getContext(), R.color.colorPrimary));

    final Button nextButton = findChild(v, R.id.register_btn_next);
    final TextView hintText = findChild(v, R.id.register_text_two);
    final EditText codeEdit = findChild(v, R.id.register_edit_code);
    ViewCompat.setBackgroundTintList(codeEdit,
      ContextCompat.getColorStateList(codeEdit.getContext(), R.color.colorPrimary));
    final TextView errorView = findChild(v, R.id.errorView);
    identifyingCodeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        errorView.setVisibility(View.GONE);
        // Spaces added by the formatter are stripped, so "123 4567 8901" becomes an 11-character
        // value.
        String value = phoneEdit.getText().toString().replaceAll(" ", "");
        boolean check = isValidPhone(value);
        if (check) {
          phoneNumber = value;
          // 60 seconds counted in 1-second steps, started before the request so the button locks
          // at once.
          countDownTimer = new CodeCountDown(identifyingCodeButton, 60*1000, 1000);
          countDownTimer.start();

          // The last argument is "1" here, "2" for the code check and "3" for the password; unused
          // slots get empty strings.
          ObjectBaseData request = RequestFactory.buildRequest(value, "", "", "1");
          ServiceGenerator.createService(PropertyApi.class)
              .changePassword(request)
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Subscriber<BaseDataHead>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                  // A failed send unlocks the button at once and restores its label so the user
                  // can retry.
                  if (countDownTimer != null) countDownTimer.cancel();
                  identifyingCodeButton.setText("获取验证码");
                  showErrorMessage(e.getMessage(), v, errorView);
                }

                @Override
                public void onNext(BaseDataHead data) {
                  // Result code "0" confirms the send and names the typed phone in the hint; any
                  // other code shakes the phone field with the server message while the countdown
                  // keeps running.
                  if ("0".equals(data.getHead().resultcode)) {
                    hintText.setText(Html.fromHtml("<font color=\"#999999\">验证码已发送到 "
                        + "</font><font color=\"#566b96\">"
                        + phoneEdit.getText().toString() + "</font><font color=\"#999999\">手机上</font>"));
                  } else {
                    showFieldError(phoneEdit, data.getHead().errormsg);
                  }
                }
              });

        } else {
          showFieldError(phoneEdit, "请输入正确的手机号码");
        }
      }
    });

    phoneEdit.removeTextChangedListener(phoneWatcher);
    // Formats the phone as groups of 3, 4 and 4 while typing: the 4th character turns "1234" into
    // "123 4", the 9th turns "123 45678" into "123 4567 8", and deleting back to a trailing space,
    // as in "123 4567 ", removes that space too. The setText calls re-enter the watcher, but the
    // resulting lengths 5, 10 or 8 match neither rule, so it settles.
    phoneWatcher = new TextWatcher() {

      int previousLength = 0;
      int currentLength = 0;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        hintText.setText("");
      }

      @Override
      public void afterTextChanged(Editable s) {
        String text = phoneEdit.getText().toString();
        currentLength = text.length();
        if (currentLength > previousLength) {
          if (text.length() == 4 || text.length() == 9) {
            phoneEdit.setText(new StringBuffer(text).insert(text.length() - 1, " ").toString());
            phoneEdit.setSelection(phoneEdit.getText().length());
          }
        } else {
          if (text.endsWith(" ")) {
            phoneEdit.setText(new StringBuffer(text).delete(currentLength - 1, currentLength).toString());
            phoneEdit.setSelection(phoneEdit.getText().length());
          }
        }
      }
    };
    phoneEdit.addTextChangedListener(phoneWatcher);

    nextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        errorView.setVisibility(View.GONE);
        String code = codeEdit.getText().toString();
        phoneNumber = phoneEdit.getText().toString().replaceAll(" ", "");
        // Rechecked here because the phone may have changed since the code was requested.
        if (!isValidPhone(phoneNumber)) {
          showFieldError(phoneEdit, "手机号码不正确");
          return;
        }
        if (!"".equals(code)) {
          ObjectBaseData request = RequestFactory.buildRequest(phoneNumber, "", code, "2");
          ServiceGenerator.createService(PropertyApi.class)
              .changePassword(request)
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribe(new Subscriber<BaseDataHead>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                  showErrorMessage(e.getMessage(), v, errorView);
                }

                @Override
                public void onNext(BaseDataHead data) {
                  // Only an accepted code advances to the next page, and the countdown is stopped
                  // first so its ticks end.
                  if ("0".equals(data.getHead().resultcode)) {
                    // 关闭定时器
                    if (countDownTimer != null) countDownTimer.cancel();
                    // 跳到下一个步骤
                    stepListener.onStepDone(1);
                  } else {
                    showErrorMessage(data.getHead().errormsg, v, errorView);
                  }
                }
              });
        } else {
          showFieldError(codeEdit, "请输入验证码");
        }
      }
    });
  }

  private void showFieldError(EditText text, String message) {
    // shake
    text.requestFocus();
    // Clearing first lets a repeated error restart the shake from the beginning.
    text.clearAnimation();
    text.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    text.setError(message);
  }

  /**
   * Shakes the whole page and shows the message in the shared error view; the click handlers hide
   * that view again at the start of each attempt.
   */
  private void showErrorMessage(String message, View view, TextView errorView) {
    view.clearAnimation();
    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
    errorView.setVisibility(View.VISIBLE);
    errorView.setText(message);
  }

  private boolean isValidPhone(String phone) {
    // Only the length is checked, after the callers strip spaces.
    return phone.length() == 11;
  }

  private void setupStepTwo(View v) {
    final EditText passwordEdit = findChild(v, R.id.register_edit_pass_word);
    ViewCompat.setBackgroundTintList(passwordEdit,
      ContextCompat.getColorStateList(passwordEdit.getContext(), R.color.colorPrimary));
    final Button okButton = findChild(v, R.id.register_btn_ok);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        final String password = passwordEdit.getText().toString();
        if (!"".equals(password)) {
          // Uses the phone number stored by page one; with an empty password no request is sent
          // and no message is shown.
          ObjectBaseData request = RequestFactory.buildRequest(phoneNumber, password, "", "3");
          ServiceGenerator.createService(PropertyApi.class)
              .changePassword(request)
              .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .unsubscribeOn(Schedulers.io())
              .subscribe(new Subscriber<BaseDataHead>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                  showFieldError(passwordEdit, e.getMessage());
                }

                @Override
                public void onNext(BaseDataHead data) {
                  if ("0".equals(data.getHead().resultcode)) {
                    if (stepListener != null) {
                      stepListener.onStepDone(2);
                    }
                  } else {
                    showFieldError(passwordEdit, data.getHead().errormsg);
                  }
                }
              });
        }
      }
    });
  }

  /**
   * Dispatches on the layout id of the page. The third layout needs no setup.
   */
  private void bindView(View v, int position) {
    switch (layoutIds[position]) {
      case R.layout.fragment_register_one:
        setupStepOne(v);
        break;
      case R.layout.fragment_register_two:
        setupStepTwo(v);
        break;
      default:
        break;
    }
  }

  /**
   * Caches found children in a SparseArray stored as the view's tag, so repeated lookups on a
   * reused page skip findViewById. Ids that are not found are not cached and return null, and the
   * unchecked cast to the caller's type fails at the call site if the type is wrong.
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T findChild(View v, int id) {
    SparseArray<View> viewHolder = (SparseArray<View>) v.getTag();
    if (viewHolder == null) {
      viewHolder = new SparseArray<>();
      v.setTag(viewHolder);
    }
    View childView = viewHolder.get(id);
    if (childView == null) {
      childView = v.findViewById(id);
      if(childView!=null) viewHolder.put(id, childView);
    }

    return (T) childView;
  }

  public void setStepListener(StepListener listener) {
    stepListener = listener;
  }

  /**
   * Each page has its own view type, so a reused view is offered back only for the same layout;
   * getItemViewType returns the position to match.
   */
  @Override public int getViewTypeCount() {
    return layoutIds.length;
  }

  @Override public int getCount() {
    return layoutIds.length;
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return layoutIds[position];
  }

  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // Inflated without a parent; a reused convertView skips inflation but still goes through
      // bindView, which rebuilds its listeners.
      convertView = inflater.inflate(layoutIds[position], null);
    }
    bindView(convertView, position);
    return convertView;
  }

  /**
   * Receives 1 when page one's code is accepted and 2 when page two's password is accepted.
   */
  public interface StepListener {
    void onStepDone(int position);
  }
}
