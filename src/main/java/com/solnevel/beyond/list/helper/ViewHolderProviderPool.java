/*
 * Maps model classes to view types, and view types back to providers, using two parallel lists
 * that share one index. Entries are never removed, so a view type stays fixed once assigned.
 */
package com.solnevel.beyond.list.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * The providers of the app's cell models, registered once at start. Each registered model class
 * has its own view type; a model whose class is not registered takes its nearest registered
 * superclass.
 */
public final class ViewHolderProviderPool {

    /**
     * View types start here, clear of the small numbers adapters use for their own rows.
     */
    private static final int FIRST_VIEW_TYPE = 1 << 16;

    private static final List<Class<?>> sModelClasses = new ArrayList<>();

    private static final List<ViewHolderProvider<?, ?>> sProviders = new ArrayList<>();

    private ViewHolderProviderPool() {
    }

    /**
     * Registering a class again replaces its provider.
     */
    public static synchronized void register(Class<?> modelClass, ViewHolderProvider<?, ?> provider) {
        int index = sModelClasses.indexOf(modelClass);
        if (index >= 0) {
            sProviders.set(index, provider);
        } else {
            sModelClasses.add(modelClass);
            sProviders.add(provider);
        }
    }

    public static synchronized int getViewType(Object model) {
        for (Class<?> c = model.getClass(); c != null; c = c.getSuperclass()) {
            int index = sModelClasses.indexOf(c);
            if (index >= 0) {
                // Example: with A registered first and B second, a B gets 65537, and an
                // unregistered subclass of B also gets 65537 through the superclass walk.
                return FIRST_VIEW_TYPE + index;
            }
        }
        throw new IllegalArgumentException("no ViewHolderProvider registered for " + model.getClass().getName());
    }

    public static synchronized ViewHolderProvider<?, ?> getProvider(int viewType) {
        // A view type that did not come from getViewType falls outside the list and throws
        // IndexOutOfBoundsException.
        return sProviders.get(viewType - FIRST_VIEW_TYPE);
    }
}
