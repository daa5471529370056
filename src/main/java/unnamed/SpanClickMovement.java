/*
 * Movement method for TextViews that turns touches on a LinkSpan into clicks with a pressed
 * highlight. A down on a link records the time and adds a background color over that link. A later
 * up within 500 ms of the down removes every highlight and calls the link's onClick. A longer
 * press removes the highlights and hands the event to Touch. A cancel, or a touch off any link,
 * removes the highlights. lastDownTime and lastUpTime carry state between events of one gesture.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovement extends LinkMovementMethod {

    private long lastUpTime = 0;
    private long lastDownTime = 0;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        try {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
                // Converts view coordinates to text-layout coordinates by subtracting padding and
                // adding scroll. For example, x 120 with 20 px left padding and no scroll becomes
                // 100.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Finds the LinkSpans covering the character under the touch. Only the first one
                // is used.
                LinkSpan[] link = buffer.getSpans(off, off, LinkSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        lastUpTime = System.currentTimeMillis();
                        // For example, a down at 1000 ms and an up at 1350 ms give 350 ms, which
                        // is short enough to count as a click.
                        Long spanTime = lastUpTime - lastDownTime;
                        // A long press falls back to the default touch handling instead of a click
                        if (spanTime > 500) {
                            BackgroundColorSpan[] backgroundSpans = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                            for(BackgroundColorSpan removeSpan: backgroundSpans) {
                                buffer.removeSpan(removeSpan);;
                            }
                            return Touch.onTouchEvent(widget, buffer, event);
                        } else {
                            BackgroundColorSpan[] backgroundSpans = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                            for(BackgroundColorSpan removeSpan: backgroundSpans) {
                                buffer.removeSpan(removeSpan);;
                            }
                            link[0].onClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        lastDownTime = System.currentTimeMillis();
                        // Highlights exactly the link's own range with the inclusive-inclusive
                        // span flag.
                        buffer.setSpan(new BackgroundColorSpan(Color.parseColor("#038cc2")), buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]), buffer.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        // A cancel over a link only clears the highlight, without a click.
                        BackgroundColorSpan[] backgroundSpans = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                        for(BackgroundColorSpan removeSpan: backgroundSpans) {
                            buffer.removeSpan(removeSpan);;
                        }
                    }
                    // Every handled event on a link is consumed, except a long-press up.
                    return true;
                } else {
                    // Clears any highlight left from a down when the touch ends or starts outside
                    // every link.
                    BackgroundColorSpan[] backgroundSpans = buffer.getSpans(0, buffer.length(), BackgroundColorSpan.class);
                    for(BackgroundColorSpan removeSpan: backgroundSpans) {
                        buffer.removeSpan(removeSpan);;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also returns true for move events, touches outside links and exceptions, so the TextView
        // treats every touch as handled.
        return true;
    }

}
