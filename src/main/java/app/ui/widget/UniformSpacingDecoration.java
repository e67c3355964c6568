/*
 * Puts the same spacing on all four sides of every RecyclerView item, so neighbours end up twice
 * the spacing apart.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration
{
	public UniformSpacingDecoration(int spacing)
	{
		super();
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state)
	{
		super.getItemOffsets(rect, view, parent, state);
		rect.set(spacing, spacing, spacing, spacing);
	}

	public int spacing;
}
