/*
 * Game activity that builds the reward video helper in onCreate and lets results reach the game's
 * JavaScript: cocosAdCallback hands each script to the engine bridge from the GL thread instead of
 * the caller's thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public RewardVideoActivity rewardVideoActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardVideoActivity = new RewardVideoActivity(this);
    }

    /** Runs the game's JavaScript callback on the engine's GL thread. */
    public void cocosAdCallback(final String js) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
