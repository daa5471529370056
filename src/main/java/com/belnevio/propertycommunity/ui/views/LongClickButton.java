/*
 * An ImageButton that keeps calling a listener for as long as a long press lasts. Each long click
 * starts a thread running RepeatRunnable, which polls isPressed every fifth of the interval. On
 * every fifth poll it sends message 1, and when the press ends it sends message 2. RepeatHandler,
 * tied to the looper of the thread that built the button, turns these into onRepeat and
 * onRepeatEnd. suppressRepeat mutes onRepeat until the current press ends.
 */
package com.belnevio.propertycommunity.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import java.lang.ref.WeakReference;

import unnamed.AppLogger;

/**
 * 效果类似QQ长按空格表情选择时的连连看效果...(会出现很神奇的加速事件)
 *
 */
public class LongClickButton extends ImageButton {

    /**
     * Volatile because the UI thread writes it and the repeat thread reads and resets it.
     */
    private volatile boolean repeatSuppressed = false;
    private RepeatListener repeatListener;
    /**
     * With 250 ms the thread polls every 50 ms and fires onRepeat about every 250 ms.
     */
    private long repeatInterval;
    private RepeatHandler repeatHandler;

    static class RepeatHandler extends Handler {

        /**
         * A weak reference keeps queued messages from holding the button alive; they are dropped
         * once it is collected.
         */
        private WeakReference<LongClickButton> owner;

        RepeatHandler(LongClickButton btn) {
            this.owner = new WeakReference<>(btn);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LongClickButton btn = owner.get();
            switch (msg.what) {
                // Message 1 triggers onRepeat and message 2 triggers onRepeatEnd, both on the
                // handler's thread.
                case 1:
                    if (btn != null) {
                        if (btn.repeatListener != null) {
                            btn.repeatListener.onRepeat();
                        }
                    }
                    break;
                case 2:
                    if (btn != null) {
                        if (btn.repeatListener != null) {
                            btn.repeatListener.onRepeatEnd();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 这个接口我用于控制调用者对事件的处理
     *      当长按不放的情况下 :     可以设置重复多少单位时间 来触发{@link #onRepeat()}
     *      当长按放开后         :     触发{@link #onRepeatEnd()}
     *
     */
    public interface RepeatListener {
        void onRepeat();

        void onRepeatEnd();
    }

    public LongClickButton(Context context) {
        super(context);
        setupLongClick();
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLongClick();
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLongClick();
    }

    private class RepeatRunnable implements Runnable{

        /**
         * Starts at zero for each press, because every long click creates a new runnable.
         */
        private int count ;

        @Override
        public void run() {

            while (isPressed()){
                count++;
                AppLogger.logDebug("循环中............" + count);

                // The first onRepeat comes on the fifth poll, about one interval after the long
                // press is recognised.
                if (count % 5 == 0 && !repeatSuppressed) {
                    repeatHandler.sendEmptyMessage(1);
                }

                // An interval of 0 makes the loop poll with no pause.
                SystemClock.sleep(repeatInterval / 5);
            }

            AppLogger.logDebug("循环结束............");
            // Cleared here so the next press repeats again even if this one was suppressed.
            repeatSuppressed = false;
            repeatHandler.sendEmptyMessage(2);
        }
    }

    /**
     * begin long click process
     */
    private void setupLongClick() {

        repeatHandler = new RepeatHandler(this);

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                RepeatRunnable repeatRunnable = new RepeatRunnable();
                new Thread(repeatRunnable).start();
                // Returning true consumes the long press, so no ordinary click follows on release.
                return true;
            }
        });
    }

    /**
     * stop repeat callbacks until the current press ends
     */
    public void suppressRepeat() {
        repeatSuppressed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every action goes to ImageButton's handling, which keeps the pressed state that the
        // repeat thread polls.
        switch (ev.getAction()) {
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * 设置重复触发监听
     *
     * @param listener
     */
    public void setLongClickRepeatListener(RepeatListener listener) {
        setLongClickRepeatListener(listener, (long) 250);
    }

    /**
     * 设置重复触发监听
     *
     * @param listener
     * @param interval 触发的间隔时间
     */
    public void setLongClickRepeatListener(RepeatListener listener, long interval) {
        repeatListener = listener;
        repeatInterval = interval;
    }
}
