package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for androidx.databinding:databinding-runtime's DataBinderMapper: what the generated
 * mappers (one per module) implement, so that DataBindingUtil can make the binding of a layout.
 */
public abstract class DataBinderMapper {

    /** The binding of the layout {@code layoutId} whose root is {@code view}, or null if not mapped here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The same for a layout with several roots (a merge). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id that a root tag such as "layout/name_0" stands for, or 0. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; DataBindingUtil consults them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
