/*
 * Offers camera or wallpaper as the image source and forwards the choice, together with the tapped
 * view, to OnChooseListener; cancel dismisses. Picking a source does not dismiss the dialog, so
 * the listener decides when to close it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belnevio.propertycommunity.R;

public class ImageChooserDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chooser_images;
    }

    private OnChooseListener listener;

    public void setListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public ImageChooserDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View tvCamera = findViewById(R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects setListener to have been called before the dialog is shown, because the
                // listener is used directly here.
                listener.onCamera(v);
            }
        });

        View tvWallpaper = findViewById(R.id.tv_wallpaper);
        tvWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWallpaper(v);
            }
        });

        // The cancel view is looked up with an id from the support design library's R, not from
        // this app's R.
        View tvCancel = findViewById(android.support.design.R.id.cancel_action);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnChooseListener {

        void onCamera(View v);

        void onWallpaper(View v);
    }
}
