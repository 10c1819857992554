// Stand-in for the AppLovin MAX SDK (not served here): com.applovin.sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

/** The configuration AppLovin reports after initialising; nothing in it is read by the app. */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
