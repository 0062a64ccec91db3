/*
 * Object encoder that rejects every value by throwing an EncodingException that names the value's
 * canonical class; the constructor index only picks between two branches that throw the same
 * message.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    public final int typeIndex;

    public UnsupportedTypeEncoder(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    @Override
    public final void encode(Object o, Object o2) {
        switch (typeIndex) {
            case 0: {
                // A null value throws NullPointerException from getClass() instead, and for
                // anonymous or local classes getCanonicalName() returns null, so the message ends
                // in "null".
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
            default: {
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
        }
    }
}
