/*
 * Supplies, when invoked, a kotlinx.serialization serializer for an ArrayList whose elements are
 * nullable ThreadCommentJsonLiteral values, so null entries in the list are accepted.
 */
package moe.galraria.aluminium.api.forum;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ThreadCommentListSerializerProvider implements Function0 {
    @Override
    public final Object invoke() {
        ThreadComment.ThreadCommentJsonLiteral.Companion companion = ThreadComment.ThreadCommentJsonLiteral.Companion;
        return new ArrayListSerializer(BuiltinSerializersKt.getNullable(companion.serializer()));
    }
}
