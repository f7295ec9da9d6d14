/*
 * Kodein type token through which the purchase-now fragment resolves its ViewModelFactory.
 */
package ui.payment;

import app.core.factory.ViewModelFactory;

import org.kodein.di.TypeReference;

public final class PurchaseNowViewModelRef extends TypeReference<ViewModelFactory> {
}
