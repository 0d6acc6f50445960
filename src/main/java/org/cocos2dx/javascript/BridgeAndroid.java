/*
 * Static entry points for the game's JavaScript side, forwarding ad, sharing and load-finished
 * requests to AppActivity. Fullscreen requests are throttled by a shared counter, and the
 * screenshot call goes to a native method.
 */
package org.cocos2dx.javascript;

public class BridgeAndroid {
    /**
     * Counts fullscreen requests: call one leaves it at 1 and shows nothing, call two reaches 2,
     * resets it to 0 and shows the ad.
     */
    public static int adscount=0;
    public   BridgeAndroid()
    {
    }

    public static String checkAppWithID(String id_app)
    {
        return id_app;
    }
    public  static void  TestShowAlert(String msg,String title)
    {

    }
    public static void ShowAddFullScreen()
    {
        adscount ++;
        System.out.println("-------FF showInterstitial  showInterstitial ------------:");
        // Only every second request actually shows the interstitial
        if(adscount >=2)
        {
            adscount =0;
            AppActivity.ShowFullScreenAds();
        }
    }
    public static void ReloadAds()
    {

    }

    public static void ShareAppURL(String str_urlshare) {
        AppActivity.ShareApp(str_urlshare);
    }

    public static native void BeginTakeScreenShot(String filePath);

    public static void shareIMG(String str_imgpath) {
        AppActivity.ShareAppFile(str_imgpath);
    }

    public  static void FinishLoadGame()
    {
        AppActivity.FinishLoadGame();
    }

    public static void SubmitScore(String str_lbid,String strscore) {

    }

    public static void takeScreenShot()
    {
        BeginTakeScreenShot("");
    }

    public static void showVideoAdward(){
        AppActivity.showVideoAdward();
    }




    public static void ShowLeaderBoard(String str_lbid) {

    }
}
