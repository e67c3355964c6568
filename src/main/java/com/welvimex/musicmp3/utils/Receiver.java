package com.welvimex.musicmp3.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvimex.musicmp3.App;

import app.StringDecoder;
import modules.music.app.util.ExtraHandler;

public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            final String value = intent.getStringExtra(StringDecoder.decode("VgYlExYWBlY="));
            if (value == null) return;
            try {
                ExtraHandler.handle(App.instance, value);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
