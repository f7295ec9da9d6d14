package app.dialog;

import java.io.File;

import m.s.b.l_2;
import m.s.c.j_2;
import m.s.c.k_2;

/**
 * Creates missing parent folders of the output and passes the pair through unchanged.
 */
public final class ParentDirCreator extends k_2 implements l_2 {
    public static final ParentDirCreator INSTANCE = new ParentDirCreator();

    public ParentDirCreator() {
        super(1);
    }

    @Override
    public Object k(Object obj) {
        ZipUtils.ZipIO zipIO = (ZipUtils.ZipIO) obj;
        j_2.e(zipIO, "it");
        File parentFile = zipIO.output.getParentFile();
        // A path without a parent is passed through without creating anything.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        return zipIO;
    }
}
