// Stand-in for AppLovin MAX: a reward (the stand-in never grants one).
package com.applovin.mediation;

public interface MaxReward {
}
