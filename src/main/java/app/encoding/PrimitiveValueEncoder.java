/*
 * Writes one primitive value into a Firebase encoder context, with the value kind chosen by the
 * index given at construction: 0 expects a String, any other index a Boolean.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int typeIndex;

    public PrimitiveValueEncoder(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final void encode(Object o, Object o2) throws IOException {
        // A value of the wrong type for the index fails with ClassCastException before anything is
        // added, and a null Boolean fails on unboxing.
        switch (typeIndex) {
            case 0: {
                ((ValueEncoderContext)o2).add((String)o);
                return;
            }
            default: {
                ((ValueEncoderContext)o2).add(((Boolean)o).booleanValue());
                return;
            }
        }
    }
}
