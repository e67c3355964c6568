package app.ads;

import android.view.View;

public interface AdCallbacks {
	interface LoadSuccessListener {
		void onLoadSuccess(View view);
	}
}
