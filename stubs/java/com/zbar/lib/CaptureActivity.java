package com.zbar.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;

import com.zbar.lib.camera.decode.CaptureActivityHandler;

import java.io.IOException;

import unnamed.CameraManager;
import unnamed.DecodeCallback;
import unnamed.FinishListener;

/**
 * Stand-in for the ZBar scanner module's capture screen: scans the whole camera frame and
 * finishes with result code 200 and extras {@code result} (the text) and {@code index} (the
 * caller's {@code index} extra, 0 by default). Back finishes it with RESULT_CANCELED; a camera
 * that fails to open shows a message that finishes it.
 */
public class CaptureActivity extends Activity implements DecodeCallback {

    private CaptureActivityHandler handler;
    private int cropWidth;
    private int cropHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        CameraManager.init(getApplication());
        try {
            CameraManager.getInstance().openDriver(preview.getHolder());
        } catch (IOException e) {
            FinishListener finish = new FinishListener(this);
            new AlertDialog.Builder(this).setMessage("相机打开失败").setPositiveButton("确定", finish)
                    .setOnCancelListener(finish).show();
            return;
        }
        // The decoder turns the landscape frame upright, so the crop's width is the frame's height.
        Point resolution = CameraManager.getInstance().getCameraResolution();
        cropWidth = resolution.y;
        cropHeight = resolution.x;
        handler = new CaptureActivityHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.a();
            handler = null;
        }
        CameraManager.getInstance().closeDriver();
    }

    @Override
    public int getCropLeft() {
        return 0;
    }

    @Override
    public int getCropTop() {
        return 0;
    }

    @Override
    public int getCropWidth() {
        return cropWidth;
    }

    @Override
    public int getCropHeight() {
        return cropHeight;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onResult(String message) {
        Intent data = new Intent();
        data.putExtra("result", message);
        data.putExtra("index", getIntent().getIntExtra("index", 0));
        setResult(200, data);
        finish();
    }
}
