package app.home;

import com.welvimex.musicmp3.App;
import com.welvimex.musicmp3.ui.MusicEQActivity;
import com.umeng.analytics.MobclickAgent;

import app.StringDecoder;
import app.media.FloatWindowHelper;

public class EqualizerListener implements f.o.a.d.h_2 {
	public final MusicEQActivity activity;
	public EqualizerListener(MusicEQActivity a)
	{
		this.activity = a;
	}
	@Override
	public void a(boolean completed)
	{
		if (completed && activity.currentSong != null) {
			MobclickAgent.onEvent(App.instance, StringDecoder.decode("VwYtEjcJAkgPFB8KAAxT"));
			MusicEQActivity a = activity;
			FloatWindowHelper.showFloatVideo(a, a.currentSong, a.songList, a.playerView.getCurrentPosition());
			activity.adShown = true;
			activity.finish();
		}
	}
}
