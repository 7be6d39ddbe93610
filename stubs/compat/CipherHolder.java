// Stand-in for the AES-GCM-SIV ciphers' shared resource: a pure-Java JCE provider (Bouncy Castle).
package compat;

import internal.SharedResource;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CipherHolder implements SharedResource {
    public static final CipherHolder INSTANCE = new CipherHolder();

    public final Provider provider = new BouncyCastleProvider();
}
