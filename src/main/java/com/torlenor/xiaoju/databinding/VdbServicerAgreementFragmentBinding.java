/*
 * Abstract binding for the vdb_servicer_agreement_fragment layout. It exposes two parallel option
 * groups, entertainment and profession, each with a title and a description TextView, two
 * ImageViews and a FrameLayout, plus the LinearLayout that holds them and a nested binding for an
 * included banner. An Agreement is held as the bindable agreement; the concrete subclass supplies
 * setAgreement and the view updates. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, using DataBindingUtil's default component unless one is given.
 */
package com.torlenor.xiaoju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.servicer.model.Agreement;

public abstract class VdbServicerAgreementFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementEntertainment;
    @NonNull
    public final TextView agreementEntertainmentDesc;
    @NonNull
    public final LinearLayout agreementLayout;
    @NonNull
    public final TextView agreementProfession;
    @NonNull
    public final TextView agreementProfessionDesc;
    /**
     * A nested binding for an included layout rather than a view; the constructor registers it as
     * contained in this one.
     */
    @NonNull
    public final BannerLooperFrameAgreementBinding banner;
    @NonNull
    public final ImageView entertainmentCheckout;
    @NonNull
    public final ImageView entertainmentJiantou;
    @NonNull
    public final FrameLayout entertainmentfl;
    @NonNull
    public final ImageView professionCheckout;
    @NonNull
    public final ImageView professionJiantou;
    @NonNull
    public final FrameLayout professionfl;
    /**
     * Read by getAgreement; it is written only through the subclass's setAgreement.
     */
    @Bindable
    protected Agreement mAgreement;

    /**
     * The views and the banner binding come from the subclass constructor after the layout has
     * been mapped.
     */
    protected VdbServicerAgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreementEntertainment, TextView agreementEntertainmentDesc, LinearLayout agreementLayout, 
        TextView agreementProfession, TextView agreementProfessionDesc, BannerLooperFrameAgreementBinding banner, ImageView entertainmentCheckout, ImageView entertainmentJiantou, FrameLayout entertainmentfl, 
        ImageView professionCheckout, ImageView professionJiantou, FrameLayout professionfl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementEntertainment = agreementEntertainment;
        this.agreementEntertainmentDesc = agreementEntertainmentDesc;
        this.agreementLayout = agreementLayout;
        this.agreementProfession = agreementProfession;
        this.agreementProfessionDesc = agreementProfessionDesc;
        this.banner = banner;
        // Links the banner binding to this one as its container, so a rebind requested by the
        // banner is forwarded to this binding.
        setContainedBinding(this.banner);
        this.entertainmentCheckout = entertainmentCheckout;
        this.entertainmentJiantou = entertainmentJiantou;
        this.entertainmentfl = entertainmentfl;
        this.professionCheckout = professionCheckout;
        this.professionJiantou = professionJiantou;
        this.professionfl = professionfl;
    }
    public abstract void setAgreement(@Nullable Agreement agreement);
    @Nullable
    public Agreement getAgreement() {
        return mAgreement;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (VdbServicerAgreementFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_servicer_agreement_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VdbServicerAgreementFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (VdbServicerAgreementFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vdb_servicer_agreement_fragment, null, false, bindingComponent);
    }
    public static VdbServicerAgreementFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VdbServicerAgreementFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from vdb_servicer_agreement_fragment
        // instead of inflating a new one.
        return (VdbServicerAgreementFragmentBinding)bind(bindingComponent, view, R.layout.vdb_servicer_agreement_fragment);
    }
}
