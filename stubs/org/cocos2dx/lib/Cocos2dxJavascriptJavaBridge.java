// Stand-in for the Cocos2d-x engine's JavaScript bridge: runs no JavaScript and keeps each script it is given, in order.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String value) {
        scripts.add(value);
    }
}
