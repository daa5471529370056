package com.belnevio.propertycommunity.ui.views.PhotoViews;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.ui.base.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen pictures of the "picList" extra, opened at "position"; a tap closes. The list holds
 * URLs or paths, or picture records that carry one.
 */
public class PhotoViewPagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view_pager;
    }

    @Override
    public void initViews() {
        final List<?> pictures = (List<?>) getIntent().getSerializableExtra("picList");
        ViewPager pager = (ViewPager) findViewById(R.id.photo_view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PhotoViewPagerActivity.this).load(toUrl(pictures.get(position))).fitCenter().into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private static String toUrl(Object picture) {
        if (picture instanceof InspectionSubTaskPicData) {
            return ((InspectionSubTaskPicData) picture).picUrl;
        } else if (picture instanceof QualityCheckScorePictureData) {
            return ((QualityCheckScorePictureData) picture).getPictureUrl();
        } else if (picture instanceof QualityRectifyPictureData) {
            return ((QualityRectifyPictureData) picture).getPictureUrl();
        }
        return (String) picture;
    }
}
