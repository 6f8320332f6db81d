/*
 * Ties the view model's life to the fragment, and its view to the fragment's view. The view model
 * is made in onCreate, attached in onViewCreated, detached in onDestroyView and removed in
 * onDestroy. Since it is kept across view rebuilds, what it holds survives the view.
 */
package com.solnevel.beyond.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnevel.beyond.core.MvvmBaseView;
import com.solnevel.beyond.core.MvvmBaseViewModel;

/**
 * A page driven by a view model: {@code viewModel} is made once ({@link #createViewModel}) and
 * lives as long as the fragment; it has the page as its view while the page's view exists. The
 * page loads (loadData) when it chooses to.
 *
 * @param <M>  the model the page shows
 * @param <V>  the view interface the page implements
 * @param <VM> the page's view model
 */
public abstract class MvvmPageFragment<M, V extends MvvmBaseView<M>, VM extends MvvmBaseViewModel<M, V>>
        extends BasePageFragment implements MvvmBaseView<M> {

    protected VM viewModel;

    protected abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only made when missing, so a fragment that still holds one keeps it.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (viewModel == null) {
            // Also made here in case removeViewModel cleared it before the view was rebuilt.
            viewModel = createViewModel();
        }
        // Attached before super, so base and subclass code after it can already talk to the view
        // model; the unchecked cast requires the subclass to implement V.
        viewModel.attachView((V) this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onDestroy() {
        // The view model is removed before the base teardown runs.
        removeViewModel();
        super.onDestroy();
    }

    /**
     * The page is gone for good: its view model lets go of what it holds.
     */
    public void removeViewModel() {
        if (viewModel != null) {
            viewModel.removeModel();
            viewModel = null;
        }
    }

    @Override
    public void setData(M data) {
    }
}
