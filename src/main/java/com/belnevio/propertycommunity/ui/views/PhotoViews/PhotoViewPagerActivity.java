package com.belnevio.propertycommunity.ui.views.PhotoViews;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, one page each, opened at "position". "picList" holds URLs or local paths,
 * or picture objects that carry one; entries without a picture (the add-picture placeholder) are
 * left out. A tap or back closes the screen.
 */
public class PhotoViewPagerActivity extends AppCompatActivity {

    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<?> picList = (List<?>) getIntent().getSerializableExtra("picList");
        if (picList != null) {
            for (Object picture : picList) {
                String url = toUrl(picture);
                if (!TextUtils.isEmpty(url)) urls.add(url);
            }
        }
        ViewPager pager = new ViewPager(this);
        pager.setId(R.id.container);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PhotoAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }

    private static String toUrl(Object picture) {
        if (picture instanceof InspectionSubTaskPicData) return ((InspectionSubTaskPicData) picture).picUrl;
        if (picture instanceof QualityCheckScorePictureData) return ((QualityCheckScorePictureData) picture).getPictureUrl();
        if (picture instanceof QualityRectifyPictureData) return ((QualityRectifyPictureData) picture).getPictureUrl();
        return picture instanceof String ? (String) picture : null;
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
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
            Glide.with(PhotoViewPagerActivity.this).load(urls.get(position)).fitCenter().into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
