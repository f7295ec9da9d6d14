package app.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.network.ApiService;
import app.prefs.AppPrefs;

/**
 * Base for fragments that inflate one data-binding layout and bind one view model to it.
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends ViewModel> extends Fragment {
  public T binding;
  public V viewModel;
  public View rootView;
  public Context contexts;
  public BaseActivity<?, ?> baseActivity;
  public String screenName="";

  /** The layout's binding (the binding field); null before onCreateView. */
  public T getViewDataBinding() {
    return binding;
  }

  /**
   * When baseActivity was cleared, this takes it back from the stored context. The cast throws if
   * that context is not a BaseActivity.
   */
  public final AppPrefs getSession() {
    if(baseActivity==null){
      baseActivity=(BaseActivity<?, ?>)contexts;
      return baseActivity!=null?baseActivity.getStorage():null;
    }else {
      return baseActivity != null ? baseActivity.getStorage() : null;
    }
  }

  public final ApiService getNavigator() {
    return baseActivity != null ? baseActivity.apiService : null;
  }

  /**
   * The attached context must be a BaseActivity, otherwise the cast throws here.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.contexts = context;
    baseActivity = (BaseActivity<?, ?>) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is created once per onCreate call, before any view exists, so it cannot depend on
    // the binding.
    viewModel=createViewModel();
    screenName=getSession().getSelectedLanguage();
    // switch the options menu off if this fragment had one
    setHasOptionsMenu(false);
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater,  @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The binding and root view are reused when the view is recreated, so the layout is inflated
    // only once per fragment instance.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
      rootView = binding.getRoot();
    }
    return rootView;
  }

  /**
   * This drops the activity reference. getSession() can still recover it from contexts.
   */
  @Override
  public void onDetach() {
    baseActivity = null;
    // mark the lifecycle callback as handled
    super.onDetach();
  }

  /**
   * Current UI layout
   */
  @LayoutRes
  public abstract int getLayoutRes();

  public abstract int getVariableId();

  /**
   * Get the current viewModel class we are using to bind the state to the current UI
   */
  public abstract V createViewModel();

  /**
   * The start notification hides the loader and the stop notification shows it. Failures are only
   * printed and never rethrown.
   */
  public final void notifyActivityStart() {
    try {
      if (baseActivity != null)
        baseActivity.dismissLoader();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void notifyActivityStop() {
    try {
      if (baseActivity != null)
        baseActivity.showLoader();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This needs the binding from onCreateView and the view model from onCreate. It pushes the model, sets this
   * fragment as owner, then executes the pending bindings.
   */
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    binding.setVariable(getVariableId(), viewModel);
    binding.setLifecycleOwner(this);
    binding.executePendingBindings();
  }
}
