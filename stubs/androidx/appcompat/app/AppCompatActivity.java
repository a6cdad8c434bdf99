// Stand-in for androidx.appcompat's AppCompatActivity: a plain Activity that keeps the Toolbar
// handed to setSupportActionBar. The real library is served only as AARs.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        supportActionBar = toolbar == null ? null : new ActionBar(toolbar);
    }

    /**
     * Null until setSupportActionBar; AppCompat instead gives a window action bar when the theme
     * has one.
     */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
