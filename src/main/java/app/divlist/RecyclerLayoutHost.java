/*
 * Abstracts the host of a RecyclerView-based list so layout code can read its geometry, items,
 * visible set and bound data. Through it, layout code can also ask the host to measure, place,
 * select and fill children around an Anchor. Only a constant and abstract methods appear here.
 */
package app.divlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingContext;

import model.DivData;

import java.util.HashSet;
import java.util.List;

public interface RecyclerLayoutHost {
    int DEFAULT_FLAG = 0;

    void fillRange(int start, int offset, Anchor anchor);

    BindingContext getBindingContext();

    int getChildCount();

    int getChildPosition(View view);

    DivData getDiv();

    List getItems();

    RecyclerView.LayoutManager getLayoutManager();

    int getOrientation();

    int getPaddingStart();

    int getScrollOffset();

    int getSpanCount();

    HashSet getVisibleSet();

    RecyclerView getView();

    void layoutChild(View view, int left, int top, int right, int bottom, boolean flag);

    void measureChild(View view, int left, int top, int right, int bottom);

    void setChildSelected(View view, boolean selected);
}
