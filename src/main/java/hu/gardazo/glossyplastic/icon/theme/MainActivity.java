/*
 * Shows the main layout and declares two ad-bearing fragments. PlaceholderFragment sets an asset
 * font on five text views and makes their links tappable. It also wires two buttons that leave the
 * app, one to the developer's store page and one to a third-party app or its store listing, and
 * each click then shows an interstitial ad. The fragment's work is split across lifecycle steps
 * that must run in order: onCreateView builds the view, onActivityCreated finds the buttons
 * through getView() and creates the ad, and onResume requests ad content. AdFragment loads a
 * banner and passes pause, resume and destroy on to it.
 */
package hu.gardazo.glossyplastic.icon.theme;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.LogCatBroadcaster;

public class MainActivity extends ActionBarActivity {
    protected void onCreate(Bundle savedInstanceState) {
        // DEBUG is a constant set to true in BuildConfig, so this call runs on every launch until
        // that flag changes.
        if (BuildConfig.DEBUG) LogCatBroadcaster.start(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    public static class PlaceholderFragment extends Fragment {
        /**
         * Both buttons are assigned in onActivityCreated because they are found through getView(),
         * which is only non-null once onCreateView has returned.
         */
        private Button rele81googleplaybutton, openthirdpartyappbutton;
        /**
         * Created in initAd during onActivityCreated; onResume relies on it being set, which holds
         * because onActivityCreated comes before onResume in the fragment lifecycle.
         */
        private InterstitialAd mInterstitialAd;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_my, container, false);
            TextView rele81font01 = (TextView) rootView.findViewById(R.id.rele81font01);
            TextView rele81font02 = (TextView) rootView.findViewById(R.id.rele81font02);
            TextView rele81font03 = (TextView) rootView.findViewById(R.id.rele81font03);
            TextView rele81font04 = (TextView) rootView.findViewById(R.id.rele81font04);
            TextView rele81font05 = (TextView) rootView.findViewById(R.id.rele81font05);

            // One Typeface is loaded from the app's assets and shared by all five text views.
            Typeface fontfile = Typeface.createFromAsset(getActivity().getAssets(), "fonts/rele81font_a.ttf");

            rele81font01.setTypeface(fontfile);
            // LinkMovementMethod makes link spans in the text respond to taps; without it, links
            // are drawn but do nothing when touched.
            rele81font01.setMovementMethod (LinkMovementMethod.getInstance ());

            rele81font02.setTypeface(fontfile);
            rele81font02.setMovementMethod (LinkMovementMethod.getInstance ());

            rele81font03.setTypeface(fontfile);
            rele81font03.setMovementMethod (LinkMovementMethod.getInstance ());

            rele81font04.setTypeface(fontfile);
            rele81font04.setMovementMethod (LinkMovementMethod.getInstance ());

            rele81font05.setTypeface(fontfile);
            rele81font05.setMovementMethod (LinkMovementMethod.getInstance ());

            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // These two calls look up views through getView(), so they cannot run before the view
            // exists.
            openthirdpartyapp();
            rele81googleplay();
            // Must precede onResume, because loadInterstitialAd calls loadAd on the object created
            // here.
            initAd();
        }

        @Override
        public void onResume() {
            super.onResume();

            // A new request is sent on every resume, so coming back from the store or the other
            // app fetches the interstitial again.
            loadInterstitialAd();
        }

        // create the interstitial ad and set its unit id
        private void initAd() {
            mInterstitialAd = new InterstitialAd(this.getActivity());
            mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        }

        private void displayAd() {
            mInterstitialAd.show();
        }

        private void loadInterstitialAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);
        }

        private void openthirdpartyapp() {
            openthirdpartyappbutton = (Button) getView().findViewById(R.id.open_third_party_app_button);
            openthirdpartyappbutton.setOnClickListener(new OpenThirdPartyAppListener());
        }

        private void rele81googleplay() {
            rele81googleplaybutton = (Button) getView().findViewById(R.id.rele81_google_play_button);
            rele81googleplaybutton.setOnClickListener(new GooglePlayListener());
        }

        // rele81googleplaybutton function
        class GooglePlayListener implements View.OnClickListener {
            public void onClick(View v) {
                // ACTION_VIEW with an https URI opens in whichever app handles it, such as the
                // store app or a browser, and the interstitial is shown after that.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(i);
                displayAd();
            }
        }

        // openthirdpartyappbutton function
        class OpenThirdPartyAppListener implements View.OnClickListener {
            public void onClick(View v) {
                PackageManager manager = getActivity().getPackageManager();
                // Returns null when the package is not installed or has no launcher entry, and
                // that null selects the store fallback below.
                Intent launchIntent = manager.getLaunchIntentForPackage("com.teslacoilsw.launcher");

                if (launchIntent != null) {
                    // Replaces the launch intent's component, so the package's settings screen
                    // opens instead of its main screen.
                    launchIntent.setClassName("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.preferences.SettingsActivity");
                    // NEW_TASK starts the other app in its own task, apart from this app's back
                    // stack.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().finish();               // kill myapp
                    startActivity(launchIntent);          // open thirdpartyapp
                    displayAd();
                } else {
                    Intent gotoGooglePlay = new Intent(Intent.ACTION_VIEW);
                    gotoGooglePlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A market: URI is handled by the store app; without one installed,
                    // startActivity throws ActivityNotFoundException.
                    gotoGooglePlay.setData(Uri.parse("market://details?id=com.teslacoilsw.launcher"));
                    startActivity(gotoGooglePlay);  //thirdpartyapp not installed? can only open google play
                    displayAd();
                }
            }
        }
    }
    // AdFragment
    public static class AdFragment extends Fragment {
        private AdView mAdView;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Looked up here, after onCreateView has inflated fragment_ad, so the banner request
            // starts as soon as the host activity is created.
            mAdView = (AdView) getView().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_ad, container, false);
        }

        @Override
        public void onPause() {
            // The null checks keep pause, resume and destroy harmless if mAdView was never
            // assigned. Pausing before super.onPause, and resuming after super.onResume, keeps the
            // ad running only while the fragment is active.
            if (mAdView != null) {
                mAdView.pause();
            }
            super.onPause();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mAdView != null) {
                mAdView.resume();
            }
        }

        @Override
        public void onDestroy() {
            if (mAdView != null) {
                // Releases the ad view's resources before the fragment is torn down.
                mAdView.destroy();
            }
            super.onDestroy();
        }
    }
}
