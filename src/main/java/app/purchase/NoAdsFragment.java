package app.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.musicgo.musicplayer.musictube.smart.R;

import app.login.LoginState;
import base.ActivityHolder;

// The "no ads" page: its buy button goes to the billing stand-in, which answers unpaid, so ads stay on.
public class NoAdsFragment extends ActivityHolder {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.no_ads_fragment, container, false);
        view.findViewById(R.id.buy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast shows only when purchase() returns false; when it returns true, this
                // listener does nothing more.
                if (!LoginState.getInstance().purchase()) {
                    Toast.makeText(v.getContext(), R.string.purchase_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
