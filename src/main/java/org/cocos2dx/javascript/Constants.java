package org.cocos2dx.javascript;

public class Constants {
    /** Ad position id of the reward video; a placeholder until the real id is set. */
    public static final String AD_VIDEO_ID = "reward_video_ad_id";
}
