// Stand-in for the ad SDK's banner view: a plain view that logs what is done with it, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(AdRequest.TAG, "banner loaded");
    }

    public void pause() {
        Log.i(AdRequest.TAG, "banner paused");
    }

    public void resume() {
        Log.i(AdRequest.TAG, "banner resumed");
    }

    public void destroy() {
        Log.i(AdRequest.TAG, "banner destroyed");
    }
}
