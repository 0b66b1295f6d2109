// Stand-in for the Cocos2d-x engine's activity: no engine, no GL thread; a runnable for the GL thread runs at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
