/*
 * Shows a three-column grid of photo Uris supplied by a presenter and returns the one the user
 * taps as this activity's result. Injection runs in onCreate before the base setup. initViews
 * builds the toolbar, grid and adapter, then attaches this view to the presenter and asks it to
 * load photos through the content resolver. The presenter hands the list back through showPhotos
 * and text through showMessage. A tap puts the chosen Uri into a result intent with RESULT_OK and
 * closes the screen, and onDestroy detaches the presenter.
 */
package com.belnevio.propertycommunity.utils.chooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.BMapManager;
import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.DividerItemDecoration2;
import unnamed.GalleryPresenter;
import unnamed.GalleryView;

public class GalleryActivity extends BaseActivity implements GalleryView {
    @Inject
    public GalleryPresenter presenter;
    private GalleryAdapter adapter;
    @Bind(R.id.gallery_rv_photos)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void showMessage(String message) {
        AppLogger.logDebug(message);
        // The snackbar is anchored to the grid, so it needs initViews to have bound mRecyclerView
        // first.
        Snackbar snackbar = Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(BMapManager.getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showPhotos(List<Uri> photos) {
        // adapter exists only after initViews, which creates it before attaching the presenter, so
        // a list delivered during loadPhotos still finds it.
        adapter.setItems(photos);
    }

    @Override
    public void initViews() {
        toolbar.setTitle("");
        tv_title.setText("选择图片");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration2(this));
        adapter = new GalleryAdapter(this);
        adapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Uri uri) {
                AppLogger.logDebug("select image uri %s", uri);
                // A null Uri is ignored, so no result is set and the screen stays open.
                if (uri != null) {
                    Intent data = new Intent();
                    data.setData(uri);
                    setResult(Activity.RESULT_OK, data);
                    onBackPressed();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Attaching comes after setAdapter so any photos the presenter returns straight away land
        // in a ready grid.
        presenter.attachView(this);
        presenter.loadPhotos(getContentResolver());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component injects presenter before super.onCreate, so the field is already set for
        // whatever the base class's creation triggers.
        getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initViews closes the screen the same way as the back key,
            // without setting a result.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
