/*
 * Offers an item to grab. The layout's content text is used as a format string and filled with
 * content. OK hands id to the OnGrabListener and slides view1 away without closing the dialog. The
 * caller then reports the outcome through showSuccess or showGrabSuccess, which slide view2 away,
 * while the close icon and cancel button dismiss. Every view field is assigned in onCreate, so the
 * show methods must run after the dialog has been created.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Three-part grab dialog. view1 holds the offer text and actions, view2 is hidden by showSuccess
 * or showGrabSuccess, and view3 is only looked up. OK keeps the dialog open so a result can follow.
 */
public class GrabDialog extends BaseDialog {

    /**
     * Value substituted into the content format string in onCreate.
     */
    private final String content;

    /**
     * Passed back unchanged through OnGrabListener.onGrab.
     */
    private final String id;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_grab;
    }

    TextView contentView;

    TextView cancelButton;

    TextView okButton;

    ImageView iconView;

    TextView titleView;

    ImageView closeIconView;

    LinearLayout view1, view2;

    RelativeLayout view3;

    /**
     * Fades the group to transparent while moving it up by its own measured height, so a 200 px
     * tall group ends at translationY -200. It is set GONE only when the animation ends, so its
     * space collapses afterwards. A cancelled animation leaves the view visible.
     */
    private void animateHide(final ViewGroup view) {
        view.animate().alpha(0)
                .translationY(-view.getMeasuredHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    /**
     * Uses the same hide as showGrabSuccess, but first replaces the success icon and puts content
     * into the title.
     */
    public void showSuccess(String content) {
        iconView.setImageResource(R.drawable.icon_remind);
        titleView.setText(content);
        animateHide(view2);
    }

    public GrabDialog(Context context, String content, String id) {
        super(context);
        this.content = content;
        this.id = id;
    }

    public interface OnGrabListener {

        void onGrab(String id);
    }

    /**
     * Optional; when null, OK still hides view1 but no one is notified.
     */
    private OnGrabListener listener;

    public void setListener(OnGrabListener listener) {
        this.listener = listener;
    }

    public void showGrabSuccess() {
        animateHide(view2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = (TextView) findViewById(R.id.tv_grab_dialog_content);
        cancelButton = (TextView) findViewById(R.id.tv_grab_dialog_cancel_action);
        okButton = (TextView) findViewById(R.id.tv_grab_dialog_ok_action);
        titleView = (TextView) findViewById(R.id.tv_grab_dialog_success_title);
        iconView = (ImageView) findViewById(R.id.iv_grab_dialog_success);
        closeIconView = (ImageView) findViewById(R.id.iv_grab_dialog_success_close);
        view1 = (LinearLayout) findViewById(R.id.dialog_grab_view_1);
        view2 = (LinearLayout) findViewById(R.id.dialog_grab_view_2);
        view3 = (RelativeLayout) findViewById(R.id.dialog_grab_view_3);
        // The layout text acts as a format string: if it reads "Grab %s?" and content is "A12",
        // the view shows "Grab A12?". A layout text without a specifier leaves content unused.
        String oldString = contentView.getText().toString();
        String newString = String.format(oldString, content);
        contentView.setText(newString);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss; only view1 is hidden, so a later showSuccess or
                // showGrabSuccess can update what remains.
                animateHide(view1);
                if (listener != null) {
                    listener.onGrab(id);
                }
            }
        });

        closeIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
