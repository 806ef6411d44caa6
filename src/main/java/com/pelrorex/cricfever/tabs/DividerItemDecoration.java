/*
 * Draws a divider drawable over a RecyclerView, just below each child that is currently laid out.
 * The constructor loads the drawable once. onDrawOver reuses it for every child, resetting its
 * bounds before each draw, so a single instance paints every divider on each frame.
 */
package com.pelrorex.cricfever.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;

public final class DividerItemDecoration
  extends RecyclerView.ItemDecoration
{
  private Drawable divider;
  
  public DividerItemDecoration(Context context)
  {
    this.divider = ContextCompat.getDrawable(context, R.drawable.list_divider);
  }
  
  @Override
  public final void onDrawOver(Canvas canvas, RecyclerView recyclerView)
  {
    // Dividers span the list's width inside its horizontal padding. For example, width 1080 with
    // 16 padding on each side gives bounds from 16 to 1064.
    int left = recyclerView.getPaddingLeft();
    int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
    int childCount = recyclerView.getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = recyclerView.getChildAt(index);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();
      // Each divider starts under the child's bottom margin and is as tall as the drawable's
      // intrinsic height, so it sits in the gap after the row.
      int top = child.getBottom() + layoutParams.bottomMargin;
      int bottom = top + this.divider.getIntrinsicHeight();
      this.divider.setBounds(left, top, right, bottom);
      this.divider.draw(canvas);
    }
  }
}
