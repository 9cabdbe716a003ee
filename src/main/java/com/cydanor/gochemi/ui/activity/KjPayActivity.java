package com.cydanor.gochemi.ui.activity;

import android.app.Activity;

// Stand-in: a screen that the home screen or the personal centre opens; no file of the app describes it.
public class KjPayActivity extends Activity {
}
