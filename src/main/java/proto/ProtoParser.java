package proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * One message in protobuf wire format. Each field number keeps its last value: a Long for a
 * varint, a byte[] for a length-delimited field (a nested message). Other wire types are skipped.
 */
public class ProtoParser {
    public final Map<Integer, Object> fields = new HashMap<>();

    /**
     * Null when data holds no field; IllegalArgumentException when it is not wire format.
     */
    public static ProtoParser parse(byte[] data) {
        ProtoParser p = new ProtoParser();
        CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                int type = WireFormat.getTagWireType(tag);
                if (type == WireFormat.WIRETYPE_VARINT) {
                    p.fields.put(WireFormat.getTagFieldNumber(tag), in.readInt64());
                } else if (type == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    p.fields.put(WireFormat.getTagFieldNumber(tag), in.readByteArray());
                } else if (!in.skipField(tag)) {
                    throw new IllegalArgumentException("end-group tag outside a group");
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return p.fields.isEmpty() ? null : p;
    }

    /**
     * The message in field n; an absent or empty one has no fields. A varint there throws
     * ClassCastException.
     */
    public ProtoParser message(int n) {
        byte[] bytes = (byte[]) fields.get(n);
        ProtoParser p = bytes == null ? null : parse(bytes);
        return p == null ? new ProtoParser() : p;
    }

    /**
     * The varint in field n, 0 when absent. A message there throws ClassCastException.
     */
    public long number(int n) {
        Long v = (Long) fields.get(n);
        return v == null ? 0 : v;
    }
}
