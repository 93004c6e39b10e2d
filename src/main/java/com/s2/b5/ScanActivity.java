/*
 * Scans codes with the back camera. onCreate sets up the alert and the torch button, then starts
 * the camera if permission is held; otherwise it asks and finishes on refusal. Once the provider
 * is ready, a preview and a frame analysis are bound to this activity's lifecycle. Frames are
 * scanned on one worker thread, and the first code found goes to the main thread, sounds the
 * alert, is returned with RESULT_OK under EXTRA_RESULT and ends the screen.
 */
package com.s2.b5;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.talvanix.chopaaccessib.R;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AlertPlayer;
import unnamed.BarcodeScanner;
import unnamed.FlashlightHelper;
import unnamed.ScanResult;

/**
 * The code scanner that the scan shortcut opens: each camera frame goes through the barcode
 * scanner (the centre of the frame); a code found beeps, vibrates and is handed back as the
 * screen's result. The torch button turns the flashlight on and off.
 */
public class ScanActivity extends AppCompatActivity implements ImageAnalysis.Analyzer {

    public static final String EXTRA_RESULT = "scan_result";
    private static final int REQUEST_CAMERA = 1;

    public final BarcodeScanner scanner = new BarcodeScanner();
    /**
     * One worker thread, so frames are analysed one at a time and never in parallel.
     */
    public final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    public AlertPlayer alertPlayer;
    public ImageAnalysis analysis;
    public boolean torchOn;
    /**
     * Touched only on the main thread through runOnUiThread, so a second hit that arrives before
     * finish takes effect is dropped.
     */
    private boolean found;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        alertPlayer = new AlertPlayer(this);
        alertPlayer.soundEnabled = true;
        alertPlayer.vibrateEnabled = true;
        findViewById(R.id.torch_button).setOnClickListener(v -> setTorch(!torchOn));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which means the request was interrupted, counts as a refusal and
        // closes the screen; other request codes do nothing here.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (requestCode == REQUEST_CAMERA) {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so binding happens on the main thread. A failure
        // to get the provider is only printed, and the screen stays without a camera.
        future.addListener(() -> {
            try {
                bindCamera(future.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCamera(ProcessCameraProvider provider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((PreviewView) findViewById(R.id.preview_view)).getSurfaceProvider());
        // Keep-only-latest drops frames that arrive while one is being analysed, so a slow scan
        // does not build a backlog.
        analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
        analysis.setAnalyzer(analysisExecutor, this);
        provider.unbindAll();
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
    }

    @Override
    public void analyze(ImageProxy image) {
        // Plane 0 of a YUV frame is luminance. The scanner gets the row stride as the width, so
        // any padding at the end of each row is inside the width it sees.
        ImageProxy.PlaneProxy luminance = image.getPlanes()[0];
        ByteBuffer buffer = luminance.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        ScanResult result = scanner.scan(data, luminance.getRowStride(), image.getHeight());
        // The frame is closed right after copying and scanning; until it is closed, the analysis
        // delivers no further frames.
        image.close();
        if (result != null) {
            runOnUiThread(() -> onCodeFound(result.getText()));
        }
    }

    private void onCodeFound(String text) {
        // Frames keep arriving until finish stops the camera, so only the first code found is
        // handled.
        if (found) {
            return;
        }
        found = true;
        alertPlayer.playAlert();
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    public void setTorch(boolean on) {
        torchOn = on;
        if (on) {
            FlashlightHelper.turnOnTorch();
        } else {
            FlashlightHelper.turnOffTorch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (torchOn) {
            setTorch(false);
        }
        analysisExecutor.shutdown();
        alertPlayer.close();
    }
}
