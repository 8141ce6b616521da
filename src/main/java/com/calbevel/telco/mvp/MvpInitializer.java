package com.calbevel.telco.mvp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.calbevel.telco.mvp.model.BaseModel;
import com.calbevel.telco.mvp.presenter.BasePresenter;

/**
 * Helper class to instantiate view model and initialize them with a presenter.
 *
 * @param <M> subclass of {@link BaseModel} type.
 * @param <P> subclass of {@link BasePresenter} type.
 */
public class MvpInitializer<M extends BaseModel<P>, P extends BasePresenter> {
    /**
     * Either activity or fragment must be set before initWithPresenter. If both are set, the
     * activity is used.
     */
    private FragmentActivity activity;
    /**
     * May stay null, in which case ViewModelProviders falls back to its default factory.
     */
    private ViewModelProvider.Factory factory;
    private Fragment fragment;
    private Class<M> clazz;
    private M model;
    /**
     * The host only selects the branch. The provider is built from the stored activity or fragment
     * field, so any host that is not a FragmentActivity needs forFragment() to have been called.
     */
    private ModelInstantiator<M, P> modelInstantiator = (host, modelClass) -> {
        if (host instanceof FragmentActivity) {
            return activityViewModelProvider().get(modelClass);
        } else {
            return fragmentViewModelProvider().get(modelClass);
        }
    };

    /**
     * View model factory used by the underlying ViewModelProvider
     * {@link androidx.lifecycle.ViewModelProviders}
     *
     * @param factory viewModelFactory.
     * @return MvpInitializer
     */
    public MvpInitializer<M, P> fromModelFactory(ViewModelProvider.Factory factory) {
        this.factory = factory;
        return this;
    }

    /**
     * FragmentActivity in which the view model is going to be handled.
     *
     * @param activity
     * @return MvpInitializer
     */
    public MvpInitializer<M, P> forActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Fragment in which the view model is going to be handled.
     *
     * @param fragment
     * @return MvpInitializer
     */
    public MvpInitializer<M, P> forFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * View model class used to instantiate this view model.
     *
     * @param clazz
     * @return MvpInitializer
     */
    public MvpInitializer<M, P> withModelClass(Class<M> clazz) {
        this.clazz = clazz;
        return this;
    }

    /**
     * {@link ModelInstantiator} instance used to instantiate this view model.
     *
     * @param instantiator
     * @return MvpInitializer
     */
    public MvpInitializer<M, P> modelInstantiator(ModelInstantiator<M, P> instantiator) {
        // Replaces the default entirely. A custom instantiator decides its own scoping and may
        // ignore the stored activity, fragment and factory.
        this.modelInstantiator = instantiator;
        return this;
    }

    /**
     * Initialize view model using a presenter.
     *
     * @param presenter
     */
    public void initWithPresenter(P presenter) {
        // The model class is checked before the host, so a missing class is reported even when no
        // host is set.
        if (clazz == null)
            throwArgumentError("ModelClass should be set via withModelClass()");
        else {
            // Activity takes priority, and a fragment set alongside it is ignored.
            if (activity != null)
                this.model = modelInstantiator.instantiateModel(activity, clazz);
            else if (fragment != null)
                this.model = modelInstantiator.instantiateModel(fragment, clazz);
            else throwArgumentError("Activity or fragment cannot be null");

            // Mainly catches custom instantiators that return null.
            if (this.model == null) {
                throwArgumentError("Model hasn't been instantiated");
            } else {
                // Only attach the presenter if the model doesn't have one yet.
                if (this.model.getPresenter() == null) {
                    // A null presenter is ignored silently, so presenter() may later return null.
                    if (presenter != null) {
                        this.model.setPresenter(presenter);
                    }
                }
            }
        }

    }

    /**
     * Returns the {@link BaseModel} instance initialized by the viewModelInstantiator.
     *
     * @return M instance
     */
    public M model() {
        // Returns null until initWithPresenter has completed.
        return model;
    }

    /**
     * Returns the {@link BasePresenter} which is part of the instantiated {@link BaseModel}.
     *
     * @return P instance
     */
    public P presenter() {
        // Throws NullPointerException if initWithPresenter has not set the model yet.
        return model.getPresenter();
    }

    /**
     * Throws an IllegalArgumentException using the message passed.
     *
     * @param message
     */
    private void throwArgumentError(String message) {
        // Every setup error, including a missing host, surfaces as IllegalArgumentException.
        throw new IllegalArgumentException(message);
    }

    /**
     * The underlying ViewModel provider based on the FragmentActivity and factory
     * used to instantiate it.
     *
     * @return ViewModelProvider.
     */
    private ViewModelProvider activityViewModelProvider() {
        // Models from this provider are scoped to the activity, so fragments of that activity
        // asking for the same class get the same instance.
        return ViewModelProviders.of(activity, factory);
    }

    /**
     * The underlying ViewModel provider based on the fragment and factory
     * used to instantiate it.
     *
     * @return ViewModelProvider.
     */
    private ViewModelProvider fragmentViewModelProvider() {
        // Models from this provider are scoped to the fragment rather than its activity.
        return ViewModelProviders.of(fragment, factory);
    }

    /**
     * Defines the instantiation of view models. Custom instantiation should
     * be done inside this interface method.
     *
     * @param <M>
     * @param <P>
     */
    public interface ModelInstantiator<M extends BaseModel<P>, P extends BasePresenter> {
        /**
         * The host is the activity or fragment passed in by initWithPresenter. It is typed Object
         * so one method serves both.
         */
        M instantiateModel(Object host, Class<M> modelClass);
    }
}
