package androidx.databinding;

/**
 * Stands in for androidx.databinding:databinding-runtime's ObservableBoolean: a boolean field that
 * tells its listeners (the bindings that show it) when it is set to a new value.
 */
public class ObservableBoolean extends BaseObservable {

    /**
     * No constructor takes a first value, unlike the library.
     */
    private boolean mValue;

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
