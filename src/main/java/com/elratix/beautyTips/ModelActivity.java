package com.elratix.beautyTips;

import android.support.v7.app.AppCompatActivity;

/**
 * Base class of the list and detail screens. Each screen carries its own Toolbar, so the theme has
 * no action bar.
 */
public class ModelActivity extends AppCompatActivity {

}
