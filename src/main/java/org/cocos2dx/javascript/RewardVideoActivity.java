/*
 * Wraps one rewarded video ad from the Xiaomi mediation SDK and reports its outcome to the Cocos
 * game as JavaScript strings passed to appActivity.cocosAdCallback. The constructor creates the ad
 * object and starts a load, and the loaded ad is kept in mRvAd. showVideo plays the cached ad if
 * there is one. Otherwise it starts a new load and sets isTriggerRewardAd, and the load listener
 * then calls showVideo again. On close the outcome is reported as finished or unfinished, and a
 * fresh ad object is created and loaded for the next show.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardVideoActivity {
    private static final String TAG = "yjr:";
    private MMAdRewardVideo mAdHorRewardVideo;
    private MutableLiveData<MMRewardVideoAd> mRvAd;
    /**
     * Set only when showVideo found no cached ad and started a load, so that a successful load
     * shows the ad at once.
     */
    private boolean isTriggerRewardAd = false;
    /**
     * Set by the video-complete or reward callback during a show; on close it chooses videoFinish
     * over videoUnfinish.
     */
    private boolean isGetReward = false;
    /**
     * Set when a skip has reported videoUnfinish, so close does not report it again.
     */
    private boolean isSkipReported = false;
    public AppActivity appActivity;
    /**
     * Set while a show is running or pending, so repeated showVideo calls return early. Cleared on
     * a null load, load error, ad error and close, and just before a show that a load triggers.
     */
    private boolean adsIntercept = false;

    public RewardVideoActivity(AppActivity appActivity) {
        this.appActivity = appActivity;
        CreateRewardVideo();
    }

    /**
     * Replaces both the SDK object and the LiveData on each call, dropping any ad loaded earlier,
     * then loads again; callers that need isTriggerRewardAd true must set it after this call,
     * because this resets it.
     */
    private void CreateRewardVideo() {
        Log.e(TAG, "CreateRewardVideo ");
        isTriggerRewardAd = false;
        mRvAd = new MutableLiveData<>();
        mAdHorRewardVideo = new MMAdRewardVideo(appActivity, Constants.AD_VIDEO_ID);
        mAdHorRewardVideo.onCreate();
        requestRvAd(true);
    }

    /**
     * Builds a fresh config on every call; with shouldLoad false the config is built and then
     * discarded without loading.
     */
    public void requestRvAd(Boolean shouldLoad) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(appActivity);

        if (shouldLoad) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            Log.e(TAG, "onRewardVideoAdLoaded ");
            if (rewardVideoAd != null) {
                mRvAd.setValue(rewardVideoAd);
                // adsIntercept must be cleared before calling showVideo, or its guard would return
                // at once and the pending show would never run.
                if (isTriggerRewardAd) {
                    adsIntercept = false;
                    showVideo();
                }
            } else {
                // Clearing both flags lets the next showVideo call start over with a new load.
                adsIntercept = false;
                isTriggerRewardAd = false;
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.e(TAG, "onRewardVideoAdLoadError "+error.errorCode+error.errorMessage);
            adsIntercept = false;
            isTriggerRewardAd = false;
        }
    };

    public void showVideo() {
        if (adsIntercept) {
            return;
        }
        adsIntercept = true;
        // mRvAd is set in the constructor, so the real test is whether an ad has been loaded.
        if (mRvAd != null && mRvAd.getValue() != null) {
            isTriggerRewardAd = false;
            Log.e(TAG, "存在激励视频:");
            mRvAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                    isGetReward = false;
                    isSkipReported = false;
                    // Drops the shown ad so a later showVideo cannot replay it; the next ad comes
                    // from the reload on close.
                    mRvAd.setValue(null);
                    Log.e(TAG, "RewardVideoAd onAdShown");
                    appActivity.cocosAdCallback("window.rewardVideoSuccess();");
                }

                @Override
                public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                    Log.e(TAG, "RewardVideoAd onAdError "+error.externalErrorCode+error.errorMessage);
                    appActivity.cocosAdCallback("window.videoError();");
                    adsIntercept = false;
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                    Log.e(TAG, "RewardVideoAd onAdVideoComplete");
                    isGetReward = true;
                }

                @Override
                public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                    Log.e(TAG, "RewardVideoAd onAdClosed");
                    // Reward wins: if completion or reward fired, videoFinish is sent even after a
                    // skip; otherwise videoUnfinish is sent unless the skip handler already sent
                    // it.
                    if (isGetReward) {
                        appActivity.cocosAdCallback("window.videoFinish();");
                    } else if (!isSkipReported) {
                        appActivity.cocosAdCallback("window.videoUnfinish();");
                    }
                    isGetReward = false;
                    adsIntercept = false;
                    // Preloads the next ad so a later showVideo can usually play it without
                    // waiting.
                    CreateRewardVideo();
                }

                @Override
                public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                }

                @Override
                public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                    Log.e(TAG, "RewardVideoAd onAdReward");
                    isGetReward = true;
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                    Log.e(TAG, "RewardVideoAd onAdVideoSkipped");
                    // Close still follows; after this it reports only videoFinish.
                    if (!isGetReward) {
                        isSkipReported = true;
                        appActivity.cocosAdCallback("window.videoUnfinish();");
                    }

                }
            });
            mRvAd.getValue().showAd(appActivity);
        } else {
            Log.e(TAG, "不存在激励视频:" + isTriggerRewardAd);
            // adsIntercept stays true through this load. For example, a first call with no ad sets
            // adsIntercept, recreates the ad and sets the trigger. Later calls return at the
            // guard, and the load callback then clears adsIntercept and shows the ad.
            if (!isTriggerRewardAd) {
                CreateRewardVideo();
                isTriggerRewardAd = true;
            }
        }
    }
}
