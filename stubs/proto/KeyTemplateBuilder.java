// Stand-in for Tink's KeyTemplate.Builder (the shaded builder with KeyTemplate's setters).
package proto;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class KeyTemplateBuilder extends v_2 {
    KeyTemplateBuilder(KeyTemplate instance) {
        super(instance);
    }

    private KeyTemplate template() {
        e();
        return (KeyTemplate) Y;
    }

    /**
     * These setters return void; the generated builder's setters return the builder for chaining.
     */
    public void setTypeUrl(String typeUrl) {
        KeyTemplate t = template();
        t.p = t.p.toBuilder().setTypeUrl(typeUrl).build();
    }

    public void setValue(h_2 value) {
        KeyTemplate t = template();
        t.p = t.p.toBuilder().setValue(value.bytes).build();
    }

    public void setOutputPrefixType(OutputPrefixType type) {
        KeyTemplate t = template();
        t.p = t.p.toBuilder().setOutputPrefixType(type.proto()).build();
    }
}
