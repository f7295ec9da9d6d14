/*
 * Builds view models for ViewModelProvider, passing every supported class the same three
 * dependencies: a DatabaseReferences repository, the application object and the AppPrefs session.
 * The factory keeps these as final fields and passes the same three references to every model it
 * creates. create tests ten known classes in a fixed order. It returns a new instance of the first
 * class that matches and throws for any other class.
 */
package app.core.factory;

import com.raldevia.ralvatra.app.RalvaTraApplication;

import app.company.CompanyViewModel;
import app.deeplink.AppViewModel;
import app.firebase.DatabaseReferences;
import app.ralvatra.reset.ProgramsPresenter;
import app.ralvatra.ui.RalvaTraViewModel;
import app.prefs.AppPrefs;
import app.programs.ProgramsViewModel;
import app.sessionresult.SessionCompleteViewModel;
import ui.payment.PaymentViewModel;
import app.ui.picker.FaqViewModel;
import ui.programs.ProgramViewModel;
import app.ui.settings.SettingViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  /**
   * These three references go unchanged to every constructor below, always in repository,
   * application, session order.
   */
  public final DatabaseReferences repository;
  public final RalvaTraApplication application;
  public final AppPrefs session;

  public ViewModelFactory(DatabaseReferences repository, RalvaTraApplication application, AppPrefs session) {
    this.repository = repository;
    this.application = application;
    this.session = session;
  }

  /**
   * The checks run in order and the first match wins. isAssignableFrom also matches when the
   * requested class is a supertype of a listed one, so asking for ViewModel itself returns an
   * AppViewModel. Put narrower classes before broader ones.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Each match builds a fresh instance. Keeping one instance per owner is left to
    // ViewModelProvider's store, which calls the factory only when it has none.
    if (modelClass.isAssignableFrom(AppViewModel.class)) {
      return (T) new AppViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(RalvaTraViewModel.class)) {
      return (T) new RalvaTraViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(ProgramsPresenter.class)) {
      return (T) new ProgramsPresenter(repository, application, session);
    }
    if (modelClass.isAssignableFrom(ProgramViewModel.class)) {
      return (T) new ProgramViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(SessionCompleteViewModel.class)) {
      return (T) new SessionCompleteViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
      return (T) new PaymentViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(ProgramsViewModel.class)) {
      return (T) new ProgramsViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(SettingViewModel.class)) {
      return (T) new SettingViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(CompanyViewModel.class)) {
      return (T) new CompanyViewModel(repository, application, session);
    }
    if (modelClass.isAssignableFrom(FaqViewModel.class)) {
      return (T) new FaqViewModel(repository, application, session);
    }
    // Reached for any class outside the ten listed, including a subclass of a listed model.
    // isAssignableFrom only matches the listed class or its supertypes.
    throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
  }
}
