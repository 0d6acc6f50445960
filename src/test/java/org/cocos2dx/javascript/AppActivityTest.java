/*
 * Robolectric tests that drive AppActivity through BridgeAndroid's static calls, with the stubs
 * standing in for the ad library and the engine. Each test starts a fresh activity, then checks
 * results through the layout, captured standard output, the alert and toast shadows, the log under
 * the bridge's tag and the intents the activity started.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private ActivityController<AppActivity> controller;

    @Before
    public void startTheGame() {
        // setup runs create, start and resume, so AppActivity.app is set before every test.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void startsTheGameAndPinsTheBannerAtTheBottom() {
        assertSame(controller.get(), AppActivity.app);
        BridgeAndroid.FinishLoadGame();
        // The stub activity adds the GL view first, so the banner is the child at index 1.
        RelativeLayout banner = (RelativeLayout) Cocos2dxActivity.mFrameLayout.getChildAt(1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, banner.getGravity());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void showsALoadedInterstitialOnEverySecondRequest() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        // With no active network, the stub interstitial marks the load that FinishLoadGame starts
        // as not loaded; the reset brings the network back for later loads.
        shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        BridgeAndroid.FinishLoadGame();
        ShadowConnectivityManager.reset();
        int[] shownAfterEachPair = new int[3];
        for (int i = 0; i < 3; i++) {
            BridgeAndroid.ShowAddFullScreen();
            BridgeAndroid.ShowAddFullScreen();
            // A limit of -1 keeps trailing empty pieces, so the piece count minus one counts every
            // marker, even one at the very end: two markers give three pieces and a count of 2.
            shownAfterEachPair[i] = out.toString().split("isLoadedmInterstitialAd", -1).length - 1;
            // Runs the stub's posted load and close callbacks before the next pair.
            idleMainLooper();
        }
        System.setOut(console);
        // The counts are cumulative, so 0, 1, 2 means no show in the first pair and exactly one in
        // each later pair.
        assertArrayEquals(new int[] {0, 1, 2}, shownAfterEachPair);
    }

    @Test
    public void aPositiveRewardQueuesTheFreeCoinsScriptOnTheGlThreadOnceAVideoIsLoaded() throws Exception {
        BridgeAndroid.FinishLoadGame();
        BridgeAndroid.showVideoAdward();
        // The stub's load is still waiting on the main looper, so this first request meets the
        // failure alert at once.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(alert).getTitle());
        assertEquals("on Rewarded Video Ad Failed To Load", shadowOf(alert).getMessage());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        idleMainLooper();
        assertEquals("on Rewarded Video Ad Loaded", ShadowToast.getTextOfLatestToast());
        // A zero reward is fed in directly; the final count of 2 matches the two shows later, so
        // this call queues no script.
        AppActivity.app.adsManager.onRewarded(() -> 0);
        CompletableFuture<Void> release = new CompletableFuture<>();
        // Blocks the single GL thread until release completes, or throws after 5 seconds, so any
        // queued script waits behind it and the empty log proves that scripts run there and not on
        // the main thread.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(release.orTimeout(5, TimeUnit.SECONDS)::join);
        BridgeAndroid.showVideoAdward();
        idleMainLooper();
        assertTrue(scripts().isEmpty());
        release.complete(null);
        BridgeAndroid.showVideoAdward();
        idleMainLooper();
        CompletableFuture<Void> done = new CompletableFuture<>();
        // This marker queues behind the scripts on the same single thread, so once it completes,
        // every earlier script has run.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(() -> done.complete(null));
        done.get(5, TimeUnit.SECONDS);
        assertEquals(2, scripts().size());
        assertTrue(scripts().get(0).msg.contains("runningScene.finishPlayVideoGetFreeCoins();"));
    }

    @Test
    public void lifecycleReachesTheAdsBeforeAndAfterTheyExist() {
        // The first pause and resume happen while adsManager is still null; the second round and
        // destroy reach the real ads.
        controller.pause().resume();
        BridgeAndroid.FinishLoadGame();
        controller.pause().resume().destroy();
    }

    @Test
    public void sharesALinkAsPlainText() {
        BridgeAndroid.ShareAppURL("https://example.com/game");
        Intent send = sharedIntent();
        assertEquals("text/plain", send.getType());
        assertEquals("https://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesAnImageFileThroughAContentUriThatLeadsToIt() throws Exception {
        File image = new File(controller.get().getFilesDir(), "shot.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        BridgeAndroid.shareIMG(image.getPath());
        Intent send = sharedIntent();
        assertTrue(send.getType().startsWith("image/"));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The bytes come back through the content resolver and therefore through
        // ImageProvider.openFile.
        assertArrayEquals(new byte[] {1, 2, 3}, controller.get().getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void checksAnAppIdByReturningIt() {
        assertEquals("com.example.app", BridgeAndroid.checkAppWithID("com.example.app"));
    }

    private Intent sharedIntent() {
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private static List<ShadowLog.LogItem> scripts() {
        // The stub bridge logs each evaluated script under this tag, so the entries count the
        // scripts.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
    }
}
