/*
 * Shared screen set-up helpers that subclasses call from their setupViews once the content view is
 * set: toolbar as action bar, title text, back key, list layout and banner ad. Each helper works
 * either on a view the subclass passes in or on an id that the current layout must contain.
 */
package in.ks.widgetClock.appClasses.activities;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.ks.worldclock.R;

/**
 * Common set-up of the app's screens: the toolbar of default_toolbar_layout, a vertical list and
 * the banner footer.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Called by subclasses once their content view is set; they override it to wire their views.
     */
    public void setupViews() {
    }

    /**
     * Makes the toolbar the action bar. Its own headerTitle shows the title, so the action bar's
     * title is hidden.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The support action bar exists only after setSupportActionBar, so these two calls must
        // stay in this order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * The view with this id acts as the back key.
     */
    public void setupBackButton(int viewId) {
        // The view must exist in the current content view; onBackPressed then behaves exactly like
        // the system back key.
        findViewById(viewId).setOnClickListener(v -> onBackPressed());
    }

    public void setToolbarTitle(int titleRes) {
        ((TextView) findViewById(R.id.headerTitle)).setText(titleRes);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        // A vertical list with one item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void setupFooter(AdView adView) {
        // A default request with no extra parameters; the ad loads asynchronously after this
        // returns.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
