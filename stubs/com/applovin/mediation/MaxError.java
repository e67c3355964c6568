// Stand-in for AppLovin MAX: the error a failed load reports.
package com.applovin.mediation;

public class MaxError {
}
