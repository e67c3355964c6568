/*
 * Activity subclass of e_2 whose onCreate only defers to the superclass.
 */
package app.activity;

import android.os.Bundle;

import k.c.a.e_2;

public class HostActivity extends e_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
