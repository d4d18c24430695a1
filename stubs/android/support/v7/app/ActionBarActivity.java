package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for appcompat's ActionBarActivity, which no registry here serves: a plain Activity,
 * whose default theme gives the action bar.
 */
public class ActionBarActivity extends Activity
{
}
