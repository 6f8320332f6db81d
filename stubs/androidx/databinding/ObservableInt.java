package androidx.databinding;

/**
 * Stands in for androidx.databinding:databinding-runtime's ObservableInt: an int field that tells
 * its listeners (the bindings that show it) when it is set to a new value.
 */
public class ObservableInt extends BaseObservable {

    /**
     * No constructor takes a first value, unlike the library.
     */
    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
