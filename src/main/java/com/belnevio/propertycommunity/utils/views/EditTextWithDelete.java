/*
 * An EditText that shows a clear icon at its right edge while it has focus and text, empties
 * itself when that icon is tapped, and can trim input to a maximum length. The TextWatcher added
 * in initView forwards each change to an optional OnTextChangeListener, refreshes the icon and
 * enforces the limit set by setContsSize. The focus callback hides the icon on blur, and
 * onTouchEvent hit-tests taps against the icon area. setDrawableFlag(false) stops the icon from
 * being shown and disables clearing by tap.
 */
package com.belnevio.propertycommunity.utils.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belnevio.propertycommunity.R;

public class EditTextWithDelete extends EditText implements
        View.OnFocusChangeListener {

    /**
     * Used to load drawables and show the length toast; setContext can replace it after
     * construction.
     */
    private Context context;

    /**
     * 删除按钮的引用
     */
    private Drawable clearDrawable;

    /**
     * 文本变化的监听
     */
    private OnTextChangeListener listener;

    /**
     * 0 means no length limit.
     */
    private int maxLength = 0;
    /**
     * The text as reported by onTextChanged, which afterTextChanged reads to check the post-edit
     * length.
     */
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    /**
     * 外部设置EdiText中Drawable的标识符
     */
    private boolean drawableEnabled = true;

    public EditTextWithDelete(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        clearDrawable = context.getResources()
                .getDrawable(R.drawable.cancel);

        // 针对输入进行监听，根据输入的变化，随时更新删除按钮图片的现实状态
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence text, int start,
                                      int lengthBefore, int lengthAfter) {
                lastText = text;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener runs before trimming, so it can first see over-long text and then,
                // when setText reruns this watcher, the trimmed text.
                if (listener != null) {
                    listener.onTextChange(s.toString());
                }
                // 更新删除按钮Drawable
                updateDrawable();
                // Read after the edit, so the cursor sits just past the inserted characters.
                selectionStart = getSelectionStart();
                selectionEnd = getSelectionEnd();
                int cursor = selectionStart;
                if (maxLength != 0) {
                    if (lastText.length() > maxLength) {
                        // If the cursor is past the excess characters, the excess characters just
                        // before the cursor are removed. Otherwise everything past maxLength is
                        // cut. E.g. with maxLength 5, typing a sixth character at the end of
                        // "abcde" cuts it back to "abcde".
                        int excess = s.length() - maxLength;
                        int tempSelection = Math.min(cursor, maxLength);
                        // Example with maxLength 5: pasting "xy" at position 2 of "abcde" gives
                        // "abxycde" with the cursor at 4 and excess 2, so characters 2 to 4 are
                        // removed and the cursor returns to 2. A cursor of 0, or more excess than
                        // characters before the cursor, falls to the tail cut.
                        if (cursor != 0 && excess <= cursor) {
                            s.delete(cursor - excess, cursor);
                            tempSelection = cursor - excess;
                        } else {
                            s.delete(maxLength, lastText.length());
                        }
                        // setText runs this watcher again, but the text is now within the limit,
                        // so the trimming does not repeat. The cursor then stays where the input was.
                        setText(s);
                        setSelection(tempSelection);
                        // Shown on every trim, including repeated ones during fast typing.
                        Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // 初始化时根据内容判断删除按钮Drawable的现实状态
        updateDrawable();
        // 设置焦点监听
        super.setOnFocusChangeListener(this);
    }

    /**
     * The icon appears only when there is text and the field is focused. With drawableEnabled
     * false, the compound drawables are left untouched.
     */
    private void updateDrawable() {
        if (drawableEnabled) {
            if (length() == 0 || !hasFocus()) {
                // Passing null for all four sides also removes any left, top or bottom drawables
                // set on this view.
                this.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        clearDrawable, null);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 控件有焦点则按内容显示删除按钮，失去焦点则隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.v("EditTextWithDelete", "onFocusChange...........");

        // On blur all compound drawables are removed even when drawableEnabled is false.
        if (hasFocus) {
            Log.v("EditTextWithDelete", "hasFocus..............." + hasFocus);
            updateDrawable();
        } else {
            Log.v("EditTextWithDelete", "hasFocus..............." + hasFocus);
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * 手指触碰屏幕触发此方法
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The tap must land between width minus 1.5 times the total right padding, which includes
        // the icon, and width minus half the plain right padding. With width 400, total right
        // padding 60 and right padding 10, x must lie between 310 and 395.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();

            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight() * 3 / 2))
                    && (x < (getWidth() - getPaddingRight() / 2));

            int drawableHeight = clearDrawable.getBounds().height();
            int y = (int) event.getY();
            // 删除按钮上下方留白的高度
            int distance = (getHeight() - drawableHeight) / 2;
            boolean isInnerHeight = (y > distance / 2)
                    && (y < drawableHeight + distance * 3 / 2);

            // Slot 2 is the right drawable, so a tap clears the field only while the icon is
            // actually showing. setText("") runs the watcher, which notifies the listener and
            // hides the icon.
            if (isInnerWidth && isInnerHeight && drawableEnabled
                    && getCompoundDrawables()[2] != null) {
                setText("");
            }
        }
        // The event still reaches EditText, so focus and cursor handling carry on after a clear.
        return super.onTouchEvent(event);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Text already longer than the new limit is trimmed only on the next edit.
     */
    public void setContsSize(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setDrawableFlag(boolean requireFlag) {
        this.drawableEnabled = requireFlag;
    }

    /**
     * The new icon appears the next time updateDrawable runs.
     */
    public void setImageDrawable(int id) {
        clearDrawable = context.getResources().getDrawable(id);
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String tag);
    }
}
