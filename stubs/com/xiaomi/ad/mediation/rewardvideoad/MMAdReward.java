// Stand-in for the Xiaomi ad mediation SDK's reward, which the reward video hands to onAdReward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
