/*
 * Carries one SpinnerMapItemBinding in a final field, set once by the constructor.
 */
package hu.gallaren.idokepv3.adapter;

import hu.gallaren.idokepv3.databinding.SpinnerMapItemBinding;

public final class BindingHolder {

	public final SpinnerMapItemBinding binding;

	public BindingHolder(SpinnerMapItemBinding binding) {
		this.binding = binding;
	}
}
