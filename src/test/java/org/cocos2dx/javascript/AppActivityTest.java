/*
 * Robolectric tests that drive the reward video helper's showVideo and check, in order, every
 * script it sends to the game. The stub bridge records each script, and the stub loader answers a
 * load only when the main looper runs. MMRewardVideoAd.shown exposes the last shown ad, so a test
 * can act as the viewer by calling that ad's listener.
 */
package org.cocos2dx.javascript;

import static com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd.shown;
import static org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.scripts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String SUCCESS = "window.rewardVideoSuccess();";
    private RewardVideoActivity rewardVideo;

    @Before
    public void start() {
        // Both are static and outlive a test, so they are reset before the activity is built and
        // its first load is requested.
        scripts.clear();
        MMAdRewardVideo.failLoads = false;
        rewardVideo = Robolectric.buildActivity(AppActivity.class).setup().get().rewardVideoActivity;
    }

    private static void idle() {
        // Runs posted main-looper tasks, which is when the stub loader delivers an ad or an error.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertScripts(String... expected) {
        assertEquals(Arrays.asList(expected), scripts);
    }

    @Test
    public void watchedAdFinishesAndTheNextLoadShows() {
        rewardVideo.showVideo();
        MMRewardVideoAd first = shown;
        first.listener.onAdVideoComplete(first);
        first.listener.onAdClosed(first);
        idle();
        rewardVideo.showVideo();
        assertScripts(SUCCESS, "window.videoFinish();", SUCCESS);
    }

    @Test
    public void skippedAdIsUnfinished() {
        rewardVideo.showVideo();
        shown.listener.onAdVideoSkipped(shown);
        shown.listener.onAdClosed(shown);
        assertScripts(SUCCESS, "window.videoUnfinish();");
    }

    @Test
    public void secondShowWhileShowingDoesNothing() {
        rewardVideo.showVideo();
        // Expected to add nothing while the first ad is open, even after pending loads are
        // delivered.
        rewardVideo.showVideo();
        idle();
        assertScripts(SUCCESS);
    }

    @Test
    public void adErrorReportsAndShowWorksAgain() {
        rewardVideo.showVideo();
        shown.listener.onAdError(shown, new MMAdError(1, "error"));
        rewardVideo.showVideo();
        idle();
        assertScripts(SUCCESS, "window.videoError();", SUCCESS);
    }

    @Test
    public void showBeforeTheNextLoadShowsItOnceItArrives() {
        rewardVideo.showVideo();
        shown.listener.onAdClosed(shown);
        // Two shows before the next load arrives are expected to yield one SUCCESS once idle
        // delivers that load.
        rewardVideo.showVideo();
        rewardVideo.showVideo();
        idle();
        assertScripts(SUCCESS, "window.videoUnfinish();", SUCCESS);
    }

    @Test
    public void showAfterAFailedLoadStartsANewLoad() {
        MMAdRewardVideo.failLoads = true;
        rewardVideo.showVideo();
        shown.listener.onAdClosed(shown);
        idle();
        rewardVideo.showVideo();
        idle();
        // Only a load requested after this point can succeed, so the final SUCCESS shows that the
        // last showVideo starts its own load rather than reusing the failed one.
        MMAdRewardVideo.failLoads = false;
        rewardVideo.showVideo();
        idle();
        assertScripts(SUCCESS, "window.videoUnfinish();", SUCCESS);
    }
}
