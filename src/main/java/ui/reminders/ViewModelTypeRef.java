package ui.reminders;

import app.core.factory.ViewModelFactory;

import h.a.a.f0;

/**
 * Fixes the type argument to ViewModelFactory; RemindersFragment builds its factory lookup from
 * it.
 */
public final class ViewModelTypeRef extends f0<ViewModelFactory> {
    public ViewModelTypeRef() {
    }
}
