/*
 * Shows a rating as five star images, rebuilding them on every setRating call.
 */
package com.bralerex.musicdialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.musicgo.musicplayer.musictube.smart.R;

import app.ads.AppUtils;

public class StarLeveView extends LinearLayout{
    public StarLeveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(int rating){
        // Clearing first keeps repeated calls from stacking extra stars.
        removeAllViews();
        // Zero shows all five stars selected; values above five also select all, negatives none.
        if(rating==0)
            rating=5;
        for(int i=0;i<5;i++){
            ImageView imageView=new ImageView(getContext());
            imageView.setPadding(AppUtils.dpToPx(getContext(),2),0,AppUtils.dpToPx(getContext(),2),0);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(AppUtils.dpToPx(getContext(),18),AppUtils.dpToPx(getContext(),18));
            // Star i is selected when i is below rating, so rating 3 selects stars 0 to 2.
            imageView.setImageResource(i<rating?R.drawable.recom_star_sel:R.drawable.recom_star_nor);
            addView(imageView,layoutParams);
        }
    }
}
