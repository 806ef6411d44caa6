// Stands in for androidx.recyclerview.widget.DefaultItemAnimator. RecyclerView here remakes its rows at once
// on every change, so there is nothing to animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
