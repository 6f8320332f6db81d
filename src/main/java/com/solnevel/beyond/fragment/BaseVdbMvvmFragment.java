/*
 * Inflates the view model page's layout through data binding and keeps the binding in mBinding
 * while the view lives. inflateLayout replaces the base inflation, so the binding's root is what
 * RootViewProxy wraps. destroyView unbinds before the base's own teardown.
 */
package com.solnevel.beyond.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.core.MvvmBaseViewModel;

/**
 * A view model page whose layout is a data binding layout: {@code mBinding} holds its binding from
 * onCreateView until the view is destroyed.
 */
public abstract class BaseVdbMvvmFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>, VDB extends ViewDataBinding>
        extends MvvmPageFragment<M, V, VM> {

    protected VDB mBinding;

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        // Not attached to the container; the root is returned for the caller to place.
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
            // Nulled so a second call, or a later destroyView, does nothing.
            mBinding = null;
        }
    }
}
