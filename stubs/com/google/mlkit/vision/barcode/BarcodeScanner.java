// Stand-in for ML Kit's BarcodeScanner; only close() is called here.
package com.google.mlkit.vision.barcode;

import java.io.Closeable;

public interface BarcodeScanner extends Closeable {
    @Override
    void close();
}
