// Stand-in for Kotlin's File.readLines; hands on to kotlin-stdlib.
package files;

import java.io.File;
import java.util.ArrayList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileLines {
    public static ArrayList readLines(File file) {
        return new ArrayList<>(FilesKt.readLines(file, Charsets.UTF_8));
    }
}
