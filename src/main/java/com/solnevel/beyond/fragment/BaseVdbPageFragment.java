/*
 * Inflates a plain page's layout through data binding and keeps the binding in mBinding while the
 * view lives. destroyView unbinds it before the base teardown.
 */
package com.solnevel.beyond.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A page whose layout is a data binding layout: {@code mBinding} holds its binding from
 * onCreateView until the view is destroyed.
 */
public abstract class BaseVdbPageFragment<VDB extends ViewDataBinding> extends BasePageFragment {

    protected VDB mBinding;

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        // The binding's root goes on to RootViewProxy.wrap like any inflated layout.
        mBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void destroyView() {
        unbindViews();
        super.destroyView();
    }

    /**
     * Lets go of the binding once the view is destroyed.
     */
    protected void unbindViews() {
        if (mBinding != null) {
            mBinding.unbind();
            // Nulled so that repeated calls are harmless.
            mBinding = null;
        }
    }
}
