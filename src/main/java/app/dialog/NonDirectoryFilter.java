package app.dialog;

import m.s.b.l_2;
import m.s.c.j_2;
import m.s.c.k_2;

/**
 * Keeps only file entries; directory entries yield false and are never written.
 */
public final class NonDirectoryFilter extends k_2 implements l_2 {
    public static final NonDirectoryFilter INSTANCE = new NonDirectoryFilter();

    public NonDirectoryFilter() {
        super(1);
    }

    @Override
    public Object k(Object obj) {
        ZipUtils.ZipIO zipIO = (ZipUtils.ZipIO) obj;
        j_2.e(zipIO, "it");
        return Boolean.valueOf(!zipIO.entry.isDirectory());
    }
}
