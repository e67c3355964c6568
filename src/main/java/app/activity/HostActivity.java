package app.activity;

import android.os.Bundle;

import lib.core.ui.ActivityContext;

public class HostActivity extends ActivityContext {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
