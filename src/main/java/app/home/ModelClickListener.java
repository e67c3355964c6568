package app.home;

import android.view.View;

import com.welvimex.musicmp3.bean.HomeModel;

import app.music.list.DetailFragment;

public class ModelClickListener implements View.OnClickListener{
    public final HomeCardAdapter2 host;
    public final HomeModel.HomeDataModel model;
    public ModelClickListener(HomeCardAdapter2 adapter_tmp,HomeModel.HomeDataModel model_tmp){
        host= adapter_tmp;
        model=model_tmp;
    }

    @Override
    public void onClick(View view) {
        host.host.fragment.activity.getRouter().getNavigator().navigate(DetailFragment.newInstance(model.id, model.thumbnails, model.name));

    }
}
