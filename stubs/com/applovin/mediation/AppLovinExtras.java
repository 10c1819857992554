// Stand-in for Google's AppLovin mediation adapter (not served here): com.applovin.mediation.AppLovinExtras.
package com.applovin.mediation;

import android.os.Bundle;

/** Network extras for the AppLovin adapter. */
public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
