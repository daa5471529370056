package com.belnevio.propertycommunity.ui.update;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.base.BaseActivity;

import unnamed.UpdateUtils;

/**
 * Offers the newer version of the "VersionData" extra: update starts DownloadService, later
 * closes.
 */
public class UpdateDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_dialog;
    }

    @Override
    public void initViews() {
        final UpdateVersionData data = (UpdateVersionData) getIntent().getSerializableExtra("VersionData");
        ((TextView) findViewById(R.id.activity_update_version)).setText("发现新版本 " + data.getNewVersion());
        findViewById(R.id.activity_update_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.activity_update_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same extras as UpdateAgent's silent download.
                Intent intent = new Intent(getApplicationContext(), DownloadService.class);
                intent.putExtra("url", data.getUrl() + "?appVersion=" + UpdateUtils.getVersionName(UpdateDialogActivity.this) + "&addUpdate=" + 0);
                intent.putExtra("newVersionName", data.getNewVersion());
                startService(intent);
                finish();
            }
        });
    }
}
