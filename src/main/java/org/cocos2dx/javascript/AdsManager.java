/*
 * Wraps the Mobile Ads SDK for the Cocos2d-x activity: the constructor sets up a bottom-centred
 * smart banner laid over the game's frame layout, an interstitial and a rewarded video, and starts
 * loading each. The game calls showInterstitial and showVideoAdward; when an ad is not ready yet,
 * no ad is shown and a new load is requested instead. Closing either full-screen ad also starts a
 * reload, so one can be ready for the next request. pauseAds, resumeAds and destroyAds pass
 * lifecycle events to the banner and rewarded ad, and a granted reward is handed back to the
 * running JavaScript scene on the GL thread.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import word.game.free.crossy.wordswipe.R;

public class AdsManager implements RewardedVideoAdListener {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * AppActivity.app must already be set, because every init step reads its ad unit ids from that
     * object's resources.
     */
    AdsManager(Context context){
        initBanner(context);
        initInterstitialAds(context);
        initVideoAdward(context);
    }

    /**
     * An interstitial can be shown once per load, so the listener registered here requests a fresh
     * ad each time one is closed.
     */
    public void initInterstitialAds(Context context) {
        MobileAds.initialize(context, AppActivity.app.getResources().getString(R.string.admob_appid));
        mInterstitialAd = new InterstitialAd(context );
        mInterstitialAd.setAdUnitId( AppActivity.app.getResources().getString(R.string.admob_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                System.out.println("----FFFF  ---------loadnewAds");
                loadnewAds();
            }
        });
    }


    /**
     * The banner is wrapped in a RelativeLayout whose gravity pins it to the bottom centre, then
     * added to Cocos2dxActivity.mFrameLayout so it sits over the game view; that frame layout must
     * already exist.
     */
    public void initBanner(Context context){
        System.out.println("-----FFF: admob id:" + AppActivity.app.getResources().getString(R.string.admob_appid));
        MobileAds.initialize(context, AppActivity.app.getResources().getString(R.string.admob_appid));

        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppActivity.app.getResources().getString(R.string.admob_banner));




        RelativeLayout layout = new RelativeLayout( context );

        layout.setGravity( Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        layout.addView(mAdView);
        layout.bringToFront();
        mAdView.bringToFront();
        Cocos2dxActivity.mFrameLayout.addView( layout );
         // The request registers a test device id, so that device receives test ads rather than
         // live ones.
         AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd( adRequest );
        // The bring-to-front calls are repeated after loadAd to keep the banner layer above the
        // game surface once it starts drawing.
        layout.bringToFront();
        mAdView.bringToFront();
        layout.invalidate();
    }

    public void initVideoAdward(Context context){

        // Registering this object as listener routes all rewarded-video events to the callback
        // methods below; the first load starts immediately.
        mAdReward = MobileAds.getRewardedVideoAdInstance(context);
        mAdReward.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }
    private RewardedVideoAd mAdReward;

    public void pauseAds(Context context){
        if(mAdView!=null)
            mAdView.pause();
        if (mAdReward != null) {
            mAdReward.pause();
        }
    }

    public void resumeAds(Context context){
        if(mAdView!=null)
            mAdView.resume();
        if (mAdReward != null) {
            mAdReward.resume();
        }
    }

    public void destroyAds(Context context){
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdReward != null) {
            mAdReward.destroy();
        }
    }



    /**
     * mInterstitialAd is created in the constructor, so this must not be called before an
     * AdsManager exists; a not-ready ad means this call shows nothing.
     */
    public void showInterstitial(){
        if (mInterstitialAd.isLoaded()) {
            System.out.println("-----FFF  ShowAddFullScreen:mInterstitialAd.isLoadedmInterstitialAd.isLoaded-------- ");
            mInterstitialAd.show();
        } else {
            loadnewAds();
        }
    }

    /**
     * Shared by showInterstitial and the onAdClosed listener; it replaces whatever the
     * interstitial held with a new request.
     */
    public void loadnewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Called at start-up, after a rewarded video closes and after a failed show attempt.
     */
    private void loadRewardedVideoAd() {
        System.out.println("---------FF bat dau tai video tang thuong -------- ");
        mAdReward.loadAd(AppActivity.app.getResources().getString(R.string.admob_videoadward),
                new AdRequest.Builder().build());
    }

    public void showVideoAdward(){
        System.out.println("-------FF showVideoAdward  showVideoAdward ------------:");

        // When the ad is missing or not loaded, the player sees an alert and a reload is started,
        // so a later tap may succeed.
        if (mAdReward != null && mAdReward.isLoaded()) {
            mAdReward.show();
        } else {
            AppActivity.showAlertDialog("Error","on Rewarded Video Ad Failed To Load" );
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(AppActivity.app,
                "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloading here makes the next showVideoAdward call likely to find a loaded ad.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // No retry is started here; the next load is triggered only when showVideoAdward is called
        // again.
        Toast.makeText(AppActivity.app, "on Rewarded Video Ad Failed ToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Toast.makeText(AppActivity.app,
                "on Rewarded Video Ad Loaded",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }
    @Override
    public void onRewarded(RewardItem reward) {
        // Rewards with an amount of zero or less are ignored and the game is not notified.
        if(reward.getAmount()>0)
        {
                      // Tell the coin scene on the GL thread that the free coins were earned
                      Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            // The script looks for a CoinInAppScript component on the first child
                            // of the current scene; if none is found it only logs an error and no
                            // coins are granted.
                            String js = "var currentsc = cc.director.getScene();\n" +
                                    "var runningScene = currentsc.children[0].getComponent(\"CoinInAppScript\");\n"+
                                    "if(runningScene==null||typeof (runningScene)==\"undefined\"){\n"+
                                    "console.log(\"---error update----\");\n"+
                                    "}else{\n"+
                                    "runningScene.finishPlayVideoGetFreeCoins();}";
                            Cocos2dxJavascriptJavaBridge.evalString(js);
                        }
                    };
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(r);
        }
        }



    @Override
    public void onRewardedVideoCompleted() {
        Toast.makeText(AppActivity.app,
                "onRewardedVideoCompleted", Toast.LENGTH_SHORT).show();

    }


}
