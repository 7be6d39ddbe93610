// Stand-in for Tink's ProtoParametersSerialization: parameters as a key template.
package internal;

import proto.KeyTemplate;

public final class ProtoParametersSerialization implements Serialization {
    public final KeyTemplate keyTemplate;

    private ProtoParametersSerialization(KeyTemplate keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParametersSerialization create(KeyTemplate keyTemplate) {
        return new ProtoParametersSerialization(keyTemplate);
    }
}
