/*
 * Combines the scan fragment with NFC tag reading on one screen. NfcHelper handles incoming
 * intents, with its foreground dispatch tied to resume and pause. A circular reveal shows or hides
 * the scan container and switches the camera to match. scanActive decides whether new intents are
 * passed to NfcHelper. showInformation takes the pressed view and starts the toggle.
 */
package com.belnevio.propertycommunity.ui.patrol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.AppLogger;
import unnamed.NfcHelper;

public class ScanOrNFCActivity extends BaseActivity {
    private ScanFragment scanFragment;

    private NfcHelper nfcManager;

    /**
     * Starts true, so intents are handled from launch onward until the container is hidden.
     */
    private boolean scanActive = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_nfc;
    }

    @Override
    public void initViews() {
        AppLogger.logDebug("init Ui .................");

        this.scanFragment = (ScanFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_scan);
        ((TextView) findViewById(R.id.scan_nfc_tv_title)).setText(Html.fromHtml(
                "<title><font color=\"#c5c5c5\">常规线路></font></title>"
                        + "<i><font color=\"#47a842\">下一个巡更点：1#东侧</font></i>"));

        // Fades these two views in; prepareExit fades the same two views out again.
        findViewById(R.id.info).animate().alpha(1);
        findViewById(R.id.scan_nfc_tv_title).animate().alpha(1);
        ImageView photo = (ImageView) findViewById(R.id.photo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ofArgb exists only from Lollipop on, which is why the tint fade of the photo
            // drawable is version-gated.
            ObjectAnimator.ofArgb(photo.getDrawable(), "tint",
                    getResources().getColor(R.color.photo_tint), Color.TRANSPARENT)
                    .start();
        }
        Glide.with(this)
                .load(R.drawable.nfc)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(photo);

        nfcManager = new NfcHelper(this);
        // Handles the launch intent as if it were new, so a tag that started this activity is
        // processed too.
        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        prepareExit();
        super.onBackPressed();
    }

    /**
     * Fades out the title and the switch button that initViews faded in.
     */
    private void prepareExit() {
        findViewById(R.id.info).animate().alpha(0);
        findViewById(R.id.scan_nfc_tv_title).animate().alpha(0);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // Keeps getIntent in step with the latest delivery even while NFC handling is paused.
        setIntent(intent);
        if (scanActive) {
            nfcManager.handleIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Foreground dispatch stays on only between onResume and onPause.
        nfcManager.disableForeground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcManager.enableForeground();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (hasFocus) {
            // The helper is told about every gain of window focus, not about losses.
            nfcManager.stateChanged();
        }
    }

    /**
     * true closes the camera through detachCamera(false) and turns intent handling on. false opens
     * the camera through initCamera(null) and turns it off.
     */
    private void setScanActive(boolean active) {
        if (active) {
            if (null != this.scanFragment)
                this.scanFragment.detachCamera(false);
            this.scanActive = true;
        } else {
            if (null != this.scanFragment)
                this.scanFragment.initCamera(null);
            this.scanActive = false;
        }
    }

    private void revealScanContainer(View trigger) {
        final View scanContainer = findViewById(R.id.rl_scan_gif_container);

        // The reveal is centred on the trigger view. The radius is twice the container's longer
        // side, for example 3840 for a 1080x1920 container, which is enough to reach every corner.
        int cx = (trigger.getLeft() + trigger.getRight()) / 2;
        int cy = (trigger.getTop() + trigger.getBottom()) / 2;
        float finalRadius = Math.max(scanContainer.getWidth(), scanContainer.getHeight()) * 2f;

        Animator animator = null;

        if (scanContainer.getVisibility() == View.INVISIBLE) {
            // The view must be made visible before the reveal starts, while on hide it is made
            // invisible only when the shrink animation ends.
            scanContainer.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animator = ViewAnimationUtils.createCircularReveal(scanContainer, cx, cy, 0, finalRadius);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setScanActive(true);
                    }
                });
                animator.setInterpolator(new AccelerateInterpolator(2f));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                animator = ViewAnimationUtils.createCircularReveal(scanContainer, cx, cy, finalRadius, 0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        scanContainer.setVisibility(View.INVISIBLE);
                        setScanActive(false);
                    }
                });
                animator.setInterpolator(new DecelerateInterpolator(2f));
            } else {
                scanContainer.setVisibility(View.INVISIBLE);
            }
        }
        // On Lollipop and later both branches assign animator, so it is non-null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animator.setDuration(600);
            animator.start();
        }
        // Before Lollipop there is no animation, so the state is switched at once from the
        // visibility set above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // same state as the animated path: visible container means scan active
            setScanActive(scanContainer.getVisibility() == View.VISIBLE);
        }
    }

    public void showInformation(View trigger) {
        revealScanContainer(trigger);
    }
}
