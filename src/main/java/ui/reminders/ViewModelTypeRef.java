/*
 * A concrete subclass lets Kodein capture the ViewModelFactory generic type.
 */
package ui.reminders;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

public final class ViewModelTypeRef extends TypeReference<ViewModelFactory> {
    public ViewModelTypeRef() {
    }
}
