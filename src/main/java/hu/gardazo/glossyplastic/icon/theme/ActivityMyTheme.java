/*
 * Bare activity that starts the LogCatBroadcaster in debug builds before normal creation, and
 * never sets a layout of its own.
 */
package hu.gardazo.glossyplastic.icon.theme;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LogCatBroadcaster;

public class ActivityMyTheme extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (BuildConfig.DEBUG) LogCatBroadcaster.start(this);

        super.onCreate(savedInstanceState);
    }
}
