/*
 * Supplies a new kotlinx.serialization list serializer for ErrorBody.Error values on each call.
 * The tag is fixed at 1, so invoke always takes the default branch.
 */
package app.errors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

import moe.galraria.aluminium.v1.core.data.networking.error.ErrorBody;

public final class ErrorSerializerThunk implements Function0 {
    public final int tag = 1;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                return Unit.INSTANCE;
            default:
                ErrorBody.Companion companion = ErrorBody.Companion;
                // Each call builds a fresh ArrayListSerializer around the element serializer.
                return new ArrayListSerializer(ErrorBody.Error.Companion.serializer());
        }
    }
}
