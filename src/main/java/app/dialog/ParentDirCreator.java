/*
 * Sequence mapping step for unzip that creates any missing parent folders of an entry's output
 * file, then returns the same ZipIO so the pipeline keeps it. It runs before the directory filter.
 */
package app.dialog;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentDirCreator extends Lambda implements Function1 {
    public static final ParentDirCreator INSTANCE = new ParentDirCreator();

    public ParentDirCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ZipUtils.ZipIO zipIO = (ZipUtils.ZipIO) obj;
        Intrinsics.checkNotNullParameter(zipIO, "it");
        File parentFile = zipIO.output.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        return zipIO;
    }
}
