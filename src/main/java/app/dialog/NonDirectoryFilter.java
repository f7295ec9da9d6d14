/*
 * Sequence predicate for unzip that keeps only file entries, dropping directories so that no
 * output stream is opened on a folder path.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonDirectoryFilter extends Lambda implements Function1 {
    public static final NonDirectoryFilter INSTANCE = new NonDirectoryFilter();

    public NonDirectoryFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ZipUtils.ZipIO zipIO = (ZipUtils.ZipIO) obj;
        Intrinsics.checkNotNullParameter(zipIO, "it");
        return Boolean.valueOf(!zipIO.entry.isDirectory());
    }
}
