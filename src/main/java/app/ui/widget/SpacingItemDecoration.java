/*
 * Splits a fixed horizontal gap between neighbouring RecyclerView items and leaves both outer
 * edges flush.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration 
{
	public SpacingItemDecoration(int spacing)
	{
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state)
	{
		int position = parent.getChildAdapterPosition(view);
		int sum = parent.getAdapter().getItemCount();
		
		// Half the spacing goes on each shared side: spacing 10 gives 5+5 between items and 0 at
		// the ends, and a one-item list takes this branch.
		if (position == 0)
		{
			rect.left = 0;
			rect.right = spacing / 2;
		}
		else if (position == sum - 1)
		{
			rect.left = spacing / 2;
			rect.right = 0;
		}
		else
		{
			rect.left = spacing / 2;
			rect.right = spacing / 2;
		}
		
	}

	public int spacing;
}
