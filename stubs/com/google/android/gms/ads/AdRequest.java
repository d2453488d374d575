// Stand-in for the ad SDK's AdRequest: a plain request, no network. TAG is the stand-ins' log tag.
package com.google.android.gms.ads;

public final class AdRequest {
    static final String TAG = "Ads";

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
