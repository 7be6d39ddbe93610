// Stand-in for the resource the AES-GCM-SIV primitives share: the pure-Java JCE provider
// (Bouncy Castle) that ciphers are taken from when the platform's JCE has none.
package compat;

import internal.SharedResource;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CipherHolder implements SharedResource {
    public static final CipherHolder INSTANCE = new CipherHolder();

    public final Provider provider = new BouncyCastleProvider();
}
