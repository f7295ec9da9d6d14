/*
 * Kodein type token through which the monthly-yearly fragment resolves its ViewModelFactory.
 */
package ui.payment;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

public final class MonthlyYearlyViewModelRef extends TypeReference<ViewModelFactory> {
}
