/*
 * Decides how many grid columns each RecyclerView item spans. View types that the adapter reports
 * as full-span take the whole row, and every other item defers to the wrapped lookup. The layout
 * manager must be a GridLayoutManager, because its span count is read through a cast.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final RecyclerView.LayoutManager layoutManager;
  public final GridLayoutManager.SpanSizeLookup delegate;
  public final BaseItemAdapter adapter;
  
  public GridSpanSizeLookup(BaseItemAdapter paramBaseItemAdapter, RecyclerView.LayoutManager paramLayoutManager, GridLayoutManager.SpanSizeLookup paramSpanSizeLookup) {
    this.adapter = paramBaseItemAdapter;
    this.layoutManager = paramLayoutManager;
    this.delegate = paramSpanSizeLookup;
  }
  
  @Override
  public int getSpanSize(int paramInt) {
    // The type is looked up by adapter position, and that same position is later passed to the
    // delegate.
    int j = this.adapter.getItemViewType(paramInt);
    int i = j;
    if (j == 268435729) {
      Objects.requireNonNull(this.adapter);
      i = 268435729;
    } 
    j = i;
    if (i == 268436275) {
      Objects.requireNonNull(this.adapter);
      j = 268436275;
    } 
    Objects.requireNonNull(this.adapter);
    BaseItemAdapter baseItemAdapter = this.adapter;
    // Example: with a span count of 3, a full-span item returns 3. A layout manager that is not a
    // GridLayoutManager throws ClassCastException here.
    return baseItemAdapter.isFullSpan(j) ? ((GridLayoutManager)this.layoutManager).getSpanCount() : this.delegate.getSpanSize(paramInt);
  }
}
