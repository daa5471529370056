/*
 * Dialog that runs voice input: showing it plays a start sound, and only when that sound completes
 * does it start the wave animation and tell the VoiceRecognizer to listen. The handler given to
 * the recognizer maps codes 1 to 4 onto the text views and frame animation. Listener callbacks
 * drive the volume, pause and wave-stop animations. Recognized text accumulates in resultText and
 * is sent to the caller's result handler on dismiss, after which the recognizer is deactivated and
 * the media player released.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

import java.io.IOException;

/**
 * 语音识别对话框
 */
public class VoiceRecognitionDialog extends Dialog implements
        DialogInterface.OnDismissListener, DialogInterface.OnShowListener,
        View.OnClickListener, VoiceRecognizer.VoiceRecognizerListener {

    private final static String TAG = VoiceRecognitionDialog.class.getSimpleName();

    //背景波纹
    private ImageView buttonWave;

    //  语音框
    private ImageView buttonFrame;

    // 声音振幅
    private ImageView buttonVolume;

    private ImageView button;
    private ImageView cancelButton;
    private TextView beginText;
    private LinearLayout noSpeakingLayout;
    private TextView recognizingText;

    /**
     * Last target scale of the volume animation, so each new animation starts where the previous
     * one ended; both start at 1, unscaled.
     */
    private float scaleX = 1, scaleY = 1;

    //声音动画
    private AnimationSet volumeAnimation;

    //波纹动画
    private AnimationSet waveAnimation;
    private RotateAnimation frameRotateAnimation;

    private VoiceRecognizer recognizer;

    private Context context;

    // 接收parent的Handler,用来绑定结果
    private Handler resultHandler;

    /**
     * Collects each recognized result for this showing, and is cleared only in onDismiss after it
     * has been sent.
     */
    private StringBuilder resultText = new StringBuilder();

    // 处理识别状态的Handler
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // Code 1 shows the speak prompt, 2 the recognizing text with the spinning frame, 3 the
            // no-speech layout and 4 the final result; other codes are ignored.
            switch (msg.what) {
                case 1:
                    beginText.setVisibility(View.VISIBLE);
                    beginText.setText("请开始说话");
                    noSpeakingLayout.setVisibility(View.GONE);
                    recognizingText.setVisibility(View.GONE);
                    break;
                case 2:
                    beginText.setVisibility(View.GONE);
                    noSpeakingLayout.setVisibility(View.GONE);
                    recognizingText.setVisibility(View.VISIBLE);
                    buttonFrame.setVisibility(View.VISIBLE);
                    startFrameAnimation();
                    break;
                case 3:
                    beginText.setVisibility(View.GONE);
                    noSpeakingLayout.setVisibility(View.VISIBLE);
                    recognizingText.setVisibility(View.GONE);
                    buttonFrame.setVisibility(View.GONE);
                    break;
                case 4:
                    beginText.setVisibility(View.VISIBLE);
                    // The result is copied to a String before the recognizer's buffer is cleared,
                    // so the next result is not appended on top of this one.
                    String result = recognizer.getResult().toString();
                    resultText.append(result);
                    beginText.setText(result);
                    recognizer.getResult().delete(0, result.length());
                    noSpeakingLayout.setVisibility(View.GONE);
                    recognizingText.setVisibility(View.GONE);
                    buttonFrame.setVisibility(View.GONE);
                    // Dismissing here triggers onDismiss, which delivers resultText to the result
                    // handler.
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private MediaPlayer mediaPlayer;

    public VoiceRecognitionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Inflated without a parent, because setContentView below supplies the dialog's container.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_voice_recognition, null);
        cancelButton = (ImageView) view
                .findViewById(R.id.dialog_voice_recognition_cancle);
        cancelButton.setOnClickListener(this);
        beginText = (TextView) view
                .findViewById(R.id.dialog_voice_recognition_begin);
        noSpeakingLayout = (LinearLayout) view
                .findViewById(R.id.dialog_voice_recognition_nospeaking);
        recognizingText = (TextView) view
                .findViewById(R.id.dialog_voice_recognition_recogniting);
        button = (ImageView) view.findViewById(R.id.dialog_voice_recognition_btn);
        button.setOnClickListener(this);

        buttonFrame = (ImageView) view.findViewById(R.id.dialog_voice_recognition_btn_frame);

        buttonWave = (ImageView) view.findViewById(R.id.dialog_voice_recognition_btn_wave);

        buttonVolume = (ImageView) view.findViewById(R.id.dialog_voice_recognition_btn_volume);

        this.setContentView(view);

        // The recognizer gets the status handler and this dialog as its listener before the show
        // listener is set, so it exists when onShow runs.
        recognizer = new VoiceRecognizer(this.context, handler);

        recognizer.setListener(this);

        this.setOnDismissListener(this);
        this.setOnShowListener(this);
    }

    /**
     * 更新声音动画
     */
    private AnimationSet createVolumeAnimation(float vol) {
        AnimationSet as = new AnimationSet(true);
        // Scales around the view's center from the last scale to vol/10+1. For example, a volume
        // of 5 after a start at 1 grows from 1.0 to 1.5 over 300 ms, and the repeat count plays it
        // once more.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleX, vol / 10 + 1,
                scaleY, vol / 10 + 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5F,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(1);
        as.addAnimation(scaleAnimation);

        // Stored so the next volume animation continues from 1.5 in that example instead of
        // jumping back to 1.
        scaleX = vol / 10 + 1;
        scaleY = vol / 10 + 1;
        return as;
    }

    /**
     * 更新振幅
     */
    private void updateVolume(float vol) {
        volumeAnimation = this.createVolumeAnimation(vol);
        buttonVolume.startAnimation(volumeAnimation);
    }

    /**
     * 准备声音播放
     */
    private void prepareMediaPlayer() {
        // Recreated on every show, because onDismiss releases the player.
        mediaPlayer = MediaPlayer.create(context,
                R.raw.start_listen);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    Log.v(TAG, "播放完了.............");
                    // Listening and the wave animation begin only once the start sound has
                    // finished.
                    onRecognitionStarted();
                    recognizer.startListening();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                try {
                    Log.v(TAG, "播放出错了.............");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false makes MediaPlayer call the completion listener, so a playback
                // error still starts listening.
                return false;
            }
        });
    }

    /**
     * 播放启动声音
     */
    private void playStartSound() {
        // A player that is still playing is stopped first, so the sound restarts from the
        // beginning.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        try {
            // After stop, prepare is needed before start; failures are only printed, and start is
            // called regardless.
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mediaPlayer.start();

    }

    /**
     * 创建波纹动画
     */
    private AnimationSet createWaveAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // Grows the wave from 1x to 3.3x about its center while fading from full opacity to 0.1,
        // every 900 ms without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 3.3f, 1f, 3.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(900);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        // The set's duration and shared interpolator apply to both child animations, so the alpha
        // animation sets none of its own.
        animationSet.setDuration(900);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * 创建旋转动画
     *
     * @return 动画对象
     */
    private RotateAnimation createRotateAnimation() {
        // One full turn about the center every 4000 ms, repeating until cleared; fillAfter keeps
        // the last frame if it ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(4000);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        return rotateAnimation;
    }

    /**
     * 启动波纹
     */
    private void startWaveAnimation() {
        waveAnimation = this.createWaveAnimation();
        buttonWave.startAnimation(waveAnimation);
    }

    /**
     * 停止波纹
     */
    private void stopWaveAnimation() {
        // Halts the infinitely repeating wave and returns the view to its unanimated state.
        buttonWave.clearAnimation();
    }

    private void startFrameAnimation() {
        frameRotateAnimation = this.createRotateAnimation();
        buttonFrame.startAnimation(frameRotateAnimation);
    }

    private void stopFrameAnimation() {
        buttonFrame.clearAnimation();
    }

    /**
     * Used on dismiss to end all three animations, including the infinite wave and rotation.
     */
    private void stopAnimations() {
        buttonWave.clearAnimation();
        buttonFrame.clearAnimation();
        buttonVolume.clearAnimation();
    }

    @Override
    public void onRecognitionPaused() {
        // Pausing stops only the rotating frame, and the wave keeps running until onWaveStopped.
        this.stopFrameAnimation();
    }

    @Override
    public void onVolumeChanged(float volume) {
        updateVolume(volume);
    }

    public void setResultHandler(Handler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void onRecognitionStarted() {
        this.startWaveAnimation();
    }

    @Override
    public void onWaveStopped() {
        this.stopWaveAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_voice_recognition_cancle:
                this.dismiss();
                break;
            case R.id.dialog_voice_recognition_btn:
                // When the recognizer is idle, a tap resets the prompt and plays the start sound,
                // and listening begins from the completion listener; when it is already listening,
                // a tap stops listening and the wave.
                if (!recognizer.isListening()) {
                    beginText.setVisibility(View.VISIBLE);
                    beginText.setText("请开始说话");
                    noSpeakingLayout.setVisibility(View.GONE);
                    recognizingText.setVisibility(View.GONE);
                    this.playStartSound();
                } else {
                    recognizer.stopListening();
                    this.onWaveStopped();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        recognizer.stopListening();
        recognizer.setActive(false);

        // Sent with code 0 and the accumulated text, which may be empty, only when a result
        // handler was set.
        if (this.resultHandler != null) {
            Message msg = new Message();
            msg.what = 0;
            msg.obj = resultText.toString();
            this.resultHandler.sendMessage(msg);
        }

        // Both buffers are emptied after sending, so a later showing starts with no leftover text.
        recognizer.getResult().delete(0, recognizer.getResult().toString().length());
        resultText.delete(0, resultText.toString().length());

        this.stopAnimations();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Released on every dismiss, and onShow creates a new player through
            // prepareMediaPlayer.
            mediaPlayer.release();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The order matters: the player must exist before playStartSound, and the recognizer is
        // activated and its buffer cleared before listening can begin.
        this.prepareMediaPlayer();
        recognizer.setActive(true);
        recognizer.getResult().delete(0, recognizer.getResult().toString().length());
        this.playStartSound();
    }
}
