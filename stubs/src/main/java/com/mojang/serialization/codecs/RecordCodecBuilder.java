// Stand-in for DataFixerUpper, decoding JSON.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

/** One field of a record codec. */
public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public MapCodec<O> apply(Instance<O> instance, Function<F, O> constructor) {
		return json -> constructor.apply(field.decode(json));
	}

	public static final class Instance<O> {
		/**
		 * One field only; DataFixerUpper's group takes several.
		 */
		public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) {
			return field;
		}
	}
}
