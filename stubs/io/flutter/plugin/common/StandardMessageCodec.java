// Stand-in for Flutter's StandardMessageCodec: what values may cross to and from Dart, and how they arrive.
package io.flutter.plugin.common;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    /**
     * The value as the other side receives it: integers that fit 32 bits as Integer, others as Long, floating
     * point as Double, lists and maps copied; any other type is refused as the real codec refuses it.
     */
    public Object transfer(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Double
                || value instanceof byte[] || value instanceof int[] || value instanceof long[]
                || value instanceof double[] || value instanceof float[] || value instanceof BigInteger) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte || value instanceof Long) {
            long l = ((Number) value).longValue();
            if (l == (int) l) return Integer.valueOf((int) l); // not ?:, which would box both as Long
            return Long.valueOf(l);
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) copy.add(transfer(item));
            return copy;
        }
        if (value instanceof Map) {
            Map<Object, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(transfer(entry.getKey()), transfer(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof ByteBuffer) throw new IllegalArgumentException("Unsupported value: " + value);
        throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
}
