package com.sj33333.wisdomtown.xingtan;

import android.app.Activity;

/**
 * A plain screen titled by its label in the manifest.
 */
public class AboutActivity extends Activity {
}
