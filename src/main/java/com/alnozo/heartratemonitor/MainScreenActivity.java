/*
 * Hosts the main screen. It holds a tabbed pager of fragments from TabPagerAdapter that switches
 * only through the tabs, a banner ad, and a camera permission request made in onCreate whenever
 * the permission is not yet granted. The screen is kept on while this window is shown, and the
 * options menu opens a privacy policy page in an outside app. Permission results come back
 * asynchronously through onRequestPermissionsResult, which only tells the user the outcome with a
 * toast.
 */
package com.alnozo.heartratemonitor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainScreenActivity extends AppCompatActivity {

    final String TAG = MainScreenActivity.class.getSimpleName();
    private Activity hostActivity;

    private CustomViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * A final int with a constant initializer is a compile-time constant, which lets it serve as
     * the case label in onRequestPermissionsResult. The same value ties the permission request to
     * its result.
     */
    private final int cameraRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_screen);

        hostActivity = this;

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Swipes are disabled, so pages change only through the tabs bound below or through
        // setCurrentItem.
        viewPager.setPagingEnabled(false);

        // Opens on the second page (index 1). With an offscreen limit of 2, up to two pages on
        // each side of the current one are kept alive instead of being rebuilt.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(2);

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // setupWithViewPager creates one tab per adapter page and moves the pager when a tab is
        // picked, which is the only way to switch pages here.
        tabLayout.setupWithViewPager(viewPager);

        // MobileAds is initialized before the banner makes its first load request.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

        AdView adViewBanner = (AdView) findViewById(R.id.adView);

        adViewBanner.loadAd(new AdRequest.Builder().build());

        // Ask for permission to use camera
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // onCreate does not wait for the answer; it arrives later in
            // onRequestPermissionsResult with cameraRequestCode.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_privacy_policy, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        int id = item.getItemId();
        switch (id) { // handle item selection
            case R.id.action_privacy_policy:
                // ACTION_VIEW with a web address hands the page to an outside app. startActivity
                // throws ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-policy.example/privacy/"));
                startActivity(intent);

                retVal = true;
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    /**
     * Only cameraRequestCode is handled; any other code matches no case and is ignored. An empty
     * grantResults, as when the request is cancelled, counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "MainScreenActivity - onRequestPermissionsResult");

        switch (requestCode) {
            case cameraRequestCode:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Camera enabled. You can now start measurements.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Please allow camera usage so heart rate can be measured.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
