/*
 * Hosts the game as the engine's activity and offers static calls that reach the live instance
 * through app, which onCreate sets. Ad work goes through an AdsManager that only FinishLoadGame
 * creates, so the lifecycle hooks forward pause, resume and destroy only once it exists. The ad
 * and dialog calls run on the UI thread through runOnUiThread, while the share calls start a
 * chooser straight away.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;
    /**
     * Null until FinishLoadGame's posted task runs, which is why every lifecycle hook checks it.
     */
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adsManager != null)
            adsManager.pauseAds(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adsManager != null)
            adsManager.resumeAds(this);
    }

    @Override
    protected void onDestroy() {
        if (adsManager != null)
            adsManager.destroyAds(this);
        super.onDestroy();
    }

    public static void FinishLoadGame() {
        app.runOnUiThread(() -> app.adsManager = new AdsManager(app));
    }

    public static void ShowFullScreenAds() {
        app.runOnUiThread(() -> app.adsManager.showInterstitial());
    }

    public static void showVideoAdward() {
        app.runOnUiThread(() -> app.adsManager.showVideoAdward());
    }

    public static void showAlertDialog(String title, String msg) {
        app.runOnUiThread(() -> new AlertDialog.Builder(app).setTitle(title).setMessage(msg)
                .setPositiveButton("OK", null).show());
    }

    public static void ShareApp(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        app.startActivity(Intent.createChooser(send, null));
    }

    public static void ShareAppFile(String path) {
        // Android 7 and later refuse a file:// Uri, so ImageProvider serves the file.
        Uri uri = new Uri.Builder().scheme("content").authority(ImageProvider.AUTHORITY).path(path).build();
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(Intent.createChooser(send, null));
    }
}
