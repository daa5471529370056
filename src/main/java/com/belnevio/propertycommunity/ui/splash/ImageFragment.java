/*
 * Shows one page of the intro pager. It reads its page number from the arguments and loads the
 * matching drawable into the main image with Glide. The logo, title and subtitle views are bound,
 * but nothing here sets them.
 */
package com.belnevio.propertycommunity.ui.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseFragment;

public class ImageFragment extends BaseFragment {
    @Bind(R.id.iv_guide)
    ImageView iv;
    @Bind(R.id.ivGuideLogo)
    ImageView ivLogo;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvSubTitle)
    TextView tvSubTitle;
    /**
     * Indexed by position, so valid positions are 0 to 3. Any other value makes loadImage throw
     * ArrayIndexOutOfBoundsException.
     */
    int[] imageResIds = {R.drawable.android01, R.drawable.android02, R.drawable.android03,
            R.drawable.android04};
    private int position;

    public static ImageFragment newInstance(int position) {
        ImageFragment f = new ImageFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION",position);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews(View view) {
        // Requires the fragment to have been created through newInstance, because getArguments()
        // is null otherwise.
        position = getArguments().getInt("POSITION");
        loadImage();
    }

    public void loadImage(){
        Glide.with(this).load(Integer.valueOf(imageResIds[position])).into(iv);
        Log.d("ImageFragment",position+"---------------");
    }
}
